// Stand-in for the IAB Open Measurement SDK's root node processor (bundled inside an ad SDK, not
// served): the state a tree walk starts from, the whole screen, and the processor of the root views.
package app.parcel;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import org.json.JSONObject;

import app.core.MultiRoleHandler;
import json.JsonUtil;

public final class SessionEventBuilder {
    /** Gives the state of each root view below the screen. */
    public final MultiRoleHandler viewHandler;

    public SessionEventBuilder(MultiRoleHandler viewHandler) {
        this.viewHandler = viewHandler;
    }

    /** The screen's state (the view is not read: the root is the screen itself). */
    public JSONObject createEvent(View view) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return JsonUtil.viewState(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
