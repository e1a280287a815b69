// Stand-in backend, a trainer's side: subscription plans (a paid plan is a payment recorded
// against the card sent), grounds to ask to train at and his grounds (ProfileApi's "groundTrainers"
// requests), and the ground lists and likes of the search screens.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;
import static com.app.globalgame.backend.Store.str;

public final class TrainerApi {

    static void register(Backend b) {
        b.seed("seed-trainer.json");
        b.route("api/users/trainerSubscriptionList", r -> plans(r, "4"));
        b.route("api/users/userSubscriptionList", r -> plans(r, "2"));
        b.route("api/users/userSubscription", TrainerApi::userSubscription);
        b.route("api/users/cancelSubscription", TrainerApi::cancelSubscription);
        b.route("api/users/groundListForTainer", TrainerApi::groundListForTainer);
        b.route("api/users/trainersGround", TrainerApi::trainersGround);
        b.route("api/users/getUserIntrestedStadiumList", r -> stadiums(r, true));
        b.route("api/users/getStadiumList", r -> stadiums(r, false));
        b.route("api/users/setStadiumLike", r -> PlayerGroundApi.follow(r, "stadiumLikes", "stadiumId", true, "Added to favourites"));
        b.route("api/users/setStadiumUnlike", r -> PlayerGroundApi.follow(r, "stadiumLikes", "stadiumId", false, "Removed from favourites"));
    }

    static JsonObject plans(Req r, String role) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject plan : r.store.where("subscriptionPlans", "role", role)) {
            JsonObject item = pick(plan, "id", "plan_name", "period_in_month", "price", "desc");
            boolean active = str(user, "activeSubscription").equals("1") && str(user, "subscriptionId").equals(str(plan, "id"));
            item.addProperty("isActive", active ? "1" : "0");
            data.add(item);
        }
        return ok("Success", data);
    }

    static JsonObject userSubscription(Req r) {
        JsonObject user = r.requireUser();
        JsonObject plan = r.store.find("subscriptionPlans", r.str("subscriptionId"));
        if (plan == null) return fail("Plan not found");
        if (PlayerGroundApi.number(str(plan, "price")) > 0) {
            JsonObject payment = PlayerGroundApi.pay(r, user, "subscription", str(plan, "id"), "", str(plan, "price"));
            if (payment == null) return fail("Please select a valid card");
        }
        user.addProperty("subscriptionId", str(plan, "id"));
        user.addProperty("activeSubscription", "1");
        if (!r.str("profileStatus").isEmpty()) user.addProperty("profileStatus", r.str("profileStatus"));
        return ok("Subscribed successfully", AccountApi.userView(r.backend, user));
    }

    static JsonObject cancelSubscription(Req r) {
        JsonObject user = r.requireUser();
        if (!str(user, "activeSubscription").equals("1")) return fail("You have no active subscription");
        user.addProperty("activeSubscription", "0");
        user.addProperty("subscriptionId", "");
        return ok("Subscription cancelled successfully", AccountApi.userView(r.backend, user));
    }

    /** The trainer's request to the ground, or null. */
    static JsonObject request(Req r, String trainerId, String stadiumId) {
        for (JsonObject link : r.store.where("groundTrainers", "trainerId", trainerId)) if (str(link, "stadiumId").equals(stadiumId)) return link;
        return null;
    }

    static JsonObject groundView(Req r, JsonObject stadium, JsonObject link) {
        JsonObject item = pick(stadium, "id", "name", "city", "userId");
        item.addProperty("fullimage", r.backend.mediaUrl(str(stadium, "image")));
        item.addProperty("thumbImage", r.backend.mediaUrl(str(stadium, "image")));
        item.addProperty("stadiumRequestStatus", str(link, "status"));
        return item;
    }

    static JsonObject groundListForTainer(Req r) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject stadium : r.store.all("stadiums")) data.add(groundView(r, stadium, request(r, str(user, "id"), str(stadium, "id"))));
        return data.size() == 0 ? Backend.empty("No ground found") : ok("Success", data);
    }

    /** A trainer's grounds: all his requests for himself, the approved ones for others (trainerId). */
    static JsonObject trainersGround(Req r) {
        JsonObject user = r.requireUser();
        boolean own = r.str("trainerId").isEmpty() || r.str("trainerId").equals(str(user, "id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject link : r.store.where("groundTrainers", "trainerId", own ? str(user, "id") : r.str("trainerId"))) {
            if (own || str(link, "status").equals("1")) items.add(groundView(r, r.store.find("stadiums", str(link, "stadiumId")), link));
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No ground found");
        return reply;
    }

    /** Grounds by name; near (the interested list) keeps the verified or unverified ones asked for. */
    static JsonObject stadiums(Req r, boolean near) {
        JsonObject user = r.user();
        String userId = str(user, "id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject stadium : r.store.all("stadiums")) {
            if (!str(stadium, "name").toLowerCase(Locale.US).contains(r.str("keyword").toLowerCase(Locale.US))) continue;
            if (r.str("favourite").equals("1") && !PlayerGroundApi.has(r, "stadiumLikes", "userId", userId, "stadiumId", str(stadium, "id"))) continue;
            String verified = str(stadium, "verified").isEmpty() ? "1" : str(stadium, "verified");
            if (near && !r.str("verified").isEmpty() && !r.str("verified").equals(verified)) continue;
            JsonObject item = groundView(r, stadium, null);
            float sum = 0;
            List<JsonObject> ratings = r.store.where("ratings", "stadiumId", str(stadium, "id"));
            for (JsonObject rating : ratings) sum += PlayerGroundApi.number(str(rating, "rating"));
            item.addProperty("rating", ratings.isEmpty() ? "" : String.format(Locale.US, "%.1f", sum / ratings.size()));
            item.addProperty("isLike", PlayerGroundApi.has(r, "stadiumLikes", "userId", userId, "stadiumId", str(stadium, "id")) ? "1" : "0");
            items.add(item);
        }
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) reply.addProperty("message", "No ground found");
        return reply;
    }
}
