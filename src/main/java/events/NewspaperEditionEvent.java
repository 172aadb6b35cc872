package events;

// A newspaper was added or edited
public class NewspaperEditionEvent {
}
