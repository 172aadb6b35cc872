package events;

// The breaking news categories were refreshed from the server
public class CategoriesUpdatedEvent {
}
