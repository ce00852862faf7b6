/*
 * Frame for WidgetDrawer.draw that, when resumed, saves the outcome and calls draw on the same
 * renderer with null arguments and itself.
 */
package app.widget.sentence2;

import android.graphics.Canvas;

import app.widget.alive.WidgetDrawer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SentenceDrawContinuation extends ContinuationImpl {

    /**
     * Takes a ContinuationImpl rather than any Continuation as the caller frame, and that frame
     * receives draw's final value.
     */
    public SentenceDrawContinuation(WidgetDrawer renderer, ContinuationImpl completion) {
        super(completion);
        this.renderer = renderer;
    }

    public final WidgetDrawer renderer;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the frame as resumed before re-entering the suspending call
        coroutineState |= Integer.MIN_VALUE;
        return renderer.draw(null, null, this);
    }

    public int coroutineState;

    public Object result;

    public Canvas canvas;

    public WidgetDrawer previousRenderer;
}
