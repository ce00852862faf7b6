package app.ui.material;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import appupdate.internal.CoroutineUtils;

import collections.EmptyList;

import flows.FlowHolder;
import flows.MutableStateFlow;
import flows.StateFlowFactory;

/**
 * Search view model exposing items, loaded results and query as read wrappers over mutable state.
 */
public final class SearchViewModel2 extends ViewModel {
    public String keyword = "";
    public final FlowHolder items;
    public final FlowHolder loaded;
    public final MutableStateFlow loading;
    public final FlowHolder query;

    public final MutableStateFlow itemsState = StateFlowFactory.create(EmptyList.INSTANCE);
    public final MutableStateFlow loadedState = StateFlowFactory.create(EmptyList.INSTANCE);
    /**
     * The query starts as null, not an empty string, until one is set.
     */
    public final MutableStateFlow queryState = StateFlowFactory.create(null);

    public SearchViewModel2() {
        this.items = new FlowHolder(this.itemsState);
        this.loaded = new FlowHolder(this.loadedState);
        this.query = new FlowHolder(this.queryState);
        this.loading = StateFlowFactory.create(Boolean.FALSE);
    }

    /**
     * Starts the recommendation fetch only when no load is marked as running.
     */
    public final void loadIfIdle() {
        if (((Boolean) this.loading.getValue()).booleanValue()) {
            return;
        }
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), new FetchAggRecommendAction(this, null));
    }
}
