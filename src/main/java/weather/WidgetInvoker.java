/*
 * Wraps a BaseWeatherWidget and an action code as a no-argument Kotlin function, so that either of
 * two static widget callbacks can be passed around and run later.
 */
package weather;

import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

import kotlin.jvm.functions.Function0;

public final class WidgetInvoker implements Function0 {
    // selects which widget callback invoke() runs
    public final int action;
    public final BaseWeatherWidget this$0;

    public WidgetInvoker(BaseWeatherWidget baseWeatherWidget, int i) {
        this.action = i;
        this.this$0 = baseWeatherWidget;
    }

    @Override
    public final Object invoke() {
        // Action 0 calls logWeatherFetched; every other value, not only 1, goes to
        // logRefreshThrottled, and the callee's return value is passed back.
        switch (this.action) {
            case 0:
                return BaseWeatherWidget.logWeatherFetched(this.this$0);
            default:
                return BaseWeatherWidget.logRefreshThrottled(this.this$0);
        }
    }
}
