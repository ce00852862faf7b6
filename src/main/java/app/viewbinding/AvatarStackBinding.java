/*
 * Wraps an inflated album publish layout so callers reach its views through typed fields instead
 * of repeated lookups. inflate() builds the view tree and hands it to bind(). bind() resolves each
 * child with findViewById on the root and runs GenshinRoleBinding.bind() on the two avatar
 * sub-views. It then fills three non-final fields after construction. getRoot() returns the
 * ConstraintLayout root, the view to add to a container.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.AvatarStackLayout;

public final class AvatarStackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Built by GenshinRoleBinding.bind() from the view with id left_avatar; that sub-view's own
   * children are reached through this binding.
   */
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

  /** The "no friends yet" panel shown instead of the avatar row (AlbumPublishFragment, FriendsUpdateHandler). */
  public ConstraintLayout layNoFriends;

  /** The camera permission hint, hidden once the permission is granted (FriendsUpdateHandler 0). */
  public TextView tvCameraPermission;

  /** The no-friends panel's text: no friends yet, or friend requests pending (FriendsUpdateHandler). */
  public TextView actionText;

  /**
   * Stores each argument as given and checks nothing, so a caller other than bind() must pass
   * views from one tree in this exact parameter order.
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

  /**
   * Inflates the album publish page (layout fragment_album_publish_camera: the camera frame
   * the fragment fills, the avatar row, the no-friends panel and the permission hint) and binds it;
   * attached to the parent only when asked.
   */
  @NonNull
  public static AvatarStackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create the root's layout params
    // from the parent while attaching stays under the caller's flag.
    View view = inflater.inflate(io.belvinor.android.box.R.layout.fragment_album_publish_camera, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AvatarStackBinding bind(@NonNull View view) {
    // The root cast throws ClassCastException unless the root is a ConstraintLayout. Each
    // findViewById result is cast to its parameter type at this call, so an id sitting on a view
    // of another type also fails here. An absent id gives null rather than an error, because no
    // presence check is made.
    AvatarStackBinding binding = new AvatarStackBinding((ConstraintLayout) view,
        GenshinRoleBinding.bind((View) view.findViewById(io.belvinor.android.box.R.id.left_avatar)),
        GenshinRoleBinding.bind((View) view.findViewById(io.belvinor.android.box.R.id.right_avatar)),
        view.findViewById(io.belvinor.android.box.R.id.avatar_stack),
        view.findViewById(io.belvinor.android.box.R.id.id_7f0a07a9),
        view.findViewById(io.belvinor.android.box.R.id.info_layout),
        view.findViewById(io.belvinor.android.box.R.id.arrow_image),
        view.findViewById(io.belvinor.android.box.R.id.frame_second),
        view.findViewById(io.belvinor.android.box.R.id.name_text),
        view.findViewById(io.belvinor.android.box.R.id.subtitle_text),
        view.findViewById(io.belvinor.android.box.R.id.detail_text));
    // Assigned after the constructor, which has no parameters for them; each holds whatever
    // findViewById returns for its id.
    binding.layNoFriends = view.findViewById(io.belvinor.android.box.R.id.lay_no_friends);
    binding.tvCameraPermission = view.findViewById(io.belvinor.android.box.R.id.tv_camera_permission);
    binding.actionText = view.findViewById(io.belvinor.android.box.R.id.action_text);
    return binding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same view that bind() was given, so after bind(view) getRoot() returns that
    // view.
    return rootLayout;
  }
}
