/*
 * Defers building a log text from a NormelioLoginResponse until invoke runs, so the JSON
 * conversion happens on each call rather than at construction.
 */
package app.drasadex;

import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.widget.car.CarInfoWidget;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the Normelio login message; kind 0 uses CarInfoWidget, any other value uses
 * CommonCarInfoWidget.
 */
public final class CarInfoSupplier implements Function0 {
    public final int kind;
    public final NormelioLoginResponse response;

    public CarInfoSupplier(NormelioLoginResponse normelioLoginResponse, int kind) {
        this.kind = kind;
        this.response = normelioLoginResponse;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same text, the fixed prefix followed by JsonUtils.toJson of the
        // stored response, so the result never depends on kind.
        switch (this.kind) {
            case 0:
                return "NormelioLoginResponse " + json.JsonUtils.toJson(this.response);
            default:
                return "NormelioLoginResponse " + json.JsonUtils.toJson(this.response);
        }
    }
}
