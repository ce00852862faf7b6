/*
 * Holds six views of a content panel, a ConstraintLayout root, two images, a FrameLayout and two
 * texts, each in a final field set once by the constructor. getRoot returns the root so the panel
 * can serve wherever a ViewBinding is expected.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentPanelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public ContentPanelBinding(ConstraintLayout firstSlot, ImageView secondSlot, ImageView thirdSlot, FrameLayout errorLogSlot, TextView fourthSlot, TextView widgetMiuiTimeWidget) {
        this.rootLayout = firstSlot;
        this.iconView = secondSlot;
        this.badgeView = thirdSlot;
        this.frameLayout = errorLogSlot;
        this.titleView = fourthSlot;
        this.subtitleView = widgetMiuiTimeWidget;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
