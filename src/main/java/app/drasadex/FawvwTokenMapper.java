/*
 * Adapts four static Fawvw token handlers to a one-argument Kotlin function: the constructor fixes
 * the login data and the kind, and invoke passes the received token data to the chosen handler and
 * returns its result.
 */
package app.drasadex;

import io.belvinor.android.box.data.FawvwLoginData;
import io.belvinor.android.box.data.FawvwLoginTokenData;
import io.belvinor.android.box.widget.car.CarInfoWidget;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function1;

public final class FawvwTokenMapper implements Function1 {
    public final int kind;
    public final FawvwLoginData loginData;

    public FawvwTokenMapper(FawvwLoginData fawvwLoginData, int kind) {
        this.kind = kind;
        this.loginData = fawvwLoginData;
    }

    @Override
    public final Object invoke(Object data) {
        // Kinds 0 and 1 pick CarInfoWidget's login-token and refresh-token handlers, kind 2 picks
        // CommonCarInfoWidget's login-token handler, and every other value, including negatives,
        // picks its refresh-token handler. TokenSupplier numbers its kinds the same way.
        switch (this.kind) {
            case 0:
                // The argument is cast to FawvwLoginTokenData, so any other type throws
                // ClassCastException, while null passes the cast.
                return CarInfoWidget.onFawvwLoginToken(this.loginData, (FawvwLoginTokenData) data);
            case 1:
                return CarInfoWidget.onFawvwRefreshToken(this.loginData, (FawvwLoginTokenData) data);
            case 2:
                return CommonCarInfoWidget.onFawvwLoginToken(this.loginData, (FawvwLoginTokenData) data);
            default:
                return CommonCarInfoWidget.onFawvwRefreshToken(this.loginData, (FawvwLoginTokenData) data);
        }
    }
}
