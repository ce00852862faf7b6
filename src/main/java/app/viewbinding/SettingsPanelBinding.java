/*
 * Holds the views of a settings panel: a FrameLayout root, a second FrameLayout panel, a title
 * row, two images, seven LinearLayout rows and eight TextViews for a resolution label and its
 * tips. One constructor takes all twenty views and stores each in a public final field; nothing is
 * looked up, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
  /**
   * Typed FrameLayout like bottomsheetCameraSettingsPanel below; they are separate fields, and
   * getRoot returns this one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bottomsheetCameraSettingsImage;

  /**
   * Kept apart from bottomsheetCameraSettingsImage; both are ImageViews, so only the argument
   * order tells them apart.
   */
  @NonNull
  public final ImageView bottomsheetCameraSettingsImageClose;

  @NonNull
  public final FrameLayout bottomsheetCameraSettingsPanel;

  /**
   * Rows are LinearLayouts numbered 1 to 6, with Row2ExternalScreenRecord placed between Row2 and
   * Row3 in both fields and parameters.
   */
  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow1;

  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow2;

  /**
   * An extra row beside Row2, kept as its own field so it can be changed apart from Row2.
   */
  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow2ExternalScreenRecord;

  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow3;

  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow4;

  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow5;

  @NonNull
  public final LinearLayout bottomsheetCameraSettingsRecyclerRow6;

  /**
   * The title row is a ConstraintLayout, the only one among the panel's fields.
   */
  @NonNull
  public final ConstraintLayout bottomsheetCameraSettingsTitleRow;

  /**
   * Resolution is the label; Tip and Tip1 to Tip6 follow it, seven more TextViews listed in that
   * order.
   */
  @NonNull
  public final TextView bottomsheetSettingsItemTagResolution;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip1;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip2;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip3;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip4;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip5;

  @NonNull
  public final TextView bottomsheetSettingsItemTagResolutionTip6;

  /**
   * Twenty views by position: the root, two images, the panel, seven rows, the title row and eight
   * texts. The seven rows and eight texts are same-typed runs, so a swapped pair compiles and
   * binds the wrong view.
   */
  public SettingsPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bottomsheetCameraSettingsImage,
      @NonNull ImageView bottomsheetCameraSettingsImageClose,
      @NonNull FrameLayout bottomsheetCameraSettingsPanel,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow1,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow2,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow2ExternalScreenRecord,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow3,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow4,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow5,
      @NonNull LinearLayout bottomsheetCameraSettingsRecyclerRow6,
      @NonNull ConstraintLayout bottomsheetCameraSettingsTitleRow,
      @NonNull TextView bottomsheetSettingsItemTagResolution,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip1,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip2,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip3,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip4,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip5,
      @NonNull TextView bottomsheetSettingsItemTagResolutionTip6) {
    // Each field is set from its same-named parameter; the order of these lines has no effect.
    this.rootView = rootView;
    this.bottomsheetCameraSettingsImage = bottomsheetCameraSettingsImage;
    this.bottomsheetCameraSettingsImageClose = bottomsheetCameraSettingsImageClose;
    this.bottomsheetCameraSettingsPanel = bottomsheetCameraSettingsPanel;
    this.bottomsheetCameraSettingsRecyclerRow1 = bottomsheetCameraSettingsRecyclerRow1;
    this.bottomsheetCameraSettingsRecyclerRow2 = bottomsheetCameraSettingsRecyclerRow2;
    this.bottomsheetCameraSettingsRecyclerRow2ExternalScreenRecord = bottomsheetCameraSettingsRecyclerRow2ExternalScreenRecord;
    this.bottomsheetCameraSettingsRecyclerRow3 = bottomsheetCameraSettingsRecyclerRow3;
    this.bottomsheetCameraSettingsRecyclerRow4 = bottomsheetCameraSettingsRecyclerRow4;
    this.bottomsheetCameraSettingsRecyclerRow5 = bottomsheetCameraSettingsRecyclerRow5;
    this.bottomsheetCameraSettingsRecyclerRow6 = bottomsheetCameraSettingsRecyclerRow6;
    this.bottomsheetCameraSettingsTitleRow = bottomsheetCameraSettingsTitleRow;
    this.bottomsheetSettingsItemTagResolution = bottomsheetSettingsItemTagResolution;
    this.bottomsheetSettingsItemTagResolutionTip = bottomsheetSettingsItemTagResolutionTip;
    this.bottomsheetSettingsItemTagResolutionTip1 = bottomsheetSettingsItemTagResolutionTip1;
    this.bottomsheetSettingsItemTagResolutionTip2 = bottomsheetSettingsItemTagResolutionTip2;
    this.bottomsheetSettingsItemTagResolutionTip3 = bottomsheetSettingsItemTagResolutionTip3;
    this.bottomsheetSettingsItemTagResolutionTip4 = bottomsheetSettingsItemTagResolutionTip4;
    this.bottomsheetSettingsItemTagResolutionTip5 = bottomsheetSettingsItemTagResolutionTip5;
    this.bottomsheetSettingsItemTagResolutionTip6 = bottomsheetSettingsItemTagResolutionTip6;
  }

  /**
   * Returns the outer FrameLayout, not the panel.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
