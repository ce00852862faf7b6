package app.velroza;

import androidx.compose.runtime.MutableState;

import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;

import o0o0O.OooOo_2;

import o0o0O00o.o00000O_2;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine body that sets the given state to true on its first run; it never suspends.
 */
public final class EnableFlagSuspendLambda extends o0O0000O_2 implements OooOo_2 {
    public final MutableState state;

    public EnableFlagSuspendLambda(MutableState mutableState, o0o0O0OO.o0O0000O_2 continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object obj, o0o0O0OO.o0O0000O_2 continuation2) {
        return new EnableFlagSuspendLambda(this.state, continuation2);
    }

    @Override // o0o0O.OooOo_2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call so each launch gets its own continuation.
        return ((EnableFlagSuspendLambda) create((o0O0OO0_2) obj, (o0o0O0OO.o0O0000O_2) obj2)).invokeSuspend(o00000O_2.OooO00o);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo0o0Oo_2 coroutineSingletons = oo0o0Oo_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before the state is touched.
        o00O0O0O_2.Oooo00o(obj);
        int i = VelroZaPreviewActivity.stability;
        this.state.setValue(Boolean.TRUE);
        return o00000O_2.OooO00o;
    }
}
