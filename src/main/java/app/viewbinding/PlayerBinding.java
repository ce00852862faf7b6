/*
 * Binds an already-inflated player view tree: a cover image, loading and wave Lottie animations,
 * previous, next, like, share and more images, a progress bar, MarqueeTextView title, subtitle and
 * artist texts, and time and duration labels. bind() is the only factory. It checks the root's
 * descendants one id at a time in a fixed order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root passed in must
 * be a FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.box.R;
import io.belvinor.android.box.view.MarqueeTextView;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameRoot;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling
   * groupFirst or groupSecond shows or hides those views together.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final MarqueeTextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MarqueeTextView artistText;

  /**
   * Stores each reference unchecked in a final field. Five ImageView parameters and three
   * MarqueeTextViews sit in runs, so swapping two compiles but binds the wrong view to a field.
   */
  public PlayerBinding(@NonNull FrameLayout frameRoot, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull ImageView coverImage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView nextImage,
      @NonNull LottieAnimationView waveAnimation, @NonNull ImageView prevImage,
      @NonNull ImageView likeImage, @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull ConstraintLayout controlLayout, @NonNull ProgressBar progressBar,
      @NonNull MarqueeTextView titleText, @NonNull MarqueeTextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull MarqueeTextView artistText) {
    this.frameRoot = frameRoot;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.coverImage = coverImage;
    this.loadingAnimation = loadingAnimation;
    this.nextImage = nextImage;
    this.waveAnimation = waveAnimation;
    this.prevImage = prevImage;
    this.likeImage = likeImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.controlLayout = controlLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.artistText = artistText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // frameRoot is the FrameLayout that bind() received, so it is the view callers attach or
    // return.
    return frameRoot;
  }

  /**
   * Takes a tree the caller has already inflated and adds nothing to any parent, unlike the
   * inflate methods of the other bindings.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the view that was missing.
    int id;
    // A break jumps past the return to the error lines with id still set to the view that was not
    // found. For example, if timeText is absent, id is R.id.timeText, and durationText and
    // artistText are never searched.
    missingId: {
      id = R.id.groupFirst;
      // findChildViewById searches below the root, not the root itself. The generic result is cast
      // at this assignment, so an id placed on a view of another type throws ClassCastException
      // instead of the missing-view error.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.waveAnimation;
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      id = R.id.prevImage;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      RelativeLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MarqueeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.artistText;
      MarqueeTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast throws ClassCastException unless
      // the tree's root is a FrameLayout, and the arguments must follow the constructor's order.
      return new PlayerBinding((FrameLayout) rootView, groupFirst, groupSecond, coverImage,
          loadingAnimation, nextImage, waveAnimation, prevImage, likeImage, shareImage, moreImage,
          controlLayout, progressBar, titleText, subtitleText, timeText, durationText, artistText);
    }
    // getResourceName gives the package:type/entry form, so a missing artistText yields a message
    // ending in id/artistText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
