/*
 * Click action for picking a theme image, where action chooses one of three steps. 0 shows a
 * permission tip and sets the state to false. 1 opens an image-only gallery without a camera
 * entry. Any other value first requests all permissions and hands over a new instance with action
 * 1 as the follow-up.
 */
package app.theme2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.explore3.DeviceUtils;

import app.ui.helpers2.DialogHelper;

import toast.ToastUtils;

import app.language.ui.TextStateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.R;

public final class ThemePickerAction implements Function0 {
    public final int action;
    public final Context context;
    public final MutableState state;

    public ThemePickerAction(int action, Context context, MutableState state) {
        this.action = action;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Context context = this.context;
                ToastUtils.showMessage(context.getString(R.string.draw_permission_request_tip));
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                Context context2 = this.context;
                // The gallery needs a FragmentActivity. For any other context nothing opens, and
                // Unit is still returned.
                FragmentActivity activity = context2 instanceof FragmentActivity ? (FragmentActivity) context2 : null;
                if (activity != null) {
                    // Selection is capped at one image. The result goes to an
                    // ImageCropResultListener built with the activity and a TextStateUpdater over
                    // the same state.
                    PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).isDisplayCamera(false).setImageEngine(DeviceUtils.lock).forResult(new ImageCropResultListener(activity, new TextStateUpdater(this.state, 10)));
                    return Unit.INSTANCE;
                }
                break;
            default:
                Context context3 = this.context;
                // opens the gallery once the permissions are granted
                DialogHelper.requestAllPermissions(context3, new ThemePickerAction(1, context3, this.state));
                break;
        }
        return Unit.INSTANCE;
    }
}
