/*
 * Holds an InterceptFrameLayout and two LinearLayout content panes, one left and one right, under
 * a ConstraintLayout root. They are stored exactly as the constructor receives them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.InterceptFrameLayout;

public final class InterceptSplitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout leftContent;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final InterceptFrameLayout rootFrame;

  /**
   * Does no lookup or validation; the caller supplies views it has already located.
   */
  public InterceptSplitBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout leftContent,
      @NonNull LinearLayout rightContent, @NonNull InterceptFrameLayout rootFrame) {
    this.root = root;
    this.leftContent = leftContent;
    this.rightContent = rightContent;
    this.rootFrame = rootFrame;
  }

  /**
   * Returns the ConstraintLayout root, not rootFrame, even though both are layout containers.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
