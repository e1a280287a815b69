package com.app.globalgame.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import hu.agta.rxwebsocket.RxWebSocket;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the chat socket kept in Labels.rxWebSocket, sends frames on it and reconnects it after a
 * failure.
 */
public class ChatWebSocket {

    public static void OpenWebSocket(Context context) {
        Labels.rxWebSocket = new RxWebSocket(Labels.socketUrl);
        Labels.rxWebSocket.connect();
    }

    public static void sendMyMsg(JSONObject msg, Context context) {
        Labels.rxWebSocket.sendMessage(msg.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Log.e("ChatWebSocket", "sent: " + result),
                        error -> Log.e("ChatWebSocket", "send failed: " + error.getMessage()));
    }

    public static void onFailure() {
        Labels.rxWebSocket.onFailure()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> Labels.rxWebSocket.connect(), Throwable::printStackTrace);
    }
}
