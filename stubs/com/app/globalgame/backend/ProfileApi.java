// Stand-in backend, profile area: user info and public profile, password change, connections
// between users, the transaction lists (from the "payments" table the payment endpoints fill) and
// the trainers of a ground owner's grounds ("groundTrainers": status "0" requested, "1" accepted).
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;
import static com.app.globalgame.backend.Store.str;

public final class ProfileApi {

    static void register(Backend b) {
        b.route("api/users/getUserInfo", ProfileApi::getUserInfo);
        b.route("api/users/getUserProfileData", ProfileApi::getUserProfileData);
        b.route("api/auth/changePassword", ProfileApi::changePassword);
        b.route("api/connection/sendConnectionRequest", ProfileApi::sendConnectionRequest);
        b.route("api/connection/acceptConnectionRequest", ProfileApi::acceptConnectionRequest);
        b.route("api/connection/removeConnection", ProfileApi::removeConnection);
        b.route("api/connection/getMyConnectionList", r -> connections(r, "1", false));
        b.route("api/connection/getReceivedConnectionRequestList", r -> connections(r, "0", false));
        b.route("api/connection/getSendingConnectionRequestList", r -> connections(r, "0", true));
        b.route("api/users/getMyCauseDonation", r -> payments(r, "cause", true));
        b.route("api/users/getCommunityTransaction", r -> payments(r, "community", false));
        b.route("api/users/getStadiumSubscriptionTransaction", r -> payments(r, "stadiumSubscription", false));
        b.route("api/users/sendGroundRequest", ProfileApi::sendGroundRequest);
        b.route("api/users/groundTrainerRequestList", r -> trainers(r, "0", null));
        b.route("api/users/addedtrainerList", r -> trainers(r, "1", null));
        b.route("api/users/getGroundTrainers", r -> trainers(r, "1", r.str("stadiumId")));
        b.route("api/users/acceptGroundTrainerRequest", r -> setTrainer(r, "accept"));
        b.route("api/users/rejectGroundTrainerRequest", r -> setTrainer(r, "reject"));
        b.route("api/users/removeTrainer", r -> setTrainer(r, "remove"));
    }

    static JsonObject getUserInfo(Req r) {
        JsonObject user = r.requireUser();
        JsonObject personal = Backend.pick(user, "id", "firstName", "lastName", "phone", "description", "addressFirst",
                "addressSecond", "zipcode", "country", "state", "city", "image", "countryId", "stateId", "cityId");
        personal.addProperty("profileimage", r.backend.mediaUrl(str(user, "image")));
        personal.addProperty("notification", str(user, "notification").isEmpty() ? "1" : str(user, "notification"));
        personal.addProperty("locationBasedNoti", str(user, "locationBasedNoti").isEmpty() ? "0" : str(user, "locationBasedNoti"));
        JsonObject data = new JsonObject();
        data.add("personalData", personal);
        data.add("notificationlocationData", user.has("notificationlocationData") ? user.get("notificationlocationData") : new JsonArray());
        data.add("profileGallery", gallery(r.backend, user));
        return ok("Success", data);
    }

    static JsonObject getUserProfileData(Req r) {
        JsonObject me = r.requireUser();
        JsonObject user = r.store.find("users", r.str("user_id"));
        if (user == null) return fail("User not found");
        JsonObject data = Backend.pick(user, "id", "firstName", "lastName", "description", "city", "state", "country", "role");
        data.addProperty("profileimage", r.backend.mediaUrl(str(user, "image")));
        data.addProperty("friend", friendStatus(r.store, str(me, "id"), str(user, "id")));
        data.add("profileGallery", gallery(r.backend, user));
        return ok("Success", data);
    }

    /** The gallery saved with savePersonalInfo's profileGallery [{media, isVideo}], with its URLs. */
    static JsonArray gallery(Backend b, JsonObject user) {
        JsonArray out = new JsonArray();
        if (!user.has("profileGallery") || !user.get("profileGallery").isJsonArray()) return out;
        for (JsonElement element : user.getAsJsonArray("profileGallery")) {
            JsonObject item = Backend.pick(element.getAsJsonObject(), "media", "isVideo");
            String url = b.mediaUrl(str(item, "media"));
            item.addProperty("mediaUrl", url);
            item.addProperty("thumbMediaUrl", url);
            item.addProperty("thumbVideoImageUrl", url);
            out.add(item);
        }
        return out;
    }

    static JsonObject changePassword(Req r) {
        JsonObject user = r.requireUser();
        if (!str(user, "password").equals(r.str("oldPassword"))) return fail("Old password is incorrect");
        if (r.str("newPassword").isEmpty()) return fail("Please enter your password");
        user.addProperty("password", r.str("newPassword"));
        return ok("Password changed successfully", null);
    }

    /** The connection record between two users, either way round, or null. */
    static JsonObject connection(Store store, String userId, String otherId) {
        for (JsonObject c : store.all("connections")) {
            if (str(c, "userId").equals(userId) && str(c, "friendId").equals(otherId)
                    || str(c, "userId").equals(otherId) && str(c, "friendId").equals(userId)) return c;
        }
        return null;
    }

    /** "0" none, "1" friends, "2" the other sent a request to the user, "3" the user sent one. */
    public static String friendStatus(Store store, String userId, String otherId) {
        JsonObject c = connection(store, userId, otherId);
        if (c == null) return "0";
        if (str(c, "status").equals("1")) return "1";
        return str(c, "userId").equals(otherId) ? "2" : "3";
    }

