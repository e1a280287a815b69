// Stand-in for the RxWebSocket library (hu.agta.rxwebsocket): the socket failed (the response is null when none came).
package hu.agta.rxwebsocket.entities;

import okhttp3.Response;

public class SocketFailureEvent {
    private final Throwable exception;
    private final Response response;

    public SocketFailureEvent(Throwable exception, Response response) {
        this.exception = exception;
        this.response = response;
    }

    public Throwable getException() {
        return exception;
    }

    public Response getResponse() {
        return response;
    }
}
