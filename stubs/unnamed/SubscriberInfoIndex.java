// Part of the stand-in for the event bus library: an index of subscriber classes, built by the
// program, that spares the reflective scan.
package unnamed;

public interface SubscriberInfoIndex {
    SubscriberInfo getInfo(Class<?> subscriberClass);
}
