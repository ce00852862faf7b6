/*
 * Glide view target that hands a loaded bitmap to a SubsamplingScaleImageView; clear and failure
 * callbacks do nothing, so the view keeps its current image.
 */
package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class SubsamplingBitmapTarget extends CustomViewTarget {
    public final SubsamplingScaleImageView imageView;

    /**
     * The view passed to super is what Glide sizes and tracks the request against; the second view
     * receives the image, and the two may differ.
     */
    public SubsamplingBitmapTarget(SubsamplingScaleImageView subsamplingScaleImageView, SubsamplingScaleImageView subsamplingScaleImageView2) {
        super(subsamplingScaleImageView);
        this.imageView = subsamplingScaleImageView2;
    }

    @Override // com.bumptech.glide.request.target.CustomViewTarget
    public final void onResourceCleared(Drawable drawable) {
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast requires a request loaded as a Bitmap; cachedBitmap tells the view it does not
        // own the bitmap, so the view will not recycle it.
        this.imageView.setImage(ImageSource.cachedBitmap((Bitmap) obj));
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onLoadFailed(Drawable drawable) {
    }
}
