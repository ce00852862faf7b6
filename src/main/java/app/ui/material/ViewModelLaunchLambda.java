/*
 * Suspend lambda that, when run, starts MaterialSearchLoadMore for the view model with the stored
 * onLoad callback. invoke builds a fresh copy through create and runs it with Unit. invokeSuspend
 * then launches the load on the IO dispatcher and returns at once, without waiting for it.
 */
package app.ui.material;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MaterialSearchViewModel viewModel;

  public final Function0 onLoad;

  public ViewModelLaunchLambda(
      final MaterialSearchViewModel viewModel, final Function0 onLoad, final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.onLoad = onLoad;
  }

  @Override
  public final Continuation create(final Object thiz, final Continuation composer) {
    return new ViewModelLaunchLambda(viewModel, onLoad, composer);
  }

  @Override
  public final Object invoke(Object thiz, Object p1) {
    return ((ViewModelLaunchLambda) create((CoroutineScope) thiz, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the resumed result holds a failure, before any work starts.
    ResultKt.throwOnFailure(result);
    // The job is launched in viewModelScope rather than in the caller's scope, so cancelling the
    // caller does not cancel the load.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MaterialSearchLoadMore(viewModel, onLoad, null));
    return Unit.INSTANCE;
  }
}
