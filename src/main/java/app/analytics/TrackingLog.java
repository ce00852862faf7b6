/*
 * Exposes one shared logger that tags every message "Tracking".
 */
package app.analytics;

import app.widget.helper.AppIconUtils;

import app.logging.CompositeLogger;
import app.logging.TaggedLogger;

public abstract class TrackingLog {
    /**
     * Wraps the composite logger once, when the class is initialized.
     */
    public final static TaggedLogger tracker = AppIconUtils.withFixedTag(CompositeLogger.INSTANCE, "Tracking");
}
