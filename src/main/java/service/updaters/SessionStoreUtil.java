/*
 * Opens a private SharedPreferences file named by a fixed browser sign-in session prefix plus the
 * given key, so key "abc" selects a file ending in ".abc". Empties a preferences file by removing
 * every stored key in one editor batch.
 */
package service.updaters;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStoreUtil {

  public static SessionStoreUtil sInstance;
  public static final SessionStoreUtil INSTANCE = new SessionStoreUtil();

  public static final SharedPreferences getSessionPreferences(Context context, String key) {
    return context.getSharedPreferences(
            "com.google.firebase.auth.internal.browserSignInSessionStore." + key, 0);
  }

  public static void clearPreferences(SharedPreferences prefs) {
    SharedPreferences.Editor editor = prefs.edit();
    for (String key : prefs.getAll().keySet()) {
      editor.remove(key);
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply();
  }
}
