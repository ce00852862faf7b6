/*
 * Runs the image pick flow in two steps. With classId 0, it requests every permission through
 * DialogHelper and hands over a new FolderPicker with classId 1 as the follow-up. With classId 1,
 * it opens the PictureSelector gallery. The chosen image goes to ImagePickCallback along with the
 * same context, coroutine scope and view model.
 */
package app.folder.settings;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.ui.helpers2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.explore3.DeviceUtils;

import app.folder.coroutine.FolderWidgetViewModel;

public final class FolderPicker implements Function0 {
    public final int classId;
    public final Context $context;
    public final CoroutineScope $listener;
    public final FolderWidgetViewModel $state;

    public FolderPicker(Context context, CoroutineScope coroutineScope, FolderWidgetViewModel folderWidgetViewModel, int classId) {
        this.classId = classId;
        this.$context = context;
        this.$listener = coroutineScope;
        this.$state = folderWidgetViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Ask for permissions first, then open the gallery (classId 1)
                Context context = this.$context;
                DialogHelper.requestAllPermissions(context, new FolderPicker(context, this.$listener, this.$state, 1));
                return Unit.INSTANCE;
            default:
                // Shows images only, with selection mode 1, no camera entry and paged loading. The
                // pick result arrives later at ImagePickCallback and is not returned here.
                PictureSelector.create(this.$context).openGallery(SelectMimeType.ofImage()).setImageEngine(DeviceUtils.lock).setSelectionMode(1).isDisplayCamera(false).isPageStrategy(true).forResult(new ImagePickCallback(this.$context, this.$listener, this.$state));
                return Unit.INSTANCE;
        }
    }
}
