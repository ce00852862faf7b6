/*
 * Declares accessors that return a PrefixedLogger, an Android Context, an AppConfig, a
 * MusicUpdateCoroutine and a ProcessUtils.BaseComponent.
 */
package app.measurement;

import android.content.Context;

public interface ServiceProvider {
    PrefixedLogger getRegistry();

    ProcessUtils.BaseComponent getComponent();

    Context getContext();

    MusicUpdateCoroutine getExecutor();

    AppConfig getConfig();
}
