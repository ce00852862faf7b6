package app.widget2;

import app.language.ui.BoxThemeSettings.DispatchingCollector;

import o0o0O0OO.o0O0000O_2;

import o0o0O0o.o0O00o0_2;

/**
 * State-machine continuation for the suspending {@link DispatchingCollector#emit}.
 */
public final class EmitContinuation extends o0O00o0_2 {

    /** The collector whose emit is resumed. */
    public final DispatchingCollector collector;

    /**
     * Value the suspended emit call resumed with; stored before re-entering emit so the state
     * machine can read it.
     */
    public Object result;

    public int resultFlags;

    public EmitContinuation(DispatchingCollector collector,
            o0O0000O_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells emit it is being resumed rather than called fresh, so it
        // reuses this continuation instead of allocating one.
        this.resultFlags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
