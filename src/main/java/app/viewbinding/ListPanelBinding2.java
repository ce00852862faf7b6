/*
 * Holds the views of a settings panel: a FrameLayout root, four ConstraintLayout groups (three
 * content blocks and a footer), fifteen divider views and nine pairs of TextViews, each a label
 * and its subtext. Every view is handed in through one constructor and kept in a public final
 * field; nothing is looked up, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding2 implements ViewBinding {

  /**
   * The root is typed FrameLayout, distinct from the ConstraintLayout groups below; getRoot
   * returns it as a plain View.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Content groups are numbered 1 to 3 and typed ConstraintLayout, so callers can change each
   * group's constraints or visibility without a cast.
   */
  @NonNull
  public final ConstraintLayout bottomsheetSettingsItemLayoutContent1;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsItemLayoutContent2;

  @NonNull
  public final ConstraintLayout bottomsheetSettingsItemLayoutContent3;

  /**
   * The footer group is kept apart from the numbered content groups and has the same
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout bottomsheetSettingsItemLayoutFooter;

  /**
   * Dividers are typed as plain View, so only View methods such as setVisibility are available on
   * them without a cast.
   */
  @NonNull
  public final View bottomsheetSettingsItemTagDivider1;

  /**
   * Divider fields and parameters follow text sort order, 1, then 10 to 15, then 2 to 9, not
   * numeric order; callers passing arguments by position must follow this order, not the numbers.
   */
  @NonNull
  public final View bottomsheetSettingsItemTagDivider10;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider11;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider12;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider13;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider14;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider15;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider2;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider3;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider4;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider5;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider6;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider7;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider8;

  @NonNull
  public final View bottomsheetSettingsItemTagDivider9;

  /**
   * Each entry has a main TextView and a Subtext TextView as separate fields; setting one does not
   * change the other, so an entry's two lines are updated independently.
   */
  @NonNull
  public final TextView bottomsheetSettingsItemTagHighGrid;

  @NonNull
  public final TextView bottomsheetSettingsItemTagHighGridSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagHighLevelColor;

  @NonNull
  public final TextView bottomsheetSettingsItemTagHighLevelColorSubtext;

  /**
   * The entries are listed alphabetically by name, from HighGrid and HighLevelColor through Lang
   * on to Stabilization, each Subtext right after its label.
   */
  @NonNull
  public final TextView bottomsheetSettingsItemTagLang;

  @NonNull
  public final TextView bottomsheetSettingsItemTagLangSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagLowBright;

  @NonNull
  public final TextView bottomsheetSettingsItemTagLowBrightSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagPhotoLutAsSource;

  @NonNull
  public final TextView bottomsheetSettingsItemTagPhotoLutAsSourceSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagQuality;

  @NonNull
  public final TextView bottomsheetSettingsItemTagQualitySubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagRes;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagRollerShutter;

  @NonNull
  public final TextView bottomsheetSettingsItemTagRollerShutterSubtext;

  @NonNull
  public final TextView bottomsheetSettingsItemTagStabilization;

  @NonNull
  public final TextView bottomsheetSettingsItemTagStabilizationSubtext;

  /**
   * Takes thirty-eight views: the root, four groups, fifteen dividers and eighteen texts. Long
   * runs of same-typed parameters mean a swapped pair of dividers or texts still compiles and
   * binds the wrong view to a field.
   */
  public ListPanelBinding2(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomsheetSettingsItemLayoutContent1,
      @NonNull ConstraintLayout bottomsheetSettingsItemLayoutContent2,
      @NonNull ConstraintLayout bottomsheetSettingsItemLayoutContent3,
      @NonNull ConstraintLayout bottomsheetSettingsItemLayoutFooter,
      @NonNull View bottomsheetSettingsItemTagDivider1,
      @NonNull View bottomsheetSettingsItemTagDivider10,
      @NonNull View bottomsheetSettingsItemTagDivider11,
      @NonNull View bottomsheetSettingsItemTagDivider12,
      @NonNull View bottomsheetSettingsItemTagDivider13,
      @NonNull View bottomsheetSettingsItemTagDivider14,
      @NonNull View bottomsheetSettingsItemTagDivider15,
      @NonNull View bottomsheetSettingsItemTagDivider2,
      @NonNull View bottomsheetSettingsItemTagDivider3,
      @NonNull View bottomsheetSettingsItemTagDivider4,
      @NonNull View bottomsheetSettingsItemTagDivider5,
      @NonNull View bottomsheetSettingsItemTagDivider6,
      @NonNull View bottomsheetSettingsItemTagDivider7,
      @NonNull View bottomsheetSettingsItemTagDivider8,
      @NonNull View bottomsheetSettingsItemTagDivider9,
      @NonNull TextView bottomsheetSettingsItemTagHighGrid,
      @NonNull TextView bottomsheetSettingsItemTagHighGridSubtext,
      @NonNull TextView bottomsheetSettingsItemTagHighLevelColor,
      @NonNull TextView bottomsheetSettingsItemTagHighLevelColorSubtext,
      @NonNull TextView bottomsheetSettingsItemTagLang,
      @NonNull TextView bottomsheetSettingsItemTagLangSubtext,
      @NonNull TextView bottomsheetSettingsItemTagLowBright,
      @NonNull TextView bottomsheetSettingsItemTagLowBrightSubtext,
      @NonNull TextView bottomsheetSettingsItemTagPhotoLutAsSource,
      @NonNull TextView bottomsheetSettingsItemTagPhotoLutAsSourceSubtext,
      @NonNull TextView bottomsheetSettingsItemTagQuality,
      @NonNull TextView bottomsheetSettingsItemTagQualitySubtext,
      @NonNull TextView bottomsheetSettingsItemTagRes,
      @NonNull TextView bottomsheetSettingsItemTagResSubtext,
      @NonNull TextView bottomsheetSettingsItemTagRollerShutter,
      @NonNull TextView bottomsheetSettingsItemTagRollerShutterSubtext,
      @NonNull TextView bottomsheetSettingsItemTagStabilization,
      @NonNull TextView bottomsheetSettingsItemTagStabilizationSubtext) {
    // Each field is set from the parameter of the same name, so the order of these assignments
    // carries no meaning; only the caller's argument order decides which view lands where.
    this.rootView = rootView;
    this.bottomsheetSettingsItemLayoutContent1 = bottomsheetSettingsItemLayoutContent1;
    this.bottomsheetSettingsItemLayoutContent2 = bottomsheetSettingsItemLayoutContent2;
    this.bottomsheetSettingsItemLayoutContent3 = bottomsheetSettingsItemLayoutContent3;
    this.bottomsheetSettingsItemLayoutFooter = bottomsheetSettingsItemLayoutFooter;
    // Divider assignments keep the same text-sorted order as the parameters.
    this.bottomsheetSettingsItemTagDivider1 = bottomsheetSettingsItemTagDivider1;
    this.bottomsheetSettingsItemTagDivider10 = bottomsheetSettingsItemTagDivider10;
    this.bottomsheetSettingsItemTagDivider11 = bottomsheetSettingsItemTagDivider11;
    this.bottomsheetSettingsItemTagDivider12 = bottomsheetSettingsItemTagDivider12;
    this.bottomsheetSettingsItemTagDivider13 = bottomsheetSettingsItemTagDivider13;
    this.bottomsheetSettingsItemTagDivider14 = bottomsheetSettingsItemTagDivider14;
    this.bottomsheetSettingsItemTagDivider15 = bottomsheetSettingsItemTagDivider15;
    this.bottomsheetSettingsItemTagDivider2 = bottomsheetSettingsItemTagDivider2;
    this.bottomsheetSettingsItemTagDivider3 = bottomsheetSettingsItemTagDivider3;
    this.bottomsheetSettingsItemTagDivider4 = bottomsheetSettingsItemTagDivider4;
    this.bottomsheetSettingsItemTagDivider5 = bottomsheetSettingsItemTagDivider5;
    this.bottomsheetSettingsItemTagDivider6 = bottomsheetSettingsItemTagDivider6;
    this.bottomsheetSettingsItemTagDivider7 = bottomsheetSettingsItemTagDivider7;
    this.bottomsheetSettingsItemTagDivider8 = bottomsheetSettingsItemTagDivider8;
    this.bottomsheetSettingsItemTagDivider9 = bottomsheetSettingsItemTagDivider9;
    // The eighteen TextView assignments run label then subtext for each of the nine entries,
    // matching their parameter order.
    this.bottomsheetSettingsItemTagHighGrid = bottomsheetSettingsItemTagHighGrid;
    this.bottomsheetSettingsItemTagHighGridSubtext = bottomsheetSettingsItemTagHighGridSubtext;
    this.bottomsheetSettingsItemTagHighLevelColor = bottomsheetSettingsItemTagHighLevelColor;
    this.bottomsheetSettingsItemTagHighLevelColorSubtext = bottomsheetSettingsItemTagHighLevelColorSubtext;
    this.bottomsheetSettingsItemTagLang = bottomsheetSettingsItemTagLang;
    this.bottomsheetSettingsItemTagLangSubtext = bottomsheetSettingsItemTagLangSubtext;
    this.bottomsheetSettingsItemTagLowBright = bottomsheetSettingsItemTagLowBright;
    this.bottomsheetSettingsItemTagLowBrightSubtext = bottomsheetSettingsItemTagLowBrightSubtext;
    this.bottomsheetSettingsItemTagPhotoLutAsSource = bottomsheetSettingsItemTagPhotoLutAsSource;
    this.bottomsheetSettingsItemTagPhotoLutAsSourceSubtext = bottomsheetSettingsItemTagPhotoLutAsSourceSubtext;
    this.bottomsheetSettingsItemTagQuality = bottomsheetSettingsItemTagQuality;
    this.bottomsheetSettingsItemTagQualitySubtext = bottomsheetSettingsItemTagQualitySubtext;
    this.bottomsheetSettingsItemTagRes = bottomsheetSettingsItemTagRes;
    this.bottomsheetSettingsItemTagResSubtext = bottomsheetSettingsItemTagResSubtext;
    this.bottomsheetSettingsItemTagRollerShutter = bottomsheetSettingsItemTagRollerShutter;
    this.bottomsheetSettingsItemTagRollerShutterSubtext = bottomsheetSettingsItemTagRollerShutterSubtext;
    this.bottomsheetSettingsItemTagStabilization = bottomsheetSettingsItemTagStabilization;
    this.bottomsheetSettingsItemTagStabilizationSubtext = bottomsheetSettingsItemTagStabilizationSubtext;
  }

  /**
   * Returns the FrameLayout root stored above; the binding keeps no other state.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
