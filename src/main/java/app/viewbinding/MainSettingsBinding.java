package app.viewbinding;

import android.view.View;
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
 * Binding for the main settings screen with 27 views. Many arguments share a type (three
 * EasySelectors, two CheckBoxes, three ConstraintLayouts besides the root, three FrameLayouts,
 * five TextViews), so the compiler cannot catch a misordered call.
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
     * Fields are assigned in the exact order of the parameters. Any new view has to be inserted at
     * the same position in the signature, the field list and every caller.
     */
    public MainSettingsBinding(ConstraintLayout profileAttributeValue, EasySelector name, CheckBox identityLabel, CheckBox locationValue, EasySelector labelText, ImageView labelHint, ImageView identityNumberLabel, ComposeView identityNumberHint, NestedScrollView widgetSmallClock, LinearLayout widgetMiuiTime, ShadowLayout widgetSmallDate, ConstraintLayout nameText, ConstraintLayout templateContainer, ConstraintLayout templateId, FrameLayout widgetDressing, ShadowLayout widgetParticularly, FrameLayout widgetClayDressing, FrameLayout widgetLargeClock, View enableIdentityNumber, EasySelector lottieBoyWorking, Toolbar buildQrCode, TextView clockStyleWidgetName, TextView widgetName, TextView profileAttributeLabel, TextView identityLabelText, TextView attributeValue, TextView locationLabel) {
        // The first ConstraintLayout is the root; the other three are children and are not
        // returned by getRoot.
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
        // The next three ConstraintLayouts go to contentLayout, headerLayout and bottomLayout in
        // that order.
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
        // The five TextViews map in order to firstTextView, titleView, secondTextView,
        // thirdTextView and fourthTextView; the sixth, locationLabel, goes to fifthTextView.
        this.firstTextView = clockStyleWidgetName;
        this.titleView = widgetName;
        this.secondTextView = profileAttributeLabel;
        this.thirdTextView = identityLabelText;
        this.fourthTextView = attributeValue;
        this.fifthTextView = locationLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
