package app.theme2;

import android.graphics.Bitmap;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine body that hands a bitmap to a callback on whatever dispatcher the job was launched on.
 */
public final class BitmapCallbackJob extends o0O0000O_2 implements o0o0O.OooOo_2 {
    public final o0o0O.OooOOOO_2 $callback;
    public final Bitmap $contents;

    public BitmapCallbackJob(o0o0O.OooOOOO_2 callback, Bitmap bitmap, o0o0O0OO.o0O0000O_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$contents = bitmap;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object obj, o0o0O0OO.o0O0000O_2 completion) {
        return new BitmapCallbackJob(this.$callback, this.$contents, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitmapCallbackJob job = (BitmapCallbackJob) create((o0O0OO0_2) obj, (o0o0O0OO.o0O0000O_2) obj2);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oo0o0Oo_2 suspended = oo0o0Oo_2.COROUTINE_SUSPENDED;
        o00O0O0O_2.Oooo00o(obj);
        // Called exactly once per run; a null bitmap is passed through unchanged.
        this.$callback.invoke(this.$contents);
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
