/*
 * Marker event with no fields; only its type carries meaning.
 */
package events;

public class SearchEvent {
}
