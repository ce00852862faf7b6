/*
 * ViewModel that exposes a paged flow of themes. The flow is cached in the ViewModel's scope.
 */
package app.desktop.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.explore3.StringSupplier;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemeListState extends ViewModel {
    public final Flow pagingFlow;

    public ThemeListState() {
        // Pages hold 10 items, there is no initial key, and StringSupplier(21) creates the paging
        // source. cachedIn lets collectors share the loaded data until the ViewModel is cleared.
        this.pagingFlow = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10), null, new StringSupplier(21)).getFlow(), ViewModelKt.getViewModelScope(this));
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
