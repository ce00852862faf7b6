/*
 * Process-wide singleton that creates one coroutine scope and one BillingManager, each once, in
 * its static initializer. When the app is destroyed, it launches a GuardedSuspendCoroutine block
 * in that shared scope.
 */
package app.billing2;

import app.lifecycle.ActivityLifecycleListener;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeUiHelperI implements ActivityLifecycleListener {
    public static final ComposeUiHelperI INSTANCE = new ComposeUiHelperI();
    public static final CoroutineScope scope;

    /**
     * Despite its name, this field holds the shared BillingManager, not a coroutine dispatcher.
     */
    public static final BillingManager dispatcher;
    static {
            scope = CoroutineLauncher.createScope();
            dispatcher = new BillingManager();
        }

    @Override // lifecycle.ActivityLifecycleListener
    public final void onAppDestroy() {
        GuardedSuspendCoroutine block = new GuardedSuspendCoroutine(2, null);
        CoroutineLauncher.launch(scope, null, null, block, 3);
    }
}
