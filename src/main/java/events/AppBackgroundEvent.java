package events;

// The app went to the background (true) or came back (false)
public class AppBackgroundEvent {

    public final boolean background;

    public AppBackgroundEvent(boolean background) {
        this.background = background;
    }
}
