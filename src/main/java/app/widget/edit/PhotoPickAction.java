/*
 * Zero-argument action behind the widget editor's buttons, with its behavior fixed by the mode
 * given at construction. Modes 0 and 1 finish the host activity. Mode 2 opens the gallery for
 * images, mode 3 for videos and any other value for audio, each without the camera entry and with
 * the same image engine. Each picker sends its result to a different callback bound to the host,
 * and invoke always returns Unit.
 */
package app.widget.edit;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

// The audio result is this package's AppCallbackAdapter (mode 5).
import app.explore3.DeviceUtils;
import app.alvadex.PictureCallbacks;
import app.measurement.CallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPickAction implements Function0 {
    public final int mode;
    public final VelroZaWidgetFragment host;

    public PhotoPickAction(VelroZaWidgetFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 close the screen; the others open the gallery for an image, a video or an audio file.
        switch (this.mode) {
            case 0:
                host.finishActivity();
                break;
            case 1:
                host.finishActivity();
                break;
            case 2:
                // The picker is created from the host fragment, and ImageResultListener takes the
                // chosen images back to that same host.
                VelroZaWidgetFragment host = this.host;
                PictureSelector.create(host)
                        .openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                        .setImageEngine(DeviceUtils.lock)
                        .forResult(new ImageResultListener(host));
                break;
            case 3:
                VelroZaWidgetFragment host2 = this.host;
                PictureSelector.create(host2)
                        .openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                        .setImageEngine(DeviceUtils.lock)
                        .forResult(new CallbackAdapter(host2, 6));
                break;
            // Any mode outside 0 to 3, for example 4 or -1, ends up here and opens the audio
            // picker.
            default:
                VelroZaWidgetFragment host3 = this.host;
                // Only the audio picker sets a record-audio intercept listener; the image and
                // video pickers do not.
                PictureSelector.create(host3)
                        .openGallery(SelectMimeType.ofAudio()).isDisplayCamera(false)
                        .setImageEngine(DeviceUtils.lock)
                        .setRecordAudioInterceptListener(new PictureCallbacks(1))
                        .forResult(new AppCallbackAdapter(host3, 5));
                break;
        }
        return Unit.INSTANCE;
    }
}
