/*
 * Turns a Boolean callback into an analytics event for one material card, and only true triggers
 * logging. Variant 0 reports a "card_view" entry through DimenUtils.track with a
 * MaterialTrackingAction built from the data. Any other variant logs a theme card view with the
 * card's id.
 */
package app.ui.material;

import io.belvinor.android.box.data.MaterialData;

import analytics.events.WidgetTrackable;

import util.DimenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaterialCardVisibility implements Function1 {
    public final int $r8$classId;
    public final MaterialData data;
    public final WidgetTrackable trackable;

    public MaterialCardVisibility(WidgetTrackable widgetTrackable, MaterialData materialData, int i) {
        this.$r8$classId = i;
        this.trackable = widgetTrackable;
        this.data = materialData;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    MaterialTrackingAction action = new MaterialTrackingAction(this.data, 1);
                    String entryStr = "card_view";
                    DimenUtils.track(entryStr, trackable, action);
                }
                return unitValue;
            default:
                if (((Boolean) obj).booleanValue()) {
                    String str = this.data.getId();
                    // A null id is logged as an empty string instead of being skipped, so the
                    // event is still sent.
                    if (str == null) {
                        str = "";
                    }
                    // The family id is empty for theme cards.
                    String familyId = "";
                    MaterialComposables.logCardView(this.trackable, "theme", str, familyId);
                }
                return unitValue;
        }
    }
}
