// Stand-in for the event bus library's bus: MainFragment registers and unregisters through members
// that the library keeps private, so the bus and the classes beside it stand in here; @Subscribe and
// EventBusException are the library's own. Keeps each subscriber's subscriptions by event type.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBusException;

public class EventBus {
    public final SubscriberMethodFinder methodFinder;
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, List<Subscription>> subscriptionsByType = new HashMap<>();
    public final Logger logger = Logger.getLogger(EventBus.class.getName());

    public EventBus(List<SubscriberInfoIndex> indexes) {
        methodFinder = new SubscriberMethodFinder(indexes, false);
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
