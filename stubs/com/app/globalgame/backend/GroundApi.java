// Stand-in backend, ground owner area: the ground sign-up and edit wizards (setStadium*, getStadiumDetail,
// pickers, country lists), the owner's grounds, ground subscription plans (an owner's listing plans, a
// player's plans of one ground from its prices) and card payments.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;

public final class GroundApi {

    private static final String[] INFO = {"name", "stadiumCategoryId", "primarySports", "secondarySports", "shape", "description", "size"};
    private static final String[] ADDRESS = {"addressFirst", "addressSecond", "city", "state", "country", "zipcode", "latitude", "longitude"};
    private static final String[] VIDEO_TYPES = {".mp4", ".mov", ".3gp", ".mkv", ".webm", ".avi"};
    /** A ground price's duration (priceDuration "1", "2", "3"; else a day) as a player's plan: name, months, unit. */
    private static final String[] DURATIONS = {"Day", "Month", "Year"}, MONTHS = {"0", "1", "12"};
    private static final ChronoUnit[] UNITS = {ChronoUnit.DAYS, ChronoUnit.MONTHS, ChronoUnit.YEARS};

    static void register(Backend b) {
        b.seed("seed-ground.json");
        b.route("api/users/getStadiumCategory", r -> list(r, "stadiumCategories"));
        b.route("api/users/getStadiumShape", r -> list(r, "stadiumShapes"));
        b.route("api/users/countryList", r -> list(r, "countries"));
        b.route("api/users/stateList", r -> places(r, "states", "countryId", "countries", r.str("countryname")));
        b.route("api/users/cityList", r -> places(r, "cities", "stateId", "states", r.str("stateName")));
        b.route("api/users/setStadium", GroundApi::setStadium);
        b.route("api/users/setStadiumAddress", r -> update(r, ADDRESS, "4", "Address saved successfully"));
        b.route("api/users/setStadiumPrices", GroundApi::setStadiumPrices);
        b.route("api/users/setStadiumAvailability", GroundApi::setStadiumAvailability);
        b.route("api/users/setStadiumGallery", GroundApi::setStadiumGallery);
        b.route("api/users/setStadiumOtherDetail", GroundApi::setStadiumOtherDetail);
        b.route("api/users/getStadiumDetail", r -> PlayerGroundApi.withPlayerFields(r, GroundApi::getStadiumDetail));
        b.route("api/users/getMyStadiumList", GroundApi::getMyStadiumList);
        b.route("api/users/getSubscriptionList", GroundApi::getSubscriptionList);
        b.route("api/users/setStadiumSubscription", GroundApi::setStadiumSubscription);
        b.route("api/users/getUserCards", GroundApi::getUserCards);
        b.route("api/users/saveCard", GroundApi::saveCard);
    }

