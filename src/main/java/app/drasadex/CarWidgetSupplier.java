/*
 * Defers building an onRender log text from a CarWidgetData until invoke runs, so the JSON
 * conversion happens on each call.
 */
package app.drasadex;

import io.belvinor.android.box.data.CarWidgetData;
import io.belvinor.android.box.widget.car.CarInfoWidget;
import io.belvinor.android.box.widget.car.CommonCarInfoWidget;

import kotlin.jvm.functions.Function0;

public final class CarWidgetSupplier implements Function0 {
    public final int kind;
    public final CarWidgetData data;

    public CarWidgetSupplier(CarWidgetData carWidgetData, int kind) {
        this.kind = kind;
        this.data= carWidgetData;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same text, the fixed prefix plus JsonUtils.toJson of data, so
        // the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return "CarWidgetData onRender " + json.JsonUtils.toJson(this.data);
            default:
                return "CarWidgetData onRender " + json.JsonUtils.toJson(this.data);
        }
    }
}
