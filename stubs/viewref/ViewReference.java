// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): its weak
// reference to a view, so a measured view is never kept alive by the measurement.
package viewref;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<Object> {
    public ViewReference(Object view) {
        super(view);
    }
}
