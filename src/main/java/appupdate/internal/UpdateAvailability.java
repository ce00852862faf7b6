/*
 * Holds the service's answer on update availability and status, with the pending intents that
 * start an immediate or a flexible update, and a flag that stops a second flow from being launched
 * from the same answer.
 */
package appupdate.internal;

import android.app.PendingIntent;

import java.util.HashMap;

public final class UpdateAvailability {

    public final int updateAvailability;

    public final int updateStatus;

    public final PendingIntent immediateIntent;

    public final PendingIntent flexibleIntent;

    public boolean flowActive = false;

    public UpdateAvailability(int updateAvailability, int updateStatus, long bytesDownloaded, long totalBytesToDownload, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateDestructiveIntent, PendingIntent flexibleDestructiveIntent, HashMap intentsForUpdateTypes) {
        this.updateAvailability = updateAvailability;
        this.updateStatus = updateStatus;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    /**
     * Code 0 selects the flexible intent and 1 the immediate one; a missing intent or any other
     * code gives null, for example code 1 with no immediate intent.
     */
    public final PendingIntent pendingIntentFor(ConfirmClickForwarder clickForwarder) {
        int type = clickForwarder.code;
        if (type == 0 && flexibleIntent != null) {
            return flexibleIntent;
        }
        if (type == 1 && immediateIntent != null) {
            return immediateIntent;
        }
        return null;
    }

}
