package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding of the smoking page (layout fragment_smoking): the views drasadex.LambdaDispatcher
 * sets up, TouchListener 1 changes while pressed and BackgroundTask 11 / AdLoadingCountDownTimer
 * move down as the cigarette burns (imageOne, imageThree, imageFour).
 */
public final class FragmentSmokingBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final Toolbar toolbar;
  @NonNull public final FrameLayout layContent;
  @NonNull public final FrameLayout layTouch;
  @NonNull public final ImageView ivEffect;
  @NonNull public final GifImageView ivGif;
  @NonNull public final ImageView ivHand;
  @NonNull public final ImageView ivTips;
  @NonNull public final ImageView ivSwitch;
  @NonNull public final ImageView imageOne;
  @NonNull public final ImageView imageThree;
  @NonNull public final ImageView imageFour;

  private FragmentSmokingBinding(@NonNull View view) {
    this.root = (FrameLayout) view;
    this.toolbar = view.findViewById(io.belvinor.android.box.R.id.toolbar);
    this.layContent = view.findViewById(io.belvinor.android.box.R.id.lay_content);
    this.layTouch = view.findViewById(io.belvinor.android.box.R.id.lay_touch);
    this.ivEffect = view.findViewById(io.belvinor.android.box.R.id.iv_effect);
    this.ivGif = view.findViewById(io.belvinor.android.box.R.id.iv_gif);
    this.ivHand = view.findViewById(io.belvinor.android.box.R.id.iv_hand);
    this.ivTips = view.findViewById(io.belvinor.android.box.R.id.iv_tips);
    this.ivSwitch = view.findViewById(io.belvinor.android.box.R.id.iv_switch);
    this.imageOne = view.findViewById(io.belvinor.android.box.R.id.image_one);
    this.imageThree = view.findViewById(io.belvinor.android.box.R.id.image_three);
    this.imageFour = view.findViewById(io.belvinor.android.box.R.id.image_four);
  }

  @NonNull
  public static FragmentSmokingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(io.belvinor.android.box.R.layout.fragment_smoking, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSmokingBinding bind(@NonNull View view) {
    return new FragmentSmokingBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
