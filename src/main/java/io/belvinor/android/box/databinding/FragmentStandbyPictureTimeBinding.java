package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.belvinor.android.box.view.StandbyEditView;

/** View binding of the layout that PictureTimeBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentStandbyPictureTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final StandbyEditView managerView;

  @NonNull
  public final FrameLayout viewCenterWhite;

  @NonNull
  public final TextView tvStandbyDateDesc;

  @NonNull
  public final TextClock tvStandbyTime;

  public FragmentStandbyPictureTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground,
      @NonNull StandbyEditView managerView,
      @NonNull FrameLayout viewCenterWhite,
      @NonNull TextView tvStandbyDateDesc,
      @NonNull TextClock tvStandbyTime) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.managerView = managerView;
    this.viewCenterWhite = viewCenterWhite;
    this.tvStandbyDateDesc = tvStandbyDateDesc;
    this.tvStandbyTime = tvStandbyTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
