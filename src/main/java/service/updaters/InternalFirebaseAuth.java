/*
 * Concrete final subclass of FirebaseAuth that adds no behavior; its constructor passes the app,
 * two dependency providers and four executors to the superclass unchanged.
 */
package service.updaters;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.common2.AccountCenter;
import app.inject.DependencyProvider;

public final class InternalFirebaseAuth extends FirebaseAuth {

  public InternalFirebaseAuth(
          AccountCenter app,
          DependencyProvider userStorageFactory,
          DependencyProvider firebaseAuthProvider,
          Executor executor,
          Executor uiExecutor,
          ScheduledExecutorService scheduledExecutor,
          Executor directExecutor) {
    // Argument order must match the superclass exactly, because four parameters are executors and
    // swapping two of them would still compile.
    super(
        app,
        userStorageFactory,
        firebaseAuthProvider,
        executor,
        uiExecutor,
        scheduledExecutor,
        directExecutor);
  }
}
