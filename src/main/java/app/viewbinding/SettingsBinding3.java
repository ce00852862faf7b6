/*
 * Holds the many views of a settings page under a FrameLayout root. These include an avatar, icon
 * and arrow, a header FrameLayout, user and footer ConstraintLayouts, three LinearLayout groups
 * and nine SettingItemView rows. There are also five dividers, a RecyclerView, nine TextViews and
 * a more-apps section. The constructor stores its 35 arguments as given without lookups or checks,
 * so the caller must take them all from one inflated layout. getRoot returns the FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.setting.SettingItemView;

public final class SettingsBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView avatarImage;

    /**
     * The nine SettingItemView fields hold custom rows. Nothing here sets their text, icons or
     * click handling.
     */
    @NonNull
    public final SettingItemView accountItem;

    @NonNull
    public final SettingItemView cacheItem;

    @NonNull
    public final SettingItemView aboutItem;

    @NonNull
    public final SettingItemView feedbackItem;

    @NonNull
    public final ImageView iconImage;

    /**
     * userLayout and footerLayout are ConstraintLayouts stored alongside root, which is a separate
     * FrameLayout.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    @NonNull
    public final SettingItemView logoutItem;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Five plain View dividers. As bare Views they accept any view type, so a wrong argument here
     * is not caught by the compiler.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LinearLayout groupOne;

    @NonNull
    public final LinearLayout groupThree;

    @NonNull
    public final LinearLayout groupTwo;

    @NonNull
    public final SettingItemView languageItem;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView statusText;

    /**
     * A list in the settings page. The binding sets no adapter, so it shows no items until one is
     * supplied.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SettingItemView notificationItem;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final SettingItemView privacyItem;

    @NonNull
    public final SettingItemView themeItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    /** Title of the more-apps section; shown only while the section has apps. */
    @NonNull
    public final TextView tvMoreAppsTitle;

    /** The more-apps section under that title. */
    @NonNull
    public final View layMoreApp;

    /**
     * Parameter order follows neither field declaration order nor kind. divider1 sits between
     * groupOne and groupTwo, while divider2 to divider5 come after logoutItem, and the
     * SettingItemView rows are spread through the list. Nine SettingItemView and nine TextView
     * parameters share types, so a misplaced argument compiles and shows only as the wrong row or
     * text on screen.
     */
    public SettingsBinding3(
            @NonNull final FrameLayout root,
            @NonNull final ImageView avatarImage,
            @NonNull final ImageView iconImage,
            @NonNull final ImageView arrowImage,
            @NonNull final SettingItemView accountItem,
            @NonNull final SettingItemView privacyItem,
            @NonNull final FrameLayout headerContainer,
            @NonNull final SettingItemView notificationItem,
            @NonNull final LinearLayout groupOne,
            @NonNull final View divider1,
            @NonNull final LinearLayout groupTwo,
            @NonNull final LinearLayout groupThree,
            @NonNull final SettingItemView languageItem,
            @NonNull final SettingItemView themeItem,
            @NonNull final ConstraintLayout footerLayout,
            @NonNull final SettingItemView cacheItem,
            @NonNull final SettingItemView aboutItem,
            @NonNull final SettingItemView feedbackItem,
            @NonNull final ConstraintLayout userLayout,
            @NonNull final SettingItemView logoutItem,
            @NonNull final View divider2,
            @NonNull final View divider3,
            @NonNull final View divider4,
            @NonNull final View divider5,
            @NonNull final RecyclerView recyclerView,
            @NonNull final TextView titleText,
            @NonNull final TextView versionText,
            @NonNull final TextView nameText,
            @NonNull final TextView descText,
            @NonNull final TextView tipText,
            @NonNull final TextView statusText,
            @NonNull final TextView labelText,
            @NonNull final TextView hintText,
            @NonNull final TextView tvMoreAppsTitle,
            @NonNull final View layMoreApp
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.accountItem = accountItem;
        this.privacyItem = privacyItem;
        this.headerContainer = headerContainer;
        this.notificationItem = notificationItem;
        this.groupOne = groupOne;
        this.divider1 = divider1;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.languageItem = languageItem;
        this.themeItem = themeItem;
        this.footerLayout = footerLayout;
        this.cacheItem = cacheItem;
        this.aboutItem = aboutItem;
        this.feedbackItem = feedbackItem;
        this.userLayout = userLayout;
        this.logoutItem = logoutItem;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.nameText = nameText;
        this.descText = descText;
        this.tipText = tipText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.tvMoreAppsTitle = tvMoreAppsTitle;
        this.layMoreApp = layMoreApp;
    }

    /**
     * Returns the FrameLayout root rather than either ConstraintLayout, so a host that attaches
     * this binding gets the whole page.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
