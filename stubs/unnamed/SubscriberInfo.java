// Part of the stand-in for the event bus library: what an index knows of one subscriber class.
package unnamed;

public interface SubscriberInfo {
    SubscriberInfo getSuperInfo();

    Class<?> getSubscriberClass();

    EventMethod[] getMethods();
}
