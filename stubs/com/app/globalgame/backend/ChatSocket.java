// Stand-in backend's chat WebSocket: keeps the open sockets per user (known from a {"token": ...}
// frame) and hands each frame to the hook registered for its "hookMethod".
package com.app.globalgame.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ChatSocket extends WebSocketListener {

    public interface Hook {
        void handle(JsonObject user, JsonObject frame, WebSocket from) throws Exception;
    }

    private final Backend backend;
    private final Map<String, Hook> hooks = new HashMap<>();
    private final Map<WebSocket, String> userIds = new HashMap<>();

    ChatSocket(Backend backend) {
        this.backend = backend;
    }

    public void hook(String hookMethod, Hook hook) {
        hooks.put(hookMethod, hook);
    }

    /** Sends a frame to every open socket of the user. */
    public void send(String userId, JsonObject frame) {
        synchronized (backend) {
            for (Map.Entry<WebSocket, String> open : new ArrayList<>(userIds.entrySet())) {
                if (open.getValue().equals(userId)) open.getKey().send(frame.toString());
            }
        }
    }

    public boolean online(String userId) {
        synchronized (backend) {
            return userIds.containsValue(userId);
        }
    }

    void clear() {
        List<WebSocket> open = new ArrayList<>(userIds.keySet());
        userIds.clear();
        for (WebSocket socket : open) socket.close(1001, "reset");
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Answers a moment later, as a distant server does: the screens send a request and only
        // then subscribe to the socket's messages, on a background thread.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (backend) {
            try {
                JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
                if (frame.has("token")) {
                    JsonObject user = backend.store.first("users", "token", Store.str(frame, "token"));
                    if (user != null && !Store.str(frame, "token").isEmpty()) userIds.put(webSocket, Store.str(user, "id"));
                }
                JsonObject user = backend.store.find("users", String.valueOf(userIds.get(webSocket)));
                Hook hook = hooks.get(Store.str(frame, "hookMethod"));
                if (user != null && hook != null) hook.handle(user, frame, webSocket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        onClosed(webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        synchronized (backend) {
            userIds.remove(webSocket);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        onClosed(webSocket, 0, "");
    }
}
