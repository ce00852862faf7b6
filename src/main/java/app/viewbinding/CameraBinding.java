package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.birth.clock.DeathClock;
import io.belvinor.android.box.ui.dialog.LoginGoogleWithWebDialogView;
import io.belvinor.android.box.ui.dialog.ShortcutPermissionDialogView;
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackDialogView;
import io.belvinor.android.box.ui.dialog.UserCommentsFeedbackForOfficialDialogView;
import io.belvinor.android.box.ui.dialog.WidgetAddTutorialDialogView;
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView;
import io.belvinor.android.box.ui.photo.domain.ContributeTypeSelectDialogView;
import io.belvinor.android.box.ui.user.CancelUserDialogView;
import io.belvinor.android.box.ui.vip.widget.TrialVipDialogView;

/**
 * Twenty-one root layouts share this class, and only root and contentView are kept. variant
 * selects the cast in getRoot().
 */
public final class CameraBinding implements ViewBinding {
    // Selects which layout this binding wraps; getRoot() casts accordingly
    public final int variant;
    public final View contentView;
    public final View root;

    /**
     * Variant 17: the description view becomes contentView.
     */
    public CameraBinding(ShortcutPermissionDialogView rootView, TextView permissionTitle, TextView permissionDesc) {
        this.variant = 17;
        this.root = rootView;
        this.contentView = permissionDesc;
    }

    /**
     * The variant passed in must match root's type, because getRoot() casts it by that number.
     */
    public CameraBinding(View view, View view2, int i) {
        this.variant = i;
        this.root = view;
        this.contentView = view2;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (DeathClock) this.root;
            case 1:
                return (LoginGoogleWithWebDialogView) this.root;
            case 2:
                return (UserCommentsFeedbackDialogView) this.root;
            case 3:
                return (UserCommentsFeedbackForOfficialDialogView) this.root;
            case 4:
                return (FrameLayout) this.root;
            case 5:
                return (FrameLayout) this.root;
            // Only variant 6 reads contentView, because its constructor stores the
            // ConstraintLayout there and the DeathClock in root.
            case 6:
                return (ConstraintLayout) this.contentView;
            case 7:
                return (FrameLayout) this.root;
            case 8:
                return (RecyclerView) this.root;
            case 9:
                return (LinearLayout) this.root;
            case 10:
                return (FrameLayout) this.root;
            case 11:
                return (LinearLayout) this.root;
            case 12:
                return (LinearLayout) this.root;
            case 13:
                return (ContributeTypeSelectDialogView) this.root;
            case 14:
                return (VelroZaShareOrImportDialogView) this.root;
            case 15:
                return (CancelUserDialogView) this.root;
            case 16:
                return (ConstraintLayout) this.root;
            case 17:
                return (ShortcutPermissionDialogView) this.root;
            case 18:
                return (TrialVipDialogView) this.root;
            case 19:
                return (WidgetAddTutorialDialogView) this.root;
            // Every value above 19, or below 0, is treated as a FrameLayout.
            default:
                return (FrameLayout) this.root;
        }
    }

    public CameraBinding(ViewGroup rootView, View rootList, TextView mRvRootList, int i) {
        this.variant = i;
        this.root = rootView;
        this.contentView = rootList;
    }

    public CameraBinding(VelroZaShareOrImportDialogView rootView, EditText commandEdit, ImageView keyCommand, TextView command, TextView settingCursor, TextView settingCamera, TextView copyPic) {
        this.variant = 14;
        this.root = rootView;
        this.contentView = commandEdit;
    }

    public CameraBinding(CancelUserDialogView rootView, TextView tvCancelConfirmContent, TextView tvButtonCancel, CheckBox tvButtonOK, TextView cancelImage, TextView cancelRepeat) {
        this.variant = 15;
        this.root = rootView;
        this.contentView = tvButtonOK;
    }

    /**
     * contentView is the trailing View here, not either of the TextViews.
     */
    public CameraBinding(ViewGroup viewGroup, TextView textView, TextView textView2, View view, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.contentView = view;
    }

    /**
     * contentView is the first TextView.
     */
    public CameraBinding(ConstraintLayout constraintLayout, TextView textView, View view, TextView textView2, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.contentView = textView;
    }

    /**
     * contentView is the third TextView.
     */
    public CameraBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, View view, TextView textView3, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.contentView = textView3;
    }

    public CameraBinding(ConstraintLayout constraintLayout, DeathClock deathClock, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 6;
        this.contentView = constraintLayout;
        this.root = deathClock;
    }

    /**
     * Variant 4: the Group, not a visible container, becomes contentView.
     */
    public CameraBinding(FrameLayout frameLayout, Group group, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 4;
        this.root = frameLayout;
        this.contentView = group;
    }

    /**
     * Variant 7: the second image becomes contentView.
     */
    public CameraBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView3, TextView textView2) {
        this.variant = 7;
        this.root = frameLayout;
        this.contentView = imageView2;
    }
}
