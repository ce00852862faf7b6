package app.ui.material;

import androidx.lifecycle.ViewModelKt;

import functions.Function0;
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
 * Coroutine body that starts a load-more job on the IO dispatcher in the view model's scope and
 * passes onLoad to it.
 */
public final class ViewModelLaunchLambda extends SuspendLambda implements Function2 {

  public final SearchViewModel viewModel;

  public final Function0 onLoad;

  public ViewModelLaunchLambda(
      final SearchViewModel viewModel, final Function0 onLoad, final Continuation2 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.onLoad = onLoad;
  }

  @Override
  public final Continuation2 create(final Object thiz, final Continuation2 composer) {
    // A fresh copy per coroutine keeps the captured view model and callback, and only the
    // continuation changes.
    return new ViewModelLaunchLambda(viewModel, onLoad, composer);
  }

  @Override
  public final Object invoke(Object thiz, Object p1) {
    return ((ViewModelLaunchLambda) create((CoroutineScope) thiz, (Continuation2) p1)).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the resume value carries a failure, before any work starts.
    CommonHelpers.checkFailure(result);
    // The job is launched and not awaited, so this body returns at once; the 2 is the bit mask
    // passed for the defaulted arguments.
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), IoDispatcher.instance, null, new MaterialSearchLoadMore(viewModel, onLoad, null), 2);
    return UnitValue.INSTANCE;
  }
}