    static JsonObject sendConnectionRequest(Req r) {
        String me = str(r.requireUser(), "id");
        if (r.store.find("users", r.str("friend_id")) == null || me.equals(r.str("friend_id"))) return fail("User not found");
        if (connection(r.store, me, r.str("friend_id")) != null) return fail("Connection request already exists");
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("friendId", r.str("friend_id"));
        c.addProperty("status", "0");
        r.store.insert("connections", c);
        return ok("Connection request sent successfully", null);
    }

    static JsonObject acceptConnectionRequest(Req r) {
        String me = str(r.requireUser(), "id");
        JsonObject c = connection(r.store, me, r.str("friend_id"));
        if (c == null || !str(c, "friendId").equals(me) || !str(c, "status").equals("0")) return fail("Request not found");
        c.addProperty("status", "1");
        return ok("Connection request accepted", null);
    }

    static JsonObject removeConnection(Req r) {
        JsonObject c = connection(r.store, str(r.requireUser(), "id"), r.str("friend_id"));
        if (c == null) return fail("Connection not found");
        r.store.delete("connections", str(c, "id"));
        return ok("Connection removed successfully", null);
    }

    /** Connections with the given status: accepted ones, requests received, or (sent) requests made. */
    static JsonObject connections(Req r, String status, boolean sent) {
        String me = str(r.requireUser(), "id");
        String search = r.str("search").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.store.where("connections", "status", status)) {
            boolean mine = str(c, "userId").equals(me);
            if (!mine && !str(c, "friendId").equals(me) || status.equals("0") && mine != sent) continue;
            JsonObject other = r.store.find("users", str(c, mine ? "friendId" : "userId"));
            if (other == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("myFriendId", str(other, "id"));
            row.addProperty("myFriendRole", str(other, "role"));
            row.addProperty("userName", (str(other, "firstName") + " " + str(other, "lastName")).trim());
            row.addProperty("userThumbImage", r.backend.mediaUrl(str(other, "image")));
            if (str(row, "userName").toLowerCase().contains(search)) rows.add(row);
        }
        return Backend.page(rows, r);
    }

    /** Payments of a kind the user received (ownerId), and unless receivedOnly those he made (userId), newest first. */
    static JsonObject payments(Req r, String kind, boolean receivedOnly) {
        String me = str(r.requireUser(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.store.where("payments", "kind", kind)) {
            if (!str(p, "ownerId").equals(me) && (receivedOnly || !str(p, "userId").equals(me))) continue;
            JsonObject payer = r.store.find("users", str(p, "userId"));
            JsonObject row = Backend.pick(p, "id", "itemId", "amount", "transactionNumber");
            row.addProperty("subscriptionId", str(p, "transactionNumber"));
            row.addProperty("formatedDate", str(p, "createdDate"));
            row.addProperty("firstName", str(payer, "firstName"));
            row.addProperty("lastName", str(payer, "lastName"));
            rows.add(0, row);
        }
        return Backend.page(rows, r);
    }

    /** A trainer asks to train at each ground of the stadiumId array. */
    static JsonObject sendGroundRequest(Req r) {
        JsonObject user = r.requireUser();
        String me = str(user, "id");
        JsonElement ids = r.data.get("stadiumId");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            if (r.store.find("stadiums", id.getAsString()) == null) return fail("Ground not found");
            boolean known = false;
            for (JsonObject t : r.store.where("groundTrainers", "trainerId", me)) known |= str(t, "stadiumId").equals(id.getAsString());
            if (known) continue;
            JsonObject request = new JsonObject();
            request.addProperty("stadiumId", id.getAsString());
            request.addProperty("trainerId", me);
            request.addProperty("status", "0");
            r.store.insert("groundTrainers", request);
        }
        if (!r.str("profileStatus").isEmpty()) user.addProperty("profileStatus", r.str("profileStatus"));
        return ok("Request sent successfully", null);
    }

    /** Trainers (or their requests) of all the calling owner's grounds (id: the request), or of one ground (id: the trainer). */
    static JsonObject trainers(Req r, String status, String stadiumId) {
        String me = str(r.requireUser(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.store.where("groundTrainers", "status", status)) {
            JsonObject stadium = r.store.find("stadiums", str(t, "stadiumId"));
            JsonObject trainer = r.store.find("users", str(t, "trainerId"));
            if (stadium == null || trainer == null) continue;
            if (stadiumId == null ? !str(stadium, "userId").equals(me) : !str(stadium, "id").equals(stadiumId)) continue;
            JsonObject row = Backend.pick(trainer, "firstName", "lastName");
            row.addProperty("id", str(stadiumId == null ? t : trainer, "id"));
            row.addProperty("trainerId", str(trainer, "id"));
            row.addProperty("stadiumId", str(stadium, "id"));
            row.addProperty("profileimage", r.backend.mediaUrl(str(trainer, "image")));
            row.addProperty("name", (str(trainer, "firstName") + " " + str(trainer, "lastName")).trim());
            row.addProperty("fullimage", str(row, "profileimage"));
            row.addProperty("stadiumName", str(stadium, "name"));
            row.addProperty("stadiumRequestStatus", status);
            rows.add(row);
        }
        return Backend.page(rows, r);
    }

    static JsonObject setTrainer(Req r, String action) {
        String me = str(r.requireUser(), "id");
        JsonObject t = r.store.find("groundTrainers", r.str("id"));
        JsonObject stadium = t == null ? null : r.store.find("stadiums", str(t, "stadiumId"));
        if (stadium == null || !str(stadium, "userId").equals(me)) return fail("Trainer not found");
        if (action.equals("accept")) {
            t.addProperty("status", "1");
            return ok("Trainer request accepted", null);
        }
        r.store.delete("groundTrainers", str(t, "id"));
        return ok(action.equals("reject") ? "Trainer request rejected" : "Trainer removed successfully", null);
    }
}
