/*
 * Builds a log message about a charging-animation request from an id, a window type and a
 * downloaded path, only when invoked, in one of two formats picked by the index fixed at
 * construction.
 */
package app.island;

import kotlin.jvm.functions.Function0;

public final class ChargingAnimationLogger implements Function0 {
    public final int switching_field;
    public final String downloadedPath;
    public final String id;
    public final String windowType;

    /**
     * The arguments go to id, windowType and downloadedPath in that order, which differs from the
     * field declaration order.
     */
    public ChargingAnimationLogger(String str, String str2, String str3, int i) {
        this.switching_field = i;
        this.id = str;
        this.windowType = str2;
        this.downloadedPath = str3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 gives space-separated values; for example, id 7, type 2 and path p yield the
        // prefix then "7 2 p". Any other index gives labelled pairs. A null field is appended as
        // the text null.
        switch (this.switching_field) {
            case 0:
                StringBuilder sb2 = new StringBuilder("context.goActivity<ChargingAnimationWhenLockedActivity>() ");
                sb2.append(this.id);
                sb2.append(" ");
                sb2.append(this.windowType);
                sb2.append(" ");
                sb2.append(this.downloadedPath);
                return sb2.toString();
            default:
                StringBuilder sb = new StringBuilder("previewChargingAnimation--->id=");
                sb.append(this.id);
                sb.append(" windowType=");
                sb.append(this.windowType);
                sb.append("  downloadedPath=");
                sb.append(this.downloadedPath);
                return sb.toString();
        }
    }
}
