package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.iwdael.loading.LoadingView;
import io.belvinor.android.box.R;
import io.belvinor.android.box.view.InterceptFrameLayout;

/** View binding of the layout that MyWidgetItemInflater inflates; fields are the views it finds, by id. */
public final class ListItemMyWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSmallImage;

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

  public ListItemMyWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox,
      @NonNull ImageView imageView,
      @NonNull ImageView ivSmallImage,
      @NonNull FrameLayout frameLayout,
      @NonNull InterceptFrameLayout layWidget,
      @NonNull LoadingView loadingView,
      @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.ivSmallImage = ivSmallImage;
    this.frameLayout = frameLayout;
    this.layWidget = layWidget;
    this.loadingView = loadingView;
    this.textView = textView;
    this.titleView = titleView;
  }

  /** The delete button of an installed-widget row (iv_delete). */
  @NonNull
  public ImageView getIvDelete() {
    return rootView.findViewById(R.id.iv_delete);
  }

  /** The install button's frame (lay_install). */
  @NonNull
  public FrameLayout getLayInstall() {
    return rootView.findViewById(R.id.lay_install);
  }

  /** The install button's text (tv_install). */
  @NonNull
  public TextView getTvInstall() {
    return rootView.findViewById(R.id.tv_install);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
