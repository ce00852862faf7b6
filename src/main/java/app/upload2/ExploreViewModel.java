package app.upload2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import eventbus.ValueSupplier;

import app.flow.Flow2;

public final class ExploreViewModel extends ViewModel {

    /**
     * Pages of 10 items; the flow is cached in the view model scope so collectors share one load
     * that lives until the view model is cleared.
     */
    public final Flow2 pagingData = CachedPagingDataKt.cachedIn(new Pager(
            new PagingConfig(
                    10, 0, false,
                    0, 0, 0, 62,
                    null), null,
            new ValueSupplier(28),
            2, null).getFlow(),
            ViewModelKt.getViewModelScope(this));
}
