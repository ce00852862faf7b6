package app.viewability;

import java.lang.ref.WeakReference;

/**
 * Holds, weakly, the helper that DnsCacheCheck case 1 releases; that case clears the reference
 * afterwards, so a helper is released at most once.
 */
public final class AppContainer {
    public static WeakReference<ZalbeNiaRenderHelper> sessionRef;

    private AppContainer() {
    }
}
