// Stand-in for the RxWebSocket library (hu.agta.rxwebsocket): the socket opened.
package hu.agta.rxwebsocket.entities;

import okhttp3.Response;

public class SocketOpenEvent {
    private final Response response;

    public SocketOpenEvent(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
