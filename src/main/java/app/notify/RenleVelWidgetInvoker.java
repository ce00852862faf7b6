package app.notify;

import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget;

import kotlin.jvm.functions.Function0;

import app.widget.data.RenleVelWidgetDbData;

/**
 * Deferred log message of the drift-bottle widget's render; id 0 names the data in use and any
 * other id the colour step, both with the same stored data.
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
        // id picks which message is built from the stored data
        switch (i) {
            // Only 0 is special, so any nonzero id, including negatives, falls through to the
            // colour-step message.
            case 0:
                return "当前使用数据：" + renleVelWidgetDbData;
            default:
                return "设置颜色：" + renleVelWidgetDbData;
        }
    }
}
