/*
 * Receives an integer count. When the guide was flagged to show at construction and the count is
 * positive, it sets the view model's guide state to false and stores false in preferences. It
 * returns Unit in every case.
 */
package app.sharemusic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.explore3.AppPrefs;

public final class GuideFlowCollector implements FlowCollector {
    public final boolean $showGuide;
    public final ShareMusicViewModel $viewModel;

    public GuideFlowCollector(boolean showGuide, ShareMusicViewModel shareMusicViewModel) {
        this.$showGuide = showGuide;
        this.$viewModel = shareMusicViewModel;
    }

    // Hides the guide and stores that choice once there is at least one item.
    @Override
    public final Object emit(final Object item, Continuation continuation) {
        final int intValue = ((Number) item).intValue();
        // $showGuide is fixed at construction, so each later positive count repeats the write even
        // after the guide is hidden.
        if (this.$showGuide && intValue > 0) {
            MutableStateFlow mutableStateFlow = this.$viewModel.guideState;
            Object value;
            // This compare-and-set loop retries until false is swapped in, even if another writer
            // changes the value between the read and the swap.
            do {
                value = mutableStateFlow.getValue();
                ((Boolean) value).getClass();
            } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
            AppPrefs.putPref("key_share_music_flow_guide_need_show", Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
