package com.app.globalgame.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import hu.agta.rxwebsocket.RxWebSocket;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the chat socket kept in Labels.rxWebSocket, sends frames on it and reconnects it after a
 * failure.
 */
public class ChatWebSocket {

    /**
     * This holds the one active reconnect watch, so the next onFailure call can dispose it before
     * adding another.
     */
    private static Disposable reconnect;

    /**
     * Every time the socket opens (the first time and after a reconnect) it sends the stored token
     * first, so the server knows whose socket it is before any screen asks for something.
     */
    public static void OpenWebSocket(Context context) {
        // The application context is kept so the open handler does not hold on to the calling
        // screen.
        Context app = context.getApplicationContext();
        // A new socket object replaces any earlier one. onFailure subscribes to whichever object
        // is current when it is called, so it must be called again after this.
        Labels.rxWebSocket = new RxWebSocket(Labels.socketUrl);
        Labels.rxWebSocket.onOpen().subscribe(event -> {
            String token = SharedPref.getString(app, "token", "");
            // The token falls back to the one inside the stored userData. If neither has one,
            // optString gives "" and an empty token is sent.
            if (token.isEmpty()) {
                token = new JSONObject(SharedPref.getString(app, "userData", "{}")).optString("token");
            }
            sendMyMsg(new JSONObject().put("token", token), app);
        }, Throwable::printStackTrace);
        Labels.rxWebSocket.connect();
    }

    public static void sendMyMsg(JSONObject msg, Context context) {
        // The message is sent on an io thread. Results and errors are only logged, so a failed
        // send is never retried.
        Labels.rxWebSocket.sendMessage(msg.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Log.e("ChatWebSocket", "sent: " + result),
                        error -> Log.e("ChatWebSocket", "send failed: " + error.getMessage()));
    }

    /**
     * Each screen calls this once it is set up; only the last call's watch stays, so one failure
     * makes one reconnect, a few seconds later.
     */
    public static void onFailure() {
        if (reconnect != null) {
            reconnect.dispose();
        }
        reconnect = Labels.rxWebSocket.onFailure()
                .delay(3, TimeUnit.SECONDS)
                .subscribe(event -> Labels.rxWebSocket.connect(), Throwable::printStackTrace);
    }
}
