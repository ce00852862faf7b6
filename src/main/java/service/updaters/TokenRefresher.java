/*
 * Starts a HandlerThread named TokenRefresher, wraps its looper in a zzc handler, and creates a
 * TaskDispatcher given this refresher and the app's name. The volatile timing fields let writes
 * from one thread be seen by others.
 */
package service.updaters;

import app.billing.TaskDispatcher;
import app.common2.AccountCenter;
import app.logging3.TagLogger;

import android.os.HandlerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzc;

public final class TokenRefresher {

  public final zzc handler;
  public final TaskDispatcher refreshWorker;

  public static final TagLogger logger =
          new TagLogger("TokenRefresher", "FirebaseAuth:");

  public volatile long nextRefreshTime;
  public volatile long refreshInterval;

  public TokenRefresher(AccountCenter firebaseApp) {
    logger.logVerbose("Initializing TokenRefresher", new Object[0]);
    Preconditions.checkNotNull(firebaseApp);
    // Priority 10 equals Android's THREAD_PRIORITY_BACKGROUND.
    HandlerThread thread = new HandlerThread("TokenRefresher", 10);
    // The thread must be started before getLooper, which returns null for a thread that is not
    // alive.
    thread.start();
    handler = new zzc(thread.getLooper());
    firebaseApp.checkNotDeleted();
    refreshWorker = new TaskDispatcher(this, firebaseApp.name);
  }
}
