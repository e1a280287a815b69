// Stand-in backend, a ground seen by a player: its detail, check-in, follow, ratings, events and
// their booking, plans, causes, communities and trainers, a trainer's profile and availability,
// and the player's cards and card payments (each payment recorded against the card it names).
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.empty;
import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;
import static com.app.globalgame.backend.Store.str;

public final class PlayerGroundApi {

    static void register(Backend b) {
        b.seed("seed-player-ground.json");
        b.route("api/users/getStadiumDetail", PlayerGroundApi::getStadiumDetail);
        b.route("api/users/checkinstadium", r -> checkin(r, "1"));
        b.route("api/users/checkoutstadium", r -> checkin(r, "0"));
        b.route("api/users/curruntcheckin", PlayerGroundApi::curruntcheckin);
        b.route("api/users/followStadium", r -> follow(r, "stadiumFollows", "stadiumId", true, "Followed successfully"));
        b.route("api/users/unfollowStadium", r -> follow(r, "stadiumFollows", "stadiumId", false, "Unfollowed successfully"));
        b.route("api/users/followTrainer", r -> follow(r, "trainerFollows", "trainerId", true, "Followed successfully"));
        b.route("api/users/unfollowTrainer", r -> follow(r, "trainerFollows", "trainerId", false, "Unfollowed successfully"));
        b.route("api/users/getStadiumRating", PlayerGroundApi::getStadiumRating);
        b.route("api/users/setStadiumRating", PlayerGroundApi::setStadiumRating);
        b.route("api/users/getGroundUsersideEventDates", PlayerGroundApi::getGroundUsersideEventDates);
        b.route("api/users/bookEvent", PlayerGroundApi::bookEvent);
        b.route("api/users/getSubscriptionList", PlayerGroundApi::getSubscriptionList);
        b.route("api/users/setStadiumSubscription", PlayerGroundApi::setStadiumSubscription);
        b.route("api/users/getMyCauseList", PlayerGroundApi::getMyCauseList);
        b.route("api/users/setCauseDonation", PlayerGroundApi::setCauseDonation);
        b.route("api/users/getStadiumCommunity", PlayerGroundApi::getStadiumCommunity);
        b.route("api/users/joinCommunity", PlayerGroundApi::joinCommunity);
        b.route("api/users/getGroundTrainers", PlayerGroundApi::getGroundTrainers);
        b.route("api/users/trainerDetail", PlayerGroundApi::trainerDetail);
        b.route("api/users/trainerFollowers", PlayerGroundApi::trainerFollowers);
        b.route("api/users/getTrainerGroundDates", PlayerGroundApi::getTrainerGroundDates);
        b.route("api/users/getTrainerGroundEventDates", PlayerGroundApi::getTrainerGroundEventDates);
        b.route("api/users/getUserCards", PlayerGroundApi::getUserCards);
        b.route("api/users/saveCard", PlayerGroundApi::saveCard);
    }

