/*
 * Adapts a static Normelio callback-error handler to a one-argument Kotlin function: the
 * constructor fixes the downstream callback, the login response and the kind, and invoke passes
 * the thrown error to the chosen handler.
 */
package app.drasadex;

import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.widget.car.CarInfoWidget;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function1;

/**
 * Error callback for a Normelio request; kind 0 routes to CarInfoWidget, every other kind to
 * CommonCarInfoWidget.
 */
public final class CommonCarInfoErrorHandler implements Function1 {
    public final int kind;
    public final NormelioLoginResponse response;
    /**
     * Unlike the other error handlers, which hold a VerificationResource, this one holds a plain
     * Function1 that the chosen handler receives as its first argument.
     */
    public final Function1 service;

    public CommonCarInfoErrorHandler(Function1 callback1, NormelioLoginResponse normelioLoginResponse, int kind) {
        this.kind = kind;
        this.service = callback1;
        this.response = normelioLoginResponse;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any kind except 0, negatives included, takes the CommonCarInfoWidget branch. The cast to
        // Throwable throws ClassCastException for any other type, while null passes it.
        switch (this.kind) {
            case 0:
                return CarInfoWidget.onNormelioCallbackError(this.service, this.response, (Throwable) p1);
            default:
                return CommonCarInfoWidget.onNormelioCallbackError(this.service, this.response, (Throwable) p1);
        }
    }
}
