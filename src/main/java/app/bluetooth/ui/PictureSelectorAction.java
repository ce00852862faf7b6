/*
 * Opens a media picker for one item for the upload view model, chosen by the index given at
 * construction. Index 0 picks audio, 1 picks video and 2 picks images including GIFs. Any other
 * value goes to SelectorsKt.loadImage. The three picker branches all hide the camera entry, cap
 * selection at one item, turn on paged loading and use DeviceUtils.lock as image engine. They
 * differ only in media type and result callback, and each callback receives the view model.
 */
package app.bluetooth.ui;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.bluetooth.popup.UploadViewModel;
import app.compose.components.SelectorsKt;
import app.explore3.DeviceUtils;
import app.misc.CallbackHandler;

import filters.MediaQueryFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picker.ContextResultCallback;
import picker.ViewModelResultCallback;

public final class PictureSelectorAction implements Function0 {
    public final int switchIndex;
    public final Context context;
    public final UploadViewModel listener;

    public PictureSelectorAction(Context context, UploadViewModel uploadViewModel, int i) {
        this.switchIndex = i;
        this.context = context;
        this.listener = uploadViewModel;
    }

    @Override // invoke
public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                {
                    PictureSelectionModel model = PictureSelector.create(this.context).openGallery(SelectMimeType.ofAudio()).isDisplayCamera(false).setMaxSelectNum(1).isPageStrategy(true).setImageEngine(DeviceUtils.lock);
                    UploadViewModel uploadViewModel = this.listener;
                    model.forResult(new CallbackHandler(uploadViewModel, 7));
                    break;
                }
            case 1:
                {
                    Context context = this.context;
                    // Unlike the audio and image branches, this result callback also gets the
                    // context.
                    PictureSelector.create(context).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false).setMaxSelectNum(1).isPageStrategy(true).setImageEngine(DeviceUtils.lock).forResult(new ContextResultCallback(3, context, this.listener));
                    break;
                }
            case 2:
                // Only this branch sets a query filter, MediaQueryFilter(21), and turns on GIF
                // items.
                PictureSelector.create(this.context).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).isDisplayCamera(false).isPageStrategy(true).setImageEngine(DeviceUtils.lock).isGif(true).setQueryFilterListener(new MediaQueryFilter(21)).forResult(new ViewModelResultCallback(this.listener, 4));
                break;
            default:
                {
                    Context context = this.context;
                    UploadViewModel uploadViewModel = this.listener;
                    // Bypasses PictureSelector entirely. The float ratio and an
                    // ImageSelectionHandler, which gets both context and view model, are passed to
                    // loadImage as given.
                    SelectorsKt.loadImage(context, 0.99378884f, new ImageSelectionHandler(context, uploadViewModel, 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
