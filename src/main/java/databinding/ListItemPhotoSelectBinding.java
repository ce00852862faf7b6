package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that ListItemPhotoSelectBindingInflater inflates; fields are the views it finds, by id. */
public final class ListItemPhotoSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final FrameLayout layout;

  public ListItemPhotoSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageEdit,
      @NonNull ImageView imageCheck,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.imageEdit = imageEdit;
    this.imageCheck = imageCheck;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
