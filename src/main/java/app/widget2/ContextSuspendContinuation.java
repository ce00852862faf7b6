package app.widget2;

import android.content.Context;

import o0o0O0o.o0O00o0_2;

/**
 * State-machine continuation for the suspending {@link StandbyVariantProvider#updateStandby}.
 */
public final class ContextSuspendContinuation extends o0O00o0_2 {

    public Context context;

    public int resultFlags;
    public Object result;
    public final StandbyVariantProvider owner;

    public ContextSuspendContinuation(StandbyVariantProvider owner, o0O00o0_2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resumed value, stored before re-entering updateStandby so it continues from its saved
        // state.
        this.result = result;
        // Sign bit tells updateStandby this is a resume and this object should be reused.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.updateStandby(null, null, null, this);
    }
}
