/*
 * Kotlin continuation frame for MaterialSearchFragment.fling: the I$0, L$0, F$0 and L$1 fields
 * keep its locals across suspension, and label records where to resume.
 */
package app.ui.shared;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlingScroller extends ContinuationImpl {
    public int I$0;
    public MaterialSearchFragment L$0;
    public float F$0;
    public ScrollScope L$1;
    public Object result;
    public int label;
    public final MaterialSearchFragment ownerScroller;

    public FlingScroller(MaterialSearchFragment component, Continuation continuation) {
        super(continuation);
        this.ownerScroller = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Under Kotlin's continuation convention, the sign bit of label marks a resumption, and
        // fling reads its saved state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.ownerScroller.fling(null, 0, 0.0f, this);
    }
}
