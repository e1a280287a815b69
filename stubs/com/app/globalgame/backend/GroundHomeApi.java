// Stand-in backend, ground owner's home: a ground's feed, followers and events as its detail tabs
// read them, notifications and their counts, the about/terms pages and friend invitations.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.empty;
import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class GroundHomeApi {

    static void register(Backend b) {
        b.seed("seed-ground-home.json");
        b.route("api/users/getStadiumFeed", GroundHomeApi::getStadiumFeed);
        b.route("api/users/setStadiumFeed", GroundHomeApi::setStadiumFeed);
        b.route("api/users/removeStadiumFeed", GroundHomeApi::removeStadiumFeed);
        b.route("api/users/stadiumfollowerList", GroundHomeApi::stadiumfollowerList);
        b.route("api/users/getStadiumEvent", GroundHomeApi::getStadiumEvent);
        b.route("api/users/getUserNotificationChatCount", GroundHomeApi::getUserNotificationChatCount);
        b.route("api/users/getNotificationList", GroundHomeApi::getNotificationList);
        b.route("api/users/markAllNotificaitonRead", GroundHomeApi::markAllNotificaitonRead);
        b.route("api/common/getAboutUs", r -> page(r, "about"));
        b.route("api/common/getTermsCondition", r -> page(r, "terms"));
        b.route("api/users/inviteFriend", GroundHomeApi::inviteFriend);
    }

    /** A date written "yyyy-M-d[ H:m:s]" (the app sends it unpadded), or null. */
    static Date date(String text) {
        try {
            return new SimpleDateFormat(text.contains(":") ? "yyyy-M-d H:m:s" : "yyyy-M-d", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static JsonObject getStadiumFeed(Req r) {
        r.requireUser();
        JsonObject feed = r.store.first("stadiumFeeds", "stadiumId", r.str("stadiumId"));
        if (feed == null) return empty("No feed found");
        JsonObject data = Backend.pick(feed, "id", "stadiumId", "feed", "createdDate");
        Date created = date(Store.str(feed, "createdDate"));
        data.addProperty("formatedTime", created == null ? "" : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(created));
        JsonArray media = new JsonArray();
        for (JsonElement element : feed.getAsJsonArray("media")) {
            JsonObject sent = element.getAsJsonObject();
            String name = Store.str(sent, "name"), thumb = Store.str(sent, "videoThumbImgName");
            JsonObject item = new JsonObject();
            item.addProperty("media", name);
            item.addProperty("video", GroundApi.isVideo(name) ? "1" : "0");
            item.addProperty("mediafullimage", r.backend.mediaUrl(name));
            item.addProperty("mediathumbImage", !GroundApi.isVideo(name) ? r.backend.mediaUrl(name)
                    : thumb.startsWith("http") ? thumb : r.backend.mediaUrl(thumb));
            media.add(item);
        }
        data.add("media", media);
        return ok("Success", data);
    }

    /** A ground has one feed post: posting again replaces it (the app's edit sends no post id). */
    static JsonObject setStadiumFeed(Req r) {
        JsonObject user = r.requireUser();
        if (r.store.find("stadiums", r.str("stadiumId")) == null) return fail("Facility not found");
        JsonObject feed = r.store.first("stadiumFeeds", "stadiumId", r.str("stadiumId"));
        if (feed == null) {
            feed = new JsonObject();
            feed.addProperty("stadiumId", r.str("stadiumId"));
            feed.addProperty("userId", Store.str(user, "id"));
            r.store.insert("stadiumFeeds", feed);
        }
        feed.addProperty("feed", r.str("feed"));
        feed.addProperty("createdDate", Backend.now());
        feed.add("media", r.data.has("media") ? r.data.getAsJsonArray("media") : new JsonArray());
        return ok("Feed saved successfully", null);
    }

    static JsonObject removeStadiumFeed(Req r) {
        r.requireUser();
        JsonObject feed = r.store.first("stadiumFeeds", "stadiumId", r.str("stadiumId"));
        if (feed == null) return fail("No feed found");
        r.store.delete("stadiumFeeds", Store.str(feed, "id"));
        return ok("Feed removed successfully", null);
    }

    static JsonObject stadiumfollowerList(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject follower : r.store.where("stadiumFollows", "stadiumId", r.str("stadiumId"))) {
            JsonObject user = r.store.find("users", Store.str(follower, "userId"));
            if (user == null) continue;
            JsonObject item = Backend.pick(user, "id", "firstName", "lastName");
            item.addProperty("userId", Store.str(user, "id"));
            item.addProperty("userRole", Store.str(user, "role"));
            item.addProperty("profileimage", r.backend.mediaUrl(Store.str(user, "image")));
            items.add(item);
        }
        return Backend.page(items, r);
    }

    /** One page of the ground's events in "events", with "data" an object, as GDEventFragment reads them. */
    static JsonObject getStadiumEvent(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject event : r.store.where("events", "stadiumId", r.str("stadiumId"))) items.add(EventApi.view(r, event));
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) return empty("No event found");
        reply.add("events", reply.get("data"));
        reply.add("data", new JsonObject());
        return reply;
    }

    static JsonObject getUserNotificationChatCount(Req r) {
        String id = Store.str(r.requireUser(), "id");
        int notifications = 0, chats = 0;
        for (JsonObject notification : r.store.where("notifications", "userId", id)) {
            if (!Store.str(notification, "status").equals("1")) notifications++;
        }
        for (JsonObject message : r.store.where("messages", "recipient", id)) {
            if (Store.str(message, "read").equals("0")) chats++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("unreadNotification", String.valueOf(notifications));
        data.addProperty("unreadChat", String.valueOf(chats));
        return ok("Success", data);
    }

    static JsonObject getNotificationList(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject notification : r.store.where("notifications", "userId", Store.str(r.requireUser(), "id"))) {
            items.add(Backend.pick(notification, "id", "title", "status", "createdDate"));
        }
        Collections.reverse(items);
        JsonObject reply = Backend.page(items, r);
        return items.isEmpty() ? empty("No notification found") : reply;
    }

    static JsonObject markAllNotificaitonRead(Req r) {
        for (JsonObject notification : r.store.where("notifications", "userId", Store.str(r.requireUser(), "id"))) {
            notification.addProperty("status", "1");
        }
        return ok("All notifications marked as read", null);
    }

    static JsonObject page(Req r, String slug) {
        JsonObject page = r.store.first("pages", "slug", slug);
        return ok("Success", Backend.pick(page, "title", "description"));
    }

    static JsonObject inviteFriend(Req r) {
        JsonObject user = r.requireUser();
        if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email");
        JsonObject invite = new JsonObject();
        invite.addProperty("userId", Store.str(user, "id"));
        invite.addProperty("email", r.str("email"));
        invite.addProperty("createdDate", Backend.now());
        r.store.insert("invites", invite);
        return ok("Invitation sent successfully", null);
    }
}
