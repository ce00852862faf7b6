/*
 * Keeps the state AppBootstrap.initAsync needs across a suspension: the resume result, a label and
 * a saved application. When resumed it calls initAsync again, passing itself, so the call
 * continues from where it stopped.
 */
package app.sentry;

import android.app.Application;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppInitContinuation extends ContinuationImpl {

   public Application savedApplication;
   public final AppBootstrap bootstrap;
   public Object result;
   public int label;


   public AppInitContinuation(AppBootstrap bootstrap, ContinuationImpl completion) {
      super(completion);
      this.bootstrap = bootstrap;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumed call rather than a fresh start.
      this.label |= Integer.MIN_VALUE;
      return this.bootstrap.initAsync((Application)null, this);
   }
}
