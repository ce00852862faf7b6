/*
 * Guard that always throws, reporting that install() was not called.
 */
package app.install;

import errors.ThrowableWrapper;

public abstract class InstallGuard {
    /**
     * The declared boolean is never returned; every call throws.
     */
    public final static boolean requireInstalled() {
        throw new ThrowableWrapper("please call 'install()' first", 10);
    }
}
