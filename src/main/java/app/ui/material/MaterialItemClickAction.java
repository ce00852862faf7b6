/*
 * Handles a click on a MaterialItem card by first logging it with a category label and the item's
 * id, then opening the material through MaterialActionsKt with the captured context and coroutine
 * scope. $r8$classId picks the pairing: 0 logs "charge_animation" and opens the material window, 1
 * logs "bluetooth" and opens the photo preview, and any other value logs "audio_photo" and opens
 * the material directly. No page name is logged.
 */
package app.ui.material;

import android.content.Context;

import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.MaterialItem;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class MaterialItemClickAction implements Function0 {
    public final int $r8$classId;
    public final Context context;
    public final MaterialItem materialItem;
    public final CoroutineScope scope;
    public final WidgetTrackable trackable;

    /**
     * Variant numbers here do not match ZalbeNiaRenderHelper, which maps 0 to audio_photo and 1 to
     * charge_animation.
     */
    public MaterialItemClickAction(WidgetTrackable widgetTrackable, MaterialItem materialItem, Context context, CoroutineScope coroutineScope, int i) {
        this.$r8$classId = i;
        this.trackable = widgetTrackable;
        this.materialItem = materialItem;
        this.context = context;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        int i = this.$r8$classId;
        // Shared fallback, so a null item id is logged as this empty string.
        String str = "";
        Context context = this.context;
        CoroutineScope scope = this.scope;
        switch (i) {
            case 0:
                MaterialItem materialItem = this.materialItem;
                String str2 = materialItem.getItem().getId();
                if (str2 == null) {
                    str2 = str;
                }
                // Logging runs before the open call, so the click is recorded even if opening
                // throws.
                MaterialComposables.logCardClick(this.trackable, "charge_animation", str2, null, null, null);
                MaterialData data = materialItem.getItem();
                MaterialActionsKt.openMaterialWindow(context, scope, data);
                break;
            case 1:
                MaterialItem materialItem2 = this.materialItem;
                String str3 = materialItem2.getItem().getId();
                if (str3 == null) {
                    str3 = str;
                }
                MaterialComposables.logCardClick(this.trackable, "bluetooth", str3, null, null, null);
                MaterialData data2 = materialItem2.getItem();
                MaterialActionsKt.openPhotoPreview(context, scope, data2);
                break;
            default:
                MaterialItem materialItem3 = this.materialItem;
                String str4 = materialItem3.getItem().getId();
                if (str4 == null) {
                    str4 = str;
                }
                MaterialComposables.logCardClick(this.trackable, "audio_photo", str4, null, null, null);
                MaterialData data3 = materialItem3.getItem();
                MaterialActionsKt.openMaterial(context, scope, data3);
                break;
        }
        return unitValue;
    }
}
