/*
 * Compose restart callback that redraws one of five composables with stored arguments. invoke
 * receives a Composer and change flags, derives the flags to pass on from the stored arity field,
 * and uses kind to choose the target and how to cast firstArg, secondArg and thirdArg. Kinds 0 to
 * 3 each map to one call; every other kind falls through to the image preview.
 */
package app.folder.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import java.util.List;

import app.charging.ui.ChargingUploadKtKt;

import app.compose.components.ComposeModifier;
import app.compose.components.CountDownPageState;
import app.compose.components.SelectorsKt;
import app.compose.components.WidgetComponentsKt;

import app.explore.UploadViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectorUpdateScope implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Only this value, with bit 0 forced on and passed through updateChangedFlags, reaches the
     * composable.
     */
    public final int arity;

    public SelectorUpdateScope(int arity, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is set before updateChangedFlags adjusts the value; for example a stored 6 becomes
        // 7 and a stored 7 stays 7.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arity | 1);

        switch (this.kind) {
            case 0:
                // The stored values must match the types for this kind; a mismatch throws
                // ClassCastException here before anything is drawn.
                ComposeModifier modifier = (ComposeModifier) this.secondArg;
                Function3 materializer = (Function3) this.thirdArg;
                composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                ((CircleFolderSettingHandler) this.firstArg).circleFolderPreviewContainer(modifier, materializer, composer2, updatedChangedFlags);
                break;
            case 1:
                // Kind 1 reads firstArg as a Modifier, unlike kind 0, where firstArg is the
                // handler that draws the container.
                Modifier modifier2 = (Modifier) this.firstArg;
                UploadViewModel viewModel = (UploadViewModel) this.secondArg;
                Function0 callback = (Function0) this.thirdArg;
                composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                ChargingUploadKtKt.PublishButton(modifier2, viewModel, callback, composer2, updatedChangedFlags, 0);
                break;
            case 2:
                Modifier modifier3 = (Modifier) this.firstArg;
                List items = (List) this.secondArg;
                Function1 callback2 = (Function1) this.thirdArg;
                composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SelectorsKt.SimpleSheetSelector(modifier3, items, callback2, composer2, updatedChangedFlags, 0);
                break;
            case 3:
                Modifier modifier4 = (Modifier) this.firstArg;
                CountDownPageState state = (CountDownPageState) this.secondArg;
                Function1 callback3 = (Function1) this.thirdArg;
                composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SelectorsKt.widgetForegroundSelectorContent(modifier4, state, callback3, composer2, updatedChangedFlags);
                break;
            // Any kind other than 0 to 3, negative values included, lands here and needs a
            // Modifier, an ImageBitmap and a String.
            default:
                Modifier modifier5 = (Modifier) this.firstArg;
                ImageBitmap bitmap = (ImageBitmap) this.secondArg;
                String text = (String) this.thirdArg;
                composer2 = (Composer) composer;
                ((Integer) changedFlags).intValue();
                WidgetComponentsKt.SingleImageBitmapPreview(modifier5, bitmap, text, composer2, updatedChangedFlags);
                break;
        }
        // Every branch returns Unit, so callers get no result from the redraw.
        return Unit.INSTANCE;
    }
}
