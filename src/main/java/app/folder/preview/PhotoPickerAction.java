/*
 * Opens the image gallery for one of two result flows. Ids 0 and 1 hand the pick to
 * CropResultListener, and id 2 hands it to FolderImagePickListener, as does id 3 and any other id.
 * For ids 0 and 2, a new action with the next id is built and passed to
 * DialogHelper.requestAllPermissions instead of opening the gallery directly.
 */
package app.folder.preview;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.explore3.DeviceUtils;

import app.ui.helpers2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoPickerAction implements Function0 {
    public final int id;
    public final Context context;
    public final CoroutineScope scope;
    public final CircleFolderSettingHandler handler;

    public PhotoPickerAction(Context context, CoroutineScope coroutineScope, CircleFolderSettingHandler circleFolderSettingHandler, int i) {
        this.id = i;
        this.context = context;
        this.scope = coroutineScope;
        this.handler = circleFolderSettingHandler;
    }

    @Override
    public final Object invoke() {
        CircleFolderSettingHandler circleFolderSettingHandler = this.handler;
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        // even ids ask for permission first, then run the matching odd id to open the gallery
        switch (this.id) {
            case 0:
                // The follow-up action reuses the same context, scope and handler, so the picker's
                // result reaches this same handler.
                DialogHelper.requestAllPermissions(context, new PhotoPickerAction(context, coroutineScope, circleFolderSettingHandler, 1));
                break;
            case 1:
                // The gallery is limited to images, hides the camera entry and loads page by page;
                // the listener receives the context, handler and scope.
                PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setImageEngine(DeviceUtils.lock).setSelectionMode(1).isDisplayCamera(false).isPageStrategy(true).forResult(new CropResultListener(context, circleFolderSettingHandler, coroutineScope));
                break;
            case 2:
                DialogHelper.requestAllPermissions(context, new PhotoPickerAction(context, coroutineScope, circleFolderSettingHandler, 3));
                break;
            // Id 3, and every id outside 0 to 2, opens the gallery at once with no permission
            // request before it.
            default:
                PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setImageEngine(DeviceUtils.lock).setSelectionMode(1).isDisplayCamera(false).isPageStrategy(true).forResult(new FolderImagePickListener(context, circleFolderSettingHandler, coroutineScope));
                break;
        }
        return Unit.INSTANCE;
    }
}
