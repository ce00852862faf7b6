/*
 * Binds the child views of an inflated player layout to typed fields, for one of two different
 * layouts. bind handles variant 0 and bindCompact handles variant 1. Each looks up every required
 * child by resource id in a fixed order and passes the results to the matching constructor, which
 * records which variant was built. A layout lacking any required id makes the method throw, naming
 * the first absent id. After construction every field is final, so callers read views directly and
 * can use variant to know which widget types lie behind the fields declared as View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import io.belvinor.android.box.R;

import io.belvinor.android.box.view.TriangleProgressView;

/**
 * Callers hold one instance per inflated layout and reach child views through its public fields.
 * The two constructors differ in parameter types and order, so a new field must be added to both,
 * and both bind methods must pass it in the matching position.
 */
public final class PlayerLayoutBinding implements ViewBinding {
  // Which of the two layouts this binding was created for (0 or 1).
  public final int variant;
  /**
   * The inflated top-level view for either variant, cast from the view handed to bind or
   * bindCompact.
   */
  public final android.widget.FrameLayout root;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView timeView;
  /**
   * Declared as View because variant 0 stores a ConstraintLayout Group here and variant 1 stores a
   * FrameLayout; check variant before casting.
   */
  public final View badgeGroup;
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;
  /**
   * A Group in variant 0 and a ConstraintLayout in variant 1, so only View methods work on it
   * without a variant check.
   */
  public final View overlayGroup;
  /**
   * Holds a Group in variant 0 and a RelativeLayout in variant 1.
   */
  public final View audioGroup;
  /**
   * Holds a Group in variant 0 and a FrameLayout in variant 1.
   */
  public final View progressGroup;
  public final View footerGroup;
  /**
   * An ImageView in variant 0, but a ConstraintLayout container in variant 1.
   */
  public final View iconStart;
  /**
   * The one field both variants fill from the same player_view id with the same PlayerView type.
   */
  public final PlayerView playerView;
  /**
   * These three fields and iconClose hold ImageViews in variant 0 and ProgressBars in variant 1.
   */
  public final View iconFirst;
  public final View iconMiddle;
  public final View iconEnd;
  public final View iconClose;
  /**
   * A second PlayerView in variant 0, but a TriangleProgressView in variant 1, so treat it as a
   * plain View unless variant is known.
   */
  public final View secondPlayerView;
  public final TextView durationView;
  public final TextView titleLabel;
  public final TextView subtitleLabel;
  public final TextView counterView;
  /**
   * Any View in variant 0, a TextView in variant 1.
   */
  public final View dividerView;
  /**
   * Variant 0 passes a TextClock, a subclass of TextView, and variant 1 a plain TextView, so only
   * TextView methods are guaranteed.
   */
  public final TextView clockView;

  /**
   * Satisfies ViewBinding, so generic code that takes any binding can attach this layout's top
   * view.
   */
  @Override

  @NonNull
  public final View getRoot() {
    // Both branches return the same field, so the result is the root for either variant.
    switch (variant) {
      case 0: {
        return root;
      }
      default: {
        return root;
      }
    }
  }

  // Variant 0 layout.
  public PlayerLayoutBinding(@NonNull android.widget.FrameLayout root, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout,
      @NonNull Group badgeGroup, @NonNull TextView timeView, @NonNull TextView durationView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      @NonNull Group overlayGroup, @NonNull ImageView iconStart, @NonNull ImageView iconFirst,
      @NonNull ImageView iconMiddle, @NonNull ImageView iconEnd,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout controlsLayout,
      @NonNull Group audioGroup, @NonNull PlayerView playerView, @NonNull Group progressGroup,
      @NonNull Group footerGroup, @NonNull PlayerView secondPlayerView, @NonNull View dividerView,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel, @NonNull TextClock clockView,
      @NonNull TextView counterView, @NonNull ImageView iconClose) {
    // Set by this constructor alone, so any instance built through bind reports variant 0.
    this.variant = 0;
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topLayout = topLayout;
    this.badgeGroup = badgeGroup;
    this.timeView = timeView;
    this.durationView = durationView;
    this.bottomLayout = bottomLayout;
    this.overlayGroup = overlayGroup;
    this.iconStart = iconStart;
    this.iconFirst = iconFirst;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.controlsLayout = controlsLayout;
    this.audioGroup = audioGroup;
    this.playerView = playerView;
    this.progressGroup = progressGroup;
    this.footerGroup = footerGroup;
    this.secondPlayerView = secondPlayerView;
    this.dividerView = dividerView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.clockView = clockView;
    this.counterView = counterView;
    this.iconClose = iconClose;
  }

