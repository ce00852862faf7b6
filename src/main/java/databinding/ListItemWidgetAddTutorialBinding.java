package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that TutorialItemInflater inflates; fields are the views it finds, by id. */
public final class ListItemWidgetAddTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  public ListItemWidgetAddTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
