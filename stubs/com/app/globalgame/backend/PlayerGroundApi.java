// Stand-in backend, a ground seen by a player (and its owner's tabs): what its detail adds, check-in,
// follow, ratings, communities, events by day and their booking, donating to its causes, a trainer's
// profile, followers and dates; each payment is recorded against the card it names.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.empty;
import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;
import static com.app.globalgame.backend.Store.str;

public final class PlayerGroundApi {

    static void register(Backend b) {
        b.route("api/users/checkinstadium", r -> checkin(r, "1"));
        b.route("api/users/checkoutstadium", r -> checkin(r, "0"));
        b.route("api/users/curruntcheckin", PlayerGroundApi::curruntcheckin);
        b.route("api/users/followStadium", r -> follow(r, "stadiumFollows", "stadiumId", true, "Followed successfully"));
        b.route("api/users/unfollowStadium", r -> follow(r, "stadiumFollows", "stadiumId", false, "Unfollowed successfully"));
        b.route("api/users/followTrainer", r -> follow(r, "trainerFollows", "trainerId", true, "Followed successfully"));
        b.route("api/users/unfollowTrainer", r -> follow(r, "trainerFollows", "trainerId", false, "Unfollowed successfully"));
        b.route("api/users/getStadiumRating", PlayerGroundApi::getStadiumRating);
        b.route("api/users/setStadiumRating", PlayerGroundApi::setStadiumRating);
        b.route("api/users/getStadiumCommunity", PlayerGroundApi::getStadiumCommunity);
        b.route("api/users/getTrainerGroundEventDates", PlayerGroundApi::getTrainerGroundEventDates);
        b.route("api/users/getGroundUsersideEventDates", PlayerGroundApi::getGroundUsersideEventDates);
        b.route("api/users/bookEvent", PlayerGroundApi::bookEvent);
        b.route("api/users/setCauseDonation", PlayerGroundApi::setCauseDonation);
        b.route("api/users/trainerDetail", PlayerGroundApi::trainerDetail);
        b.route("api/users/trainerFollowers", PlayerGroundApi::trainerFollowers);
        b.route("api/users/getTrainerGroundDates", PlayerGroundApi::getTrainerGroundDates);
    }

    /** The name of a seed record (sports, shapes, categories) by id, "" when unknown. */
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

    /**
     * A payment with one of the user's cards, as the transaction lists read it (kind, itemId, ownerId
     * of what is paid for); null when the card is not the user's or has expired.
     */
    static JsonObject pay(Req r, JsonObject user, String kind, String itemId, String ownerId, String amount) {
        JsonObject card = r.store.find("cards", r.str("cardId"));
        if (card == null || !str(card, "userId").equals(str(user, "id")) || GroundApi.expired(str(card, "month"), str(card, "year"))) return null;
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", str(user, "id"));
        payment.addProperty("cardId", str(card, "id"));
        payment.addProperty("kind", kind);
        payment.addProperty("itemId", itemId);
        payment.addProperty("ownerId", ownerId);
        payment.addProperty("amount", amount);
        payment.addProperty("transactionNumber", "TXN" + System.currentTimeMillis());
        payment.addProperty("createdDate", Backend.now());
        return r.store.insert("payments", payment);
    }

