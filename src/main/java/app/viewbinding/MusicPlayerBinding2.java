/*
 * Holds the views of a player layout under a constraint-layout root: a cover image and frame, six
 * control fields typed as ImageView, a ProgressBar with time and duration texts, a MusicLyricView,
 * two MarqueeTextView fields, a Group, eight plain View fields and nested containers. A caller
 * creates it once with all twenty-six child views and updates them through the public final
 * fields, and getRoot returns the root to attach. No logic or shared state lives here.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.MarqueeTextView;
import io.belvinor.android.box.view.MusicLyricView;

public final class MusicPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group forwards visibility and elevation changes to the views it references,
   * so hiding controlGroup hides all of them at once without touching each field.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView coverImage;

  /**
   * The six controls from here to moreButton are ImageView, not Button, so click listeners and
   * drawable changes go straight onto each of these fields.
   */
  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final FrameLayout lyricFrame;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * dividerTop through spacerThree are typed only as View; callers get base View methods unless
   * they cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View touchArea;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final MusicLyricView lyricView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MarqueeTextView titleMarquee;

  @NonNull
  public final MarqueeTextView artistMarquee;

  @NonNull
  public final TextView durationText;

  /**
   * Eight arguments are plain View and seven are ImageView, so two of the same type passed out of
   * order compile and bind the wrong views; follow this parameter order exactly.
   */
  public MusicPlayerBinding2(@NonNull ConstraintLayout rootView, @NonNull Group controlGroup,
      @NonNull ImageView coverImage, @NonNull ImageView prevButton, @NonNull ImageView playButton,
      @NonNull ImageView nextButton, @NonNull ImageView modeButton, @NonNull ImageView likeButton,
      @NonNull ImageView moreButton, @NonNull FrameLayout coverFrame,
      @NonNull ConstraintLayout progressLayout, @NonNull FrameLayout lyricFrame,
      @NonNull ConstraintLayout bottomLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull View dividerMiddle, @NonNull View touchArea,
      @NonNull View shadowView, @NonNull View spacerView, @NonNull View spacerTwo,
      @NonNull View spacerThree, @NonNull MusicLyricView lyricView,
      @NonNull ProgressBar progressBar, @NonNull TextView timeText,
      @NonNull MarqueeTextView titleMarquee, @NonNull MarqueeTextView artistMarquee,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.controlGroup = controlGroup;
    this.coverImage = coverImage;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.modeButton = modeButton;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.coverFrame = coverFrame;
    this.progressLayout = progressLayout;
    this.lyricFrame = lyricFrame;
    this.bottomLayout = bottomLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.touchArea = touchArea;
    this.shadowView = shadowView;
    this.spacerView = spacerView;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.lyricView = lyricView;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.titleMarquee = titleMarquee;
    this.artistMarquee = artistMarquee;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
