/*
 * Inflates layout_fragment_watermark_photo_generate and binds its ConstraintLayout root to two
 * FrameLayouts, four LinearLayout sections and a ScrollView. bind checks every id before building
 * anything, then looks up each view a second time to pass it to the constructor.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * The layout WatermarkPhotoGenerateBindingInflater inflates (the same views, in the same order):
   * the two frames, the four sections and the ScrollView.
   */
  @NonNull
  public static ScrollSectionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, inflating with false lets the parent supply layout params while
    // attachment happens below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.layout_fragment_watermark_photo_generate, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScrollSectionsBinding bind(@NonNull View view) {
    // The array order matches the constructor order and decides which missing id gets reported.
    // The loop throws on the first absent id, so if layout3 and scrollView are both missing, only
    // layout3 is named. scroll_view and scrollView are separate ids: the former fills bottomFrame
    // and the latter the ScrollView field.
    int[] ids = {R.id.widget_usage_info, R.id.scroll_view, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5,
        io.belvinor.android.box.R.id.scrollView};
    for (int id : ids) {
      if (view.findViewById(id) == null) {
        throw new NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(id));
      }
    }
    // Each findViewById runs again here, and its generic result is cast to the parameter type. An
    // id that belongs to a view of the wrong class therefore throws ClassCastException rather than
    // the missing-view message.
    return new ScrollSectionsBinding((ConstraintLayout) view, view.findViewById(R.id.widget_usage_info),
        view.findViewById(R.id.scroll_view), view.findViewById(R.id.layout2),
        view.findViewById(R.id.layout3), view.findViewById(R.id.layout4),
        view.findViewById(R.id.layout5), view.findViewById(io.belvinor.android.box.R.id.scrollView));
  }

  /**
   * Returns the ConstraintLayout that bind cast from its view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
