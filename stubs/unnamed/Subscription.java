// Part of the stand-in for the event bus library: one subscriber's handler on a bus.
package unnamed;

public class Subscription {
    public final Object subscriber;
    public final EventMethod eventMethod;
    public volatile boolean active = true;

    public Subscription(Object subscriber, EventMethod eventMethod) {
        this.subscriber = subscriber;
        this.eventMethod = eventMethod;
    }
}
