/*
 * Holds two lists and an AggRecommendData as state flows and starts a FetchAggRecommendAction
 * through loadIfIdle. items, loaded and query are read-only views of the matching mutable state
 * fields.
 */
package app.ui.material;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import io.belvinor.android.box.data.AggRecommendData;

import java.util.List;

public final class SearchViewModel2 extends ViewModel {
    public String keyword = "";
    public final StateFlow<List<?>> items;
    public final StateFlow<List<?>> loaded;
    public final MutableStateFlow<Boolean> loading;
    public final StateFlow<AggRecommendData> query;

    /**
     * Both lists start as the shared empty list, so readers see empty content, not null, before
     * any fetch.
     */
    public final MutableStateFlow<List<?>> itemsState = StateFlowKt.<List<?>>MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<?>> loadedState = StateFlowKt.<List<?>>MutableStateFlow(EmptyList.INSTANCE);
    /**
     * query starts as null until a value is set.
     */
    public final MutableStateFlow<AggRecommendData> queryState = StateFlowKt.<AggRecommendData>MutableStateFlow(null);

    public SearchViewModel2() {
        this.items = FlowKt.asStateFlow(this.itemsState);
        this.loaded = FlowKt.asStateFlow(this.loadedState);
        this.query = FlowKt.asStateFlow(this.queryState);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void loadIfIdle() {
        // Only the loading flag guards the launch; while it is true the call does nothing.
        if (((Boolean) this.loading.getValue()).booleanValue()) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new FetchAggRecommendAction(this, null));
    }
}
