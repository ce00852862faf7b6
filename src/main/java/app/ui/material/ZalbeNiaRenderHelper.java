/*
 * Handles a click on a MaterialData card on a named page by logging it with a category label, the
 * card id and the page name, then opening the material through MaterialActionsKt with the captured
 * context and scope. $r8$classId picks the pairing: 0 logs "audio_photo" and opens the material, 1
 * logs "charge_animation" and opens the material window, and any other value logs "bluetooth" and
 * opens the photo preview.
 */
package app.ui.material;

import android.content.Context;

import io.belvinor.android.box.data.MaterialData;

import analytics.events.WidgetTrackable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ZalbeNiaRenderHelper implements Function0<Unit> {
    public final int $r8$classId;
    public final Context context;
    public final MaterialData materialData;
    public final String pageName;
    public final CoroutineScope scope;
    public final WidgetTrackable trackable;

    /**
     * Variant numbers differ from MaterialItemClickAction, where 0 is charge_animation, so check
     * the mapping before reusing a number.
     */
    public ZalbeNiaRenderHelper(WidgetTrackable widgetTrackable, MaterialData materialData, String str, Context context, CoroutineScope coroutineScope, int i) {
        this.$r8$classId = i;
        this.trackable = widgetTrackable;
        this.materialData = materialData;
        this.pageName = str;
        this.context = context;
        this.scope = coroutineScope;
    }

    @Override
    public final Unit invoke() {
        Unit unitValue = Unit.INSTANCE;
        int i = this.$r8$classId;
        Context context = this.context;
        String str = "";
        MaterialData data = this.materialData;
        CoroutineScope scope = this.scope;
        String str2 = this.pageName;
        String familyId = null;
        switch (i) {
            case 0:
                String id = data.getId();
                // A null id is logged as an empty string so the click is still recorded.
                if (id == null) {
                    id = str;
                }
                MaterialComposables.logCardClick(this.trackable, "audio_photo", id, str2, null, null);
                MaterialActionsKt.openMaterial(context, scope, data);
                break;
            case 1:
                String id2 = data.getId();
                if (id2 == null) {
                    id2 = str;
                }
                MaterialComposables.logCardClick(this.trackable, "charge_animation", id2, str2, null, null);
                MaterialActionsKt.openMaterialWindow(context, scope, data);
                break;
            default:
                String id3 = data.getId();
                if (id3 == null) {
                    id3 = str;
                }
                MaterialComposables.logCardClick(this.trackable, "bluetooth", id3, str2, null, null);
                MaterialActionsKt.openPhotoPreview(context, scope, data);
                break;
        }
        return unitValue;
    }
}
