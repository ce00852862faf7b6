package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for a player panel that pairs an ExoPlayer StyledPlayerView with a cover image, titles
 * and a controls row.
 */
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

  /**
   * The two TextView parameters share a type, so swapping titleText and subtitleText still
   * compiles. Pass them in the declared order.
   */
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

  /**
   * The ConstraintLayout is the view to attach; every other field is a descendant of it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
