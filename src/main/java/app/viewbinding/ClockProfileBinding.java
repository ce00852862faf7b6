/*
 * Binds one of two clock-and-profile layouts behind a single type: which constructor is called
 * picks the layout, and that choice is recorded in layoutType. Fields shared by both layouts are
 * typed to what both supply, while ageView, footerPanel and profileView are Object because each
 * layout puts a different class there. Callers read layoutType first and then cast those fields to
 * the class that layout stores.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.birth.clock.CustomClock;
import io.belvinor.android.box.ui.birth.view.UserAgeView;

public final class ClockProfileBinding implements ViewBinding {
    // Which of the two layouts this binding was created for (0 or 1)
    public final int layoutType;
    public final FrameLayout rootFrame;
    public final TextView titleView;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    /**
     * Declared as Object because it holds a SharedToolbarBinding in layout 0 and a UserAgeView in
     * layout 1; check layoutType before casting.
     */
    public final Object ageView;
    public final TextView nameView;
    /**
     * Object for the same reason: a CameraBinding in layout 0 and a LinearLayout in layout
     * 1.
     */
    public final Object footerPanel;
    /**
     * A TextView in layout 0 and a CustomClock in layout 1, so without checking layoutType only
     * View methods are usable.
     */
    public final View clockView;
    /**
     * A TextView in layout 0 and an ImageView in layout 1.
     */
    public final View iconView;
    /**
     * Holds a TextView in layout 0 and a plain View in layout 1.
     */
    public final Object profileView;

    public ClockProfileBinding(FrameLayout rootView, TextView titleText, LinearLayout firstLayout, LinearLayout secondLayout, SharedToolbarBinding infoSection, TextView nameText, CameraBinding detailSection, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        this.layoutType = 0;
        this.rootFrame = rootView;
        this.titleView = titleText;
        this.headerLayout = firstLayout;
        this.infoLayout = secondLayout;
        this.ageView = infoSection;
        this.nameView = nameText;
        this.footerPanel = detailSection;
        this.clockView = firstLabel;
        this.iconView = secondLabel;
        this.profileView = thirdLabel;
    }

    /**
     * Layout 1 takes its arguments in a different order from layout 0; for example headerLayout
     * comes from the fifth argument here but from the third in layout 0.
     */
    public ClockProfileBinding(FrameLayout rootView, TextView clockTitle, CustomClock digitalClock, TextView clockName, LinearLayout clockProfileLayout, ImageView profileImageView, View profileIconView, LinearLayout profileTextView, TextView profileNickname, UserAgeView ageTextView, LinearLayout ageContainer) {
        this.layoutType = 1;
        this.rootFrame = rootView;
        this.titleView = clockTitle;
        this.clockView = digitalClock;
        this.nameView = clockName;
        this.headerLayout = clockProfileLayout;
        this.iconView = profileImageView;
        this.profileView = profileIconView;
        this.infoLayout = profileTextView;
        this.ageView = ageTextView;
        this.footerPanel = ageContainer;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
