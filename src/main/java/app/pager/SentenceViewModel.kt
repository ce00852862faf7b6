package app.pager

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.PagingSource
import app.ui.material.ActivityInfo2
import io.belvinor.android.box.data.Sentence
import io.belvinor.android.box.data.ExploreItemData

class SentenceViewModel: ViewModel() {
    val sentence = mutableStateOf<Sentence?>(null)
    /**
     * Loads 20 sentences per page. cachedIn keeps loaded pages for the ViewModel's lifetime, so
     * re-collecting does not reload.
     */
    val pagingFlow = Pager(PagingConfig(pageSize = 20),
        pagingSourceFactory = ActivityInfo2(13) as () -> PagingSource<String, Sentence>
    ).flow.cachedIn(viewModelScope)

    /** The sentence widget whose setting page uses this model (SentenceVmFactory), and its data row id. */
    var widgetData: ExploreItemData<*>? = null
    var widgetDataId: Int = -1
}

/** The model of the sentence widget's setting page (SentenceVmFactory): the widget's data and data row id. */
fun SentenceViewModel(widgetData: ExploreItemData<*>, widgetDataId: Int): SentenceViewModel =
    SentenceViewModel().also {
        it.widgetData = widgetData
        it.widgetDataId = widgetDataId
    }
