/*
 * Inflates user_guide_video and binds its ConstraintLayout root to five children: a controls
 * LinearLayout, a cover image, an ExoPlayer StyledPlayerView, and title and subtitle TextViews.
 * inflate attaches the view through its own addView call and then hands it to bind. bind looks up
 * each child in a fixed order and stops at the first one that is missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import io.belvinor.android.box.R;

public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public PlayerPanelBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout controls,
      @NonNull ImageView coverImage, @NonNull StyledPlayerView playerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.controls = controls;
    this.coverImage = coverImage;
    this.playerView = playerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Inflates user_guide_video, the user-guide video page (UserGuideVideoFragment). */
  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, inflating with false lets the parent supply layout params. With
    // attachToParent true, parent must be non-null, although it is marked Nullable, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.user_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run controls, cover_image, player_view, title_text, subtitle_text, and id is
   * overwritten before each lookup, so a failed check leaves that view's id in place. Example: if
   * player_view is absent, the first two lookups succeed, id equals R.id.player_view, and the
   * message ends with its full resource name in package:type/entry form.
   */
  @NonNull
  public static PlayerPanelBinding bind(@NonNull View root) {
    int id = R.id.controls;
    LinearLayout controls = ViewBindings.findChildViewById(root, id);
    if (controls != null) {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(root, id);
      if (coverImage != null) {
        id = R.id.player_view;
        StyledPlayerView playerView = ViewBindings.findChildViewById(root, id);
        if (playerView != null) {
          id = R.id.title_text;
          TextView titleText = ViewBindings.findChildViewById(root, id);
          if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
              // The cast requires the root to be a ConstraintLayout; any other type throws
              // ClassCastException, but only after all five children have been found.
              return new PlayerPanelBinding((ConstraintLayout) root, controls, coverImage, playerView,
                  titleText, subtitleText);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the stored id into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
