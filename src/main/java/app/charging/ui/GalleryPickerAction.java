/*
 * Works as a no-argument action that opens a media picker. Kind 0 starts an image load sized to
 * the screen's aspect ratio, and any other kind opens a gallery that allows one video. Both route
 * the outcome to the captured select and cancel callbacks through wrapper objects.
 */
package app.charging.ui;

import app.viewability.ScreenMetrics;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.callback2.CallbackDispatcher;

import handlers.VerificationResource;

import app.explore3.DeviceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.compose.components.SelectorsKt;

public final class GalleryPickerAction implements Function0 {
    // 0 opens the photo picker, any other value opens the video gallery.
    public final int kind;
    public final Context context;
    public final Function1 onSelect;
    public final Function1 onCancel;

    public GalleryPickerAction(Context context, Function1 callback1, Function1 callback12, int kind) {
        this.kind = kind;
        this.context = context;
        this.onSelect = callback1;
        this.onCancel = callback12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast to float makes this a float division, so a 1080 by 2400 screen gives
                // 0.45 rather than integer 0.
                float f = (float) ScreenMetrics.getWidth() / ScreenMetrics.getHeight();
                VerificationResource switchCallback = new VerificationResource(17, this.onSelect, this.onCancel);
                SelectorsKt.loadImage(this.context, f, switchCallback);
                return Unit.INSTANCE;
            default:
                // The picker hides the camera entry, allows a single selection and pages the
                // gallery; the result goes to a CallbackDispatcher that holds both callbacks.
                PictureSelector.create(this.context).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false).setMaxSelectNum(1).isPageStrategy(true).setImageEngine(DeviceUtils.lock).forResult(new CallbackDispatcher(19, this.onSelect, this.onCancel));
                return Unit.INSTANCE;
        }
    }
}
