/*
 * Calls one of five composables again when Compose restarts a recompose scope. kind chooses the
 * target, and the two stored objects are cast to that target's argument types. Kinds 0 to 3 go to
 * BoxTabRow, InfoBox, WidgetForegroundSelector and IconText, and any other kind goes to
 * widgetBitmapPreview. The meaning of flags and changedBits depends on kind: each is either a
 * plain argument, a changed mask that is refreshed, or a mask passed through unchanged.
 */
package ui.sysinfo.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import java.util.List;

import app.widget3.WidgetViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.compose.components.SelectorsKt;
import app.compose.components.SubmitKt;
import app.compose.components.WidgetComponentsKt;

public final class BoxTabRowUpdater implements Function2 {
    /**
     * kind must match the types held in valueA and valueB, or the casts in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final Object valueA;
    public final int flags;
    public final Object valueB;
    public final int changedBits;

    public BoxTabRowUpdater(int flags, int changedBits, int kind, Object valueA, Object valueB) {
        this.kind = kind;
        this.valueA = valueA;
        this.flags = flags;
        this.valueB = valueB;
        this.changedBits = changedBits;
    }

    /**
     * Takes the same values as the other constructor in a different order, and always stores a
     * Modifier in valueA. Kind 0 needs a List there, so it must use the other constructor.
     */
    public BoxTabRowUpdater(Modifier modifier, Object valueB, int flags, int changedBits, int kind) {
        this.kind = kind;
        this.valueA = modifier;
        this.valueB = valueB;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                List delegates = (List)this.valueA;
                Function1 callback = (Function1)valueB;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                // Sets the low bit of the stored mask before updateChangedFlags, which makes the
                // restarted call run instead of skip. For example, a stored 6 becomes 7.
                int c = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // For kind 0, flags is BoxTabRow's own int argument, not a mask.
                BoxTabRowKtKt.BoxTabRow(delegates, this.flags, callback, composer, c);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier)this.valueA;
                Function3 content = (Function3)this.valueB;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                int flags = this.flags;
                int i = this.changedBits;
                // InfoBox takes flags, with its low bit set, as the changed mask, and gets
                // changedBits unchanged as its second mask.
                InfoBoxKt.InfoBox(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), i);
                break;
            }
            case 2: {
                Modifier modifier = (Modifier)this.valueA;
                WidgetViewModel viewModel = (WidgetViewModel)valueB;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                int flags = this.flags;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Here flags is a plain argument, changedBits becomes the refreshed mask, and the
                // trailing 0 is the defaults mask.
                SelectorsKt.WidgetForegroundSelector(modifier, viewModel, flags, composer, changed, 0);
                break;
            }
            case 3: {
                Modifier modifier = (Modifier)this.valueA;
                Integer icon = (Integer)this.valueB;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                int flags = this.flags;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // IconText follows the same layout as the selector: flags is a plain argument,
                // changedBits is refreshed, and the defaults mask is 0.
                SubmitKt.IconText(modifier, flags, icon, composer, changed, 0);
                break;
            }
            default: {
                Modifier modifier = (Modifier)this.valueA;
                ImageBitmap imageBitmap = (ImageBitmap)this.valueB;
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                // As with InfoBox, flags becomes the refreshed changed mask and changedBits is
                // passed unchanged as the second mask.
                int i12 = this.flags | 1;
                int i = this.changedBits;
                WidgetComponentsKt.widgetBitmapPreview(modifier, imageBitmap, composer, RecomposeScopeImplKt.updateChangedFlags(i12), i);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
