package app.theme2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

import o0o0OOo0.o0O0OO0_2;
import o0o0OOo0.o0O0OOOo_2;

/**
 * Starts LoadThemeImageJob in the captured scope, decoupling image loading from the coroutine that
 * launched this one.
 */
public final class LaunchThemeImageJob extends o0O0000O_2 implements o0o0O.OooOo_2 {
    public final Context $context;
    public final o0O0OO0_2 $coroutineScope;
    public final MutableState $result;
    public final ThemeInstallIconItem $theme;

    public LaunchThemeImageJob(o0O0OO0_2 coroutineScope, ThemeInstallIconItem theme, Context context, MutableState result, o0o0O0OO.o0O0000O_2 continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$theme = theme;
        this.$context = context;
        this.$result = result;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object obj, o0o0O0OO.o0O0000O_2 completion) {
        return new LaunchThemeImageJob(this.$coroutineScope, this.$theme, this.$context, this.$result, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchThemeImageJob job = (LaunchThemeImageJob) create((o0O0OO0_2) obj, (o0o0O0OO.o0O0000O_2) obj2);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo0o0Oo_2 suspended = oo0o0Oo_2.COROUTINE_SUSPENDED;
        o00O0O0O_2.Oooo00o(obj);
        Context context = this.$context;
        // mask 3: default context and start mode
        o0O0OOOo_2.OooOoO(this.$coroutineScope, null, null, new LoadThemeImageJob(this.$theme, context, this.$result, null), 3);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
