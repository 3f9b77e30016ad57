package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives AppApi's results on the main thread, with the address that the request names.
 */
public interface ResponseCallback {
    void onResponse(JSONObject jsonObject, String url);

    void onResponse(JSONArray jsonArray, String url);

    void onError(ApiError error, String url);
}
