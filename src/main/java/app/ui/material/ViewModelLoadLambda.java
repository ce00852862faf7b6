package app.ui.material;

import androidx.lifecycle.ViewModelKt;

import functions.Function2;
import coroutines.Continuation2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import util.CommonHelpers;
import async.CoroutineLauncher;
import async.CoroutineScope;
import async.IoDispatcher;
import core.UnitValue;

/**
 * Same as ViewModelLaunchLambda but with no completion callback; a null is passed in its place.
 */
public final class ViewModelLoadLambda extends SuspendLambda implements Function2 {
  public final SearchViewModel viewModel;

  public ViewModelLoadLambda(
      final SearchViewModel viewModel,
      final Continuation2 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation2 create(final Object thiz, final Continuation2 composer) {
    return new ViewModelLoadLambda(viewModel, composer);
  }

  @Override
  public final Object invoke(Object thiz, Object p1) {
    return ((ViewModelLoadLambda) create((CoroutineScope) thiz, (Continuation2) p1))
        .invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // A failed resume value is rethrown here before the launch.
    CommonHelpers.checkFailure(result);
    // This is fire and forget: the launched job lives in the view model scope, not in this
    // coroutine.
    CoroutineLauncher.launch(
        ViewModelKt.getViewModelScope(viewModel), IoDispatcher.instance, null, new MaterialSearchLoadMore(viewModel, null, null), 2);
    return UnitValue.INSTANCE;
  }
}
