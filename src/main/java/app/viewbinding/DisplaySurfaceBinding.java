/*
 * Holds fixed references to a FrameLayout root, a ComposeView and a DisplaySurfaceView, so callers
 * can reach those views without searching the hierarchy. Nothing here inflates or looks up views.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.sysinfo.display.DisplaySurfaceView;

public final class DisplaySurfaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DisplaySurfaceView displaySurface;

  /**
   * Stores the three views the caller already has in hand and does no checking of its own.
   */
  public DisplaySurfaceBinding(@NonNull FrameLayout root, @NonNull ComposeView composeView,
      @NonNull DisplaySurfaceView displaySurface) {
    this.root = root;
    this.composeView = composeView;
    this.displaySurface = displaySurface;
  }

  /**
   * Returns the FrameLayout passed in as root, which is the view callers attach or set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
