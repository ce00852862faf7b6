/*
 * Suspend lambda that takes a Locale and asks WidgetManager to refresh every widget. invoke
 * creates a new instance bound to the given completion and runs the body at once, and the Locale
 * value is never read.
 */
package app.sentry;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util4.o00O0O0O_2;

import app.widget9.WidgetManager;

public final class LocaleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public LocaleSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      // Always passes arity 2, matching Function2, whatever arity this instance was given.
      return (Continuation)(new LocaleSuspendLambda(2, completion));
   }

   public Object invoke(Object value, Object completion) {
      // The casts throw ClassCastException if the first argument is not a Locale or the second is
      // not a Continuation.
      LocaleSuspendLambda lambda = (LocaleSuspendLambda)this.create((Locale)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The value invokeSuspend returns is dropped and Unit is returned instead.
      lambda.invokeSuspend(unit);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      o00O0O0O_2.Oooo00o(result);
      WidgetManager manager = WidgetManager.INSTANCE;
      // The refresh is the lambda's only work, and it runs on every invocation.
      WidgetManager.INSTANCE.requestUpdateAll();
      return Unit.INSTANCE;
   }
}
