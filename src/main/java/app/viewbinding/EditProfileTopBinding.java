/*
 * Holds nine final view references for a screen built on a ConstraintLayout root: a separator
 * View, two ImageViews, a custom EditProfileTopMenuView, an inner ConstraintLayout, a Toolbar and
 * two TextViews. Instances come only from the public constructor, which stores each argument as
 * given, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.user.EditProfileTopMenuView;

public final class EditProfileTopBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View separator;

   @NonNull
   public final ImageView avatar;

   @NonNull
   public final ImageView cover;

   @NonNull
   public final EditProfileTopMenuView topMenu;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * The arguments are positional. avatar and cover are both ImageViews, and titleText and
    * subtitleText are both TextViews, so swapping either pair compiles but binds the wrong view.
    */
   public EditProfileTopBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
       @NonNull ImageView avatar, @NonNull ImageView cover, @NonNull EditProfileTopMenuView topMenu,
       @NonNull ConstraintLayout contentLayout, @NonNull Toolbar toolbar,
       @NonNull TextView titleText, @NonNull TextView subtitleText) {
     this.rootView = rootView;
     this.separator = separator;
     this.avatar = avatar;
     this.cover = cover;
     this.topMenu = topMenu;
     this.contentLayout = contentLayout;
     this.toolbar = toolbar;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
