// Part of the stand-in for the event bus library (see EventBus): finds a subscriber class's
// handler methods, through the indexes or by reflection.
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public class SubscriberMethodFinder {
    public static final Map<Class<?>, List<EventMethod>> methodCache = new ConcurrentHashMap<>();
    public final boolean ignoreIndex;
    public final List<SubscriberInfoIndex> indexes;

    public SubscriberMethodFinder(List<SubscriberInfoIndex> indexes, boolean ignoreIndex) {
        this.indexes = indexes;
        this.ignoreIndex = ignoreIndex;
    }

    public LookupState prepareState() {
        return new LookupState();
    }

    /** Adds the public one-argument methods of state.clazz that are marked @Subscribe. */
    public void scanClass(LookupState state) {
        for (Method method : state.clazz.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 1
                    && method.isAnnotationPresent(Subscribe.class)) {
                Class<?> eventType = method.getParameterTypes()[0];
                if (state.shouldAdd(method, eventType)) {
                    state.methods.add(new EventMethod(method, eventType));
                }
            }
        }
    }

    public List<EventMethod> collectMethods(LookupState state) {
        return new ArrayList<>(state.methods);
    }

    public static class LookupState {
        public Class<?> clazz;
        public boolean skipSuperClasses;
        public SubscriberInfo subscriberInfo;
        public final List<EventMethod> methods = new ArrayList<>();
        private final Set<String> methodKeys = new HashSet<>();

        /** Steps up to the superclass; platform classes end the walk. */
        public void moveToSuperclass() {
            clazz = skipSuperClasses ? null : clazz.getSuperclass();
            if (clazz != null && clazz.getName().matches("(java|javax|android|androidx)\\..*")) {
                clazz = null;
            }
        }

        /** A handler that a subclass already overrides is not added again. */
        public boolean shouldAdd(Method method, Class<?> eventType) {
            return methodKeys.add(method.getName() + '>' + eventType.getName());
        }
    }
}
