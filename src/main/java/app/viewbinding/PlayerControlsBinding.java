/*
 * Holds a control layout under a ConstraintLayout root: a checkbox, two images, a plain and an
 * intercepting frame container, a loading view and two text views. Besides the fields, two getters
 * expose layoutDrag and imagePlay under other names for code that reads them that way.
 */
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

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imagePlayControl;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final InterceptFrameLayout layoutDrag;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two ImageView parameters come one after another, so swapping imagePlay and
   * imagePlayControl compiles and changes which one getIvImage returns.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imagePlay, @NonNull ImageView imagePlayControl,
      @NonNull FrameLayout layoutContainer, @NonNull InterceptFrameLayout layoutDrag,
      @NonNull LoadingView loading, @NonNull TextView start, @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imagePlay = imagePlay;
    this.imagePlayControl = imagePlayControl;
    this.layoutContainer = layoutContainer;
    this.layoutDrag = layoutDrag;
    this.loading = loading;
    this.start = start;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The names the widget previews read this my-widget item by (MoonPreviewLoader, Mbti4x2PreviewJob), as on the
  // same-shaped LoadingPageBinding: the live widget container and the preview image.
  public InterceptFrameLayout getLayWidget() {
    // Returns the stored field itself, so a change made through this getter is a change to
    // layoutDrag.
    return layoutDrag;
  }

  public ImageView getIvImage() {
    // This is imagePlay, not imagePlayControl.
    return imagePlay;
  }
}
