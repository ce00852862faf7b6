package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout; child views must be found from the root by callers.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root is kept; the child views are accepted but not stored.
  public HeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHeaderStar,
      @NonNull ImageView imageHeaderTitle, @NonNull TextView itemDetailPage,
      @NonNull TextView itemDetailPageStrong, @NonNull TextView textExtraTextFilter,
      @NonNull TextView textExtraTitle, @NonNull TextView textExtraToggle) {
    this.rootView = rootView;
  }

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
