/*
 * Wraps a card item whose root is a ConstraintLayout, and exposes only that root and one of its
 * images.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ImageView imageBottomsheetRes;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Of the seven views passed, only layoutItemRoot, stored as rootView, and imageBottomsheetRes
   * are kept; the other two images and the three texts are accepted and not stored.
   */
  public CardBinding(@NonNull ConstraintLayout layoutItemRoot,
      @NonNull ImageView imageBottomsheetBannerAnimatorItem,
      @NonNull ImageView imageBottomsheetArrowUp, @NonNull ImageView imageBottomsheetRes,
      @NonNull TextView textBottomsheetResolution,
      @NonNull TextView textBottomsheetResolutionValue,
      @NonNull TextView textExtraTextFilterValue) {
    this.rootView = layoutItemRoot;
    this.imageBottomsheetRes = imageBottomsheetRes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
