// Stand-in backend, player area: sports and interests chosen at sign-up and later, the trainer
// search lists, location notification settings, the player's shop and subscription payments, his
// orders ("orders" and their "orderItems") and the trainers he follows.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Backend.pick;
import static com.app.globalgame.backend.Store.str;

public final class PlayerApi {

    static void register(Backend b) {
        b.route("api/users/getInterestes", PlayerApi::getInterestes);
        b.route("api/users/saveUserSports", PlayerApi::saveUserSports);
        b.route("api/users/saveUserSportsOnly", PlayerApi::saveUserSports);
        b.route("api/users/getTrainer", PlayerApi::getTrainer);
        b.route("api/users/setUserLocationSetting", PlayerApi::setUserLocationSetting);
        b.route("api/users/getSubscriptionTransaction", r -> ProfileApi.payments(r, "subscription", false));
        b.route("api/product/getProductTransaction", r -> ProfileApi.payments(r, "product", false));
        b.route("api/product/getOrderList", PlayerApi::getOrderList);
        b.route("api/product/getOrderDetail", PlayerApi::getOrderDetail);
        b.route("api/product/cancelOrder", PlayerApi::cancelOrder);
        b.route("api/users/followingTrainerList", PlayerApi::followingTrainerList);
    }

    static JsonObject getInterestes(Req r) {
        r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonObject interest : r.store.all("interests")) data.add(pick(interest, "id", "name"));
        return ok("Success", data);
    }

    /** Keeps the primary sport and the interests (comma-separated ids); profileStatus when sent. */
    static JsonObject saveUserSports(Req r) {
        JsonObject user = r.requireUser();
        if (r.store.find("sports", r.str("primarySports")) == null) return fail("Please select your primary sport");
        user.addProperty("primarySports", r.str("primarySports"));
        user.addProperty("interests", r.str("interests"));
        if (!r.str("profileStatus").isEmpty()) user.addProperty("profileStatus", r.str("profileStatus"));
        return ok("Sports saved successfully", AccountApi.userView(r.backend, user));
    }

    /** Trainers, each with the names of the grounds that accepted him. */
    static JsonObject getTrainer(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject trainer : r.store.where("users", "role", "4")) {
            JsonObject row = pick(trainer, "id", "firstName", "lastName");
            row.addProperty("profileimage", r.backend.mediaUrl(str(trainer, "image")));
            JsonArray grounds = new JsonArray();
            for (JsonObject t : r.store.where("groundTrainers", "trainerId", str(trainer, "id"))) {
                JsonObject stadium = r.store.find("stadiums", str(t, "stadiumId"));
                if (stadium != null && str(t, "status").equals("1")) grounds.add(str(stadium, "name"));
            }
            row.add("ground", grounds);
            rows.add(row);
        }
        JsonObject reply = Backend.page(rows, r);
        if (rows.isEmpty()) reply.addProperty("message", "No trainer found");
        return reply;
    }

    /** Stores the places and the switch that getUserInfo returns. */
    static JsonObject setUserLocationSetting(Req r) {
        JsonObject user = r.requireUser();
        JsonArray places = new JsonArray();
        JsonElement sent = r.data.get("locationData");
        for (JsonElement place : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            places.add(pick(place.getAsJsonObject(), "location", "latitude", "longitude"));
        }
        user.addProperty("locationBasedNoti", r.str("locationBasedNoti").equals("1") ? "1" : "0");
        user.add("notificationlocationData", places);
        return ok("Location setting saved successfully", null);
    }

    /** The caller's orders, newest first, with the amount of those not cancelled. */
    static JsonObject getOrderList(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject order : r.store.where("orders", "userId", str(user, "id"))) {
            JsonObject row = pick(order, "id", "order_amount", "order_status");
            int items = 0;
            for (JsonObject item : r.store.where("orderItems", "orderId", str(order, "id"))) items += Integer.parseInt(str(item, "qty"));
            row.addProperty("order_item", String.valueOf(items));
            rows.add(0, row);
            if (!str(order, "order_status").equals("4")) total += Double.parseDouble(str(order, "order_amount"));
        }
        JsonObject reply = Backend.page(rows, r);
        if (rows.isEmpty()) reply.addProperty("message", "No order found");
        reply.addProperty("totalAmount", String.format(Locale.US, "%.2f", total));
        return reply;
    }

    static JsonObject getOrderDetail(Req r) {
        JsonObject order = r.store.find("orders", r.str("order_id"));
        if (order == null || !str(order, "userId").equals(str(r.requireUser(), "id"))) return fail("Order not found");
        JsonObject data = pick(order, "id", "order_amount", "order_status", "createdDate");
        JsonArray lines = new JsonArray();
        for (JsonObject item : r.store.where("orderItems", "orderId", str(order, "id"))) {
            JsonObject product = r.store.find("products", str(item, "productId"));
            JsonObject line = pick(item, "productId", "shade_name", "qty", "price");
            line.addProperty("product_name", str(product, "name"));
            line.addProperty("primaryImage", r.backend.mediaUrl(str(product, "image")));
            lines.add(line);
        }
        data.add("order_detail", lines);
        return ok("Success", data);
    }

    /** An order is cancelled ("4") while it is placed or ready to ship ("0", "1"). */
    static JsonObject cancelOrder(Req r) {
        JsonObject order = r.store.find("orders", r.str("order_id"));
        if (order == null || !str(order, "userId").equals(str(r.requireUser(), "id"))) return fail("Order not found");
        if (!str(order, "order_status").equals("0") && !str(order, "order_status").equals("1")) {
            return fail("This order can no longer be cancelled");
        }
        order.addProperty("order_status", "4");
        return ok("Order cancelled successfully", null);
    }

    /** The trainers the caller follows ("trainerFollows"). */
    static JsonObject followingTrainerList(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : r.store.where("trainerFollows", "userId", str(user, "id"))) {
            JsonObject trainer = r.store.find("users", str(follow, "trainerId"));
            if (trainer == null) continue;
            JsonObject row = pick(follow, "id", "trainerId");
            row.addProperty("trainerfirstname", str(trainer, "firstName"));
            row.addProperty("trainerlastname", str(trainer, "lastName"));
            row.addProperty("trainerprofileimage", r.backend.mediaUrl(str(trainer, "image")));
            rows.add(row);
        }
        JsonObject reply = Backend.page(rows, r);
        if (rows.isEmpty()) reply.addProperty("message", "You are not following any trainer");
        return reply;
    }
}
