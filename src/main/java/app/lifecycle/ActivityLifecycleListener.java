/*
 * Callbacks for app foreground, background and destroy and for activity start, stop, resume and
 * pause; every default body is empty, so implementers override only what they need.
 */
package app.lifecycle;

import android.app.Activity;

import java.text.ParseException;

public interface ActivityLifecycleListener {

   default void onAppForeground() {}

   default void onAppBackground() {}

   default void onAppDestroy() {}

   default void onActivityStarted(Activity activity) throws ParseException {}

   default void onActivityStopped(Activity activity) {}

   default void onActivityResumed(Activity activity) {}

   default void onActivityPaused(Activity activity) {}
}
