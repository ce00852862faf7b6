/*
 * Adapts CarInfoWidget's static Normelio error handlers to a one-argument Kotlin function: the
 * constructor fixes the VerificationResource, the login response and the kind, and each invoke
 * hands the thrown error to the chosen handler and returns what it returns.
 */
package app.drasadex;

import handlers.VerificationResource;
import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.widget.car.CarInfoWidget;

import kotlin.jvm.functions.Function1;

// Error callback for a Normelio login; kind selects which widget handler runs.
public final class CarInfoErrorHandler implements Function1 {
    public final int kind;
    public final NormelioLoginResponse response;
    public final VerificationResource service;

    public CarInfoErrorHandler(VerificationResource switchCallback, NormelioLoginResponse normelioLoginResponse, int kind) {
        this.kind = kind;
        this.service = switchCallback;
        this.response = normelioLoginResponse;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 goes to the login-error handler; every other value, negatives included, goes to
        // the vehicle-error handler. The argument is cast to Throwable, so any other type throws
        // ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                return CarInfoWidget.onNormelioLoginError(this.service, this.response, (Throwable) p1);
            default:
                return CarInfoWidget.onNormelioVehicleError(this.service, this.response, (Throwable) p1);
        }
    }
}
