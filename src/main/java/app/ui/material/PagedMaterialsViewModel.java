package app.ui.material;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Holds the paged material stream and a loading flag that starts as false.
 */
public final class PagedMaterialsViewModel extends ViewModel {
    public final StateFlow loadingFlow = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    /**
     * Page size is 10 (other settings default); the pages come from ActivityInfo2 0 (the featured materials); caching in the view model scope keeps loaded pages across recomposition and
     * configuration changes.
     */
    public final Flow pagingFlow = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10), new ActivityInfo2(0)).getFlow(), ViewModelKt.getViewModelScope(this));
}
