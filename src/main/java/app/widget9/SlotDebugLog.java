/*
 * Function0 that builds a debug line from a widget key, a slot's size and an installed flag; both
 * myId branches return the same text.
 */
package app.widget9;

import io.belvinor.android.box.data.WidgetSlot;

import kotlin.jvm.functions.Function0;

public final class SlotDebugLog implements Function0 {
    public final boolean installed;
    public final WidgetSlot slot;

    public final String widgetKey;

    public final int myId;


    public SlotDebugLog(String str, WidgetSlot widgetSlot, boolean z, int i2) {
        this.myId = i2;
        this.widgetKey = str;
        this.slot = widgetSlot;
        this.installed = z;
    }

    @Override
    public final Object invoke() {
        switch (this.myId) {
            case 0:
                String size = this.slot.getSize();
                // Example: key "k", size "2x2" and installed true give "filter0 k 2x2 isInstalled
                // = true".
                return "filter0 " + this.widgetKey + " " + size + " isInstalled = " + this.installed;
            default:
                String size2 = this.slot.getSize();
                return "filter0 " + this.widgetKey + " " + size2 + " isInstalled = " + this.installed;
        }
    }
}
