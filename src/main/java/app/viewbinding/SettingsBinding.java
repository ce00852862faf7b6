/*
 * Holds 23 final view references for one LinearLayout-rooted screen. These include four SwitchView
 * toggles from the switchbutton library, seven ConstraintLayout rows and four of the app's
 * SettingItemViews, plus a toolbar, a title, a divider, two images and two containers. It only
 * stores what its constructor receives, and getRoot returns the root LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

import io.belvinor.android.box.setting.SettingItemView;

public final class SettingsBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * The four switches share a type, so only the constructor's order (sound, vibrate, notify,
    * privacy) tells them apart.
    */
   @NonNull
   public final SwitchView switchSound;

   @NonNull
   public final SwitchView switchVibrate;

   @NonNull
   public final SwitchView switchNotify;

   @NonNull
   public final SwitchView switchPrivacy;

   @NonNull
   public final ImageView avatar;

   @NonNull
   public final ImageView icon;

   /**
    * The row fields are plain ConstraintLayouts, while the item fields are typed SettingItemView.
    * Code that uses a row sees only the generic layout API.
    */
   @NonNull
   public final ConstraintLayout rowAccount;

   @NonNull
   public final ConstraintLayout rowNotify;

   @NonNull
   public final ConstraintLayout rowPrivacy;

   @NonNull
   public final SettingItemView itemAbout;

   @NonNull
   public final ConstraintLayout rowCache;

   @NonNull
   public final ConstraintLayout rowClear;

   @NonNull
   public final ConstraintLayout rowLanguage;

   @NonNull
   public final SettingItemView itemTheme;

   @NonNull
   public final ConstraintLayout rowDark;

   @NonNull
   public final LinearLayout listContainer;

   @NonNull
   public final FrameLayout frame;

   @NonNull
   public final SettingItemView itemLogout;

   @NonNull
   public final SettingItemView itemVersion;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final View divider;

   /**
    * Takes 23 views by position, and the parameters interleave rows and SettingItemViews exactly
    * as the fields are declared. Same-typed neighbours such as rowCache, rowClear and rowLanguage
    * can be swapped without a compile error.
    */
   public SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchView switchSound,
       @NonNull SwitchView switchVibrate, @NonNull SwitchView switchNotify,
       @NonNull SwitchView switchPrivacy, @NonNull ImageView avatar, @NonNull ImageView icon,
       @NonNull ConstraintLayout rowAccount, @NonNull ConstraintLayout rowNotify,
       @NonNull ConstraintLayout rowPrivacy, @NonNull SettingItemView itemAbout,
       @NonNull ConstraintLayout rowCache, @NonNull ConstraintLayout rowClear,
       @NonNull ConstraintLayout rowLanguage, @NonNull SettingItemView itemTheme,
       @NonNull ConstraintLayout rowDark, @NonNull LinearLayout listContainer,
       @NonNull FrameLayout frame, @NonNull SettingItemView itemLogout,
       @NonNull SettingItemView itemVersion, @NonNull Toolbar toolbar,
       @NonNull TextView titleText, @NonNull View divider) {
     this.rootView = rootView;
     this.switchSound = switchSound;
     this.switchVibrate = switchVibrate;
     this.switchNotify = switchNotify;
     this.switchPrivacy = switchPrivacy;
     this.avatar = avatar;
     this.icon = icon;
     this.rowAccount = rowAccount;
     this.rowNotify = rowNotify;
     this.rowPrivacy = rowPrivacy;
     this.itemAbout = itemAbout;
     this.rowCache = rowCache;
     this.rowClear = rowClear;
     this.rowLanguage = rowLanguage;
     this.itemTheme = itemTheme;
     this.rowDark = rowDark;
     this.listContainer = listContainer;
     this.frame = frame;
     this.itemLogout = itemLogout;
     this.itemVersion = itemVersion;
     this.toolbar = toolbar;
     this.titleText = titleText;
     this.divider = divider;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