  /**
   * Resolves every variant-0 child from rootView and builds the binding, or throws
   * NullPointerException if one is absent. Calling it on a view inflated from the other layout
   * will fail on an id lookup or on a type mismatch.
   */
  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {

    // Holds the id of the lookup in progress, so when a lookup fails it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping every later lookup and the
    // constructor call. Control then falls to the exception after the block, which runs only on
    // failure because success returns from inside it.
    missingId: {
      id = 2131362037;
      // findChildViewById searches the descendants of rootView for the id and yields null when no
      // descendant has it. The result is cast to the declared type, so a descendant of another
      // class fails with ClassCastException rather than the missing-view error.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        // For example, if titleView is found but subtitleView is not, id still holds the subtitle
        // id when the break runs. The error message then names that resource.
        break missingId;
      }

      id = 2131362048;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362058;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362066;
      Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = 2131362082;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131362086;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = 2131362107;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362110;
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      // The ids used here mix literal numbers and R.id constants. Both are plain int resource ids
      // looked up the same way.
      id = R.id.progress_image;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131362530;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131362602;
      ImageView iconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (iconMiddle == null) {
        break missingId;
      }

      id = R.id.third_image_view;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.widget_usage_info;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      // The lookup of this view, like the timeLabel and counterLabel lookups below, still makes
      // bind throw if the view is absent.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363395;
      Group audioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioGroup == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131363445;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = 2131363446;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = 2131363447;
      PlayerView secondPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerView == null) {
        break missingId;
      }

