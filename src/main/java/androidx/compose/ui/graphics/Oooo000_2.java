package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class Oooo000_2 {

  /**
   * Applies the scaleX to a RenderNode.
   *
   * @param renderNode The RenderNode to modify.
   * @param scaleX The same value passed to {@link RenderNode#setScaleX(float)}.
   */
  public static void setScaleX(RenderNode renderNode, float scaleX) {
    // Scaling happens around the node's pivot; 1 leaves size unchanged, 0 collapses it.
    renderNode.setScaleX(scaleX);
  }
}
