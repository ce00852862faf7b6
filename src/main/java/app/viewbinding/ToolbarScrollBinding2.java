/*
 * Holds the views of a screen with a top Toolbar carrying title and subtitle TextViews, a backdrop
 * image, a NestedScrollView, a content FrameLayout, an InterceptFrameLayout, a ComposeView and a
 * bottom bar frame, all under one ConstraintLayout. The constructor receives every view already
 * located and stores each one as a public final field. No inflation or id lookup happens in this
 * class.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.InterceptFrameLayout;

public final class ToolbarScrollBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final FrameLayout bottomBarFrame;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final InterceptFrameLayout intercept;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar topBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarSubtitle;

  /**
   * Parameters follow the same order as the field declarations; each of the ten fields is set once
   * and never reassigned.
   */
  public ToolbarScrollBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull FrameLayout bottomBarFrame,
      @NonNull ComposeView composeView, @NonNull FrameLayout content,
      @NonNull InterceptFrameLayout intercept, @NonNull NestedScrollView nestedScroll,
      @NonNull Toolbar topBar, @NonNull TextView toolbarTitle, @NonNull TextView toolbarSubtitle) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.bottomBarFrame = bottomBarFrame;
    this.composeView = composeView;
    this.content = content;
    this.intercept = intercept;
    this.nestedScroll = nestedScroll;
    this.topBar = topBar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  /**
   * Returns rootView, the outer ConstraintLayout, not the content or intercept frames nested
   * inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
