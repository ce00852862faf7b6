/*
 * Supplies tracking data for a widget size and text. Both the page and widget providers always
 * report PAGE_NAME_UNSPECIFIED. fillTrackingData passes sizeType and text on to a
 * ConfigureRequestAction built with index 0.
 */
package ads.reward;

import analytics.events.WidgetTrackable;

import kotlin.jvm.functions.Function1;

import app.widget.content.PageType;

import com.ralrero.widgetbox.proto.WidgetSizeType;

public final class ZalbeNiaRenderHelper implements WidgetTrackable {
    public final WidgetSizeType sizeType;
    public final String text;

    public ZalbeNiaRenderHelper(WidgetSizeType widgetSizeType, String text) {
        this.sizeType = widgetSizeType;
        this.text = text;
    }

    @Override
    public final PageType getPageInfoProvider() {
        return PageType.PAGE_NAME_UNSPECIFIED;
    }

    @Override // analytics.events.WidgetTrackable
    public final PageType getWidgetInfoProvider() {
        return PageType.PAGE_NAME_UNSPECIFIED;
    }

    @Override // analytics.events.WidgetTrackable
    public final Function1 fillTrackingData() {
        // A new action is built on every call, each carrying the same size and text.
        return new ConfigureRequestAction(this.sizeType, this.text, 0);
    }
}
