// Stand-in backend, community area: communities (lists, create/edit, delete, detail, dropdown),
// membership (join with or without a card, leave, member and request lists, accepting requests)
// and the community feed (posts, likes, comments).
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.app.globalgame.backend.Backend.fail;
import static com.app.globalgame.backend.Backend.ok;

public final class CommunityApi {

    static void register(Backend b) {
        b.route("api/users/getAllCommunityList", r -> list(r, "all"));
        b.route("api/users/getCommunityList", r -> list(r, "mine"));
        b.route("api/users/getSubscribedCommunityList", r -> list(r, "subscribed"));
        b.route("api/users/getCommunitydropdown", CommunityApi::dropdown);
        b.route("api/users/setCommunity", CommunityApi::setCommunity);
        b.route("api/users/deleteCommunity", CommunityApi::deleteCommunity);
        b.route("api/users/getCommunityDetail", CommunityApi::detail);
        b.route("api/users/joinCommunity", CommunityApi::join);
        b.route("api/users/leaveCommunity", CommunityApi::leave);
        b.route("api/users/getCommunityMemberList", CommunityApi::memberList);
        b.route("api/users/confirmRequest", CommunityApi::confirmRequest);
        b.route("api/users/getCommunityFeed", CommunityApi::feed);
        b.route("api/users/setCommunityFeed", CommunityApi::setFeed);
        b.route("api/users/likeCommunityFeed", r -> like(r, true));
        b.route("api/users/unlikeCommunityFeed", r -> like(r, false));
        b.route("api/users/getCommentCommunityFeed", CommunityApi::comments);
        b.route("api/users/setCommentCommunityFeed", CommunityApi::setComment);
        CauseApi.register(b);
    }

    static String formatted(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    /** The owner's stadiums as {id, name} for the facility pickers. */
    static JsonArray ownStadiums(Req r, JsonObject user) {
        JsonArray stadiums = new JsonArray();
        for (JsonObject stadium : r.store.where("stadiums", "userId", Store.str(user, "id"))) {
            stadiums.add(Backend.pick(stadium, "id", "name"));
        }
        return stadiums;
    }

    static JsonArray idNames(Req r, String table) {
        JsonArray items = new JsonArray();
        for (JsonObject item : r.store.all(table)) items.add(Backend.pick(item, "id", "name"));
        return items;
    }

    /** The membership of a user in a community, or null: status "1" member, "0" request. */
    static JsonObject membership(Req r, String communityId, String userId) {
        for (JsonObject member : r.store.where("communityMembers", "communityId", communityId)) {
            if (Store.str(member, "userId").equals(userId)) return member;
        }
        return null;
    }

    static List<JsonObject> members(Req r, String communityId, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : r.store.where("communityMembers", "communityId", communityId)) {
            if (Store.str(member, "status").equals(status)) found.add(member);
        }
        return found;
    }

    /** A community as the lists and the detail show it to the calling user. */
    public static JsonObject communityView(Req r, JsonObject community) {
        String id = Store.str(community, "id");
        String viewer = Store.str(r.user(), "id");
        JsonObject view = Backend.pick(community, "id", "userId", "title", "description", "type", "price", "image",
                "stadiumId", "sportsId", "createdDate");
        view.addProperty("fullimage", r.backend.mediaUrl(Store.str(community, "image")));
        view.addProperty("stadiumName", r.store.name("stadiums", Store.str(community, "stadiumId")));
        view.addProperty("sportsName", r.store.name("sports", Store.str(community, "sportsId")));
        view.addProperty("isowner", Store.str(community, "userId").equals(viewer) ? "1" : "0");
        JsonObject mine = membership(r, id, viewer);
        view.addProperty("joined", mine == null ? "2" : Store.str(mine, "status"));
        List<JsonObject> members = members(r, id, "1");
        JsonArray media = new JsonArray();
        for (int i = 0; i < Math.min(4, members.size()); i++) {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("thumbImage", r.backend.mediaUrl(Store.str(r.store.find("users", Store.str(members.get(i), "userId")), "image")));
            media.add(thumb);
        }
        view.add("memberMedia", media);
        view.addProperty("totalmember", String.valueOf(members.size()));
        view.addProperty("totalMediamember", String.valueOf(Math.max(0, members.size() - 4)));
        return view;
    }

