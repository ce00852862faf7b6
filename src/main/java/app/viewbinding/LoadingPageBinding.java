package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iwdael.loading.LoadingView;

import io.belvinor.android.box.view.InterceptFrameLayout;

/**
 * Binding for a full loading page; same shape as LoadingOverlayBinding, but a separate class, so a
 * change to one does not carry over to the other.
 */
public final class LoadingPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final FrameLayout frameLayout;
    public final InterceptFrameLayout interceptLayout;
    public final LoadingView loadingView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Stores all nine views in order. The InterceptFrameLayout and the LoadingView are distinct
     * types and cannot be swapped by mistake.
     */
    public LoadingPageBinding(ConstraintLayout codePositionBanner, CheckBox codePositionCheckbox, ImageView iconBinding, ImageView codePositionIcon, FrameLayout codePositionIconContainer, InterceptFrameLayout loadingPageContainer, LoadingView largeHintContainer, TextView largeHintText, TextView codePositionHint) {
        this.rootLayout = codePositionBanner;
        this.checkBox = codePositionCheckbox;
        this.iconView = iconBinding;
        this.badgeView = codePositionIcon;
        this.frameLayout = codePositionIconContainer;
        this.interceptLayout = loadingPageContainer;
        this.loadingView = largeHintContainer;
        this.titleView = largeHintText;
        this.subtitleView = codePositionHint;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
