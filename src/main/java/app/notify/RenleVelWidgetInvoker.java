package app.notify;

import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget;

import kotlin.jvm.functions.Function0;

import app.widget.data.RenleVelWidgetDbData;

/**
 * Deferred widget builder; id 0 builds the main content and any other id builds the secondary
 * content from the same stored data.
 */
public final class RenleVelWidgetInvoker implements Function0 {
    public final int id;
    public final RenleVelWidgetDbData widgetData;

    public RenleVelWidgetInvoker(RenleVelWidgetDbData renleVelWidgetDbData, int i) {
        this.id = i;
        this.widgetData = renleVelWidgetDbData;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        RenleVelWidgetDbData renleVelWidgetDbData = this.widgetData;
        // id picks which widget builder runs for the stored data
        switch (i) {
            // Only 0 is special, so any nonzero id, including negatives, falls through to the
            // secondary builder.
            case 0:
                return CommonRenleVelWidget.buildContent(renleVelWidgetDbData);
            default:
                return CommonRenleVelWidget.buildSecondaryContent(renleVelWidgetDbData);
        }
    }
}
