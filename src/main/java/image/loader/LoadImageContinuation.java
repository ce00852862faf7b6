/*
 * Holds the suspension state for ImageLoader.execute. The fields below the method keep the
 * request, loader, bitmap and options across a suspension. invokeSuspend stores the resumed value
 * and re-enters execute with this object.
 */
package image.loader;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import request.ImageRequest;
import request.RequestOptions;

public final class LoadImageContinuation extends ContinuationImpl {
    public Object rawResult;
    public int label;
    public final ImageLoader outer;

    public LoadImageContinuation(ImageLoader imageLoader, ContinuationImpl completion) {
        super(completion);
        outer = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rawResult = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        // Re-enters execute with this object as the continuation, so it can read the rawResult and
        // label set just above.
        return ImageLoader.execute(outer, null, 0, this);
    }

    public ImageRequest request;
    public InstanceHolder result;
    public ImageLoader loader;
    public Bitmap bitmap;
    public RequestOptions continuation;
}
