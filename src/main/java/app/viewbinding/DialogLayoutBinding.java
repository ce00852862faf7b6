/*
 * Serves nine constructor shapes through one class. Each constructor records a layoutType from 0
 * to 8, keeps its root in a ViewGroup field, and maps that layout's views onto six shared slots.
 * Type 2 and type 6 fill extra fields for a date picker and a video view. Four static methods
 * build instances: inflate(inflater) checks six ids in turn, inflate(inflater, parent, attach)
 * builds the date picker sheet, and inflate(inflater, parent) inflates into parent and defers to
 * bind. bind picks type 6 or 5 from the root's class, and getRoot later switches on layoutType to
 * cast the root back.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lihang.ShadowLayout;

import io.belvinor.android.box.R;
import io.belvinor.android.box.base.CustomDialogView;
import io.belvinor.android.box.ui.dialog.AccessibilityTutorialDialogView;
import io.belvinor.android.box.ui.dialog.HomeOperateDialogView;
import io.belvinor.android.box.ui.vip.widget.VipPurchaseTypeSelectorView;
import io.belvinor.android.box.ui.widget.ProfileTextInputLayout;
import io.belvinor.android.box.util.widget.MaxHeightNestedScrollView;
import io.belvinor.android.box.widget.numberpicker.NumberPickerView;

// One binding class shared by several layouts; layoutType selects the root's type.
public final class DialogLayoutBinding implements ViewBinding {
   /**
    * Set only by the constructors: 0 CustomDialogView, 1 ConstraintLayout, 2 and 4 LinearLayout, 3
    * FrameLayout, 5 ProfileTextInputLayout, 6 AccessibilityTutorialDialogView, 7
    * HomeOperateDialogView, 8 VipPurchaseTypeSelectorView. Types 2 and 4 share a root class and
    * differ only in which constructor built them.
    */
   public final int layoutType;

   /**
    * Declared as ViewGroup so that every constructor's root fits into it. getRoot restores the
    * concrete class by layoutType.
    */
   @NonNull
   public final ViewGroup rootView;

   /**
    * The concrete class held here depends on the layout: RelativeLayout (3), TextView (4),
    * FrameLayout (1, 6, 7), EditText (5), AppCompatEditText (0), Group (8) or the month
    * NumberPickerView (2). Callers must cast to the class of the layout they built.
    */
   @NonNull
   public final View contentView;

   /**
    * Always a TextView, but not always a title. In type 5 it holds tv_text_count, in type 6
    * tv_confirm and in type 2 tv_lunar.
    */
   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * detailView is an ImageView in type 1 and the plain handle bar View in type 2. In every other
    * type it is a TextView, which in types 5 and 6 is tv_title.
    */
   @NonNull
   public final View detailView;

   /**
    * headerView is a CheckBox in type 6 and a Group in type 8. It is the day NumberPickerView in
    * type 2 and the input View in type 5. It is a FrameLayout in types 1 and 7 and a TextView in
    * types 0, 3 and 4.
    */
   @NonNull
   public final View headerView;

   /**
    * iconView is an ImageView in types 0, 1, 5, 7 and 8, a TextView in types 3 and 4, a
    * LinearLayout in type 6 and the year NumberPickerView in type 2.
    */
   @NonNull
   public final View iconView;

   /** The tutorial video of layout type 6; null in the other layouts. */
   public PlayerView playerView;

   /** The date picker sheet's views (layout type 2); null in the other layouts. */
   public View handleBar;
   public LinearLayout layoutCalendarType;
   public TextView tvSolar;
   public TextView tvLunar;
   public TextView tvCancel;
   public TextView tvConfirm;
   public NumberPickerView yearPicker;
   public NumberPickerView monthPicker;
   public NumberPickerView dayPicker;

   /**
    * Layout type 3 has a FrameLayout root, with a RelativeLayout in contentView and TextViews in
    * the other five slots.
    */
   public DialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout contentView,
       @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailView,
       @NonNull TextView headerView, @NonNull TextView iconView) {
     this.layoutType = 3;
     this.rootView = rootView;
     this.contentView = contentView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
     this.headerView = headerView;
     this.iconView = iconView;
   }

   /**
    * Builds a binding from layout_dialog_layout. It checks that each of six child ids exists
    * before constructing anything, and throws if one is absent.
    */
   @NonNull
   public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     // The layout is inflated with no parent and attachToRoot false. The root comes back
     // unattached and without layout params from any container.
     View root = inflater.inflate(R.layout.layout_dialog_layout, null, false);
     int id;
     // Each step stores the id before searching, so a break leaves id holding the id that was not
     // found. Every break skips the remaining lookups and lands on the throw below. For example,
     // if the first two lookups succeed and the third returns null, id still holds the third value
     // when the block exits.
     missingId: {
       id = 2131362536;
       ImageView iconView = ViewBindings.findChildViewById(root, id);
       if (iconView == null) {
         break missingId;
       }

       id = 2131362594;
       ImageView detailView = ViewBindings.findChildViewById(root, id);
       if (detailView == null) {
         break missingId;
       }

       id = 2131362766;
       FrameLayout headerView = ViewBindings.findChildViewById(root, id);
       if (headerView == null) {
         break missingId;
       }

       id = 2131362940;
       FrameLayout contentView = ViewBindings.findChildViewById(root, id);
       if (contentView == null) {
         break missingId;
       }

       id = 2131363878;
       TextView titleText = ViewBindings.findChildViewById(root, id);
       if (titleText == null) {
         break missingId;
       }

       id = 2131364235;
       TextView subtitleText = ViewBindings.findChildViewById(root, id);
       if (subtitleText == null) {
         break missingId;
       }

       // With all six found, this seven-argument call (a ConstraintLayout, two ImageViews, two
       // FrameLayouts and two TextViews) resolves to the type 1 constructor. getRoot later returns
       // a ConstraintLayout, and a root of any other class fails this cast with
       // ClassCastException.
       return new DialogLayoutBinding((ConstraintLayout) root, iconView, detailView, headerView,
           contentView, titleText, subtitleText);
     }
     // Reached only through a break. getResourceName turns the failing id into its resource name,
     // so the exception message names the absent view rather than a number.
     String resourceName = root.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates the date picker sheet (layout type 2); with attachToParent the root is added to
    * parent.
    */
   @NonNull
   public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // The layout is inflated against parent so the root gets parent's layout params, but it is
     // not attached here. Attachment is done by hand under the flag. parent may be null only when
     // attachToParent is false, otherwise addView throws NullPointerException.
     View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     // The ids are passed in alphabetical order to match the type 2 constructor's parameters.
     // tv_cancel goes to tvCancel, tv_confirm to tvConfirm, tv_lunar to tvLunar and titleText, and
     // tv_solar to tvSolar and subtitleText. Unlike the one-argument inflate, no id is checked, so
     // an id absent from the tree leaves its fields null.
     return new DialogLayoutBinding((LinearLayout) root, root.findViewById(R.id.handle_bar),
         (NumberPickerView) root.findViewById(R.id.day_picker),
         (LinearLayout) root.findViewById(R.id.layout_calendar_type),
         (NumberPickerView) root.findViewById(R.id.month_picker),
         (TextView) root.findViewById(R.id.tv_cancel), (TextView) root.findViewById(R.id.tv_confirm),
         (TextView) root.findViewById(R.id.tv_lunar), (TextView) root.findViewById(R.id.tv_solar),
         (NumberPickerView) root.findViewById(R.id.year_picker));
   }

   /**
    * Inflates the accessibility tutorial's children into parent, an AccessibilityTutorialDialogView,
    * and binds them (layout type 6).
    */
   @NonNull
   public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
     // The two-argument inflate attaches the inflated children to parent, so parent itself becomes
     // the root that bind sees. If parent is any other class, bind takes the
     // ProfileTextInputLayout branch, and that cast throws unless parent is one.
     inflater.inflate(R.layout.dialog_accessibility_tutorial, parent);
     return bind(parent);
   }

   /**
    * Binds the children already inflated into rootView: an AccessibilityTutorialDialogView gives
    * layout type 6, a ProfileTextInputLayout layout type 5.
    */
   @NonNull
   public static DialogLayoutBinding bind(@NonNull View rootView) {
     // The root's class alone decides the layout type. Here checkbox goes to headerView,
     // lay_bottom to contentView, ll_pages to iconView, tv_confirm to titleText, tv_content to
     // subtitleText and tv_title to detailView, while video_view is kept in playerView.
     if (rootView instanceof AccessibilityTutorialDialogView) {
       return new DialogLayoutBinding((AccessibilityTutorialDialogView) rootView,
           (CheckBox) rootView.findViewById(R.id.checkbox), (FrameLayout) rootView.findViewById(R.id.lay_bottom),
           (LinearLayout) rootView.findViewById(R.id.ll_pages), (PlayerView) rootView.findViewById(R.id.video_view),
           (TextView) rootView.findViewById(R.id.tv_confirm), (TextView) rootView.findViewById(R.id.tv_content),
           (TextView) rootView.findViewById(R.id.tv_title));
     }
     // Every other root is cast to ProfileTextInputLayout, so a root of a third class throws
     // ClassCastException. The mapping is: input to headerView, input_text to contentView,
     // iv_close to iconView, tv_text_count to titleText, tv_text_count_input to subtitleText and
     // tv_title to detailView.
     return new DialogLayoutBinding((ProfileTextInputLayout) rootView, rootView.findViewById(R.id.input),
         (EditText) rootView.findViewById(R.id.input_text), (ImageView) rootView.findViewById(R.id.iv_close),
         (TextView) rootView.findViewById(R.id.tv_text_count), (TextView) rootView.findViewById(R.id.tv_text_count_input),
         (TextView) rootView.findViewById(R.id.tv_title));
   }

   @Override
   @NonNull
   public final View getRoot() {
     // Casts the stored root back to the class its constructor declared. The cast only checks the
     // object and never changes it. Types 2 and 4 both give LinearLayout, and default covers type
     // 8. For example, a binding from the one-argument inflate has layoutType 1 and returns its
     // ConstraintLayout.
     switch (layoutType) {
       case 0:
         return (CustomDialogView) rootView;
       case 1:
         return (ConstraintLayout) rootView;
       case 2:
         return (LinearLayout) rootView;
       case 3:
         return (FrameLayout) rootView;
       case 4:
         return (LinearLayout) rootView;
       case 5:
         return (ProfileTextInputLayout) rootView;
       case 6:
         return (AccessibilityTutorialDialogView) rootView;
       case 7:
         return (HomeOperateDialogView) rootView;
       default:
         return (VipPurchaseTypeSelectorView) rootView;
     }
   }

   /**
    * Layout type 4 has a LinearLayout root and a TextView in each of the six slots. It is told
    * apart from type 2 by its parameter list, not by its root class.
    */
   public DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull TextView detailView, @NonNull TextView headerView,
       @NonNull TextView contentView, @NonNull TextView iconView) {
     this.layoutType = 4;
     this.rootView = rootView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
     this.headerView = headerView;
     this.contentView = contentView;
     this.iconView = iconView;
   }

   /**
    * Layout type 1 is the one the one-argument inflate builds. iconView and detailView are
    * ImageViews here, and headerView and contentView are FrameLayouts.
    */
   public DialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
       @NonNull ImageView detailView, @NonNull FrameLayout headerView,
       @NonNull FrameLayout contentView, @NonNull TextView titleText,
       @NonNull TextView subtitleText) {
     this.layoutType = 1;
     this.rootView = rootView;
     this.iconView = iconView;
     this.detailView = detailView;
     this.headerView = headerView;
     this.contentView = contentView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
   }

   /**
    * Layout type 5 is built by bind for a ProfileTextInputLayout root. Here headerView is a plain
    * View and contentView an EditText.
    */
   public DialogLayoutBinding(@NonNull ProfileTextInputLayout rootView, @NonNull View headerView,
       @NonNull EditText contentView, @NonNull ImageView iconView, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull TextView detailView) {
     this.layoutType = 5;
     this.rootView = rootView;
     this.headerView = headerView;
     this.contentView = contentView;
     this.iconView = iconView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
   }

   /**
    * Layout type 0 has a CustomDialogView root. contentView holds an AppCompatEditText and
    * iconView an ImageView.
    */
   public DialogLayoutBinding(@NonNull CustomDialogView rootView, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull AppCompatEditText contentView,
       @NonNull ImageView iconView, @NonNull MaxHeightNestedScrollView scrollView,
       @NonNull TextView detailView, @NonNull TextView headerView) {
     this.layoutType = 0;
     this.rootView = rootView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.contentView = contentView;
     this.iconView = iconView;
     this.detailView = detailView;
     this.headerView = headerView;
   }

   /**
    * Layout type 6: playerView is kept for the video. headerView holds a CheckBox
    * and iconView holds a LinearLayout.
    */
   public DialogLayoutBinding(@NonNull AccessibilityTutorialDialogView rootView,
       @NonNull CheckBox headerView, @NonNull FrameLayout contentView,
       @NonNull LinearLayout iconView, @NonNull PlayerView playerView, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull TextView detailView) {
     this.layoutType = 6;
     this.rootView = rootView;
     this.playerView = playerView;
     this.headerView = headerView;
     this.contentView = contentView;
     this.iconView = iconView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
   }

   /**
    * Layout type 8 is the one getRoot reaches through its default case. headerView and contentView
    * hold ConstraintLayout Groups rather than visible widgets.
    */
   public DialogLayoutBinding(@NonNull VipPurchaseTypeSelectorView rootView,
       @NonNull Group headerView, @NonNull ImageView iconView, @NonNull Group contentView,
       @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView subtitleText,
       @NonNull TextView detailView) {
     this.layoutType = 8;
     this.rootView = rootView;
     this.headerView = headerView;
     this.iconView = iconView;
     this.contentView = contentView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
   }

   /**
    * Layout type 2, the date picker sheet: handle bar, day picker, calendar switch, month picker,
    * cancel, confirm, lunar, solar and year picker. The three NumberPickerViews also fill
    * headerView, contentView and iconView.
    */
   public DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View detailView,
       @NonNull NumberPickerView headerView, @NonNull LinearLayout pickerContainer,
       @NonNull NumberPickerView contentView, @NonNull TextView firstLabel,
       @NonNull TextView secondLabel, @NonNull TextView titleText, @NonNull TextView subtitleText,
       @NonNull NumberPickerView iconView) {
     this.layoutType = 2;
     this.rootView = rootView;
     this.handleBar = detailView;
     this.dayPicker = headerView;
     this.layoutCalendarType = pickerContainer;
     this.monthPicker = contentView;
     this.tvCancel = firstLabel;
     this.tvConfirm = secondLabel;
     this.tvLunar = titleText;
     this.tvSolar = subtitleText;
     this.yearPicker = iconView;
     // Each view in type 2 is stored twice, once under its own name and once in a shared slot, and
     // both names refer to the same object. For example, handleBar and detailView are one View,
     // and tvLunar and titleText are one TextView.
     this.detailView = detailView;
     this.headerView = headerView;
     this.contentView = contentView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.iconView = iconView;
   }

   /**
    * Layout type 7 has a HomeOperateDialogView root. headerView and contentView hold FrameLayouts,
    * and iconView holds the first of the two ImageViews.
    */
   public DialogLayoutBinding(@NonNull HomeOperateDialogView rootView,
       @NonNull FrameLayout headerView, @NonNull ImageView iconView, @NonNull ImageView secondIcon,
       @NonNull FrameLayout contentView, @NonNull ShadowLayout firstShadow,
       @NonNull ShadowLayout secondShadow, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull TextView detailView) {
     this.layoutType = 7;
     this.rootView = rootView;
     this.headerView = headerView;
     this.iconView = iconView;
     this.contentView = contentView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.detailView = detailView;
   }
 }
