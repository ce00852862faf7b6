package app.upload2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

// The paging source comes from the merged Function0 ActivityInfo2 (kind 28), as SentenceViewModel's does (kind 13).
import app.ui.material.ActivityInfo2;

import kotlinx.coroutines.flow.Flow;

public final class ExploreViewModel extends ViewModel {

    /**
     * Pages of 10 items; the flow is cached in the view model scope so collectors share one load
     * that lives until the view model is cleared.
     */
    public final Flow pagingData = CachedPagingDataKt.cachedIn(new Pager(
            new PagingConfig(10),
            new ActivityInfo2(28)).getFlow(),
            ViewModelKt.getViewModelScope(this));
}
