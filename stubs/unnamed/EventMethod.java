// Part of the stand-in for the event bus library: a handler method and the event type it takes.
package unnamed;

import java.lang.reflect.Method;

public class EventMethod {
    public final Method method;
    public final Class<?> eventType;

    public EventMethod(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
    }
}
