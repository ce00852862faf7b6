/*
 * Suspension frame for BaseWidget.renderRoundedImage, saving the bitmap, RemoteViews, Size and the
 * width, height and radius across a suspension.
 */
package app.widget9;

import android.util.Size;
import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RoundedImageContinuation extends ContinuationImpl {
    public Object bitmap;
    public final BaseWidget owner;

    public RemoteViews remoteViews;

    public Object result;
    public int stateFlags;
    public int width;

    public int height;
    public int radius;
    public Size size;



    public RoundedImageContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // All eight arguments before the continuation are null or 0 on resume, so the callee works
        // from these saved fields; the sign bit flags the resume.
        return this.owner.renderRoundedImage(null, 0, 0, null, 0, null, 0, null, this);
    }
}
