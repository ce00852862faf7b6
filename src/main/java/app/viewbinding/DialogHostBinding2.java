/*
 * One binding class serves five kinds of root, an ImageView, a CardView and three custom dialog
 * views, each taken by its own constructor, which stores a matching variant from 0 to 4. getRoot
 * casts rootView back by variant. Only the EditEventModeDialogView form (variant 3) keeps child
 * views, which its inflate method creates and attaches before constructing the binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.dialog.EditEventModeDialogView;
import io.belvinor.android.box.ui.photo.domain.WatermarkEditSignDialogView;
import io.belvinor.android.box.ui.user.CancelUserTipsDialogView;

public final class DialogHostBinding2 implements ViewBinding {
  // Tells which constructor built this binding, and so the type of the root view.
  public final int variant;

  @NonNull
  public final View rootView;

  /**
   * Variant 0: the root is a bare ImageView and no children are kept.
   */
  public DialogHostBinding2(@NonNull ImageView rootView) {
    this.variant = 0;
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Each cast matches the type that variant's constructor took, so it succeeds; variant 4 is
    // reached through default.
    switch (variant) {
      case 0:
        return (ImageView) rootView;
      case 1:
        return (CardView) rootView;
      case 2:
        return (CancelUserTipsDialogView) rootView;
      case 3:
        return (EditEventModeDialogView) rootView;
      default:
        return (WatermarkEditSignDialogView) rootView;
    }
  }

  // The event-mode sheet's positive and negative rows (variant 3 only; null otherwise).
  public LinearLayout layPositive;
  public LinearLayout layNegative;

  public DialogHostBinding2(@NonNull EditEventModeDialogView rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.variant = 3;
    this.rootView = rootView;
    this.layPositive = firstLayout;
    this.layNegative = secondLayout;
  }

  // No layout file for the event-mode sheet is in res: its two rows are built in code, inside parent.
  @NonNull
  public static DialogHostBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull EditEventModeDialogView parent) {
    // Both rows use the inflater's context and are appended to parent in this order, so the
    // positive row comes before the negative one among parent's children.
    LinearLayout first = new LinearLayout(inflater.getContext());
    LinearLayout second = new LinearLayout(inflater.getContext());
    parent.addView(first);
    parent.addView(second);
    return new DialogHostBinding2(parent, first, second);
  }

  /**
   * Variant 1: a CardView root; the image is not stored.
   */
  public DialogHostBinding2(@NonNull CardView rootView, @NonNull ImageView image) {
    this.variant = 1;
    this.rootView = rootView;
  }

  public DialogHostBinding2(@NonNull WatermarkEditSignDialogView rootView,
      @NonNull ImageView image, @NonNull LinearLayout layout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.variant = 4;
    this.rootView = rootView;
  }

  public DialogHostBinding2(@NonNull CancelUserTipsDialogView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.variant = 2;
    this.rootView = rootView;
  }
}
