/*
 * Holds a user header: a ConstraintLayout root with an avatar image, a tag image, a nickname
 * FrameLayout and two text views, stored as public final fields.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ImageView imageUserAvatar;

  @NonNull
  public final ImageView imageUserTag;

  @NonNull
  public final FrameLayout layoutUserNickname;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root arrives as layoutUserToolbar but is stored as rootView; the other five arguments go
   * to same-named fields, and the two ImageViews or the two TextViews can be swapped by a caller
   * without a compile error.
   */
  public ProfileBinding(@NonNull ConstraintLayout layoutUserToolbar,
      @NonNull ImageView imageUserAvatar,
      @NonNull ImageView imageUserTag, @NonNull FrameLayout layoutUserNickname,
      @NonNull TextView textUser, @NonNull TextView textUserId) {
    this.rootView = layoutUserToolbar;
    this.imageUserAvatar = imageUserAvatar;
    this.imageUserTag = imageUserTag;
    this.layoutUserNickname = layoutUserNickname;
    this.textUser = textUser;
    this.textUserId = textUserId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
