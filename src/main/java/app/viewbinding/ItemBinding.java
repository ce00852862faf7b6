/*
 * Wraps an item layout with a ConstraintLayout root and viewDiaryCover, plus a variant the caller
 * chooses.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding it was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewDiaryCover;

  /**
   * The variant is stored as given; the thumbnail image and the text field are taken but not kept.
   */
  public ItemBinding(@NonNull ConstraintLayout layoutItemRoot,
      @NonNull ImageView imageDiaryThumb,
      @NonNull View viewDiaryCover, @NonNull TextView textDiaryField, int variant) {
    this.variant = variant;
    this.rootView = layoutItemRoot;
    this.viewDiaryCover = viewDiaryCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return rootView, so the variant does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
