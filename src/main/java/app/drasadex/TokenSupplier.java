/*
 * Defers building a Fawvw token log message until invoke runs: the constructor fixes the token
 * data and the kind, and each call asks the chosen static message builder again.
 */
package app.drasadex;

import io.belvinor.android.box.data.FawvwLoginTokenData;
import io.belvinor.android.box.widget.car.CarInfoWidget;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function0;

public final class TokenSupplier implements Function0 {
    public final int kind;
    public final FawvwLoginTokenData token;

    public TokenSupplier(FawvwLoginTokenData fawvwLoginTokenData, int i) {
        this.kind =  i;
        this.token= fawvwLoginTokenData;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick CarInfoWidget's token and refresh messages, kind 2 picks
        // CommonCarInfoWidget's token message, and every other value, negatives included, picks
        // its refresh message. This is the same numbering that FawvwTokenMapper uses.
        switch (this.kind) {
            case 0:
                return CarInfoWidget.fawvwTokenMessage(this.token);
            case 1:
                return CarInfoWidget.fawvwRefreshMessage(this.token);
            case 2:
                return CommonCarInfoWidget.fawvwTokenMessage(this.token);
            default:
                return CommonCarInfoWidget.fawvwRefreshMessage(this.token);
        }
    }
}
