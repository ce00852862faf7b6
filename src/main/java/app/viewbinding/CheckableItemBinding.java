/*
 * Holds fixed references to one item layout's views (a check box, a label, an icon image, and
 * several frame and constraint containers) so callers reach them through fields instead of
 * repeated view lookups. The constructor stores each argument once, and getRoot hands back the
 * outer constraint layout as the view to attach.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  public CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView label, @NonNull FrameLayout leftFrame, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout innerLayout, @NonNull FrameLayout rightFrame,
      @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
    this.leftFrame = leftFrame;
    this.iconImage = iconImage;
    this.innerLayout = innerLayout;
    this.rightFrame = rightFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
