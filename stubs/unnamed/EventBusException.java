// Part of the stand-in for the event bus library: what a failed registration throws.
package unnamed;

public class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
