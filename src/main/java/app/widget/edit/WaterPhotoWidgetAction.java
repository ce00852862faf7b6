/*
 * Zero-argument action for the photo widget screen, chosen by mode. Mode 0 stores an empty string
 * under the water photo widget sign preference and then asks the fragment for storage permissions.
 * Every other mode opens an image-only gallery without the camera entry, filtered by a query
 * listener, and sends the result to a CallbackHandler bound to the fragment.
 */
package app.widget.edit;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.explore3.AppPrefs;
import app.explore3.DeviceUtils;
import app.alvadex.PictureCallbacks;
import app.misc.CallbackHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterPhotoWidgetAction implements Function0 {
    public final int mode;
    public final PhotoWidgetFragment host;

    public WaterPhotoWidgetAction(PhotoWidgetFragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The stored sign is cleared first, so it is empty whatever the permission
                // request's outcome.
                AppPrefs.putPref("key_water_photo_widget_sign", "");
                this.host.requestStoragePermissions();
                break;
            default:
                PhotoWidgetFragment fragment = this.host;
                PictureSelector.create(fragment)
                        .openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                        .setQueryFilterListener(new PictureCallbacks(4))
                        .setImageEngine(DeviceUtils.lock)
                        .forResult(new CallbackHandler(fragment, 9));
                break;
        }
        return Unit.INSTANCE;
    }
}
