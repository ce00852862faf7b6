/*
 * Runs one of two actions for a WatermarkPhotoFragment when invoked as a Kotlin Function0, chosen
 * by mode. Mode 0 shows the preview from the listener's image path, updates the sign watermark
 * record at the fragment's position, shows a save toast and asks WidgetManager to refresh the
 * "watermark-photo" widget at that position. Any other mode opens an image-only gallery with no
 * camera entry.
 */
package app.widget.edit;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.measurement.CallbackAdapter;

import app.widget9.WidgetManager;

import app.explore3.DeviceUtils;

import app.alvadex.PictureCallbacks;

import toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageSettingCallback implements Function0<Unit>  {
    public final int mode;
    public final WatermarkPhotoFragment owner;

public ImageSettingCallback(WatermarkPhotoFragment photoFragment, int id)  {
    this.mode = id;
    this.owner = photoFragment;
}

@Override
public final Unit invoke() {
    Unit unit = Unit.INSTANCE;
    WatermarkPhotoFragment fragment = this.owner;
    switch (this.mode) {
        case 0:
            fragment.showWatermarkPreview(fragment.getListener().getImagePath(), "");
            WatermarkRecordUpdater.updateSignWatermark(fragment.getPosition(), "");
            ToastUtils.show("保存成功，刷新组件中，请查看");
            // Requested after the record update and with the same position, so the refresh is
            // asked for only once the write call has returned.
            WidgetManager.INSTANCE.requestWidgetUpdate("watermark-photo", fragment.getPosition());
            return unit;
        default:
            // The pick result goes to a CallbackAdapter bound to the fragment, not back to this
            // callback.
            PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false).setQueryFilterListener(new PictureCallbacks(6)).setImageEngine(DeviceUtils.lock).forResult(new CallbackAdapter(fragment, 7));
            return unit;
    }
}
}
