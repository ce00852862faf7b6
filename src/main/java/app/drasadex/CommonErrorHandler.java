/*
 * Adapts CommonCarInfoWidget's static Normelio error handlers to a one-argument Kotlin function:
 * the constructor fixes the VerificationResource, the login response and the kind, and each invoke
 * forwards the thrown error with them.
 */
package app.drasadex;

import handlers.VerificationResource;
import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function1;

/**
 * Error callback for CommonCarInfoWidget Normelio calls; kind 0 handles login errors, any other kind
 * vehicle errors.
 */
public final class CommonErrorHandler implements Function1 {
    public final int kind;
    public final NormelioLoginResponse response;
    public final VerificationResource service;

    public CommonErrorHandler(VerificationResource switchCallback, NormelioLoginResponse normelioLoginResponse, int kind) {
        this.kind = kind;
        this.service = switchCallback;
        this.response = normelioLoginResponse;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 picks the login handler; every other int, including negative values, picks the
        // vehicle handler. The cast to Throwable throws ClassCastException for any other type,
        // while null gets through.
        switch (this.kind) {
            case 0:
                return CommonCarInfoWidget.onNormelioLoginError(this.service, this.response, (Throwable) p1);
            default:
                return CommonCarInfoWidget.onNormelioVehicleError(this.service, this.response, (Throwable) p1);
        }
    }
}
