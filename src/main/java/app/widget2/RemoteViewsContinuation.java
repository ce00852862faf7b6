package app.widget2;

import android.widget.RemoteViews;

import o0o0O0o.o0O00o0_2;

/**
 * State-machine continuation for the suspending [WidgetViewRenderer.buildLayout].
 */
public final class RemoteViewsContinuation extends o0O00o0_2 {

    public RemoteViews views;

    public int resultFlags;
    public Object result;
    public final WidgetViewRenderer owner;

    public RemoteViewsContinuation(WidgetViewRenderer owner, o0O00o0_2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resumed value, read by buildLayout when it re-enters at its saved label.
        this.result = result;
        // Sign bit marks a resume so buildLayout reuses this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.buildLayout(null, null, this);
    }
}
