/*
 * Suspend lambda that restarts a material search that has an error. It reads the fragment's
 * MaterialSearchViewModel and starts a load only when the trimmed query is non-empty, an error
 * message is present and no load is running. It then marks the model as loading and launches
 * ViewModelLoadLambda on the IO dispatcher in the view model's scope.
 */
package app.ui.material;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchAutoLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaterialSearchTypeFragment fragment;

    public SearchAutoLoad(MaterialSearchTypeFragment materialSearchTypeFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = materialSearchTypeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SearchAutoLoad(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchAutoLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MaterialSearchViewModel value = this.fragment.getViewModel();
        StateFlow keywordState = value.getQuery();
        MutableState isLoadingState = value.isLoading();
        boolean z = true;
        // Whitespace-only queries count as empty: "  " trims to "" with length 0, so no load
        // starts.
        boolean z2 = StringsKt.trim((CharSequence) (String) keywordState.getValue()).toString().length() > 0;
        boolean z3 = ((String) value.getErrorMessage().getValue()) != null;
        // Unboxing throws if the loading state holds null.
        boolean zBooleanValue = (Boolean) isLoadingState.getValue();
        if (!z2 || !z3 || zBooleanValue) {
            z = false;
        }
        if (z) {
            // The flag is set before launching, so a later run of this lambda sees loading as true
            // and does not start a second job.
            isLoadingState.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ViewModelLoadLambda(value, null));
        }
        return Unit.INSTANCE;
    }
}
