package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import io.belvinor.android.box.ui.dialog.HomeWidgetKitGiveUpDialogView;
import io.belvinor.android.box.ui.dialog.PermissionDialogView;
import io.belvinor.android.box.ui.dialog.UserStarCommentsDialogView;
import io.belvinor.android.box.ui.dialog.VipExitBlockingDialogView;
import io.belvinor.android.box.ui.vip.ui.SubscriptionContinuousProtocolDialogView;
import io.belvinor.android.box.ui.vip.widget.RechargeWaySelectorView;
import io.belvinor.android.box.view.CustomCheckBox;
import io.belvinor.android.box.view.DragVerticalView;

/**
 * One class serves nine layouts. Each typed constructor fixes variant to match its root type. If a
 * variant is paired with a view of another type, getRoot() throws ClassCastException.
 */
public final class DialogViewBinding implements ViewBinding {
    // Selects which layout this binding wraps; getRoot() casts accordingly
    public final int variant;
    public final ViewGroup root;
    public final View subtitleView;
    public final View titleView;
    public final View actionView;
    // Variant 2 only: the countdown text of the exit-blocking dialog (ActionCountDownTimer kind 5).
    public TextView timeText;

    /**
     * Variant 5: the permission dialog view is the root.
     */
    public DialogViewBinding(PermissionDialogView rootView, NestedScrollView dialogContainer, TextView inputTitle, TextView dialogButton, TextView dialogSubtitle) {
        this.variant = 5;
        this.root = rootView;
        this.titleView = inputTitle;
        this.actionView = dialogButton;
        this.subtitleView = dialogSubtitle;
    }

    /**
     * Inflates with no parent, so the result is unattached and carries no parent layout params.
     * Returns a variant 4 binding, so the inflated root must be a DragVerticalView or the cast
     * fails.
     */
    public static DialogViewBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558858, (ViewGroup) null, false);
        // The required children are checked in order, and i holds the id being checked. The
        // exception therefore names the first missing child.
        int i = R.id.input_title;
        TextView inputTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.input_title);
        if (inputTitle != null) {
            i = R.id.widget_usage_info;
            LinearLayout dialogButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.widget_usage_info);
            if (dialogButton != null) {
                i = R.id.lottie_animation_view;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_animation_view);
                if (lottieAnimationView != null) {
                    i = 2131363852;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363852);
                    if (textView != null) {
                        // The first TextView becomes titleView, the LinearLayout becomes
                        // actionView and the last TextView becomes subtitleView.
                        return new DialogViewBinding((DragVerticalView) rootView, inputTitle, dialogButton, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.root;
            case 1:
                return (UserStarCommentsDialogView) this.root;
            // Variants 2 and 6 read actionView, not root. Their constructors put the dialog view
            // there and a child frame in root.
            case 2:
                return (VipExitBlockingDialogView) this.actionView;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (DragVerticalView) this.root;
            case 5:
                return (PermissionDialogView) this.root;
            case 6:
                return (SubscriptionContinuousProtocolDialogView) this.actionView;
            case 7:
                return (HomeWidgetKitGiveUpDialogView) this.root;
            // Every value above 7, or below 0, is treated as the recharge selector.
            default:
                return (RechargeWaySelectorView) this.root;
        }
    }

    /**
     * Variant 8: the title and action slots hold images here, not text.
     */
    public DialogViewBinding(RechargeWaySelectorView rootView, ImageView ivCancelIcon, ImageView ivRechargeQq, TextView price, TextView ivRechargeMyBank) {
        this.variant = 8;
        this.root = rootView;
        this.titleView = ivCancelIcon;
        this.actionView = ivRechargeQq;
        this.subtitleView = ivRechargeMyBank;
    }

    public DialogViewBinding(DragVerticalView rootView, TextView sdvAvatarIcon, LinearLayout callingLayout, TextView feedbackContent) {
        this.variant = 4;
        this.root = rootView;
        this.titleView = sdvAvatarIcon;
        this.actionView = callingLayout;
        this.subtitleView = feedbackContent;
    }

    /**
     * Variant 0: actionView is the last frame and subtitleView is the player view.
     */
    public DialogViewBinding(FrameLayout rootView, FrameLayout loading, ConstraintLayout playerView, PlayerView expandPlover, FrameLayout shapeVoiceRoleCardSelectIconLayout) {
        this.variant = 0;
        this.root = rootView;
        this.titleView = loading;
        this.subtitleView = expandPlover;
        this.actionView = shapeVoiceRoleCardSelectIconLayout;
    }

    public DialogViewBinding(HomeWidgetKitGiveUpDialogView rootView, LinearLayout leftButton, LinearLayout rightButton, TextView title, TextView rightTitle, TextView leftTitle, TextView subtitle) {
        this.variant = 7;
        this.root = rootView;
        this.titleView = title;
        this.actionView = rightTitle;
        this.subtitleView = subtitle;
    }

    public DialogViewBinding(ConstraintLayout rootView, ConstraintLayout llBottomContainer, TextView dislikeLeft, TextView likeRight, TextView btnLoginConfirm, TextView btnLoginCancel, TextView oneClickLogin, TextView csjContainer, TextView efficientFraction, TextView loginWithSms) {
        this.variant = 3;
        this.root = rootView;
        this.titleView = llBottomContainer;
        this.actionView = btnLoginCancel;
        this.subtitleView = efficientFraction;
    }

    /**
     * Variant 6: the dialog view goes into actionView, and root gets the loading frame.
     */
    public DialogViewBinding(SubscriptionContinuousProtocolDialogView rootView, CustomCheckBox passwordState, ImageView ivLogo, ConstraintLayout clTitleContainer, FrameLayout flLoading, FrameLayout flTitleContainer) {
        this.variant = 6;
        this.actionView = rootView;
        this.subtitleView = passwordState;
        this.root = flLoading;
        this.titleView = flTitleContainer;
    }

    public DialogViewBinding(UserStarCommentsDialogView rootView, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, TextView tipInputContent, TextView publishComment, TextView starCommentsTip) {
        this.variant = 1;
        this.root = rootView;
        this.titleView = tipInputContent;
        this.actionView = publishComment;
        this.subtitleView = starCommentsTip;
    }

    /**
     * Variant 2: the dialog view goes into actionView, and root gets closeView.
     */
    public DialogViewBinding(VipExitBlockingDialogView rootView, ImageView ivBottomBackground, FrameLayout closeView, FrameLayout fragmentRootContainer, TextView dialogBottomTip, TextView vipOriginPriceRightSide, TextView vipExclusiveSum, TextView vipNameIcon) {
        this.variant = 2;
        this.actionView = rootView;
        this.root = closeView;
        this.titleView = fragmentRootContainer;
        this.subtitleView = vipExclusiveSum;
        this.timeText = vipNameIcon;
    }
}
