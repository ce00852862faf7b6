/*
 * Suspension frame for BaseWidget.renderRoundedImage that, beyond the bitmap, RemoteViews, Size,
 * width, height and radius, also keeps a List of images.
 */
package app.widget9;

import android.util.Size;
import android.widget.RemoteViews;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RoundedImageRemoteContinuation extends ContinuationImpl {


    public Object bitmap;
    public final BaseWidget owner;

    public List images;



    public Object result;

    public RemoteViews remoteViews;
    public Size size;
    public int width;
    public int height;
    public int radius;

    public int stateFlags;


    public RoundedImageRemoteContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, renderRoundedImage is re-entered with nulls and zeros in place of
        // its eight parameters before the continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.renderRoundedImage(null, 0, 0, null, 0, null, 0, null, this);
    }
}
