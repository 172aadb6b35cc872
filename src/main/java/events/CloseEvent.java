package events;

// The settings were closed
public class CloseEvent {
}
