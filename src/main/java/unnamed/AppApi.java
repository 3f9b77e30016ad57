/*
 * Runs each request on a new thread and parses the body as a single JSON value. It posts the
 * outcome to the main looper, where deliver sorts it into an object, an array or an error
 * callback. The callback is read when the result arrives, not when the request starts. Each
 * callback is given the SERVER-based address, not the rewritten one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the score server off the main thread and hands each result to the callback set when it
 * arrives. The system property "tracuu.server" replaces SERVER in the addresses that are asked.
 */
public class AppApi {
    public static final String SERVER = "http://scores.example";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResponseCallback callback;

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public void getCumthi() {
        request(SERVER + "/TraCuu/home/cumthi", "");
    }

    public void getDiemThi(String key) {
        request(SERVER + "/TraCuu/home/sbd?sbd=", key);
    }

    private void request(String url, String key) {
        new Thread(() -> {
            Object result;
            try {
                String address = System.getProperty("tracuu.server", SERVER) + url.substring(SERVER.length());
                // The key is URL-encoded and appended, so "01000001" gives ...sbd?sbd=01000001.
                // getCumthi passes an empty key, which adds nothing.
                HttpURLConnection connection = (HttpURLConnection) new URL(address + URLEncoder.encode(key, "UTF-8")).openConnection();
                int status = connection.getResponseCode();
                // Any status other than 200 becomes an ApiError such as "HTTP 404" without reading
                // the body. nextValue may return any JSON value, not only an object or array.
                result = status != HttpURLConnection.HTTP_OK ? new ApiError("HTTP " + status)
                        : new JSONTokener(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).nextValue();
            } catch (Exception e) {
                // Connection, read and JSON failures all end here as an error carrying the
                // exception text.
                result = new ApiError(e.toString());
            }
            Object response = result;
            // The original url is passed on so callbacks can compare it with SERVER + path.
            mainHandler.post(() -> deliver(response, url));
        }).start();
    }

    private void deliver(Object response, String url) {
        if (callback == null) {
            return;
        }
        if (response instanceof JSONObject) {
            callback.onResponse((JSONObject) response, url);
        } else if (response instanceof JSONArray) {
            callback.onResponse((JSONArray) response, url);
        } else {
            // A parsed string, number or boolean is reported as an error too.
            callback.onError(response instanceof ApiError ? (ApiError) response : new ApiError("Not an array or object"), url);
        }
    }
}
