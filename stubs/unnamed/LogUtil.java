// Stand-in for the logging library, which this project can't fetch: writes to the Android log
// only what every filter lets through.
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogUtil {
    public static final Printer printer = new Printer();

    public static class Printer {
        public final List<LogFilter> filters = new CopyOnWriteArrayList<>();
    }

    public static void error(String message) {
        for (LogFilter filter : printer.filters) {
            if (!filter.isLoggable(Log.ERROR, "LogUtil")) {
                return;
            }
        }
        Log.e("LogUtil", message);
    }
}
