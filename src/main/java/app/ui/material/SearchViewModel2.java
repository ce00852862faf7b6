package app.ui.material;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Search view model exposing items, loaded results and query as read wrappers over mutable state.
 */
public final class SearchViewModel2 extends ViewModel {
    public String keyword = "";
    public final StateFlow items;
    public final StateFlow loaded;
    public final MutableStateFlow loading;
    public final StateFlow query;

    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow loadedState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    /**
     * The query starts as null, not an empty string, until one is set.
     */
    public final MutableStateFlow queryState = StateFlowKt.MutableStateFlow(null);

    public SearchViewModel2() {
        this.items = FlowKt.asStateFlow(this.itemsState);
        this.loaded = FlowKt.asStateFlow(this.loadedState);
        this.query = FlowKt.asStateFlow(this.queryState);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /**
     * Starts the recommendation fetch only when no load is marked as running.
     */
    public final void loadIfIdle() {
        if (((Boolean) this.loading.getValue()).booleanValue()) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FetchAggRecommendAction(this, null));
    }
}
