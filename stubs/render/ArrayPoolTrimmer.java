// Stand-in for BlurView's RenderScriptBlur (com.github.Dimezis:BlurView, not served; the tree holds the rest
// of its copy under app.blur): the software blur that RenderEffectBlur falls back on when the canvas is not
// hardware accelerated, on the platform's RenderScript blur intrinsic.
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressWarnings("deprecation")
public final class ArrayPoolTrimmer {
    /** The paint the blurred bitmap is drawn with (bitmap filtering on). */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    private Allocation outAllocation;
    private int lastBitmapWidth = -1;
    private int lastBitmapHeight = -1;

    public ArrayPoolTrimmer(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    /** Blurs bitmap in place by radius (the intrinsic takes 0 < radius <= 25) and returns it. */
    public Bitmap blur(Bitmap bitmap, float radius) {
        Allocation inAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation is kept while the bitmap size stays the same.
        if (outAllocation == null || bitmap.getWidth() != lastBitmapWidth || bitmap.getHeight() != lastBitmapHeight) {
            if (outAllocation != null) {
                outAllocation.destroy();
            }
            outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());
            lastBitmapWidth = bitmap.getWidth();
            lastBitmapHeight = bitmap.getHeight();
        }
        blurScript.setRadius(radius);
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        outAllocation.copyTo(bitmap);
        inAllocation.destroy();
        return bitmap;
    }

    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outAllocation != null) {
            outAllocation.destroy();
        }
    }
}
