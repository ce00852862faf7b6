/*
 * A zero-argument callback on a WeatherActivity whose behaviour is chosen by kind. Kind 0 builds a
 * text describing the widget data, and any other kind finishes the activity.
 */
package app.ui.weather;

import io.belvinor.android.box.ui.weather.WeatherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeatherActivityAction implements Function0 {

    public final int kind;
    public final WeatherActivity activity;

    public WeatherActivityAction(WeatherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                WeatherActivity activity = this.activity;
                // Example: an id of 5 with no data gives "widgetDataId=5 widgetData=null".
                return "widgetDataId=" + activity.getWidgetDataId() + " widgetData=" + activity.getWidgetData();

            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
