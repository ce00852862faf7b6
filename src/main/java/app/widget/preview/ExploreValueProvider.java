/*
 * Function0 that returns the count from the held ImageWidgetSettings each time it is invoked.
 */
package app.widget.preview;

import kotlin.jvm.functions.Function0;

import app.widget.data.ImageWidgetSettings;

public final class ExploreValueProvider implements Function0 {
    public final int kind;
    public final ImageWidgetSettings target;

    public ExploreValueProvider(ImageWidgetSettings imageWidgetSettings, int i) {
        this.kind = i;
        this.target = imageWidgetSettings;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ImageWidgetSettings imageWidgetSettings = this.target;
        // Every branch returns the same getCount() value, so kind does not change the result. The
        // count is read again on each call rather than cached.
        switch (i) {
            case 0:
                return imageWidgetSettings.getCount();
            case 1:
                return imageWidgetSettings.getCount();
            default:
                return imageWidgetSettings.getCount();
        }
    }
}