      id = 2131363689;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363875;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131364146;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = 2131364231;
      TextClock clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = 2131364276;
      TextView counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = 2131364291;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = 2131364384;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a FrameLayout then
      // raises ClassCastException instead of the missing-view error.
      return new PlayerLayoutBinding((android.widget.FrameLayout) rootView, titleView, subtitleView,
          topLayout, badgeGroup, timeView, durationView, bottomLayout, overlayGroup, iconStart,
          iconFirst, iconMiddle, iconEnd, controlsLayout, audioGroup, playerView, progressGroup,
          footerGroup, secondPlayerView, dividerView, titleLabel, subtitleLabel, clockView,
          counterView, iconClose);
    }
    // getResourceName turns the int id into its package, type and entry name for the message. It
    // is reached only through a break, so id always holds a failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a layout that
    // lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Variant 1 layout.
  public PlayerLayoutBinding(@NonNull android.widget.FrameLayout root, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView timeView,
      @NonNull android.widget.FrameLayout badgeGroup,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout controlsLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout overlayGroup,
      @NonNull RelativeLayout audioGroup, @NonNull android.widget.FrameLayout progressGroup,
      @NonNull android.widget.FrameLayout footerGroup,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout iconStart,
      @NonNull PlayerView playerView, @NonNull ProgressBar iconFirst, @NonNull ProgressBar iconMiddle,
      @NonNull ProgressBar iconEnd, @NonNull ProgressBar iconClose,
      @NonNull TriangleProgressView secondPlayerView, @NonNull TextView durationView,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel, @NonNull TextView counterView,
      @NonNull TextView dividerView, @NonNull TextView clockView) {
    // Marks the instance as built from the compact layout, which bindCompact produces.
    this.variant = 1;
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.badgeGroup = badgeGroup;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.controlsLayout = controlsLayout;
    this.overlayGroup = overlayGroup;
    this.audioGroup = audioGroup;
    this.progressGroup = progressGroup;
    this.footerGroup = footerGroup;
    this.iconStart = iconStart;
    this.playerView = playerView;
    this.iconFirst = iconFirst;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.iconClose = iconClose;
    this.secondPlayerView = secondPlayerView;
    this.durationView = durationView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.counterView = counterView;
    this.dividerView = dividerView;
    this.clockView = clockView;
  }

  /**
   * Binds the variant-1 layout. Several ids shared with bind bind different fields or types here,
   * so the two methods expect different inflated layouts and cannot be swapped.
   */
  @NonNull
  public static PlayerLayoutBinding bindCompact(@NonNull View rootView) {

    // Same failure tracking as in bind: id keeps the last attempted lookup, so the message names
    // the first view not found.
    int id;
    missingId: {
      // The first lookup; the barrier is required to be present but is not kept in the binding.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // bind uses this same id for subtitleView. Here it fills titleView.
      id = 2131362048;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // bind finds a ConstraintLayout at this id and stores it in topLayout. Here it must be a
      // TextView stored in subtitleView.
      id = 2131362058;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362082;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131362107;
      // bind uses this id for its bottomLayout ConstraintLayout, but here a FrameLayout is
      // expected and stored as badgeGroup.
      FrameLayout badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = 2131362512;
      // The stroke images and grouped RelativeLayouts found from here on must all be present, yet
      // only some of the looked-up views reach the constructor.
      ImageView closeStroke = ViewBindings.findChildViewById(rootView, id);
      if (closeStroke == null) {
        break missingId;
      }

      id = 2131362513;
      ImageView closeStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeStrokeBottom == null) {
        break missingId;
      }

      id = 2131362514;
      ImageView closeStrokeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (closeStrokeMiddle == null) {
        break missingId;
      }

      id = 2131362515;
      ImageView closeStrokeTop = ViewBindings.findChildViewById(rootView, id);
      if (closeStrokeTop == null) {
        break missingId;
      }

      id = 2131362516;
      ImageView firstStroke = ViewBindings.findChildViewById(rootView, id);
      if (firstStroke == null) {
        break missingId;
      }

      id = 2131362517;
      ImageView firstStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (firstStrokeBottom == null) {
        break missingId;
      }

      id = 2131362518;
      ImageView firstStrokeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (firstStrokeMiddle == null) {
        break missingId;
      }

      id = 2131362519;
      ImageView firstStrokeTop = ViewBindings.findChildViewById(rootView, id);
      if (firstStrokeTop == null) {
        break missingId;
      }

      id = 2131362711;
      ImageView secondStroke = ViewBindings.findChildViewById(rootView, id);
      if (secondStroke == null) {
        break missingId;
      }

      id = 2131362766;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362767;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362768;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131362770;
      RelativeLayout finishGroup = ViewBindings.findChildViewById(rootView, id);
      if (finishGroup == null) {
        break missingId;
      }

      id = 2131362771;
      RelativeLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131362772;
      RelativeLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131362773;
      RelativeLayout thirddGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirddGroup == null) {
        break missingId;
      }

      id = 2131362774;
      ConstraintLayout overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = R.id.preview_container;
      RelativeLayout audioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioGroup == null) {
        break missingId;
      }

      id = R.id.widget_usage_info;
      // The same widget_usage_info id as in bind, but typed FrameLayout and stored as
      // progressGroup instead of controlsLayout.
      FrameLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131362936;
      FrameLayout footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = 2131363015;
      ConstraintLayout iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131363016;
      RelativeLayout startGroup = ViewBindings.findChildViewById(rootView, id);
      if (startGroup == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131363451;
      // These four progress bars fill iconFirst, iconMiddle, iconEnd and iconClose in that order,
      // through the constructor's parameter positions.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363452;
      ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = 2131363453;
      ProgressBar progressBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMiddle == null) {
        break missingId;
      }

      id = 2131363454;
      ProgressBar progressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTop == null) {
        break missingId;
      }

      id = 2131363456;
      // A TriangleProgressView from the project's own view package, stored in secondPlayerView,
      // where variant 0 stores a PlayerView.
      TriangleProgressView secondPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerView == null) {
        break missingId;
      }

      id = 2131363875;
      // bind stores this id in titleLabel. Here the view goes to durationView.
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = 2131363876;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363877;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131363879;
      // This view fills counterView, the fifth-to-last constructor argument.
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = 2131364235;
      TextView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364293;
      // Becomes clockView, a plain TextView in this variant, not a TextClock.
      TextView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = 2131364384;
      // Checked for presence, but iconClose is filled from progressBarTop rather than from this
      // image.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The arguments match the variant-1 constructor by position, not by name. Reordering either
      // list without the other silently stores views in the wrong fields wherever the types still
      // match.
      return new PlayerLayoutBinding((android.widget.FrameLayout) rootView, titleView, subtitleView,
          timeView, badgeGroup, topLayout, bottomLayout, controlsLayout, overlayGroup, audioGroup,
          progressGroup, footerGroup, iconStart, playerView, progressBar, progressBarBottom,
          progressBarMiddle, progressBarTop, secondPlayerView, durationView, titleLabel, subtitleLabel,
          timeLabel, dividerView, clockView);
    }
    // Reached only through a break from the block above, with id holding the first variant-1 id
    // that had no matching descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
