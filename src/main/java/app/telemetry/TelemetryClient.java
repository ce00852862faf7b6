/*
 * Client for the API registered under "ClientTelemetry.API"; the constructor forwards context,
 * activity, API, connection state and settings unchanged to its superclass.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.OooO_2;
import com.google.android.gms.common.api.OooOOO0_2;
import com.google.android.gms.common.api.OooOOO_2;
import com.google.android.gms.common.api.OooOo00_2;
import com.google.android.gms.common.api.OooOo_2;

import location.ClientBuilder;

public final class TelemetryClient extends OooOo_2 {
    /**
     * The shared API object is built once, when the class loads, with ClientBuilder(7).
     */
    public static final OooOOO_2 API = new OooOOO_2("ClientTelemetry.API", new ClientBuilder(7), new OooOOO0_2());

    public TelemetryClient(Context context, Activity activity, OooOOO_2 verificationResource, OooO_2 connectionState, OooOo00_2 settings) {
        super(context, activity, verificationResource, connectionState, settings);
    }
}
