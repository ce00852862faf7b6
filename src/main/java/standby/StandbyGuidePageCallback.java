/*
 * Shows the standby guide mask when the first page of a ViewPager2 is selected and the stored flag
 * key_standby_guide_mask_has_shown reads false; an absent flag counts as false. The mask gets a
 * click listener and becomes visible. Its title gets a gradient background and its own click
 * handler built from the binding.
 */
package standby;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.box.standby.StandbyActivity;

import app.viewbinding.ItemTextBinding;
import databinding.StandbyActivityBinding;

import app.island.WidgetActions;

import app.explore3.AppPrefs;
import app.explore3.AppUtilsKt;
import app.explore3.ImageHelper;

import kotlin.Lazy;

public final class StandbyGuidePageCallback extends ViewPager2.OnPageChangeCallback {

    public final StandbyActivityBinding controller;

    public StandbyGuidePageCallback(StandbyActivity activity, StandbyActivityBinding controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only position 0 is handled. This callback reads the flag but never writes it, so the
        // mask shows again on each selection of page 0 while the flag stays false.
        if (position == 0) {
            StandbyActivityBinding verification = this.controller;
            ItemTextBinding binding = verification.getBinding();
            final int code = StandbyActivity.$stable;
            Lazy prefs = AppPrefs.prefs;
            // Shows the guide mask only until it has been seen once.
            if (!((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_standby_guide_mask_has_shown")).booleanValue()) {
                View view = binding.rootLayout;
                AppUtilsKt.setClickListenerSafe(view, new WidgetActions(13));
                view.setVisibility(View.VISIBLE);
                View view1 = binding.titleText;
                view1.setBackground(ImageHelper.createGradientDrawable(Float.MAX_VALUE, Float.MAX_VALUE, 2131099784, 2131099786, GradientDrawable.Orientation.TL_BR));
                AppUtilsKt.setClickListenerSafe(view1, new StandbyViewAction(verification, 3));
            }
        }
    }
}
