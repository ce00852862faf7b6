/*
 * Suspend lambda that runs AppIconUtils.init for the captured application and returns Unit. It
 * never suspends: invoke builds a fresh copy bound to the given completion and runs its body
 * straight through.
 */
package app.sentry;

import android.app.Application;

import app.widget.helper.AppIconUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util4.o00O0O0O_2;

import kotlinx.coroutines.CoroutineScope;

public final class AppInitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public final Application application;


   public AppInitSuspendLambda(Application application, Continuation completion) {
      super(2, completion);
      this.application = application;
   }

   /**
    * Only the captured application is copied; the incoming value is ignored, so each run gets a
    * new instance tied to the given completion.
    */
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new AppInitSuspendLambda(this.application, completion));
   }

   public Object invoke(Object value, Object completion) {
      // The casts throw ClassCastException if the first argument is not a CoroutineScope or the
      // second is not a Continuation.
      AppInitSuspendLambda lambda = (AppInitSuspendLambda)this.create((CoroutineScope)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The value invokeSuspend returns is dropped and Unit is returned in its place, so callers
      // never see a suspension marker.
      lambda.invokeSuspend(unit);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      o00O0O0O_2.Oooo00o(result);
      AppIconUtils.init(this.application);
      return Unit.INSTANCE;
   }
}
