package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.dialog.HomeWidgetKitDialogView;

/**
 * Four root layouts share this class. Variants 0 and 1 take the root from group, while variants 2
 * and 3 take it from firstView.
 */
public final class SharedToolbarBinding implements ViewBinding {
    // Selects which layout this binding wraps; getRoot() casts accordingly
    public final int variant;
    public final View firstView;
    public final ViewGroup group;
    public final View thirdView;
    public final View fourthView;
    public final View secondView;

    /**
     * Variant 3: the dialog view is in firstView, and group holds the button frame.
     */
    /** The background image of variant 3; null in the other variants. */
    public ImageView bgView;

    /**
     * Binds the children already inflated into a HomeWidgetKitDialogView (variant 3): background,
     * close button, the bottom button frame, its tips row and tips text.
     */
    public static SharedToolbarBinding bind(View rootView) {
        SharedToolbarBinding binding = new SharedToolbarBinding((HomeWidgetKitDialogView) rootView,
                (ImageView) rootView.findViewById(R.id.iv_close), (FrameLayout) rootView.findViewById(R.id.lay_bottom),
                (LinearLayout) rootView.findViewById(R.id.ll_tips), (TextView) rootView.findViewById(R.id.tv_tips));
        binding.bgView = rootView.findViewById(R.id.iv_bg);
        return binding;
    }

    public SharedToolbarBinding(HomeWidgetKitDialogView rootView, ImageView closeView, FrameLayout btnUseWidget, LinearLayout tipsButton, TextView tips) {
        this.variant = 3;
        this.firstView = rootView;
        this.thirdView = closeView;
        this.group = btnUseWidget;
        this.secondView = tipsButton;
        this.fourthView = tips;
    }

    /**
     * The variant passed in must match the view types: for 0, group must be a FrameLayout; for 1,
     * a LinearLayout.
     */
    public SharedToolbarBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int i) {
        this.variant = i;
        this.group = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.group;
            case 1:
                return (LinearLayout) this.group;
            case 2:
                return (ConstraintLayout) this.firstView;
            // Every value above 2, or below 0, is cast to the dialog view.
            default:
                return (HomeWidgetKitDialogView) this.firstView;
        }
    }

    /**
     * Variant 2: the ConstraintLayout root goes in firstView, and group gets the top-start frame.
     */
    public SharedToolbarBinding(ConstraintLayout vipDialogRoot, FrameLayout flTopStart, TextView tvPurchaseInstructionsTitle, ImageView btnClose, TextView subTitle, TextView tvVipDialogTitleTop) {
        this.variant = 2;
        this.firstView = vipDialogRoot;
        this.group = flTopStart;
        this.secondView = tvPurchaseInstructionsTitle;
        this.thirdView = subTitle;
        this.fourthView = tvVipDialogTitleTop;
    }
}
