/*
 * Keeps the RemoteViews and flags across a suspension of PhotoWidgetContent.buildPhotoViews and
 * calls it again on its owner with itself when resumed.
 */
package app.widget2;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending [PhotoWidgetContent.buildPhotoViews].
 */
public final class RemoteViewsUpdateContinuation extends ContinuationImpl {

    public RemoteViews views;

    public int resultFlags;
    public Object result;
    public final PhotoWidgetContent owner;

    public RemoteViewsUpdateContinuation(PhotoWidgetContent owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit without touching the other bits, so 1 becomes -2147483647.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.buildPhotoViews(null, null, this);
    }
}