    /** An id/name seed table as the pickers read it. */
    static JsonObject list(Req r, String table) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject record : r.store.all(table)) data.add(pick(record, "id", "name"));
        return ok("Success", data);
    }

    /** States of a country or cities of a state, the parent given by its name. */
    static JsonObject places(Req r, String table, String parentKey, String parentTable, String parentName) {
        r.requireUser();
        JsonObject parent = r.store.first(parentTable, "name", parentName);
        JsonArray data = new JsonArray();
        if (parent != null) for (JsonObject record : r.store.where(table, parentKey, Store.str(parent, "id"))) data.add(pick(record, "id", "name"));
        return ok("Success", data);
    }

    /** The caller's ground named by stadiumId, or null. */
    static JsonObject own(Req r, JsonObject user, String id) {
        JsonObject stadium = r.store.find("stadiums", id);
        return stadium != null && Store.str(stadium, "userId").equals(Store.str(user, "id")) ? stadium : null;
    }

    /** Moves the owner's sign-up step forward, never back. */
    static void advance(JsonObject user, String step) {
        String current = Store.str(user, "profileStatus");
        if (current.isEmpty() || Integer.parseInt(current) < Integer.parseInt(step)) user.addProperty("profileStatus", step);
    }

    static JsonObject saved(String message, JsonObject stadium) {
        JsonObject data = new JsonObject();
        data.add("stadiumData", stadium.deepCopy());
        return ok(message, data);
    }

    static JsonObject setStadium(Req r) {
        JsonObject user = r.requireUser();
        if (r.str("name").trim().isEmpty()) return fail("Please enter ground name.");
        JsonObject stadium;
        if (r.str("id").isEmpty()) {
            stadium = new JsonObject();
            stadium.addProperty("userId", Store.str(user, "id"));
            stadium.addProperty("status", "1");
            stadium.addProperty("createdDate", Backend.now());
            r.store.insert("stadiums", stadium);
            advance(user, "3");
        } else if ((stadium = own(r, user, r.str("id"))) == null) {
            return fail("Ground not found");
        }
        for (String field : INFO) stadium.addProperty(field, r.str(field));
        return saved("Ground saved successfully", stadium);
    }

    static JsonObject update(Req r, String[] fields, String step, String message) {
        JsonObject user = r.requireUser();
        JsonObject stadium = own(r, user, r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        for (String field : fields) stadium.addProperty(field, r.str(field));
        advance(user, step);
        return saved(message, stadium);
    }

    static JsonObject setStadiumPrices(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = own(r, user, r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        for (JsonElement element : r.data.getAsJsonArray("prices")) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject price = r.store.find("stadiumPrices", Store.str(sent, "id"));
            if (price == null || !Store.str(price, "stadiumId").equals(Store.str(stadium, "id"))) {
                price = new JsonObject();
                price.addProperty("stadiumId", Store.str(stadium, "id"));
                r.store.insert("stadiumPrices", price);
            }
            for (String field : new String[]{"sportsId", "priceDuration", "price"}) price.addProperty(field, Store.str(sent, field));
        }
        advance(user, "5");
        return saved("Price saved successfully", stadium);
    }

    static JsonObject setStadiumAvailability(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = own(r, user, r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        stadium.addProperty("available", r.str("available"));
        stadium.add("notavailableDate", r.data.has("notavailableDate") ? r.data.get("notavailableDate").deepCopy() : new JsonArray());
        advance(user, "6");
        return saved("Availability saved successfully", stadium);
    }

    /** Replaces the ground's photos and videos with the media list sent (names of uploaded files). */
    static JsonObject setStadiumGallery(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = own(r, user, r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        JsonArray media = r.data.has("media") ? r.data.getAsJsonArray("media") : new JsonArray();
        if (media.size() == 0) return fail("Please add photo or video");
        for (JsonObject old : r.store.where("stadiumMedia", "stadiumId", Store.str(stadium, "id"))) r.store.delete("stadiumMedia", Store.str(old, "id"));
        for (JsonElement element : media) {
            String name = Store.str(element.getAsJsonObject(), "name");
            String thumb = Store.str(element.getAsJsonObject(), "videoThumbImgName");
            JsonObject item = new JsonObject();
            item.addProperty("stadiumId", Store.str(stadium, "id"));
            item.addProperty("media", name);
            item.addProperty("videoThumbImgName", thumb.substring(thumb.lastIndexOf('/') + 1));
            item.addProperty("video", isVideo(name) ? "1" : "0");
            item.addProperty("type", isVideo(name) ? "2" : "1");
            item.addProperty("status", "1");
            item.addProperty("createdDate", Backend.now());
            item.addProperty("updatedDate", Backend.now());
            r.store.insert("stadiumMedia", item);
        }
        advance(user, "7");
        return saved("Gallery saved successfully", stadium);
    }

    static boolean isVideo(String name) {
        for (String type : VIDEO_TYPES) if (name.toLowerCase().endsWith(type)) return true;
        return false;
    }

    /**
     * Saves the instructions. The last sign-up step (profileStatus "8") completes only while the owner's
     * grounds fit the plan paid for (one ground without a plan); otherwise status "7" asks for a subscription.
     */
    static JsonObject setStadiumOtherDetail(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = own(r, user, r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        stadium.addProperty("instruction", r.str("instruction"));
        if (!r.str("profileStatus").isEmpty()) {
            if (r.store.where("stadiums", "userId", Store.str(user, "id")).size() > groundsAllowed(r, user)) {
                advance(user, "7");
                JsonObject reply = fail("Please subscribe to a plan to add more grounds");
                reply.addProperty("status", "7");
                return reply;
            }
            advance(user, r.str("profileStatus"));
        }
        return saved("Instructions saved successfully", stadium);
    }

    /** The number of grounds of the owner's plan still running, or the one ground allowed without a plan. */
    static int groundsAllowed(Req r, JsonObject user) {
        JsonObject active = activeSubscription(r, user);
        return active == null ? 1 : Integer.parseInt(Store.str(active, "number_of_ground"));
    }

    static JsonObject activeSubscription(Req r, JsonObject user) {
        JsonObject active = null;
        for (JsonObject subscription : r.store.where("stadiumSubscriptions", "userId", Store.str(user, "id"))) {
            if (!LocalDate.parse(Store.str(subscription, "expiryDate")).isBefore(LocalDate.now())) active = subscription;
        }
        return active;
    }

    static JsonObject getStadiumDetail(Req r) {
        r.requireUser();
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        JsonObject data = stadium.deepCopy();
        data.addProperty("stadiumCategoryName", r.store.name("stadiumCategories", Store.str(stadium, "stadiumCategoryId")));
        data.addProperty("stadiumShapeName", r.store.name("stadiumShapes", Store.str(stadium, "shape")));
        data.addProperty("primarySportsName", r.store.name("sports", Store.str(stadium, "primarySports")));
        data.addProperty("secondarySportsName", r.store.name("sports", Store.str(stadium, "secondarySports")));
        data.addProperty("primarysportsimagethumb", r.backend.mediaUrl(Store.str(r.store.find("sports", Store.str(stadium, "primarySports")), "image")));
        for (String field : ADDRESS) data.addProperty(field, Store.str(stadium, field));
        for (String field : new String[]{"instruction", "available"}) data.addProperty(field, Store.str(stadium, field));
        if (!data.has("notavailableDate")) data.add("notavailableDate", new JsonArray());
        JsonArray images = new JsonArray(), videos = new JsonArray(), prices = new JsonArray();
        for (JsonObject item : r.store.where("stadiumMedia", "stadiumId", Store.str(stadium, "id"))) {
            JsonObject view = item.deepCopy();
            String thumb = Store.str(item, "video").equals("1") ? Store.str(item, "videoThumbImgName") : Store.str(item, "media");
            view.addProperty("mediafullimage", r.backend.mediaUrl(Store.str(item, "media")));
            view.addProperty("mediathumbImage", r.backend.mediaUrl(thumb));
            view.addProperty("videoThumbImgNameUrl", r.backend.mediaUrl(Store.str(item, "videoThumbImgName")));
            (Store.str(item, "video").equals("1") ? videos : images).add(view);
        }
        String image = images.size() > 0 ? Store.str(images.get(0).getAsJsonObject(), "mediafullimage") : "";
        data.addProperty("fullimage", image);
        data.addProperty("thumbImage", image);
        for (JsonObject price : r.store.where("stadiumPrices", "stadiumId", Store.str(stadium, "id"))) prices.add(price.deepCopy());
        JsonObject reply = ok("Success", data);
        reply.add("prices", prices);
        reply.add("images", images);
        reply.add("video", videos);
        JsonArray media = new JsonArray();
        media.addAll(images);
        media.addAll(videos);
        reply.add("media", media);
        reply.addProperty("isSubscribed", activeSubscription(r, r.store.find("users", Store.str(stadium, "userId"))) == null ? "0" : "1");
        return reply;
    }

    static JsonObject getMyStadiumList(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject stadium : r.store.where("stadiums", "userId", Store.str(user, "id"))) {
            JsonObject item = pick(stadium, "id", "name", "city", "state", "country", "description", "status");
            JsonObject first = r.store.first("stadiumMedia", "stadiumId", Store.str(stadium, "id"));
            item.addProperty("fullimage", first == null ? "" : r.backend.mediaUrl(Store.str(first, "media")));
            items.add(item);
        }
        return Backend.page(items, r);
    }

    static JsonObject getSubscriptionList(Req r) {
        JsonObject user = r.requireUser();
        if (!Store.str(user, "role").equals("3")) return groundPlans(r, user);
        JsonObject active = activeSubscription(r, user);
        JsonArray data = new JsonArray();
        for (JsonObject plan : r.store.all("stadiumPlans")) {
            JsonObject item = plan.deepCopy();
            item.addProperty("isActive", active != null && Store.str(active, "subscriptionId").equals(Store.str(plan, "id")) ? "1" : "0");
            data.add(item);
        }
        return data.size() == 0 ? Backend.empty("No plan found") : ok("Success", data);
    }

    /** A player's plans of the ground stadiumId: each price its owner set at the pricing step, for its sport and duration. */
    static JsonObject groundPlans(Req r, JsonObject user) {
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        if (stadium == null) return fail("Ground not found");
        JsonArray data = new JsonArray();
        for (JsonObject price : r.store.where("stadiumPrices", "stadiumId", Store.str(stadium, "id"))) {
            int d = duration(price);
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(price, "id"));
            item.addProperty("plan_name", (r.store.name("sports", Store.str(price, "sportsId")) + " " + DURATIONS[d]).trim());
            item.addProperty("price", Store.str(price, "price"));
            item.addProperty("period_in_month", MONTHS[d]);
            item.addProperty("desc", Store.str(stadium, "name") + ": $" + Store.str(price, "price") + " a " + DURATIONS[d].toLowerCase());
            boolean active = false;
            for (JsonObject pass : r.store.where("stadiumSubscriptions", "userId", Store.str(user, "id"))) {
                active |= Store.str(pass, "subscriptionId").equals(Store.str(price, "id")) && Store.str(pass, "stadiumId").equals(Store.str(stadium, "id"))
                        && !LocalDate.parse(Store.str(pass, "expiryDate")).isBefore(LocalDate.now());
            }
            item.addProperty("isActive", active ? "1" : "0");
            data.add(item);
        }
        return data.size() == 0 ? Backend.empty("No plan found") : ok("Success", data);
    }

    static int duration(JsonObject price) {
        return Math.max(0, Arrays.asList("1", "2", "3").indexOf(Store.str(price, "priceDuration")));
    }

    /**
     * Charges the plan's price to the owner's card given, records the payment and starts the plan; a
     * player's plan of a ground (one of its prices) is paid to the ground's owner and runs for its duration.
     */
    static JsonObject setStadiumSubscription(Req r) {
        JsonObject user = r.requireUser();
        if (!Store.str(user, "role").equals("3")) return buyGroundPlan(r, user);
        JsonObject plan = r.store.find("stadiumPlans", r.str("subscriptionId"));
        if (plan == null) return fail("Plan not found");
        JsonObject card = r.store.find("cards", r.str("cardId"));
        if (card == null || !Store.str(card, "userId").equals(Store.str(user, "id"))) return fail("Card not found");
        if (expired(Store.str(card, "month"), Store.str(card, "year"))) return fail("Card has expired");
        if (!r.str("stadiumId").isEmpty() && r.store.find("stadiums", r.str("stadiumId")) == null) return fail("Ground not found");
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", Store.str(user, "id"));
        payment.addProperty("cardId", Store.str(card, "id"));
        payment.addProperty("amount", Store.str(plan, "price"));
        payment.addProperty("kind", "stadiumSubscription");
        payment.addProperty("createdDate", Backend.now());
        r.store.insert("payments", payment);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", Store.str(user, "id"));
        subscription.addProperty("subscriptionId", Store.str(plan, "id"));
        subscription.addProperty("stadiumId", r.str("stadiumId"));
        subscription.addProperty("paymentId", Store.str(payment, "id"));
        subscription.addProperty("number_of_ground", Store.str(plan, "number_of_ground"));
        subscription.addProperty("startDate", LocalDate.now().toString());
        subscription.addProperty("expiryDate", LocalDate.now().plusMonths(Long.parseLong(Store.str(plan, "period_in_month"))).toString());
        r.store.insert("stadiumSubscriptions", subscription);
        user.addProperty("activeSubscription", "1");
        if (own(r, user, r.str("stadiumId")) != null) advance(user, "8");
        return ok("Subscription purchased successfully", subscription.deepCopy());
    }

    static JsonObject buyGroundPlan(Req r, JsonObject user) {
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        JsonObject price = r.store.find("stadiumPrices", r.str("subscriptionId"));
        if (stadium == null || price == null || !Store.str(price, "stadiumId").equals(Store.str(stadium, "id"))) return fail("Plan not found");
        JsonObject payment = PlayerGroundApi.pay(r, user, "stadiumSubscription", Store.str(stadium, "id"), Store.str(stadium, "userId"), Store.str(price, "price"));
        if (payment == null) return fail("Please select a valid card");
        JsonObject pass = new JsonObject();
        pass.addProperty("userId", Store.str(user, "id"));
        pass.addProperty("subscriptionId", Store.str(price, "id"));
        pass.addProperty("stadiumId", Store.str(stadium, "id"));
        pass.addProperty("paymentId", Store.str(payment, "id"));
        pass.addProperty("startDate", LocalDate.now().toString());
        pass.addProperty("expiryDate", LocalDate.now().plus(1, UNITS[duration(price)]).toString());
        r.store.insert("stadiumSubscriptions", pass);
        return ok("Subscription purchased successfully", pass.deepCopy());
    }

    static boolean expired(String month, String year) {
        LocalDate now = LocalDate.now();
        int y = Integer.parseInt(year), m = Integer.parseInt(month);
        return y < now.getYear() || (y == now.getYear() && m < now.getMonthValue());
    }

    static JsonObject getUserCards(Req r) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject card : r.store.where("cards", "userId", Store.str(user, "id"))) {
            data.add(pick(card, "id", "holder_name", "number", "month", "year", "fullurl"));
        }
        JsonObject reply = data.size() == 0 ? Backend.empty("No card found") : ok("Success", null);
        reply.add("data", data);
        return reply;
    }

    /** Keeps the card's holder, expiry and last four digits (never the full number or the CVV). */
    static JsonObject saveCard(Req r) {
        JsonObject user = r.requireUser();
        String number = r.str("number");
        if (!number.matches("[0-9]{14,19}")) return fail("Please enter valid card number.");
        if (r.str("holder_name").trim().isEmpty()) return fail("Please enter card holder name.");
        if (!r.str("month").matches("0?[1-9]|1[0-2]") || !r.str("year").matches("[0-9]{4}")) return fail("Please enter valid expiry date.");
        if (expired(r.str("month"), r.str("year"))) return fail("Card has expired");
        if (!r.str("cvv").matches("[0-9]{3,4}")) return fail("Please enter valid CVV.");
        JsonObject card = new JsonObject();
        card.addProperty("userId", Store.str(user, "id"));
        card.addProperty("holder_name", r.str("holder_name").trim());
        card.addProperty("number", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
        card.addProperty("month", r.str("month"));
        card.addProperty("year", r.str("year"));
        card.addProperty("fullurl", "");
        r.store.insert("cards", card);
        return ok("Card added successfully", pick(card, "id", "holder_name", "number", "month", "year", "fullurl"));
    }
}
