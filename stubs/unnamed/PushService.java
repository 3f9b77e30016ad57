// Stand-in for the push-notification service, which these machines can't reach: it records what
// the app hands it, and keeps the data sent for this device where a test can read it.
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PushService {
    public enum DisplayType { None, InAppAlert, Notification }

    public static class Builder {
        public Context context;
        public DisplayType displayType = DisplayType.InAppAlert;
        public boolean displayTypeCarryOver;
        public boolean autoPrompt;
        public Object openedHandler;
        public Object receivedHandler;
    }

    public static Builder currentBuilder = new Builder();
    public static Context context;
    public static String projectNumber;
    public static String appId;
    public static final JSONObject sentData = new JSONObject();

    public static Builder newBuilder(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }

    public static void init(Context context, String projectNumber, String appId, Object openedHandler,
                            Object receivedHandler) {
        PushService.context = context;
        PushService.projectNumber = projectNumber;
        PushService.appId = appId;
    }

    /** True while init has not run: a call made then must be skipped. */
    public static boolean isTagSent(String call) {
        return context == null;
    }

    public static void sendData(JSONObject data, Object handler) throws JSONException {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            sentData.put(key, data.get(key));
        }
    }
}
