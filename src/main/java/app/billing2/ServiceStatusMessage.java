/*
 * Lazily builds a status log line from two version strings and a boolean, choosing the template by
 * kind. Nothing is formatted until invoke runs.
 */
package app.billing2;

import androidx.compose.material3.OooO00o_2;

import kotlin.jvm.functions.Function0;

public final class ServiceStatusMessage implements Function0 {
    public final int kind;
    public final String gmsVersion;
    public final String playVersion;
    public final boolean supportsProductDetails;

    /**
     * The first string argument is stored in playVersion and the second in gmsVersion.
     */
    public ServiceStatusMessage(String str, String str2, boolean z, int i) {
        this.kind = i;
        this.playVersion = str;
        this.gmsVersion = str2;
        this.supportsProductDetails = z;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 places playVersion after the "gms versions: " text and gmsVersion after
                // ", play version: ". The boolean is appended to the builder the helper returns.
                // Any other kind uses the findWidgetFromWidgetType template with the same field
                // order.
                return OooO00o_2.OooOo("gms versions: ", this.playVersion, ", play version: ", this.gmsVersion, ", supportProductDetails: ")
                        .append(this.supportsProductDetails)
                        .toString();
            default:
                return OooO00o_2.OooOo("findWidgetFromWidgetType ", this.playVersion, "  ", this.gmsVersion, " ").append(this.supportsProductDetails).toString();
        }
    }
}
