package events;

// The newspapers of a shelf changed (-1: the recently read shelf)
public class ShelfUpdatedEvent {

    public final long seccionId;

    public ShelfUpdatedEvent(long seccionId) {
        this.seccionId = seccionId;
    }
}
