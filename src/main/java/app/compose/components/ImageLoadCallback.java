/*
 * When invoked, this opens the PictureSelector gallery so the user can pick exactly one still
 * image, and hands the result to a PhotoCropCallback along with the stored context, size limit and
 * result callback. The constructor only captures those three values, and nothing runs until invoke
 * is called. invoke returns Unit at once because the selection arrives later, through forResult.
 */
package app.compose.components;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.explore3.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageLoadCallback implements Function0<Unit> {
    public final Context $context;
    public final Function1<? super String, Unit> $onImageLoaded;
    public final float $sizeLimit;

    public ImageLoadCallback(Context context, float f, Function1<? super String, Unit> callback1) {
        this.$context = context;
        this.$sizeLimit = f;
        this.$onImageLoaded = callback1;
    }

    @Override
    public final Unit invoke() {
        Context context = this.$context;
        float sizeLimit = this.$sizeLimit;
        Function1 callback1 = this.$onImageLoaded;
        // The gallery is locked to portrait, shows no camera tile, hides GIFs and loads page by
        // page; DeviceUtils.lock supplies the image engine.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isDisplayCamera(false)
                .setImageEngine(DeviceUtils.lock)
                .isPageStrategy(true)
                .isGif(false)
                .forResult(new PhotoCropCallback(context, sizeLimit, callback1));
        return Unit.INSTANCE;
    }
}
