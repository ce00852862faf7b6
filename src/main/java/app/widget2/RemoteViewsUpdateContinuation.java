package app.widget2;

import android.widget.RemoteViews;

import o0o0O0o.o0O00o0_2;

/**
 * State-machine continuation for the suspending [PhotoWidgetContent.buildPhotoViews].
 */
public final class RemoteViewsUpdateContinuation extends o0O00o0_2 {

    public RemoteViews views;

    public int resultFlags;
    public Object result;
    public final PhotoWidgetContent owner;

    public RemoteViewsUpdateContinuation(PhotoWidgetContent owner, o0O00o0_2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resumed value, read by buildPhotoViews when it continues.
        this.result = result;
        // Sign bit marks a resume so buildPhotoViews reuses this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.buildPhotoViews(null, null, this);
    }
}
