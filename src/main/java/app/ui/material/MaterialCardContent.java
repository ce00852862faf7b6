/*
 * Re-invokes one of three material card composables with the captured modifier and MaterialData,
 * so a single card can be drawn again on its own. The $r8$classId value given at construction
 * picks the target: 0 draws the DIY wallpaper item, 1 the earpop image display, and any other
 * value the theme item. The Composer arrives as the first argument, and the second argument is
 * ignored.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.MaterialData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialCardContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final MaterialData data;
    public final Modifier modifier;

    public MaterialCardContent(Modifier modifier, MaterialData materialData, int i, int i2) {
        this.$r8$classId = i2;
        this.modifier = modifier;
        this.data = materialData;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit, which marks the call as forced so the
                // composable runs its body instead of skipping; updateChangedFlags then adjusts
                // the remaining bits for the new call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaterialComposables.diyWallpaperItem(this.modifier, this.data, (Composer) obj, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaterialComposables.earpopImageDisplay(this.modifier, this.data, (Composer) obj, iUpdateChangedFlags2);
                break;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaterialComposables.themeItem(this.modifier, this.data, (Composer) obj, iUpdateChangedFlags3);
                break;
        }
        return unitValue;
    }
}
