/*
 * Keeps two RemoteViews, a Context and flags across a suspension of
 * WidgetViewRenderer.buildFreeStrip, and calls it again on the owner with itself when the
 * coroutine resumes.
 */
package app.widget2;

import android.content.Context;
import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State-machine continuation for the suspending [WidgetViewRenderer.buildFreeStrip].
 */
public final class RemoteViewsPairContinuation extends ContinuationImpl {

    public RemoteViews headerViews;

    public RemoteViews contentViews;

    public Context context;

    public int resultFlags;
    public Object result;
    public final WidgetViewRenderer owner;

    public RemoteViewsPairContinuation(WidgetViewRenderer owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Outcome from resumption, which may wrap a failure.
        this.result = result;
        // Sets the sign bit and keeps the rest, so 2 becomes -2147483646.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.buildFreeStrip(null, null, null, this);
    }
}
