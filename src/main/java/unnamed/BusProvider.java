/*
 * Gives each activity one event bus, created on its first get and returned again afterwards. Each
 * bus is built with INDEX, which describes MainFragment's startFragment(String) handler for String
 * events.
 */
package unnamed;

import android.app.Activity;

import com.bravero.tracuu.fragments.MainFragment;

import org.greenrobot.eventbus.EventBusException;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One event bus per activity. Each bus gets the app's index, which knows MainFragment's handler;
 * other classes are scanned by reflection.
 */
public class BusProvider {
    /**
     * Returns a description only for MainFragment itself and null for any other class, a subclass
     * included.
     */
    public static final SubscriberInfoIndex INDEX = subscriberClass -> subscriberClass != MainFragment.class ? null
            : new SubscriberInfo() {
                @Override public SubscriberInfo getSuperInfo() {
                    return null;
                }

                @Override public Class<?> getSubscriberClass() {
                    return MainFragment.class;
                }

                @Override public EventMethod[] getMethods() {
                    try {
                        // The public method is looked up on every call. If it is missing, the
                        // lookup becomes an EventBusException.
                        return new EventMethod[] {new EventMethod(MainFragment.class.getMethod("startFragment", String.class), String.class)};
                    } catch (NoSuchMethodException e) {
                        throw new EventBusException(e.toString());
                    }
                }
            };

    /**
     * Weak keys let an activity's entry go once the activity itself can be collected.
     */
    private static final Map<Activity, EventBus> buses = new WeakHashMap<>();

    public static synchronized EventBus get(Activity activity) {
        EventBus bus = buses.get(activity);
        if (bus == null) {
            bus = new EventBus(Collections.singletonList(INDEX));
            buses.put(activity, bus);
        }
        return bus;
    }
}
