// Stand-in for the IAB Open Measurement SDK's tree walker (bundled inside an ad SDK, not served): one
// walk pass (DnsCacheCheck case 2) sorts the measured ad views into visible and hidden ones and builds
// the view tree the sessions are told about; case 3 schedules the passes, 200 ms apart, on handler.
package request;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.MultiRoleHandler;
import app.parcel.SessionEventBuilder;
import app.push2.PurchaseManager;
import app.viewability.DnsCacheCheck;
import json.JsonUtil;
import ref.TaskStateHolder;

public final class ViewTracker {
    public static final ViewTracker INSTANCE = new ViewTracker();

    /** Where the passes run; null while the walker is stopped. */
    public static Handler handler;
    /** One walk pass. */
    public static final Runnable r = new DnsCacheCheck(2);
    /** Runs a pass now and itself again 200 ms later. */
    public static final Runnable dr = new DnsCacheCheck(3);

    /** The views walked in the current pass. */
    public final ArrayList<View> viewCache = new ArrayList<>();
    /** Told how long each pass took. */
    public final ArrayList<Object> callbacks = new ArrayList<>();
    /** The node processors: first gives a view's state, second the screen's (the walk's root). */
    public final PurchaseManager firstManager;
    /** The last state published and the queue the publishing tasks run on. */
    public final TaskStateHolder secondManager = new TaskStateHolder();
    /** The current pass's sorting of the ad views. */
    public final RequestState state = new RequestState();
    public long startNanos;

    private ViewTracker() {
        // The kinds these merged classes are built with are not known from their callers; the roles
        // used here read none.
        MultiRoleHandler viewProcessor = new MultiRoleHandler(0);
        firstManager = new PurchaseManager(0, false);
        firstManager.first = viewProcessor;
        firstManager.second = new SessionEventBuilder(viewProcessor);
    }

    /**
     * Adds the state of a shown view to parentState. An ad view is named by its session and not
     * walked into; a friendly obstruction names the sessions it is friendly for, and friendly tells
     * the views below it that they lie inside one; only views that contain a visible ad view are
     * walked into.
     */
    public void collect(View view, MultiRoleHandler processor, JSONObject parentState, boolean friendly) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        viewCache.add(view);
        JSONObject viewState = processor.viewBounds(view);
        JsonUtil.merge(parentState, viewState);
        Object sessionId = state.headers.get(view);
        if (sessionId != null) {
            JsonUtil.put(viewState, "adSessionId", sessionId);
            return;
        }
        RequestChain obstruction = (RequestChain) ((HashMap) state.settings).get(view);
        if (obstruction != null) {
            JsonUtil.put(viewState, "isFriendlyObstructionFor", new JSONArray(obstruction.segments));
            friendly = true;
        }
        if (view instanceof ViewGroup && ((HashSet) state.key).contains(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), processor, viewState, friendly);
            }
        }
    }
}
