/*
 * A view model for the share-music flow. It exposes a read-only guide flag loaded from preferences
 * and a paged data flow cached in the view model's scope. GuideFlowCollector writes false into
 * guideState once items have appeared.
 */
package app.sharemusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.explore3.AppPrefs;

public final class ShareMusicViewModel extends ViewModel {
    // Whether the share-music guide still has to be shown.
    public final MutableStateFlow guideState;
    public final StateFlow guideFlow;
    public final Flow pagingData;

    public ShareMusicViewModel() {
        // Reads the same preference key that GuideFlowCollector sets to false, with TRUE passed as
        // the fallback.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(AppPrefs.getPref(Boolean.TRUE, "key_share_music_flow_guide_need_show"));
        this.guideState = mutableStateFlow;
        this.guideFlow = FlowKt.asStateFlow(mutableStateFlow);
        // Loads pages of 10. cachedIn keeps the loaded pages in viewModelScope so that new
        // collectors reuse them, and the cache ends when the view model is cleared.
        this.pagingData = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10), null, new ShareMusicProvider(0)).getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
