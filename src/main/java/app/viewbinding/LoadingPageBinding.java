package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iwdael.loading.LoadingView;

import io.belvinor.android.box.R;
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

    /**
     * Inflates the large widget list item (list_item_my_widget_large, the same views as the medium
     * item) and binds its views.
     */
    public static LoadingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_my_widget_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoadingPageBinding((ConstraintLayout) root, root.findViewById(R.id.checkbox),
            root.findViewById(R.id.id_7f0a0314), root.findViewById(R.id.card), root.findViewById(R.id.string4),
            root.findViewById(R.id.widget_layout), root.findViewById(R.id.string3), root.findViewById(R.id.string2),
            root.findViewById(R.id.string));
    }

    // The names the my-widget list binding is read by (HomeActionLambda 2): the install button's
    // container, the checkbox, the delete badge (id_7f0a0314, before the image's card id as the
    // medium item's inflater finds them), the live widget container, the preview image and the name.
    public FrameLayout getLayInstall() {
        return frameLayout;
    }

    /** The same install button container, as the item's loading-state action re-enables it (LoadingStateAction). */
    public FrameLayout getActionLayout() {
        return frameLayout;
    }

    public CheckBox getCheckbox() {
        return checkBox;
    }

    public ImageView getIvDelete() {
        return iconView;
    }

    public InterceptFrameLayout getLayWidget() {
        return interceptLayout;
    }

    public ImageView getIvImage() {
        return badgeView;
    }

    public TextView getTvName() {
        return titleView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
