/*
 * Holds nine views of an item with a loading overlay: a ConstraintLayout root, a checkbox, two
 * images, a FrameLayout, an InterceptFrameLayout, a LoadingView and two texts. The constructor
 * stores each argument in the field at the same position, and getRoot returns the root. Nothing
 * here inflates, looks up or checks the views.
 */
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

public final class LoadingOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final FrameLayout frameLayout;
    public final InterceptFrameLayout interceptLayout;
    /**
     * LoadingView comes from the com.iwdael.loading library and keeps its own type, so callers can
     * use its API without casting.
     */
    public final LoadingView loadingView;
    public final TextView titleView;
    public final TextView subtitleView;

    public LoadingOverlayBinding(ConstraintLayout codePositionBanner, CheckBox codePositionCheckbox, ImageView iconBinding, ImageView codePositionIcon, FrameLayout codePositionIconContainer, InterceptFrameLayout loadingOverlayContainer, LoadingView largeHintContainer, TextView largeHintText, TextView codePositionHint) {
        this.rootLayout = codePositionBanner;
        this.checkBox = codePositionCheckbox;
        this.iconView = iconBinding;
        this.badgeView = codePositionIcon;
        this.frameLayout = codePositionIconContainer;
        this.interceptLayout = loadingOverlayContainer;
        this.loadingView = largeHintContainer;
        this.titleView = largeHintText;
        this.subtitleView = codePositionHint;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
