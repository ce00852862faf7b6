/*
 * Holds the views of one ConstraintLayout screen under two sets of names. The generic set is icon1
 * to icon6, scrollTabs and frame1 to frame3, and the constructor points a second set of fields at
 * the very same objects. Only the generic set is passed in. Every field is final, and getRoot
 * returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarScrollBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * The six ImageViews share a type, so the constructor position alone decides which view becomes
    * icon1 and therefore which alias it gets.
    */
   @NonNull
   public final ImageView icon1;

   @NonNull
   public final ImageView icon2;

   @NonNull
   public final ImageView icon3;

   @NonNull
   public final ImageView icon4;

   @NonNull
   public final ImageView icon5;

   @NonNull
   public final ImageView icon6;

   @NonNull
   public final HorizontalScrollView scrollTabs;

   @NonNull
   public final FrameLayout frame1;

   @NonNull
   public final FrameLayout frame2;

   @NonNull
   public final FrameLayout frame3;

   /**
    * toolbar and rootView have no counterpart in the second set of names.
    */
   @NonNull
   public final Toolbar toolbar;

   /**
    * The film-music preview page's names for the same views (ids in alphabetical order:
    * iv_ipod_preview_1/_2/_4x2_1/_4x2_2, iv_play_detail_1/_2, lay_ipod_medium,
    * lay_widget_preview_2x2/_4x2_1/_4x2_2).
    */
   @NonNull
   public final ImageView ivIpodPreview1;
   @NonNull
   public final ImageView ivIpodPreview2;
   @NonNull
   public final ImageView ivIpodPreview4x21;
   @NonNull
   public final ImageView ivIpodPreview4x22;
   @NonNull
   public final ImageView ivPlayDetail1;
   @NonNull
   public final ImageView ivPlayDetail2;
   @NonNull
   public final HorizontalScrollView layIpodMedium;
   @NonNull
   public final FrameLayout layWidgetPreview2x2;
   @NonNull
   public final FrameLayout layWidgetPreview4x21;
   @NonNull
   public final FrameLayout layWidgetPreview4x22;

   /**
    * Takes twelve positional arguments, including six ImageViews and three FrameLayouts in a row.
    * A swap among them compiles, and it moves both the generic name and its alias to the wrong
    * view.
    */
   public ToolbarScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
       @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
       @NonNull ImageView icon5, @NonNull ImageView icon6,
       @NonNull HorizontalScrollView scrollTabs, @NonNull FrameLayout frame1,
       @NonNull FrameLayout frame2, @NonNull FrameLayout frame3, @NonNull Toolbar toolbar) {
     this.rootView = rootView;
     this.icon1 = icon1;
     this.icon2 = icon2;
     this.icon3 = icon3;
     this.icon4 = icon4;
     this.icon5 = icon5;
     this.icon6 = icon6;
     this.scrollTabs = scrollTabs;
     this.frame1 = frame1;
     this.frame2 = frame2;
     this.frame3 = frame3;
     this.toolbar = toolbar;
     // The aliases copy the generic references pairwise, from icon1 to ivIpodPreview1 through
     // frame3 to layWidgetPreview4x22. Reading either name gives the same view object.
     this.ivIpodPreview1 = icon1;
     this.ivIpodPreview2 = icon2;
     this.ivIpodPreview4x21 = icon3;
     this.ivIpodPreview4x22 = icon4;
     this.ivPlayDetail1 = icon5;
     this.ivPlayDetail2 = icon6;
     this.layIpodMedium = scrollTabs;
     this.layWidgetPreview2x2 = frame1;
     this.layWidgetPreview4x21 = frame2;
     this.layWidgetPreview4x22 = frame3;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
