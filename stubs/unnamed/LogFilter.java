// Stand-in for the logging library's filter, which this project can't fetch: decides whether a
// message is written.
package unnamed;

public interface LogFilter {
    boolean isLoggable(int priority, String tag);
}
