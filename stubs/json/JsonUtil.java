// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): its JSON helper.
// A put that fails (null key, NaN number) is logged instead of thrown. The tree walker's state is a
// tree of view states ({x, y, width, height} in dp, children under "childViews").
package json;

import android.content.res.Resources;
import android.util.Log;

import org.json.JSONArray;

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

    /** The state of one view: its frame on screen, pixels turned into dp. */
    public static JSONObject viewState(int x, int y, int width, int height) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        JSONObject state = new JSONObject();
        put(state, "x", x / density);
        put(state, "y", y / density);
        put(state, "width", width / density);
        put(state, "height", height / density);
        return state;
    }

    /** Adds child to parent's "childViews". */
    public static void merge(JSONObject parent, JSONObject child) {
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            put(parent, "childViews", children);
        }
        children.put(child);
    }

    /** Sets the state's width and height to the far edges of its children, when it has any. */
    public static void close(JSONObject state) {
        JSONArray children = state.optJSONArray("childViews");
        if (children == null) {
            return;
        }
        double right = 0;
        double bottom = 0;
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child != null) {
                right = Math.max(right, child.optDouble("x") + child.optDouble("width"));
                bottom = Math.max(bottom, child.optDouble("y") + child.optDouble("height"));
            }
        }
        put(state, "width", right);
        put(state, "height", bottom);
    }
}
