/*
 * A DownsampleStrategy that behaves like CENTER_INSIDE but first limits the shorter requested side
 * to 1500 pixels, which keeps decodes for very large targets bounded.
 */
package app.glide;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class CappedDownsampleStrategy extends DownsampleStrategy {
    public final int maxSize = 1500;

    @Override
    public final DownsampleStrategy.SampleSizeRounding getSampleSizeRounding(int iw, int ih, int w, int h) {
        // QUALITY rounds the sample size so the decode stays at or above the computed scale.
        return DownsampleStrategy.SampleSizeRounding.QUALITY;
    }

    @Override
    public final float getScaleFactor(int initWidth, int initHeight, int toWidth, int toHeight) {
        final int m = maxSize;
        // Caps the shorter requested side at maxSize before scaling like CENTER_INSIDE.
        int shortSide = (toWidth > toHeight) ? toHeight : toWidth;
        if (shortSide > m) {
            // Equal sides count as height here: 2000x2000 becomes 2000x1500, while 2000x3000
            // becomes 1500x3000.
            boolean isWidthShortSide = (toWidth < toHeight);
            if (isWidthShortSide) {
                toWidth = m;
            }
            if (!isWidthShortSide) {
                toHeight = m;
            }
        }
        return DownsampleStrategy.CENTER_INSIDE.getScaleFactor(initWidth, initHeight, toWidth, toHeight);
    }
}
