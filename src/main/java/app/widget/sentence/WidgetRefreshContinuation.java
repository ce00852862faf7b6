/*
 * Saved frame for WidgetDrawer.draw. It keeps a Canvas and a second drawer reference across
 * suspensions, and resuming it re-enters draw with this frame as its continuation.
 */
package app.widget.sentence;

import android.graphics.Canvas;

import app.widget.alive.WidgetDrawer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRefreshContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Object result;
    public int label;
    public WidgetDrawer savedDrawer;
    /**
     * The drawer whose draw method is re-entered on each resume; it is fixed at construction.
     */
    public final WidgetDrawer drawer;

    public WidgetRefreshContinuation(WidgetDrawer widgetDrawer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.drawer = widgetDrawer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and flag the label so the suspend call resumes instead of restarting
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.drawer.draw(null, null, this);
    }
}
