// Stand-in backend, ground owner's home: his grounds, a ground's feed, followers, calendar, events,
// communities, ratings and trainers as its detail tabs read them, notifications and their counts,
// the about/terms pages and friend invitations.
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
        b.route("api/users/getMyStadiumList", GroundHomeApi::getMyStadiumList);
        b.route("api/users/getStadiumDetail", GroundHomeApi::getStadiumDetail);
        b.route("api/users/getStadiumFeed", GroundHomeApi::getStadiumFeed);
        b.route("api/users/setStadiumFeed", GroundHomeApi::setStadiumFeed);
        b.route("api/users/removeStadiumFeed", GroundHomeApi::removeStadiumFeed);
        b.route("api/users/stadiumfollowerList", r -> users(r, "stadiumFollowers", "userId"));
        b.route("api/users/getGroundTrainers", r -> users(r, "groundTrainers", "trainerId"));
        b.route("api/users/getStadiumRating", GroundHomeApi::getStadiumRating);
        b.route("api/users/getStadiumCommunity", GroundHomeApi::getStadiumCommunity);
        b.route("api/users/getStadiumEvent", GroundHomeApi::getStadiumEvent);
        b.route("api/users/getTrainerGroundEventDates", GroundHomeApi::getTrainerGroundEventDates);
        b.route("api/users/getUserNotificationChatCount", GroundHomeApi::getUserNotificationChatCount);
        b.route("api/users/getNotificationList", GroundHomeApi::getNotificationList);
        b.route("api/users/markAllNotificaitonRead", GroundHomeApi::markAllNotificaitonRead);
        b.route("api/common/getAboutUs", r -> page(r, "about"));
        b.route("api/common/getTermsCondition", r -> page(r, "terms"));
        b.route("api/users/inviteFriend", GroundHomeApi::inviteFriend);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A date written "yyyy-M-d[ H:m:s]" (the app sends it unpadded), or null. */
    static Date date(String text) {
        try {
            return new SimpleDateFormat(text.contains(":") ? "yyyy-M-d H:m:s" : "yyyy-M-d", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static String name(Store store, String table, String id) {
        return Store.str(store.find(table, id), "name");
    }

    static boolean isVideo(String mediaName) {
        return mediaName.matches("(?i).*\\.(mp4|3gp|mkv|mov|webm)$");
    }

    /** The ground's first photo, its picture in lists and headers. */
    static String stadiumImage(Backend b, JsonObject stadium) {
        JsonElement media = stadium == null ? null : stadium.get("media");
        if (media != null && media.isJsonArray()) {
            for (JsonElement item : media.getAsJsonArray()) {
                String name = Store.str(item.getAsJsonObject(), "name");
                if (!isVideo(name)) return b.mediaUrl(name);
            }
        }
        return "";
    }

    static JsonObject getMyStadiumList(Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject stadium : r.store.where("stadiums", "userId", Store.str(user, "id"))) {
            JsonObject item = Backend.pick(stadium, "id", "name", "city", "state", "country");
            item.addProperty("fullimage", stadiumImage(r.backend, stadium));
            item.addProperty("thumbImage", stadiumImage(r.backend, stadium));
            items.add(item);
        }
        return Backend.page(items, r);
    }

    /** A ground with its names resolved, prices and media; Event and Trainers need a subscribed ground. */
    static JsonObject getStadiumDetail(Req r) {
        r.requireUser();
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        if (stadium == null) return fail("Facility not found");
        JsonObject data = Backend.pick(stadium, "id", "userId", "name", "description", "size", "stadiumCategoryId", "primarySports",
                "secondarySports", "shape", "addressFirst", "addressSecond", "city", "state", "country", "zipcode", "latitude",
                "longitude", "instruction");
        data.addProperty("stadiumCategoryName", name(r.store, "stadiumCategories", Store.str(stadium, "stadiumCategoryId")));
        data.addProperty("primarySportsName", name(r.store, "sports", Store.str(stadium, "primarySports")));
        data.addProperty("secondarySportsName", name(r.store, "sports", Store.str(stadium, "secondarySports")));
        data.addProperty("stadiumShapeName", name(r.store, "stadiumShapes", Store.str(stadium, "shape")));
        data.addProperty("primarysportsimagethumb", r.backend.mediaUrl(Store.str(r.store.find("sports", Store.str(stadium, "primarySports")), "image")));
        data.addProperty("fullimage", stadiumImage(r.backend, stadium));
        JsonArray prices = new JsonArray(), media = new JsonArray(), images = new JsonArray(), video = new JsonArray();
        for (JsonElement price : stadium.has("prices") ? stadium.getAsJsonArray("prices") : new JsonArray()) {
            JsonObject item = Backend.pick(price.getAsJsonObject(), "id", "sportsId", "priceDuration", "price");
            item.addProperty("stadiumId", Store.str(stadium, "id"));
            prices.add(item);
        }
        JsonArray sent = stadium.has("media") ? stadium.getAsJsonArray("media") : new JsonArray();
        for (int i = 0; i < sent.size(); i++) {
            String name = Store.str(sent.get(i).getAsJsonObject(), "name"), thumb = Store.str(sent.get(i).getAsJsonObject(), "videoThumbImgName");
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("stadiumId", Store.str(stadium, "id"));
            item.addProperty("media", name);
            item.addProperty("videoThumbImgName", thumb);
            item.addProperty("video", isVideo(name) ? "1" : "0");
            item.addProperty("type", isVideo(name) ? "2" : "1");
            item.addProperty("status", "1");
            item.addProperty("createdDate", Store.str(stadium, "createdDate"));
            item.addProperty("updatedDate", Store.str(stadium, "createdDate"));
            item.addProperty("mediafullimage", r.backend.mediaUrl(name));
            item.addProperty("mediathumbImage", isVideo(name) ? r.backend.mediaUrl(thumb) : r.backend.mediaUrl(name));
            item.addProperty("videoThumbImgNameUrl", r.backend.mediaUrl(thumb));
            media.add(item);
            (isVideo(name) ? video : images).add(Backend.pick(item, "media", "mediathumbImage"));
        }
        JsonObject reply = ok("Success", data);
        reply.addProperty("isSubscribed", Store.str(stadium, "isSubscribed").equals("1") ? "1" : "0");
        reply.add("prices", prices);
        reply.add("media", media);
        reply.add("images", images);
        reply.add("video", video);
        return reply;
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
            item.addProperty("video", isVideo(name) ? "1" : "0");
            item.addProperty("mediafullimage", r.backend.mediaUrl(name));
            item.addProperty("mediathumbImage", !isVideo(name) ? r.backend.mediaUrl(name)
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
        feed.addProperty("createdDate", now());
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

    /** The users a table links to the ground (followers, trainers), one page of them. */
    static JsonObject users(Req r, String table, String userKey) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject link : r.store.where(table, "stadiumId", r.str("stadiumId"))) {
            JsonObject user = r.store.find("users", Store.str(link, userKey));
            if (user == null) continue;
            JsonObject item = Backend.pick(user, "id", "firstName", "lastName");
            item.addProperty("userId", Store.str(user, "id"));
            item.addProperty("userRole", Store.str(user, "role"));
            item.addProperty("profileimage", r.backend.mediaUrl(Store.str(user, "image")));
            items.add(item);
        }
        return Backend.page(items, r);
    }

    static JsonObject getStadiumRating(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject rating : r.store.where("stadiumRatings", "stadiumId", r.str("stadiumId"))) {
            JsonObject user = r.store.find("users", Store.str(rating, "userId"));
            JsonObject item = Backend.pick(rating, "id", "userId", "rating", "review", "createdDate");
            item.addProperty("firstName", Store.str(user, "firstName"));
            item.addProperty("lastName", Store.str(user, "lastName"));
            item.addProperty("profileimage", r.backend.mediaUrl(Store.str(user, "image")));
            Date created = date(Store.str(rating, "createdDate"));
            item.addProperty("formatedDate", created == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(created));
            items.add(0, item);
        }
        return Backend.page(items, r);
    }

    /** One page of items in "key", with "data" an object, as the ground's tabs read their lists. */
    static JsonObject listIn(String key, List<JsonObject> items, Req r, String emptyMessage) {
        JsonObject reply = Backend.page(items, r);
        if (items.isEmpty()) return empty(emptyMessage);
        reply.add(key, reply.get("data"));
        reply.add("data", new JsonObject());
        return reply;
    }

    static JsonObject getStadiumCommunity(Req r) {
        JsonObject user = r.requireUser();
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject community : r.store.where("communities", "stadiumId", r.str("stadiumId"))) {
            JsonObject item = Backend.pick(community, "id", "title", "type", "price", "description", "image", "stadiumId",
                    "sportsId", "createdDate");
            List<JsonObject> members = r.store.where("communityMembers", "communityId", Store.str(community, "id"));
            String joined = "0";
            JsonArray memberMedia = new JsonArray();
            for (JsonObject member : members) {
                if (Store.str(member, "userId").equals(Store.str(user, "id"))) joined = "1";
                JsonObject medium = new JsonObject();
                medium.addProperty("thumbImage", r.backend.mediaUrl(Store.str(r.store.find("users", Store.str(member, "userId")), "image")));
                if (memberMedia.size() < 4) memberMedia.add(medium);
            }
            item.addProperty("isowner", Store.str(community, "userId").equals(Store.str(user, "id")) ? "1" : "0");
            item.addProperty("joined", joined);
            item.addProperty("stadiumName", Store.str(stadium, "name"));
            item.addProperty("sportsName", name(r.store, "sports", Store.str(community, "sportsId")));
            item.addProperty("fullimage", r.backend.mediaUrl(Store.str(community, "image")));
            item.addProperty("totalmember", String.valueOf(members.size()));
            item.addProperty("totalMediamember", String.valueOf(Math.max(0, members.size() - 4)));
            item.add("memberMedia", memberMedia);
            items.add(item);
        }
        return listIn("community", items, r, "No community found");
    }

    static JsonObject getStadiumEvent(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject event : r.store.where("events", "stadiumId", r.str("stadiumId"))) items.add(EventApi.view(r, event));
        return listIn("events", items, r, "No event found");
    }

    /** The ground's events on the date asked, as the calendar tabs list them. */
    static JsonObject getTrainerGroundEventDates(Req r) {
        r.requireUser();
        JsonObject stadium = r.store.find("stadiums", r.str("stadiumId"));
        Date day = date(r.str("date"));
        JsonArray data = new JsonArray();
        for (JsonObject event : r.store.where("events", "stadiumId", r.str("stadiumId"))) {
            Date at = date(Store.str(event, "eventDate"));
            if (at == null || day == null || !new SimpleDateFormat("yyyyMMdd", Locale.US).format(at)
                    .equals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("event", Store.str(event, "title"));
            item.addProperty("sports_name", name(r.store, "sports", Store.str(event, "sportsId")));
            item.addProperty("start_time_format", new SimpleDateFormat("hh:mm a", Locale.US).format(at));
            item.addProperty("end_time_format", new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(at.getTime() + 3600000)));
            item.addProperty("fullimage", r.backend.mediaUrl(Store.str(event, "image")));
            item.addProperty("latitude", Store.str(stadium, "latitude").isEmpty() ? "0" : Store.str(stadium, "latitude"));
            item.addProperty("longitude", Store.str(stadium, "longitude").isEmpty() ? "0" : Store.str(stadium, "longitude"));
            data.add(item);
        }
        return data.size() == 0 ? Backend.fail("No event found on this date") : ok("Success", data);
    }

    static JsonObject getUserNotificationChatCount(Req r) {
        String id = Store.str(r.requireUser(), "id");
        int notifications = 0, chats = 0;
        for (JsonObject notification : r.store.where("notifications", "userId", id)) {
            if (!Store.str(notification, "status").equals("1")) notifications++;
        }
        for (JsonObject message : r.store.where("chatMessages", "recipientId", id)) {
            if (!Store.str(message, "isRead").equals("1")) chats++;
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
        invite.addProperty("createdDate", now());
        r.store.insert("invites", invite);
        return ok("Invitation sent successfully", null);
    }
}
