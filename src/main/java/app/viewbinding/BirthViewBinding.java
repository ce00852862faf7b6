/*
 * Groups a FrameLayout root with a DeathView, a FlipLayout and a LiveView in final fields, so
 * callers reach them without lookups, and returns that root from getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.birth.view.DeathView;
import io.belvinor.android.box.ui.birth.view.FlipLayout;
import io.belvinor.android.box.ui.birth.view.LiveView;

public final class BirthViewBinding implements ViewBinding {
  @NonNull
  public final DeathView deathView;

  @NonNull
  public final FlipLayout flipLayout;

  @NonNull
  public final LiveView liveView;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores the four references exactly as passed; it does no lookup, so which views end up here is
   * up to the caller.
   */
  public BirthViewBinding(@NonNull FrameLayout rootView, @NonNull DeathView deathView,
      @NonNull FlipLayout flipLayout, @NonNull LiveView liveView) {
    this.rootView = rootView;
    this.deathView = deathView;
    this.flipLayout = flipLayout;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