    /**
     * getStadiumDetail (GroundApi's reply) with what the player's ground screen reads too: the
     * caller's check-in and follow, the check-in count and a trainer's request; the screen reads
     * the counts before the status, so every reply has them.
     */
    public static JsonObject withPlayerFields(Req r, Backend.Route detail) throws Exception {
        JsonObject reply;
        try {
            reply = detail.handle(r);
        } catch (Backend.Expired e) {
            reply = Backend.expired();
        }
        JsonObject data = reply.has("data") ? reply.getAsJsonObject("data") : null;
        String userId = str(r.user(), "id"), id = str(data, "id");
        reply.addProperty("totalCheckin", count(activeCheckins(r, id)));
        reply.addProperty("is_request", has(r, "groundTrainers", "trainerId", userId, "stadiumId", id) ? "1" : "0");
        if (!reply.has("isSubscribed")) reply.addProperty("isSubscribed", "0");
        if (data == null) return reply;
        data.addProperty("isCheckin", activeCheckin(r, userId, id) ? "1" : "0");
        data.addProperty("isfollow", has(r, "stadiumFollows", "userId", userId, "stadiumId", id) ? "1" : "0");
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

    static JsonObject getGroundUsersideEventDates(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject event : r.store.where("events", "stadiumId", r.str("stadiumId"))) data.add(EventApi.view(r, event));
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
        JsonObject payment = pay(r, user, "event", str(event, "id"), str(r.store.find("stadiums", str(event, "stadiumId")), "userId"), String.valueOf(seat * number(str(event, "price"))));
        if (payment == null) return fail("Please select a valid card");
        booking.addProperty("paymentId", str(payment, "id"));
        r.store.insert("bookings", booking);
        return ok("Event booked successfully", null);
    }

    static JsonObject setCauseDonation(Req r) {
        JsonObject user = r.requireUser();
        JsonObject cause = r.store.find("causes", r.str("causeId"));
        if (cause == null) return fail("Cause not found");
        if (number(r.str("amount")) <= 0) return fail("Please enter a valid amount");
        JsonObject payment = pay(r, user, "cause", str(cause, "id"), str(cause, "userId"), r.str("amount"));
        if (payment == null) return fail("Please select a valid card");
        return ok("Thank you for your donation", null);
    }

    static JsonObject getStadiumCommunity(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject community : r.store.where("communities", "stadiumId", r.str("stadiumId"))) items.add(CommunityApi.communityView(r, community));
        JsonObject paged = Backend.page(items, r);
        JsonObject reply = items.isEmpty() ? empty("No community found") : ok("Success", new JsonObject());
        reply.add("community", paged.get("data"));
        reply.add("totalPages", paged.get("totalPages"));
        return reply;
    }

    static JsonObject trainerView(Req r, JsonObject trainer) {
        JsonObject item = pick(trainer, "id", "firstName", "lastName");
        item.addProperty("profileimage", r.backend.mediaUrl(str(trainer, "image")));
        return item;
    }

    static JsonObject trainerDetail(Req r) {
        JsonObject user = r.requireUser();
        JsonObject trainer = r.store.find("users", r.str("trainerId"));
        if (trainer == null || !str(trainer, "role").equals("4")) return fail("Trainer not found");
        JsonObject data = trainerView(r, trainer);
        data.addProperty("description", str(trainer, "description"));
        data.addProperty("isFollow", has(r, "trainerFollows", "userId", str(user, "id"), "trainerId", str(trainer, "id")) ? "1" : "0");
        JsonArray sports = new JsonArray();
        if (r.store.find("sports", str(trainer, "primarySports")) != null) sports.add(pick(r.store.find("sports", str(trainer, "primarySports")), "name"));
        data.add("sports", sports);
        JsonArray community = new JsonArray();
        for (JsonObject c : r.store.where("communities", "userId", str(trainer, "id"))) community.add(CommunityApi.communityView(r, c));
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
            item.addProperty("sports_name", r.store.name("sports", str(event, "sportsId")));
            item.addProperty("start_time_format", reformat(str(event, "eventDate"), "yyyy-M-d HH:mm:ss", "hh:mm a"));
            item.addProperty("end_time_format", reformat(str(event, "eventDate"), "yyyy-M-d HH:mm:ss", "hh:mm a"));
            item.addProperty("fullimage", r.backend.mediaUrl(str(event, "image")));
            item.addProperty("latitude", str(stadium, "latitude").isEmpty() ? "0" : str(stadium, "latitude"));
            item.addProperty("longitude", str(stadium, "longitude").isEmpty() ? "0" : str(stadium, "longitude"));
            data.add(item);
        }
        return data.size() == 0 ? fail("No event found") : ok("Success", data);
    }
}
