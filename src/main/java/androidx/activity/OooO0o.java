/*
 * Holds one target object and an int code, and run() makes the call that the code selects on that
 * target. The code and the target's type must match, or the cast in run() throws
 * ClassCastException.
 */
package androidx.activity;

public final class OooO0o implements Runnable {
    // Selects which captured call run() dispatches to.
    public final int OooO0oO;
    public final Object OooO0oo;

    public OooO0o(Object target, int type) {
        this.OooO0oO = type;
        this.OooO0oo = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0oO) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl.OooO00o((ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.OooO0oo);
                return;
            case 1:
                ((ComponentActivity) this.OooO0oo).invalidateMenu();
                return;
            case 2:
                ComponentDialog.OooO00o((ComponentDialog) this.OooO0oo);
                return;
            // Any code other than 0, 1 or 2, including negative values, ends here and treats the
            // target as a FullyDrawnReporter.
            default:
                FullyDrawnReporter.OooO00o((FullyDrawnReporter) this.OooO0oo);
                return;
        }
    }
}
