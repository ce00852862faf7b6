package androidx.compose.ui.platform;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class Oooo000_2 {
    /**
     * Each helper forwards one property to the given RenderNode with no checks, so a null node
     * throws at once.
     */
    public static void OooOo00(RenderNode renderNode) {
        // Passing false with a null paint drops the offscreen layer, so later draws go straight to
        // the parent.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void OooO0o0(RenderNode renderNode) {
        // Passing true with a null paint forces an offscreen layer with default paint for this
        // node.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void OooOOO(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void OooOo(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void OooO0o(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void OooO(RenderNode renderNode, boolean shouldClip) {
        renderNode.setClipToOutline(shouldClip);
    }

    public static void OooO0oO(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void OooO0oo(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void OooOOOO(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void OooOOOo(RenderNode renderNode, boolean shouldClipToBounds) {
        renderNode.setClipToBounds(shouldClipToBounds);
    }

    public static void OooOo0(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
