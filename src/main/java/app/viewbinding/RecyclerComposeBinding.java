/*
 * Keeps references for a layout that mixes a RecyclerView and a ComposeView with classic views: a
 * SharedToolbarBinding, a separate Toolbar, a FrameLayout container, a NestedScrollView and three
 * text views, under a constraint-layout root. The constructor stores each one, and getRoot returns
 * the root for attaching.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ComposeView shows nothing until content is given to it with setContent; this field is the
   * handle for that call.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * A nested binding object rather than a view, and separate from the toolbar field below; callers
   * reach its views through it.
   */
  @NonNull
  public final SharedToolbarBinding toolbarBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public RecyclerComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView,
      @NonNull SharedToolbarBinding toolbarBar, @NonNull FrameLayout container,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
    this.toolbarBar = toolbarBar;
    this.container = container;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
