/*
 * Function0 that builds a debug line about a BaseWidget; myId 0 to 6 select fixed messages, and
 * any other id gives a message naming the widget's key and the widget.
 */
package app.widget9;

import kotlin.jvm.functions.Function0;

public final class WidgetDebugLog implements Function0 {
    public final BaseWidget widget;
    public final int myId;


    public WidgetDebugLog(BaseWidget widget, int i) {
        this.myId = i;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        switch (this.myId) {
            case 0:
                // Messages concatenate the widget itself, so their text depends on BaseWidget's
                // toString.
                return this.widget + " renderWidgets ";
            case 1:
                final BaseWidget current = this.widget;
                String widgetType = current.widgetType();
                String widgetFamily = current.widgetFamily();
                return "setClickAction " + current + " " + widgetType + "  " + widgetFamily;
            case 2:
                BaseWidget current2 = this.widget;
                String widgetType2 = current2.widgetType();
                String widgetFamily2 = current2.widgetFamily();
                boolean isMiui = current2.isMiui();
                // Case 2 passes type, family and the isMiui flag to Direction.describe and returns
                // its text unchanged.
                return Direction.describe(widgetType2, widgetFamily2, isMiui);
            case 3:
                // Cases 3 and 4 return whatever the BaseWidget static helpers produce for this
                // widget.
                return BaseWidget.getAppWidgetManager(this.widget);
            case 4:
                return BaseWidget.describeRatio(this.widget);
            case 5:
                final BaseWidget current3 = this.widget;
                final String widgetType3 = this.widget.widgetType();
                return current3 + " onRenderContent  " + widgetType3;
            case 6:
                String widgetType4 = this.widget.widgetType();
                // This text starts with a space, e.g. " requestUpdateForCommon W clock" for widget
                // W of type "clock".
                return " requestUpdateForCommon " + this.widget + " " + widgetType4;
            default:
                return "查询组件 重复registerWidget:" + this.widget.getKey() + " ->  " + this.widget;
        }
    }
}
