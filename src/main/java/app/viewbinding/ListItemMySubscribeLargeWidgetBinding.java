package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that SubscribeLargeWidgetInflater inflates; fields are the views it finds, by id. */
public final class ListItemMySubscribeLargeWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView freeUnlockIcon;

  @NonNull
  public final FrameLayout freeUnlockLabel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ListItemMySubscribeLargeWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView,
      @NonNull ImageView freeUnlockIcon,
      @NonNull FrameLayout freeUnlockLabel,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.freeUnlockIcon = freeUnlockIcon;
    this.freeUnlockLabel = freeUnlockLabel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
