// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): its JSON helper.
// A put that fails (null key, NaN number) is logged instead of thrown.
package json;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (NullPointerException | JSONException e) {
            Log.e("OMIDLIB", "JSONException during JSONObject.put for name [" + name + "]", e);
        }
    }
}
