/*
 * Function0 that describes a WidgetSlot for debugging; myId picks the text: 0 the whole slot, 1
 * and 2 the show and block lists labelled filter1, 3 the show list labelled filter2, any other id
 * the block list labelled filter2.
 */
package app.widget9;

import io.belvinor.android.box.data.WidgetSlot;
import io.belvinor.android.box.data.WidgetSlotFilter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class SlotFilterDebugLog implements Function0 {
    public final WidgetSlot slot;

    public final int myId;

    public SlotFilterDebugLog(WidgetSlot widgetSlot, int i2) {
        this.myId = i2;
        this.slot = widgetSlot;
    }

    @Override
    public final Object invoke() {
        switch (this.myId) {
            case 0:
                // Relies on the slot's own toString for its text.
                return "slotData=>" + this.slot;
            case 1:
                WidgetSlotFilter filter = this.slot.getFilter();
                // A missing filter and a missing list both end as null, which concatenates as
                // "filter1 show=null".
                List<String> showIfSavedSpecificWidgets = filter != null ? filter.getShowIfSavedSpecificWidgets() : null;
                // joinToString uses ", " with no prefix, suffix or limit, so ["a", "b"] gives
                // "filter1 show=a, b" and an empty list gives "filter1 show=".
                return "filter1 show=" + (showIfSavedSpecificWidgets != null ? CollectionsKt.joinToString((Iterable) showIfSavedSpecificWidgets, ", ", "", "", -1, "...", null) : null);
            case 2:
                WidgetSlotFilter filter2 = this.slot.getFilter();
                List<String> blockIfSavedSpecificWidgets = filter2 != null ? filter2.getBlockIfSavedSpecificWidgets() : null;
                return "filter1 block=" + (blockIfSavedSpecificWidgets != null ? CollectionsKt.joinToString((Iterable) blockIfSavedSpecificWidgets, ", ", "", "", -1, "...", null) : null);
            // Case 3 and the default repeat cases 1 and 2 with only the label changed.
            case 3:
                WidgetSlotFilter filter3 = this.slot.getFilter();
                List<String> showIfSavedSpecificWidgets2 = filter3 != null ? filter3.getShowIfSavedSpecificWidgets() : null;
                return "filter2 show=" + (showIfSavedSpecificWidgets2 != null ? CollectionsKt.joinToString((Iterable) showIfSavedSpecificWidgets2, ", ", "", "", -1, "...", null) : null);
            default:
                WidgetSlotFilter filter4 = this.slot.getFilter();
                List<String> blockIfSavedSpecificWidgets2 = filter4 != null ? filter4.getBlockIfSavedSpecificWidgets() : null;
                return "filter2 block=" + (blockIfSavedSpecificWidgets2 != null ? CollectionsKt.joinToString((Iterable) blockIfSavedSpecificWidgets2, ", ", "", "", -1, "...", null) : null);
        }
    }
}
