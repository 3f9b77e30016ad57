// Stand-in for the event bus library, which this project can't fetch: keeps each subscriber's
// subscriptions by event type.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public class EventBus {
    public final SubscriberIndex methodFinder;
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, List<Subscription>> subscriptionsByType = new HashMap<>();
    public final Logger logger = Logger.getLogger(EventBus.class.getName());

    public EventBus(List<SubscriberInfoIndex> indexes) {
        methodFinder = new SubscriberIndex(indexes, false);
    }

    public synchronized void subscribe(Object subscriber, EventMethod eventMethod) {
        Class<?> eventType = eventMethod.eventType;
        List<Subscription> subscriptions = subscriptionsByType.computeIfAbsent(eventType, t -> new CopyOnWriteArrayList<>());
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
            }
        }
        subscriptions.add(new Subscription(subscriber, eventMethod));
        typesBySubscriber.computeIfAbsent(subscriber, s -> new ArrayList<>()).add(eventType);
    }
}
