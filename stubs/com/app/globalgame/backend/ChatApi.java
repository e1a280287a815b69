// Stand-in backend, chat area: the chat socket's hooks (inbox, history, message, deletes) over a
// "messages" table, and the user search (getUserList) that starts a conversation. A conversation
// is named, for each of its two users, by the other user's id.
package com.app.globalgame.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.WebSocket;

public final class ChatApi {

    static void register(Backend b) {
        b.chat.hook("chatinbox", (user, frame, from) -> from.send(inbox(b, user).toString()));
        b.chat.hook("chatmessagelist", (user, frame, from) -> history(b, user, frame, from, "chatmessagelist"));
        b.chat.hook("usermessagelist", (user, frame, from) -> history(b, user, frame, from, "usermessagelist"));
        b.chat.hook("message", (user, frame, from) -> message(b, user, frame));
        b.chat.hook("deletemessage", (user, frame, from) -> deleteMessages(b, user, frame));
        b.chat.hook("deletechat", (user, frame, from) -> deleteChat(b, user, frame));
        b.route("api/connection/getUserList", ChatApi::getUserList);
    }

    /** The messages between two users, oldest first. */
    static List<JsonObject> between(Store store, String userId, String otherId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.all("messages")) {
            String sender = Store.str(m, "sender"), recipient = Store.str(m, "recipient");
            if (sender.equals(userId) && recipient.equals(otherId) || sender.equals(otherId) && recipient.equals(userId)) found.add(m);
        }
        return found;
    }

    static JsonObject frame(String hookMethod) {
        JsonObject frame = new JsonObject();
        frame.addProperty("hookMethod", hookMethod);
        return frame;
    }

    static String name(JsonObject user) {
        return (Store.str(user, "firstName") + " " + Store.str(user, "lastName")).trim();
    }

    /** One row per other user, newest conversation first, with the last message and the unread count. */
    static JsonObject inbox(Backend b, JsonObject user) {
        String me = Store.str(user, "id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JsonObject m : b.store.all("messages")) {
            boolean sent = Store.str(m, "sender").equals(me);
            if (!sent && !Store.str(m, "recipient").equals(me)) continue;
            String other = Store.str(m, sent ? "recipient" : "sender");
            last.remove(other);
            last.put(other, m);
            if (!sent && Store.str(m, "read").equals("0")) unread.merge(other, 1, Integer::sum);
        }
        List<String> others = new ArrayList<>(last.keySet());
        JsonArray data = new JsonArray();
        for (int i = others.size() - 1; i >= 0; i--) {
            JsonObject other = b.store.find("users", others.get(i));
            JsonObject m = last.get(others.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("id", others.get(i));
            row.addProperty("name", name(other));
            row.addProperty("image", b.mediaUrl(Store.str(other, "image")));
            row.addProperty("type", Store.str(m, "type"));
            row.addProperty("unreadMessages", unread.containsKey(others.get(i)) ? String.valueOf(unread.get(others.get(i))) : "");
            row.addProperty("message", Store.str(m, "message"));
            row.addProperty("thumbImage", b.mediaUrl(Store.str(other, "image")));
            row.addProperty("messageDate", Store.str(m, "createdDate"));
            row.addProperty("messageId", Store.str(m, "id"));
            data.add(row);
        }
        JsonObject reply = frame("chatinbox");
        reply.add("data", data);
        return reply;
    }

    /** The conversation with the user whose id the frame names; the other user's messages become read. */
    static void history(Backend b, JsonObject user, JsonObject frame, WebSocket from, String hookMethod) {
        JsonObject reply = frame(hookMethod);
        JsonArray data = new JsonArray();
        JsonObject other = b.store.find("users", Store.str(frame, "id"));
        if (other != null) {
            JsonObject group = new JsonObject();
            group.addProperty("id", Store.str(other, "id"));
            group.addProperty("name", name(other));
            group.addProperty("thumbImage", b.mediaUrl(Store.str(other, "image")));
            group.addProperty("friendUserId", Store.str(other, "id"));
            group.addProperty("friendRole", Store.str(other, "role"));
            reply.add("group", group);
            for (JsonObject m : between(b.store, Store.str(user, "id"), Store.str(other, "id"))) {
                if (Store.str(m, "recipient").equals(Store.str(user, "id"))) m.addProperty("read", "1");
                data.add(Backend.pick(m, "id", "sender", "type", "message", "createdDate"));
            }
        }
        reply.add("data", data);
        from.send(reply.toString());
    }

    /** Stores the message and sends it to the open sockets of both users. */
    static void message(Backend b, JsonObject user, JsonObject frame) {
        String recipient = Store.str(frame, "recipient_id");
        if (b.store.find("users", recipient) == null || Store.str(frame, "message").isEmpty()) return;
        JsonObject m = new JsonObject();
        m.addProperty("sender", Store.str(user, "id"));
        m.addProperty("recipient", recipient);
        m.addProperty("type", Store.str(frame, "type"));
        m.addProperty("message", Store.str(frame, "message"));
        m.addProperty("createdDate", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("read", "0");
        b.store.insert("messages", m);
        JsonObject reply = frame("message");
        reply.add("data", Backend.pick(m, "id", "sender", "type", "message", "createdDate"));
        b.chat.send(Store.str(user, "id"), reply);
        if (!recipient.equals(Store.str(user, "id"))) b.chat.send(recipient, reply);
    }

    /** Removes the user's own messages among the ids (a JSON array, or a list's text "[1, 2]"). */
    static void deleteMessages(Backend b, JsonObject user, JsonObject frame) {
        List<String> ids = new ArrayList<>();
        JsonElement id = frame.get("id");
        if (id != null && id.isJsonArray()) {
            for (JsonElement each : id.getAsJsonArray()) ids.add(each.getAsString());
        } else {
            for (String each : Store.str(frame, "id").replaceAll("[\\[\\]\"]", "").split(",")) ids.add(each.trim());
        }
        Set<String> told = new LinkedHashSet<>();
        told.add(Store.str(user, "id"));
        for (String each : ids) {
            JsonObject m = b.store.find("messages", each);
            if (m != null && Store.str(m, "sender").equals(Store.str(user, "id"))) {
                b.store.delete("messages", each);
                told.add(Store.str(m, "recipient"));
            }
        }
        for (String userId : told) b.chat.send(userId, frame("deletemessage"));
    }

    /** Removes the whole conversation with the user the frame's groupId names, for both users. */
    static void deleteChat(Backend b, JsonObject user, JsonObject frame) {
        String other = Store.str(frame, "groupId");
        for (JsonObject m : between(b.store, Store.str(user, "id"), other)) b.store.delete("messages", Store.str(m, "id"));
        b.chat.send(Store.str(user, "id"), frame("deletechat"));
        b.chat.send(other, frame("deletechat"));
    }

    /** Other users whose name holds the keyword. */
    static JsonObject getUserList(Req r) {
        JsonObject me = r.requireUser();
        String keyword = r.str("keyword").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : r.store.all("users")) {
            if (u == me || !name(u).toLowerCase().contains(keyword)) continue;
            JsonObject row = Backend.pick(u, "id", "firstName", "lastName", "role");
            row.addProperty("profileimage", r.backend.mediaUrl(Store.str(u, "image")));
            found.add(row);
        }
        return Backend.page(found, r);
    }
}
