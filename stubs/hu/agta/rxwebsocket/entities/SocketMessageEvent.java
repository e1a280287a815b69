// Stand-in for the RxWebSocket library (hu.agta.rxwebsocket): a text frame received.
package hu.agta.rxwebsocket.entities;

public class SocketMessageEvent {
    private final String text;

    public SocketMessageEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