    /** The name of a seed record (sports, shapes, categories) by id, "" when unknown. */
    static String name(Req r, String table, String id) {
        return str(r.store.find(table, id), "name");
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String count(List<JsonObject> records) {
        return String.valueOf(records.size());
    }

    static boolean has(Req r, String table, String k1, String v1, String k2, String v2) {
        for (JsonObject record : r.store.where(table, k1, v1)) if (str(record, k2).equals(v2)) return true;
        return false;
    }

    static List<JsonObject> activeCheckins(Req r, String stadiumId) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject c : r.store.where("checkins", "stadiumId", stadiumId)) if (str(c, "active").equals("1")) active.add(c);
        return active;
    }

    /** "1" when the ground's owner holds a ground subscription for it (the premium tabs). */
    static String isSubscribed(Req r, JsonObject stadium) {
        return str(stadium, "isSubscribed").equals("1") || !r.store.where("stadiumSubscriptions", "stadiumId", str(stadium, "id")).isEmpty() ? "1" : "0";
    }

    /** A payment taken from one of the user's cards; null when the card is not the user's. */
    static JsonObject pay(Req r, JsonObject user, String type, String refId, String amount) {
        JsonObject card = r.store.find("cards", r.str("cardId"));
        if (card == null || !str(card, "userId").equals(str(user, "id"))) return null;
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", str(user, "id"));
        payment.addProperty("cardId", str(card, "id"));
        payment.addProperty("type", type);
        payment.addProperty("refId", refId);
        payment.addProperty("amount", amount);
        return r.store.insert("payments", payment);
    }

    static JsonObject getStadiumDetail(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        JsonObject reply;
        if (stadium == null) {
            reply = fail("Ground not found");
            reply.addProperty("totalCheckin", "0");
            reply.addProperty("is_request", "0");
            reply.addProperty("isSubscribed", "0");
            return reply;
        }
        String id = str(stadium, "id"), userId = str(user, "id");
        JsonObject data = stadium.deepCopy();
        data.remove("prices");
        data.remove("media");
        data.addProperty("fullimage", r.backend.mediaUrl(str(stadium, "image")));
        data.addProperty("thumbImage", r.backend.mediaUrl(str(stadium, "image")));
        data.addProperty("primarysportsimagethumb", r.backend.mediaUrl(str(r.store.find("sports", str(stadium, "primarySports")), "image")));
        data.addProperty("primarySportsName", name(r, "sports", str(stadium, "primarySports")));
        data.addProperty("secondarySportsName", name(r, "sports", str(stadium, "secondarySports")));
        data.addProperty("stadiumShapeName", name(r, "stadiumShapes", str(stadium, "shape")));
        data.addProperty("stadiumCategoryName", name(r, "stadiumCategories", str(stadium, "stadiumCategoryId")));
        for (String key : new String[]{"description", "size", "country", "state", "city"}) data.addProperty(key, str(stadium, key));
        data.addProperty("isCheckin", activeCheckin(r, userId, id) ? "1" : "0");
        data.addProperty("isfollow", has(r, "stadiumFollows", "userId", userId, "stadiumId", id) ? "1" : "0");
        reply = ok("Success", data);
        reply.addProperty("totalCheckin", count(activeCheckins(r, id)));
        reply.addProperty("is_request", has(r, "trainerGrounds", "trainerId", userId, "stadiumId", id) ? "1" : "0");
        reply.addProperty("isSubscribed", isSubscribed(r, stadium));
        JsonArray prices = new JsonArray();
        if (stadium.has("prices")) for (JsonElement price : stadium.getAsJsonArray("prices")) prices.add(pick(price.getAsJsonObject(), "id", "sportsId", "priceDuration", "price"));
        reply.add("prices", prices);
        JsonArray media = new JsonArray();
        if (stadium.has("media")) {
            for (JsonElement element : stadium.getAsJsonArray("media")) {
                JsonObject item = pick(element.getAsJsonObject(), "id", "media", "videoThumbImgName", "video", "type", "updatedDate", "createdDate", "status");
                item.addProperty("stadiumId", id);
                item.addProperty("mediathumbImage", r.backend.mediaUrl(str(item, "media")));
                item.addProperty("mediafullimage", r.backend.mediaUrl(str(item, "media")));
                item.addProperty("videoThumbImgNameUrl", r.backend.mediaUrl(str(item, "videoThumbImgName")));
                media.add(item);
            }
        }
        reply.add("media", media);
        return reply;
    }

    static boolean activeCheckin(Req r, String userId, String stadiumId) {
        for (JsonObject c : activeCheckins(r, stadiumId)) if (str(c, "userId").equals(userId)) return true;
        return false;
    }

    static JsonObject checkin(Req r, String active) {
        JsonObject user = r.requireUser();
        String userId = str(user, "id"), stadiumId = r.str("stadiumId");
        if (r.store.find("stadiums", stadiumId) == null) return fail("Ground not found");
        for (JsonObject c : r.store.where("checkins", "userId", userId)) {
            if (active.equals("1") || str(c, "stadiumId").equals(stadiumId)) c.addProperty("active", "0");
        }
        if (active.equals("1")) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", userId);
            c.addProperty("stadiumId", stadiumId);
            c.addProperty("active", "1");
            r.store.insert("checkins", c);
        }
        JsonObject reply = ok(active.equals("1") ? "Checked in successfully" : "Checked out successfully", null);
        reply.addProperty("totalCheckin", count(activeCheckins(r, stadiumId)));
        return reply;
    }

    static JsonObject curruntcheckin(Req r) {
        JsonObject user = r.requireUser();
        for (JsonObject c : r.store.where("checkins", "userId", str(user, "id"))) {
            if (str(c, "active").equals("1")) return ok("Success", pick(r.store.find("stadiums", str(c, "stadiumId")), "id", "name"));
        }
        return empty("You are not checked in");
    }

    /** Adds (on) or removes the caller's record {userId, key} in the table. */
    static JsonObject follow(Req r, String table, String key, boolean on, String message) {
        JsonObject user = r.requireUser();
        String userId = str(user, "id"), id = r.str(key);
        for (JsonObject f : r.store.where(table, "userId", userId)) if (str(f, key).equals(id)) r.store.delete(table, str(f, "id"));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty(key, id);
            r.store.insert(table, f);
        }
        return ok(message, null);
    }

    static JsonObject getStadiumRating(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        float sum = 0;
        for (JsonObject rating : r.store.where("ratings", "stadiumId", r.str("stadiumId"))) {
            JsonObject rater = r.store.find("users", str(rating, "userId"));
            JsonObject item = pick(rating, "id", "userId", "rating", "review");
            item.addProperty("firstName", str(rater, "firstName"));
            item.addProperty("lastName", str(rater, "lastName"));
            item.addProperty("profileimage", r.backend.mediaUrl(str(rater, "image")));
            items.add(item);
            sum += Float.parseFloat(str(rating, "rating"));
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No rating yet");
        reply.addProperty("averageRating", items.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / items.size()));
        return reply;
    }

    static JsonObject setStadiumRating(Req r) {
        JsonObject user = r.requireUser();
        if (r.store.find("stadiums", r.str("stadiumId")) == null) return fail("Ground not found");
        int rating = (int) number(r.str("rating"));
        if (rating < 1 || rating > 5) return fail("Please select rating");
        JsonObject record = null;
        for (JsonObject old : r.store.where("ratings", "userId", str(user, "id"))) if (str(old, "stadiumId").equals(r.str("stadiumId"))) record = old;
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", str(user, "id"));
            record.addProperty("stadiumId", r.str("stadiumId"));
            r.store.insert("ratings", record);
        }
        record.addProperty("rating", String.valueOf(rating));
        record.addProperty("review", r.str("review"));
        return ok("Rating saved successfully", null);
    }

    /** An event as the player's screens read it: "dd MMM yyyy" and "hh:mm a" from its eventDate. */
    static JsonObject eventView(Req r, JsonObject event) {
        JsonObject item = pick(event, "id", "stadiumId", "title", "price", "description", "eventDate", "sportsId");
        item.addProperty("fullimage", r.backend.mediaUrl(str(event, "image")));
        item.addProperty("sportsName", name(r, "sports", str(event, "sportsId")));
        try {
            Date date = new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.US).parse(str(event, "eventDate"));
            item.addProperty("formatedEventDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date));
            item.addProperty("formateETime", new SimpleDateFormat("hh:mm a", Locale.US).format(date));
        } catch (ParseException e) {
            item.addProperty("formatedEventDate", str(event, "eventDate"));
            item.addProperty("formateETime", "");
        }
        return item;
    }

    static JsonObject getGroundUsersideEventDates(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject event : r.store.where("events", "stadiumId", r.str("stadiumId"))) data.add(eventView(r, event));
        return data.size() == 0 ? empty("No event found") : ok("Success", data);
    }

    static JsonObject bookEvent(Req r) {
        JsonObject user = r.requireUser();
        JsonObject event = r.store.find("events", r.str("eventid"));
        if (event == null) return fail("Event not found");
        int seat = (int) number(r.str("seat"));
        if (seat < 1) return fail("Please select tickets");
        JsonObject booking = new JsonObject();
        booking.addProperty("userId", str(user, "id"));
        booking.addProperty("eventId", str(event, "id"));
        booking.addProperty("seat", String.valueOf(seat));
        JsonObject payment = pay(r, user, "event", str(event, "id"), String.valueOf(seat * number(str(event, "price"))));
        if (payment == null) return fail("Please select a valid card");
        booking.addProperty("paymentId", str(payment, "id"));
        r.store.insert("bookings", booking);
        return ok("Event booked successfully", null);
    }

    static JsonObject getSubscriptionList(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject plan : r.store.all("stadiumPlans")) data.add(plan.deepCopy());
        return data.size() == 0 ? empty("No plan found") : ok("Success", data);
    }

    static JsonObject setStadiumSubscription(Req r) {
        JsonObject user = r.requireUser();
        JsonObject plan = r.store.find("stadiumPlans", r.str("subscriptionId"));
        if (plan == null) return fail("Plan not found");
        JsonObject payment = pay(r, user, "stadiumSubscription", str(plan, "id"), str(plan, "price"));
        if (payment == null) return fail("Please select a valid card");
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", str(user, "id"));
        subscription.addProperty("stadiumId", r.str("stadiumId"));
        subscription.addProperty("subscriptionId", str(plan, "id"));
        subscription.addProperty("paymentId", str(payment, "id"));
        r.store.insert("stadiumSubscriptions", subscription);
        return ok("Subscribed successfully", pick(plan, "number_of_ground"));
    }

    /** A ground's causes when stadiumId is sent, else the caller's own causes. */
    static JsonObject getMyCauseList(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        boolean byStadium = !r.str("stadiumId").isEmpty();
        for (JsonObject cause : r.store.all("causes")) {
            if (!(byStadium ? str(cause, "stadiumId").equals(r.str("stadiumId")) : str(cause, "userId").equals(str(user, "id")))) continue;
            if (!str(cause, "title").toLowerCase().contains(r.str("keyword").toLowerCase())) continue;
            JsonObject item = pick(cause, "id", "userId", "stadiumId", "causeCategoryId", "title", "description", "image", "createdDate", "updatedDate", "status");
            item.addProperty("stadiumName", str(r.store.find("stadiums", str(cause, "stadiumId")), "name"));
            item.addProperty("causeCategoryName", name(r, "causeCategories", str(cause, "causeCategoryId")));
            item.addProperty("fullimage", r.backend.mediaUrl(str(cause, "image")));
            item.addProperty("thumbImage", r.backend.mediaUrl(str(cause, "image")));
            items.add(item);
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No cause found");
        return reply;
    }

    static JsonObject setCauseDonation(Req r) {
        JsonObject user = r.requireUser();
        JsonObject cause = r.store.find("causes", r.str("causeId"));
        if (cause == null) return fail("Cause not found");
        if (number(r.str("amount")) <= 0) return fail("Please enter a valid amount");
        JsonObject payment = pay(r, user, "donation", str(cause, "id"), r.str("amount"));
        if (payment == null) return fail("Please select a valid card");
        JsonObject donation = new JsonObject();
        donation.addProperty("userId", str(user, "id"));
        donation.addProperty("causeId", str(cause, "id"));
        donation.addProperty("amount", r.str("amount"));
        donation.addProperty("paymentId", str(payment, "id"));
        r.store.insert("donations", donation);
        return ok("Thank you for your donation", null);
    }

    static JsonObject communityView(Req r, JsonObject community, String userId) {
        JsonObject item = pick(community, "id", "title", "description", "type", "price", "image", "stadiumId", "sportsId", "createdDate");
        item.addProperty("fullimage", r.backend.mediaUrl(str(community, "image")));
        item.addProperty("stadiumName", str(r.store.find("stadiums", str(community, "stadiumId")), "name"));
        item.addProperty("sportsName", name(r, "sports", str(community, "sportsId")));
        item.addProperty("isowner", str(community, "userId").equals(userId) ? "1" : "0");
        List<JsonObject> members = r.store.where("communityMembers", "communityId", str(community, "id"));
        String joined = "0";
        JsonArray memberMedia = new JsonArray();
        for (JsonObject member : members) {
            if (str(member, "userId").equals(userId)) joined = "1";
            JsonObject medium = new JsonObject();
            medium.addProperty("thumbImage", r.backend.mediaUrl(str(r.store.find("users", str(member, "userId")), "image")));
            memberMedia.add(medium);
        }
        item.addProperty("joined", joined);
        item.addProperty("totalmember", count(members));
        item.addProperty("totalMediamember", count(members));
        item.add("memberMedia", memberMedia);
        return item;
    }

    static JsonObject getStadiumCommunity(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject community : r.store.where("communities", "stadiumId", r.str("stadiumId"))) items.add(communityView(r, community, str(user, "id")));
        JsonObject paged = Backend.page(items, r);
        JsonObject reply = items.isEmpty() ? empty("No community found") : ok("Success", new JsonObject());
        reply.add("community", paged.get("data"));
        reply.add("totalPages", paged.get("totalPages"));
        return reply;
    }

    /** Joins the community; a card sent pays its price. */
    static JsonObject joinCommunity(Req r) {
        JsonObject user = r.requireUser();
        JsonObject community = r.store.find("communities", r.str("communityId"));
        if (community == null) return fail("Community not found");
        if (has(r, "communityMembers", "communityId", str(community, "id"), "userId", str(user, "id"))) return fail("You have already joined this community");
        JsonObject member = new JsonObject();
        member.addProperty("communityId", str(community, "id"));
        member.addProperty("userId", str(user, "id"));
        if (!r.str("cardId").isEmpty()) {
            JsonObject payment = pay(r, user, "community", str(community, "id"), str(community, "price"));
            if (payment == null) return fail("Please select a valid card");
            member.addProperty("paymentId", str(payment, "id"));
        }
        r.store.insert("communityMembers", member);
        return ok("Community joined successfully", null);
    }

    static JsonObject trainerView(Req r, JsonObject trainer) {
        JsonObject item = pick(trainer, "id", "firstName", "lastName");
        item.addProperty("profileimage", r.backend.mediaUrl(str(trainer, "image")));
        return item;
    }

    /** The trainers a ground has approved. */
    static JsonObject getGroundTrainers(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject link : r.store.where("trainerGrounds", "stadiumId", r.str("stadiumId"))) {
            if (str(link, "stadiumRequestStatus").equals("1")) items.add(trainerView(r, r.store.find("users", str(link, "trainerId"))));
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No trainer found");
        return reply;
    }

    static JsonObject trainerDetail(Req r) {
        JsonObject user = r.requireUser();
        JsonObject trainer = r.store.find("users", r.str("trainerId"));
        if (trainer == null || !str(trainer, "role").equals("4")) return fail("Trainer not found");
        JsonObject data = trainerView(r, trainer);
        data.addProperty("description", str(trainer, "description"));
        data.addProperty("isFollow", has(r, "trainerFollows", "userId", str(user, "id"), "trainerId", str(trainer, "id")) ? "1" : "0");
        JsonArray sports = new JsonArray();
        for (JsonElement sportId : trainer.has("sports") ? trainer.getAsJsonArray("sports") : new JsonArray()) {
            JsonObject sport = new JsonObject();
            sport.addProperty("name", name(r, "sports", sportId.getAsString()));
            sports.add(sport);
        }
        data.add("sports", sports);
        JsonArray community = new JsonArray();
        for (JsonObject c : r.store.where("communities", "userId", str(trainer, "id"))) community.add(communityView(r, c, str(user, "id")));
        data.add("community", community);
        return ok("Success", data);
    }

    static JsonObject trainerFollowers(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : r.store.where("trainerFollows", "trainerId", r.str("trainerId"))) {
            JsonObject follower = r.store.find("users", str(f, "userId"));
            JsonObject item = trainerView(r, follower);
            item.addProperty("userId", str(follower, "id"));
            item.addProperty("userRole", str(follower, "role"));
            items.add(item);
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No follower yet");
        return reply;
    }

    static JsonObject getTrainerGroundDates(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject date : r.store.where("trainerDates", "trainerId", r.str("trainerId"))) {
            JsonObject item = pick(date, "id", "stadiumId", "date");
            item.addProperty("stadiumName", str(r.store.find("stadiums", str(date, "stadiumId")), "name"));
            item.addProperty("formatedDate", reformat(str(date, "date"), "yyyy-MM-dd", "dd MMM yyyy"));
            item.addProperty("start_time_format", reformat(str(date, "startTime"), "HH:mm", "hh:mm a"));
            item.addProperty("end_time_format", reformat(str(date, "endTime"), "HH:mm", "hh:mm a"));
            data.add(item);
        }
        return data.size() == 0 ? empty("No availability found") : ok("Success", data);
    }

    static String reformat(String value, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * The events of a day at a ground; when trainerId names a trainer, only at grounds where he is
     * available that day.
     */
    static JsonObject getTrainerGroundEventDates(Req r) {
        r.requireUser();
        JsonObject trainer = r.store.find("users", r.str("trainerId"));
        boolean isTrainer = str(trainer, "role").equals("4");
        JsonArray data = new JsonArray();
        for (JsonObject event : r.store.all("events")) {
            String stadiumId = str(event, "stadiumId");
            if (!r.str("stadiumId").isEmpty() && !stadiumId.equals(r.str("stadiumId"))) continue;
            String day = reformat(str(event, "eventDate"), "yyyy-M-d HH:mm:ss", "yyyy-MM-dd");
            if (!day.equals(r.str("date"))) continue;
            if (isTrainer && !has(r, "trainerDates", "trainerId", str(trainer, "id"), "date", day)) continue;
            JsonObject stadium = r.store.find("stadiums", stadiumId);
            JsonObject item = new JsonObject();
            item.addProperty("event", str(event, "title"));
            item.addProperty("sports_name", name(r, "sports", str(event, "sportsId")));
            item.addProperty("start_time_format", reformat(str(event, "eventDate"), "yyyy-M-d HH:mm:ss", "hh:mm a"));
            item.addProperty("end_time_format", reformat(str(event, "endDate").isEmpty() ? str(event, "eventDate") : str(event, "endDate"), "yyyy-M-d HH:mm:ss", "hh:mm a"));
            item.addProperty("fullimage", r.backend.mediaUrl(str(event, "image")));
            item.addProperty("latitude", str(stadium, "latitude").isEmpty() ? "0" : str(stadium, "latitude"));
            item.addProperty("longitude", str(stadium, "longitude").isEmpty() ? "0" : str(stadium, "longitude"));
            data.add(item);
        }
        return data.size() == 0 ? fail("No event found") : ok("Success", data);
    }

    static JsonObject getUserCards(Req r) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject card : r.store.where("cards", "userId", str(user, "id"))) {
            JsonObject item = pick(card, "id", "holder_name", "month", "year");
            String number = str(card, "number");
            item.addProperty("number", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
            item.addProperty("fullurl", "");
            data.add(item);
        }
        return data.size() == 0 ? empty("No card found") : ok("Success", data);
    }

    static JsonObject saveCard(Req r) {
        JsonObject user = r.requireUser();
        String number = r.str("number");
        if (!number.matches("\\d{14,19}")) return fail("Please enter a valid card number");
        if (r.str("holder_name").isEmpty() || !r.str("cvv").matches("\\d{3,4}")) return fail("Please enter valid card details");
        JsonObject card = new JsonObject();
        card.addProperty("userId", str(user, "id"));
        card.addProperty("holder_name", r.str("holder_name"));
        card.addProperty("number", number);
        card.addProperty("month", r.str("month"));
        card.addProperty("year", r.str("year"));
        r.store.insert("cards", card);
        return ok("Card saved successfully", null);
    }
}
