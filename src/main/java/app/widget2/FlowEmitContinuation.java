package app.widget2;

import app.language.ui.BoxThemeSettings.DispatchingCollector;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * State-machine continuation for the suspending {@link DispatchingCollector#emit}.
 */
public final class FlowEmitContinuation extends o0O00o0_2 {

    /** The dispatching collector delegate. */
    public final DispatchingCollector box;

    /**
     * Value the suspended emit resumed with, kept for the state machine to read.
     */
    public Object result;

    public int resultFlags;

    public FlowEmitContinuation(DispatchingCollector box,
            o0O0000O_2 completion) {
        super(completion);
        this.box = box;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resume so emit reuses this continuation rather than allocating one.
        this.resultFlags |= Integer.MIN_VALUE;
        return box.emit(null, this);
    }
}
