package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class Oooo0_2 {
  /** Sets the given insets with full alpha and an animation fraction of zero. */
  public static void setInsetsOpaque(
      WindowInsetsAnimationController insetsAnimationController, Insets insets) {
    // Alpha 1 keeps the bars opaque, and fraction is what progress callbacks report.
    insetsAnimationController.setInsetsAndAlpha(insets, 1f, 0f);
  }
}
