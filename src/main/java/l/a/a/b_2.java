package l.a.a;

import android.util.Log;

/**
 * Outlined logging helper (R8 name): writes a caught throwable to the log instead of rethrowing it.
 */
public final class b_2 {
    private b_2() {
    }

    public static void logWarning(Throwable e) {
        Log.w("b", String.valueOf(e.getMessage()), e);
    }
}
