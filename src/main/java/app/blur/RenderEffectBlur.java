/*
 * Blurs by recording the bitmap into a RenderNode that carries a blur RenderEffect, so blur
 * returns its input unchanged and the node is what hardware canvases draw. blur must run before
 * blit so that the node holds current content. On software canvases, blit blurs the bitmap through
 * a lazily created ArrayPoolTrimmer, which needs context to be set first.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import androidx.compose.ui.graphics.Api31Calls;

import com.loc.Api29Calls;

import media.extractor.adapter.BlurScaleUtils;

import render.ArrayPoolTrimmer;

public final class RenderEffectBlur implements BlurAlgorithm {
    public final RenderNode renderNode = Api29Calls.newBlurRenderNode();
    public int cachedWidth;
    public int cachedHeight;
    public Context context;
    public ArrayPoolTrimmer renderer;
    /**
     * Radius last passed to blur; the software path in blit reuses it, and 1 applies if blit runs
     * first.
     */
    public float radius = 1f;

    @Override
    public void prepare() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    @Override
    public void blit(Canvas canvas, Bitmap bitmapToBlur) {
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(renderNode);
        } else {
            // Software canvases cannot draw a RenderNode, so the bitmap is drawn with the
            // renderer's paint after renderer.blur runs.
            if (renderer == null) {
                renderer = new ArrayPoolTrimmer(context);
            }
            Bitmap bitmap = bitmapToBlur;
            renderer.blur(bitmap, radius);
            canvas.drawBitmap(bitmapToBlur, 0, 0, (Paint) renderer.paint);
        }
    }

    @Override
    public Bitmap blur(Bitmap bitmapToBlur, float blurRadius) {
        radius = blurRadius;
        // The cached sizes start at 0, so the first call always sizes the node, and later calls
        // resize it only when the dimensions change.
        if (bitmapToBlur.getHeight() != cachedHeight || bitmapToBlur.getWidth() != cachedWidth) {
            cachedHeight = bitmapToBlur.getHeight();
            cachedWidth = bitmapToBlur.getWidth();
            Api29Calls.setNodeSize(renderNode, cachedWidth, cachedHeight);
        }
        RenderNode renderNode = this.renderNode;
        RecordingCanvas beginRecording = renderNode.beginRecording();
        beginRecording.drawBitmap(bitmapToBlur, 0, 0, null);
        renderNode.endRecording();
        Shader.TileMode tileMode = Shader.TileMode.MIRROR;
        // The same radius is used on both axes, and a new effect is set on every call.
        RenderEffect createBlurEffect = BlurScaleUtils.createBlurEffect(blurRadius, blurRadius);
        Api31Calls.setRenderEffect(renderNode, createBlurEffect);
        return bitmapToBlur;
    }

    @Override
    public void destroy() {
        renderNode.discardDisplayList();
        ArrayPoolTrimmer currentRenderer = renderer;
        // The renderer exists only if blit has taken the software path.
        if (currentRenderer != null) {
            currentRenderer.destroy();
        }
    }
}