    static JsonObject list(Req r, String which) {
        String viewer = Store.str(r.requireUser(), "id");
        String keyword = r.str("keyword").trim().toLowerCase();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject community : r.store.all("communities")) {
            boolean owner = Store.str(community, "userId").equals(viewer);
            JsonObject mine = membership(r, Store.str(community, "id"), viewer);
            if (which.equals("mine") && !owner) continue;
            if (which.equals("subscribed") && (owner || mine == null || !Store.str(mine, "status").equals("1"))) continue;
            if (!Store.str(community, "title").toLowerCase().contains(keyword)) continue;
            items.add(communityView(r, community));
        }
        Collections.reverse(items);
        return Backend.page(items, r);
    }

    static JsonObject dropdown(Req r) {
        JsonObject data = new JsonObject();
        JsonObject user = r.requireUser();
        // An owner picks among his grounds, a player among all grounds.
        data.add("stadium", Store.str(user, "role").equals("3") ? ownStadiums(r, user) : idNames(r, "stadiums"));
        data.add("sports", idNames(r, "sports"));
        return ok("Success", data);
    }

    /** Creates a community (its owner its first member) or, with an id, updates the caller's own. */
    static JsonObject setCommunity(Req r) {
        JsonObject user = r.requireUser();
        if (r.str("title").trim().isEmpty()) return fail("Please enter community title");
        JsonObject community = r.str("id").isEmpty() ? new JsonObject() : r.store.find("communities", r.str("id"));
        if (community == null || !r.str("id").isEmpty() && !Store.str(community, "userId").equals(Store.str(user, "id"))) {
            return fail("Community not found");
        }
        for (String field : new String[]{"stadiumId", "sportsId", "title", "price", "description", "image", "type"}) {
            if (r.data.has(field)) community.addProperty(field, r.str(field));
        }
        if (!r.str("id").isEmpty()) return ok("Community updated successfully", communityView(r, community));
        community.addProperty("userId", Store.str(user, "id"));
        community.addProperty("createdDate", Backend.now());
        r.store.insert("communities", community);
        JsonObject member = new JsonObject();
        member.addProperty("communityId", Store.str(community, "id"));
        member.addProperty("userId", Store.str(user, "id"));
        member.addProperty("status", "1");
        member.addProperty("createdDate", Backend.now());
        r.store.insert("communityMembers", member);
        return ok("Community added successfully", communityView(r, community));
    }

    static JsonObject deleteCommunity(Req r) {
        JsonObject community = r.store.find("communities", r.str("id"));
        if (community == null || !Store.str(community, "userId").equals(Store.str(r.requireUser(), "id"))) {
            return fail("Community not found");
        }
        r.store.delete("communities", r.str("id"));
        for (JsonObject member : r.store.where("communityMembers", "communityId", r.str("id"))) {
            r.store.delete("communityMembers", Store.str(member, "id"));
        }
        for (JsonObject post : r.store.where("communityFeeds", "communityId", r.str("id"))) {
            r.store.delete("communityFeeds", Store.str(post, "id"));
        }
        return ok("Community deleted successfully", null);
    }

    static JsonObject detail(Req r) {
        r.requireUser();
        JsonObject community = r.store.find("communities", r.str("communityId"));
        if (community == null) return fail("Community not found");
        return ok("Success", communityView(r, community));
    }

    /**
     * Joins a public community, or asks to join a private one. With a cardId the community's price
     * is paid with that card (a "payments" record of kind "community", its id kept on the membership).
     */
    static JsonObject join(Req r) {
        JsonObject user = r.requireUser();
        JsonObject community = r.store.find("communities", r.str("communityId"));
        if (community == null) return fail("Community not found");
        if (membership(r, r.str("communityId"), Store.str(user, "id")) != null) return fail("You have already joined this community");
        boolean open = !Store.str(community, "type").equals("1");
        JsonObject member = new JsonObject();
        member.addProperty("communityId", r.str("communityId"));
        member.addProperty("userId", Store.str(user, "id"));
        member.addProperty("status", open ? "1" : "0");
        member.addProperty("createdDate", Backend.now());
        if (!r.str("cardId").isEmpty()) {
            JsonObject card = r.store.find("cards", r.str("cardId"));
            if (card == null || !Store.str(card, "userId").equals(Store.str(user, "id"))) return fail("Card not found");
            JsonObject payment = new JsonObject();
            payment.addProperty("kind", "community");
            payment.addProperty("itemId", r.str("communityId"));
            payment.addProperty("ownerId", Store.str(community, "userId"));
            payment.addProperty("userId", Store.str(user, "id"));
            payment.addProperty("cardId", r.str("cardId"));
            payment.addProperty("amount", Store.str(community, "price"));
            payment.addProperty("createdDate", Backend.now());
            r.store.insert("payments", payment);
            payment.addProperty("transactionNumber", "TXN" + Store.str(payment, "id"));
            member.addProperty("paymentId", Store.str(payment, "id"));
        }
        r.store.insert("communityMembers", member);
        return ok(open ? "Community joined successfully" : "Your request has been sent to the community owner", null);
    }

    static JsonObject leave(Req r) {
        JsonObject mine = membership(r, r.str("communityId"), Store.str(r.requireUser(), "id"));
        if (mine == null) return fail("You are not a member of this community");
        r.store.delete("communityMembers", Store.str(mine, "id"));
        return ok("Community left successfully", null);
    }

    /** Members (status "1") or join requests (status "0") of a community; id is the membership id. */
    static JsonObject memberList(Req r) {
        String viewer = Store.str(r.requireUser(), "id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject member : members(r, r.str("communityId"), r.str("status").isEmpty() ? "1" : r.str("status"))) {
            JsonObject user = r.store.find("users", Store.str(member, "userId"));
            JsonObject item = Backend.pick(member, "id", "userId");
            item.addProperty("userRole", Store.str(user, "role"));
            item.addProperty("firstName", Store.str(user, "firstName"));
            item.addProperty("lastName", Store.str(user, "lastName"));
            item.addProperty("profileimage", r.backend.mediaUrl(Store.str(user, "image")));
            item.addProperty("isOnline", r.backend.chat.online(Store.str(member, "userId")) ? "1" : "0");
            item.addProperty("friend", ProfileApi.friendStatus(r.store, viewer, Store.str(member, "userId")));
            items.add(item);
        }
        return Backend.page(items, r);
    }

    /** The owner accepts (status "1") or rejects (status "2") a join request. */
    static JsonObject confirmRequest(Req r) {
        JsonObject request = r.store.find("communityMembers", r.str("requestId"));
        JsonObject community = request == null ? null : r.store.find("communities", Store.str(request, "communityId"));
        if (community == null || !Store.str(community, "userId").equals(Store.str(r.requireUser(), "id"))) {
            return fail("Request not found");
        }
        if (r.str("status").equals("1")) {
            request.addProperty("status", "1");
            return ok("Request accepted successfully", null);
        }
        r.store.delete("communityMembers", r.str("requestId"));
        return ok("Request rejected successfully", null);
    }

    static JsonObject person(Req r, JsonObject record, JsonObject out) {
        JsonObject user = r.store.find("users", Store.str(record, "userId"));
        out.addProperty("firstName", Store.str(user, "firstName"));
        out.addProperty("lastName", Store.str(user, "lastName"));
        out.addProperty("profileimage", r.backend.mediaUrl(Store.str(user, "image")));
        out.addProperty("formatedTime", formatted(Store.str(record, "createdDate")));
        return out;
    }

    static JsonObject postView(Req r, JsonObject post, String viewer) {
        JsonObject view = person(r, post, Backend.pick(post, "id", "communityId", "userId", "feed", "createdDate"));
        int likes = 0;
        String isLike = "0";
        for (JsonObject like : r.store.where("communityFeedLikes", "communityFeedId", Store.str(post, "id"))) {
            likes++;
            if (Store.str(like, "userId").equals(viewer)) isLike = "1";
        }
        view.addProperty("totalLike", String.valueOf(likes));
        view.addProperty("isLike", isLike);
        view.addProperty("totalComment", String.valueOf(r.store.where("communityFeedComments", "communityFeedId", Store.str(post, "id")).size()));
        JsonArray media = new JsonArray();
        for (JsonElement element : post.getAsJsonArray("media")) {
            String name = Store.str(element.getAsJsonObject(), "name");
            String thumb = Store.str(element.getAsJsonObject(), "videoThumbImgName");
            JsonObject item = new JsonObject();
            item.addProperty("media", r.backend.mediaUrl(name));
            item.addProperty("mediathumbImage", r.backend.mediaUrl(thumb.isEmpty() ? name : thumb));
            item.addProperty("video", GroundApi.isVideo(name) ? "1" : "0");
            media.add(item);
        }
        view.add("media", media);
        return view;
    }

    static JsonObject feed(Req r) {
        String viewer = Store.str(r.requireUser(), "id");
        if (r.store.find("communities", r.str("communityId")) == null) return fail("Community not found");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject post : r.store.where("communityFeeds", "communityId", r.str("communityId"))) {
            items.add(postView(r, post, viewer));
        }
        Collections.reverse(items);
        return Backend.page(items, r);
    }

    static JsonObject setFeed(Req r) {
        JsonObject user = r.requireUser();
        if (r.store.find("communities", r.str("communityId")) == null) return fail("Community not found");
        JsonArray media = r.data.has("media") && r.data.get("media").isJsonArray() ? r.data.getAsJsonArray("media") : new JsonArray();
        if (r.str("feed").trim().isEmpty() && media.size() == 0) return fail("You need to add at least one field");
        JsonObject post = new JsonObject();
        post.addProperty("communityId", r.str("communityId"));
        post.addProperty("userId", Store.str(user, "id"));
        post.addProperty("feed", r.str("feed"));
        post.add("media", media);
        post.addProperty("createdDate", Backend.now());
        r.store.insert("communityFeeds", post);
        return ok("Post added successfully", postView(r, post, Store.str(user, "id")));
    }

    static JsonObject like(Req r, boolean like) {
        String viewer = Store.str(r.requireUser(), "id");
        if (r.store.find("communityFeeds", r.str("communityFeedId")) == null) return fail("Post not found");
        JsonObject mine = null;
        for (JsonObject l : r.store.where("communityFeedLikes", "communityFeedId", r.str("communityFeedId"))) {
            if (Store.str(l, "userId").equals(viewer)) mine = l;
        }
        if (like && mine == null) {
            JsonObject record = new JsonObject();
            record.addProperty("communityFeedId", r.str("communityFeedId"));
            record.addProperty("userId", viewer);
            r.store.insert("communityFeedLikes", record);
        } else if (!like && mine != null) {
            r.store.delete("communityFeedLikes", Store.str(mine, "id"));
        }
        return ok(like ? "Post liked successfully" : "Post unliked successfully", null);
    }

    static JsonObject comments(Req r) {
        r.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject comment : r.store.where("communityFeedComments", "communityFeedId", r.str("communityFeedId"))) {
            items.add(person(r, comment, Backend.pick(comment, "id", "userId", "comment")));
        }
        return Backend.page(items, r);
    }

    static JsonObject setComment(Req r) {
        JsonObject user = r.requireUser();
        if (r.store.find("communityFeeds", r.str("communityFeedId")) == null) return fail("Post not found");
        if (r.str("comment").trim().isEmpty()) return fail("Please enter comment");
        JsonObject comment = new JsonObject();
        comment.addProperty("communityFeedId", r.str("communityFeedId"));
        comment.addProperty("userId", Store.str(user, "id"));
        comment.addProperty("comment", r.str("comment"));
        comment.addProperty("createdDate", Backend.now());
        r.store.insert("communityFeedComments", comment);
        return ok("Comment added successfully", null);
    }
}
