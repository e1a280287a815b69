// Stand-in for the RxWebSocket library (hu.agta.rxwebsocket): OkHttp's own WebSocket, with its events as RxJava 2 streams.
package hu.agta.rxwebsocket;

import hu.agta.rxwebsocket.entities.SocketClosedEvent;
import hu.agta.rxwebsocket.entities.SocketFailureEvent;
import hu.agta.rxwebsocket.entities.SocketMessageEvent;
import hu.agta.rxwebsocket.entities.SocketOpenEvent;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RxWebSocket {
    private final OkHttpClient client = new OkHttpClient();
    private final String url;
    private volatile WebSocket socket;
    private final PublishProcessor<SocketOpenEvent> openProcessor = PublishProcessor.create();
    private final PublishProcessor<SocketMessageEvent> messageProcessor = PublishProcessor.create();
    private final PublishProcessor<SocketClosedEvent> closedProcessor = PublishProcessor.create();
    private final PublishProcessor<SocketFailureEvent> failureProcessor = PublishProcessor.create();

    public RxWebSocket(String url) {
        this.url = url;
    }

    public synchronized void connect() {
        client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
                openProcessor.onNext(new SocketOpenEvent(response));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                messageProcessor.onNext(new SocketMessageEvent(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (socket == webSocket) socket = null;
                closedProcessor.onNext(new SocketClosedEvent(code, reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (socket == webSocket) socket = null;
                failureProcessor.onNext(new SocketFailureEvent(t, response));
            }
        });
    }

    public Flowable<SocketOpenEvent> onOpen() {
        return openProcessor;
    }

    public Flowable<SocketMessageEvent> onTextMessage() {
        return messageProcessor;
    }

    public Flowable<SocketClosedEvent> onClosed() {
        return closedProcessor;
    }

    public Flowable<SocketFailureEvent> onFailure() {
        return failureProcessor;
    }

    public Single<Boolean> sendMessage(String message) {
        return Single.fromCallable(() -> {
            WebSocket openSocket = socket;
            if (openSocket == null) throw new IllegalStateException("WebSocket not connected!");
            return openSocket.send(message);
        });
    }

    public synchronized void close() {
        WebSocket openSocket = socket;
        if (openSocket != null) openSocket.close(1000, null);
    }
}
