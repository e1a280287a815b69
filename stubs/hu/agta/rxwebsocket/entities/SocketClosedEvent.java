// Stand-in for the RxWebSocket library (hu.agta.rxwebsocket): the socket closed.
package hu.agta.rxwebsocket.entities;

public class SocketClosedEvent {
    private final int code;
    private final String reason;

    public SocketClosedEvent(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
