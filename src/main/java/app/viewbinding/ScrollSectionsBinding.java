package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout holding a ScrollView, two FrameLayouts and four LinearLayout
 * sections.
 */
public final class ScrollSectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Four LinearLayout and two FrameLayout parameters sit next to each other. A misordered call
   * still compiles, so order must follow the declaration exactly.
   */
  public ScrollSectionsBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull ScrollView scrollView) {
    this.root = root;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.scrollView = scrollView;
  }

  /**
   * Returns the ConstraintLayout root, not the ScrollView, even though the sections scroll inside
   * it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
