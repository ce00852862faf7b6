package app.sharemusic;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import o0o0Oo0.o0oOo0O0_2;

import app.explore3.AppPrefs;

/**
 * Holds the guide state and a page flow that survives configuration changes.
 */
public final class ShareMusicViewModel extends ViewModel {
    // Whether the share-music guide still has to be shown.
    public final MutableStateFlow guideState;
    public final o0oOo0O0_2 guideFlow;
    public final Flow pagingData;

    public ShareMusicViewModel() {
        // Starts from the saved preference, or true if nothing has been saved.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(AppPrefs.getPref(Boolean.TRUE, "key_share_music_flow_guide_need_show"));
        this.guideState = mutableStateFlow;
        this.guideFlow = new o0oOo0O0_2(mutableStateFlow);
        // Pages of 10 items built by ShareMusicProvider(0); cachedIn ties the cache to the view
        // model scope, so it is dropped when the view model is cleared.
        this.pagingData = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(10, 0, false, 0, 0, 0, 62, null), null, new ShareMusicProvider(0), 2, null).getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
