/*
 * Static pass-throughs that each forward one setting to an android.graphics.RenderNode:
 * compositing layer, overlapping rendering, camera distance, clipping, outline, ambient shadow
 * color, Z rotation and X translation. The two compositing-layer helpers and the two
 * overlapping-rendering helpers take no flag argument. The boolean is fixed inside each one, so
 * the caller picks the value by choosing the method. RenderNode exists only from Android API level
 * 29, so callers must check the platform version before calling any of these.
 */
package androidx.compose.ui.platform;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class Oooo000_2 {
    public static void dropCompositingLayer(RenderNode renderNode) {
        // A null paint is passed, so only the layer flag is changed.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void forceCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void clearOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean shouldClip) {
        renderNode.setClipToOutline(shouldClip);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setRotationZ(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean shouldClipToBounds) {
        renderNode.setClipToBounds(shouldClipToBounds);
    }

    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
