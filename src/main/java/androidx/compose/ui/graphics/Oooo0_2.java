package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class Oooo0_2 {
  /** Applies the rotationY to a RenderNode. */
  public static void setRotationY(RenderNode renderNode, float rotationY) {
    // Rotation is in degrees about the vertical axis through the pivot.
    renderNode.setRotationY(rotationY);
  }
}
