/*
 * Groups the views of a row with an icon on each side and two labels under a ConstraintLayout
 * root. The public constructor is the only way to build an instance, and it stores the five
 * references as final fields.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualIconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * Takes views the caller has already found; nothing here checks that they are children of root.
   */
  public DualIconTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView primaryLabel,
      @NonNull TextView secondaryLabel) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  /**
   * Returns the ConstraintLayout root, so code that needs the whole row adds this view rather than
   * one of its children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
