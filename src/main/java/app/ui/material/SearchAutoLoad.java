package app.ui.material;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import results.ResultKt;
import intrinsics.CoroutineSingletons;
import core.UnitValue;
import coroutines.Continuation2;
import concurrency.CoroutineScope;
import concurrency.CoroutineLauncher;
import concurrency.IoDispatcher;
import flows.FlowHolder;
import flows.MutableStateFlow;
import functions.Function2;
import suspending.SuspendLambda;

/**
 * Coroutine body that starts a search load only when a non-blank keyword exists, an error is
 * showing and no load is running.
 */
public final class SearchAutoLoad extends SuspendLambda implements Function2 {
    public final MaterialSearchTypeFragment fragment;

    public SearchAutoLoad(MaterialSearchTypeFragment materialSearchTypeFragment, Continuation2<? super SearchAutoLoad> continuation2) {
        super(2, continuation2);
        this.fragment = materialSearchTypeFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SearchAutoLoad(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchAutoLoad) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the view model lazily each time so the current instance is used.
        SearchViewModel value = (SearchViewModel) this.fragment.viewModel.getValue();
        FlowHolder keywordState = value.query;
        MutableState isLoadingState = value.isLoading;
        boolean z = true;
        // The keyword is normalised before the length test, so an input of only spaces is treated
        // as empty when that call trims it.
        boolean z2 = StringsKt.OoooOOO((String) ((MutableStateFlow) keywordState.flow).getValue()).toString().length() > 0;
        boolean z3 = ((String) value.errorMessage.getValue()) != null;
        boolean zBooleanValue = (Boolean) isLoadingState.getValue();
        // All three conditions must hold; a load already in flight blocks a second launch.
        if (!z2 || !z3 || zBooleanValue) {
            z = false;
        }
        if (z) {
            // Loading is set before the launch so a quick second run sees it and does not start a
            // duplicate.
            isLoadingState.setValue(Boolean.TRUE);
            // The load runs on the IO dispatcher in the view model scope, so it is cancelled when
            // the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), IoDispatcher.INSTANCE, null, new ViewModelLoadLambda(value, null), 2);
        }
        return UnitValue.INSTANCE;
    }
}
