/*
 * Suspend lambda that launches MaterialSearchLoadMore for the view model with no callback. invoke
 * copies itself through create and runs invokeSuspend with Unit. That launches the load in the
 * view model's scope on the IO dispatcher and returns Unit straight away.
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
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MaterialSearchViewModel viewModel;

  public ViewModelLoadLambda(
      final MaterialSearchViewModel viewModel,
      final Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(final Object thiz, final Continuation composer) {
    // Each call returns a new instance bound to the same view model and to the given continuation.
    return new ViewModelLoadLambda(viewModel, composer);
  }

  @Override
  public final Object invoke(Object thiz, Object p1) {
    return ((ViewModelLoadLambda) create((CoroutineScope) thiz, (Continuation) p1))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    ResultKt.throwOnFailure(result);
    // A null onLoad is passed here, unlike in ViewModelLaunchLambda. The job belongs to
    // viewModelScope, not to the calling coroutine.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MaterialSearchLoadMore(viewModel, null, null));
    return Unit.INSTANCE;
  }
}
