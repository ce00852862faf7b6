package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.iwdael.loading.LoadingView;
import io.belvinor.android.box.view.InterceptFrameLayout;

/** View binding of the layout that MyWidgetMediumBindingInflater inflates; fields are the views it finds, by id. */
public final class ListItemMyWidgetMediumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final InterceptFrameLayout layWidget;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  public ListItemMyWidgetMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox,
      @NonNull ImageView imageView,
      @NonNull ImageView status,
      @NonNull FrameLayout frameLayout,
      @NonNull InterceptFrameLayout layWidget,
      @NonNull LoadingView loadingView,
      @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.status = status;
    this.frameLayout = frameLayout;
    this.layWidget = layWidget;
    this.loadingView = loadingView;
    this.textView = textView;
    this.titleView = titleView;
  }

  // The names the my-widget grid binding is read by (HomeActionLambda 6): the install button's
  // container, the delete badge, the preview image and the name. The inflater finds the views in
  // the order of their ids' names, so the delete badge (0x7f0a0314) comes before the image (0x7f0a0336).
  @NonNull
  public FrameLayout getLayInstall() {
    return frameLayout;
  }

  @NonNull
  public ImageView getIvDelete() {
    return imageView;
  }

  @NonNull
  public ImageView getIvImage() {
    return status;
  }

  @NonNull
  public TextView getTvName() {
    return titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
