/*
 * Binds the view tree of the widget setting layout, whose ConstraintLayout root holds selectors,
 * checkboxes, a ComposeView, a scroll view, shadow layouts, frames, a toolbar and texts. inflate
 * creates the tree and hands it to bind. bind first confirms that every listed id resolves, then
 * passes the found views to the constructor, which only stores them. A failed presence check
 * throws before any binding exists, so bind never returns a half-filled binding.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

import io.belvinor.android.box.view.easyselector.EasySelector;

/**
 * All 27 fields are final and set only by the constructor, so a binding describes one view tree
 * for its whole life.
 */
public final class MainSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final EasySelector firstSelector;
    public final CheckBox checkBox;
    public final CheckBox secondCheckBox;
    public final EasySelector secondSelector;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ComposeView composeView;
    public final NestedScrollView scrollView;
    public final LinearLayout footerLayout;
    public final ShadowLayout firstShadowLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bottomLayout;
    public final FrameLayout frameLayout;
    public final ShadowLayout secondShadowLayout;
    public final FrameLayout secondFrameLayout;
    public final FrameLayout thirdFrameLayout;
    public final View dividerView;
    public final EasySelector thirdSelector;
    public final Toolbar toolbar;
    public final TextView firstTextView;
    public final TextView titleView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;

    /**
     * Arguments map to fields strictly by position. With this many repeated types (three
     * EasySelectors, three ConstraintLayouts after the root, six TextViews), reordering bind's
     * lookups swaps views without any compile error.
     */
    public MainSettingsBinding(ConstraintLayout profileAttributeValue, EasySelector name, CheckBox identityLabel, CheckBox locationValue, EasySelector labelText, ImageView labelHint, ImageView identityNumberLabel, ComposeView identityNumberHint, NestedScrollView widgetSmallClock, LinearLayout widgetMiuiTime, ShadowLayout widgetSmallDate, ConstraintLayout nameText, ConstraintLayout templateContainer, ConstraintLayout templateId, FrameLayout widgetDressing, ShadowLayout widgetParticularly, FrameLayout widgetClayDressing, FrameLayout widgetLargeClock, View enableIdentityNumber, EasySelector lottieBoyWorking, Toolbar buildQrCode, TextView clockStyleWidgetName, TextView widgetName, TextView profileAttributeLabel, TextView identityLabelText, TextView attributeValue, TextView locationLabel) {
        this.rootLayout = profileAttributeValue;
        this.firstSelector = name;
        this.checkBox = identityLabel;
        this.secondCheckBox = locationValue;
        this.secondSelector = labelText;
        this.iconView = labelHint;
        this.badgeView = identityNumberLabel;
        this.composeView = identityNumberHint;
        this.scrollView = widgetSmallClock;
        this.footerLayout = widgetMiuiTime;
        this.firstShadowLayout = widgetSmallDate;
        this.contentLayout = nameText;
        this.headerLayout = templateContainer;
        this.bottomLayout = templateId;
        this.frameLayout = widgetDressing;
        this.secondShadowLayout = widgetParticularly;
        this.secondFrameLayout = widgetClayDressing;
        this.thirdFrameLayout = widgetLargeClock;
        this.dividerView = enableIdentityNumber;
        this.thirdSelector = lottieBoyWorking;
        this.toolbar = buildQrCode;
        this.firstTextView = clockStyleWidgetName;
        this.titleView = widgetName;
        this.secondTextView = profileAttributeLabel;
        this.thirdTextView = identityLabelText;
        this.fourthTextView = attributeValue;
        this.fifthTextView = locationLabel;
    }

    /**
     * The common widget setting layout (layout_fragment_common_widget_setting), bound by the same
     * ids in the same order as widgetsetting.MainSettingsBindingInflater; views only checked there
     * for presence are checked here too.
     */
    public static MainSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root is added below only when asked; parent
        // may be null only when attachToParent is false, since addView is then called on it.
        View view = inflater.inflate(R.layout.layout_fragment_common_widget_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Inflation and lookup share one path: bind does all the id checks, so an inflated layout
        // missing a view makes inflate throw too.
        return bind(view);
    }

    public static MainSettingsBinding bind(View view) {
        // Every id in this array must resolve inside view. Ids checked here but not passed to the
        // constructor are still required, so removing such a view from the layout makes bind
        // throw.
        int[] ids = {2131361979, 2131362154, 2131362162, 2131362392, 2131362605, 2131362647,
            2131362721, 2131362722, R.id.compose_view, 2131362879, 2131362911, 2131362913, 2131362915,
            2131362916, 2131362924, R.id.frame_layout, R.id.widget_layout, 2131363027, R.id.second_frame_layout, R.id.inflated_container,
            2131363070, R.id.easy_selector, io.belvinor.android.box.R.id.toolbar, 2131363873, 2131364003,
            2131364038, 2131364095, 2131364096, 2131364097, 2131364112, 2131364113, 2131364114,
            R.id.tv_fps, R.id.tv_cpu, R.id.footer_text};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                // getResourceName turns the id into its package:type/name form for the message,
                // and it throws Resources.NotFoundException instead if the resources do not know
                // the id.
                throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The root cast requires view itself to be a ConstraintLayout. The other lookups are
        // generic, so each result is cast to its parameter type, and a view of the wrong class
        // throws ClassCastException here even though its presence was checked above.
        return new MainSettingsBinding((ConstraintLayout) view, view.findViewById(2131361979),
            view.findViewById(2131362154), view.findViewById(2131362162),
            view.findViewById(2131362392), view.findViewById(2131362721),
            view.findViewById(2131362722), view.findViewById(R.id.compose_view),
            view.findViewById(2131362879), view.findViewById(2131362911),
            view.findViewById(2131362913), view.findViewById(2131362915),
            view.findViewById(2131362916), view.findViewById(2131362924),
            view.findViewById(R.id.frame_layout), view.findViewById(2131363027),
            view.findViewById(R.id.second_frame_layout), view.findViewById(R.id.inflated_container),
            view.findViewById(2131363070), view.findViewById(R.id.easy_selector),
            view.findViewById(io.belvinor.android.box.R.id.toolbar), view.findViewById(2131363873),
            view.findViewById(2131364003), view.findViewById(2131364038),
            view.findViewById(2131364114), view.findViewById(R.id.tv_cpu),
            view.findViewById(R.id.footer_text));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
