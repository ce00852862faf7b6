package app.theme2;

import androidx.compose.runtime.MutableState;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine body that writes the given theme into a Compose state; it has no suspension point and
 * finishes in one step.
 */
public final class SetThemeStateJob extends o0O0000O_2 implements o0o0O.OooOo_2 {
    public final MutableState state;
    public final ThemeInstallIconItem theme;

    public SetThemeStateJob(MutableState state, ThemeInstallIconItem theme, o0o0O0OO.o0O0000O_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.theme = theme;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object obj, o0o0O0OO.o0O0000O_2 completion) {
        return new SetThemeStateJob(this.state, this.theme, completion);
    }

    /**
     * Runs the body directly with the unit value and always returns unit, never the suspended
     * marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetThemeStateJob job = (SetThemeStateJob) create((o0O0OO0_2) obj, (o0o0O0OO.o0O0000O_2) obj2);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo0o0Oo_2 suspended = oo0o0Oo_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption before any state is touched.
        o00O0O0O_2.Oooo00o(obj);
        this.state.setValue(this.theme);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
