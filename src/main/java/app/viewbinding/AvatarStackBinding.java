package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.AvatarStackLayout;

/**
 * Holds two nested GenshinRoleBinding objects next to plain views. The nested bindings own their
 * own view references; this class only keeps the two binding objects.
 */
public final class AvatarStackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GenshinRoleBinding leftAvatar;

  @NonNull
  public final GenshinRoleBinding rightAvatar;

  @NonNull
  public final AvatarStackLayout avatarStack;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Both nested bindings are taken as built. Passing the same GenshinRoleBinding for left and
   * right is not prevented here.
   */
  public AvatarStackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GenshinRoleBinding leftAvatar, @NonNull GenshinRoleBinding rightAvatar,
      @NonNull AvatarStackLayout avatarStack, @NonNull FrameLayout frameFirst,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView arrowImage,
      @NonNull FrameLayout frameSecond, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootLayout = rootLayout;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.avatarStack = avatarStack;
    this.frameFirst = frameFirst;
    this.infoLayout = infoLayout;
    this.arrowImage = arrowImage;
    this.frameSecond = frameSecond;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
