package app.ui.material;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import flows.Flow2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Holds the paged material stream and a loading flag that starts as false.
 */
public final class PagedMaterialsViewModel extends ViewModel {
    public final StateFlow loadingFlow = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    /**
     * Page size is 10; caching in the view model scope keeps loaded pages across recomposition and
     * configuration changes.
     */
    public final Flow2 pagingFlow = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10, 0, false, 0, 0, 0, 62, null), null, new SupplierLambda(0), 2, null).getFlow(), ViewModelKt.getViewModelScope(this));
}
