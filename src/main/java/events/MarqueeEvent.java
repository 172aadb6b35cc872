package events;

// A ticker update: type 3 carries the ticker's Marquee, type 4 its Forecast
public class MarqueeEvent {

    public final int type;
    public final Object payload;

    public MarqueeEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
