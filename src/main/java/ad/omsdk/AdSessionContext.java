// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): one measured ad
// session, with its id, its publisher (the AdSessionBase that talks to the measurement web view), the
// ad view it watches and the obstruction views registered with it.
package ad.omsdk;

import java.util.ArrayList;

import app.session.AdViewHolder;
import app.session.event.AdSessionBase;
import viewref.ViewReference;

public final class AdSessionContext {
    public final String sessionId;
    public final AdSessionBase sessionBase;
    public ViewReference viewRef;
    public final ArrayList<AdViewHolder> viewHolders = new ArrayList<>();
    /** Started and not yet finished. */
    public boolean tracking;
    public boolean finished;

    public AdSessionContext(String sessionId, AdSessionBase sessionBase) {
        this.sessionId = sessionId;
        this.sessionBase = sessionBase;
        this.viewRef = new ViewReference(null);
    }
}
