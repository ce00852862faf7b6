/*
 * Serves as a restart lambda for composable functions. Compose calls it with a Composer and an
 * Integer, and it re-runs one of two upload composables with the captured view model and the two
 * selection callbacks. Nothing captured changes after construction, so every restart repeats the
 * same arguments.
 */
package app.charging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.explore.UploadViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ComposeAction implements Function2 {
    // Selects which composable this instance recomposes.
    public final int kind;
    public final UploadViewModel state;
    public final Function0 onSelectVideo;
    public final Function0 onSelectPhoto;
    public final int changedFlags;

    public ComposeAction(UploadViewModel uploadViewModel, Function0 function0, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.state = uploadViewModel;
        this.onSelectVideo = function0;
        this.onSelectPhoto = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the captured flags is set before they pass through updateChangedFlags,
                // as Compose restart lambdas do.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChargingUploadKtKt.ChargingUpload(this.state, this.onSelectVideo, this.onSelectPhoto, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            // Any kind other than 0 re-runs ChargingUploadContent instead, with identical
            // arguments.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChargingUploadKtKt.ChargingUploadContent(this.state, this.onSelectVideo, this.onSelectPhoto, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
