// Stand-in for the IAB Open Measurement SDK's state publishing tasks (bundled inside an ad SDK, not
// served), run one at a time on the walker's queue: kind 1 publishes a walk's view tree to the visible
// sessions, unless it equals the last one published; kind 0 publishes the state of a hidden session.
// Each session gets it as its native view hierarchy, through its measurement web view, when the walk
// started after the session was created.
package task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

import ad.omsdk.AdSessionContext;
import app.session.SessionRegistry;
import app.session.event.AdSessionBase;
import ref.TaskStateHolder;
import utils.FileUtils;

public final class SessionTask extends BaseTask {
    /** A session's ad states, as AdSessionBase.state holds them (it starts idle). */
    private static final int STATE_VISIBLE = 2;
    private static final int STATE_HIDDEN = 3;

    private final HashSet<String> sessionIds;
    private final JSONObject state;
    private final long timestampNanos;
    private final int kind;

    public SessionTask(TaskStateHolder host, HashSet<String> sessionIds, JSONObject state, long timestampNanos, int kind) {
        super(host);
        this.sessionIds = new HashSet<>(sessionIds);
        this.state = state;
        this.timestampNanos = timestampNanos;
        this.kind = kind;
    }

    @Override
    public Object doInBackground(Object[] params) {
        if (kind == 1) {
            JSONObject last = host.cachedState;
            if (last != null && last.toString().equals(state.toString())) {
                return null;
            }
            host.cachedState = state;
        }
        return state.toString();
    }

    @Override
    public void onPostExecute(Object result) {
        String hierarchy = (String) result;
        if (!TextUtils.isEmpty(hierarchy)) {
            for (AdSessionContext session : new ArrayList<>(SessionRegistry.INSTANCE.activeSessions)) {
                if (!sessionIds.contains(session.sessionId)) {
                    continue;
                }
                AdSessionBase base = session.sessionBase;
                if (base == null || timestampNanos < base.createdAtNanos) {
                    continue;
                }
                if (kind == 1) {
                    base.state = STATE_VISIBLE;
                    FileUtils.callJs(base.getWebView(), "setNativeViewHierarchy", hierarchy);
                } else if (base.state != STATE_HIDDEN) {
                    base.state = STATE_HIDDEN;
                    FileUtils.callJs(base.getWebView(), "setNativeViewHierarchy", hierarchy);
                }
            }
        }
        super.onPostExecute(result);
    }
}
