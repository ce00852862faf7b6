/*
 * Groups references to a page's views: a toolbar, a NestedScrollView, a switch, two icons, linear
 * and frame containers, a ComposeView and seven text views. The class has no inflate or bind, so
 * whatever creates it passes every view to the constructor. Two accessors derive views on demand
 * instead of storing them: getIconContainer() from iconFirst's parent, and getTvBadge() by
 * searching the root for tv_badge.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

import io.belvinor.android.box.R;

public final class DetailSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Stores each reference unchecked in a final field. Same-typed parameters come in runs (three
   * LinearLayouts, two FrameLayouts, seven TextViews), so swapping two compiles but mixes up
   * fields.
   */
  public DetailSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwitchView switchView, @NonNull View dividerView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull LinearLayout linearFirst,
      @NonNull ConstraintLayout constraintSecond, @NonNull ComposeView composeView,
      @NonNull LinearLayout linearSecond, @NonNull LinearLayout linearThird,
      @NonNull LinearLayout linearFourth, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven) {
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.dividerView = dividerView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.linearFirst = linearFirst;
    this.constraintSecond = constraintSecond;
    this.composeView = composeView;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  /**
   * The container of the page's icons: the layout holds them directly under its root, so it is the
   * first icon's (iconFirst's) parent; WidgetActionHandler 14 gives its first ImageView, iconFirst,
   * the community link click (WidgetActionHandler 3).
   */
  @NonNull
  public final ViewGroup getIconContainer() {
    // getParent() returns a ViewParent, so the result is cast to ViewGroup. It is read on each
    // call, so it follows iconFirst if that view is moved to another parent.
    return (ViewGroup) iconFirst.getParent();
  }

  /**
   * The "new" badge of the audio-photo store entry (tv_badge); the entry's click hides it once the
   * store was opened (ComposeCallback 16).
   */
  @NonNull
  public final TextView getTvBadge() {
    // Searches the tree under rootLayout, root included, on every call; nothing is cached, so
    // repeated calls repeat the search.
    return rootLayout.findViewById(R.id.tv_badge);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
