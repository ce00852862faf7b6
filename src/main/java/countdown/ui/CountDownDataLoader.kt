package countdown.ui

import io.belvinor.android.box.ui.countdown.CountDownDayActivity

class CountDownDataLoader(
    private val activity: CountDownDayActivity,
) {
    suspend operator fun invoke() {
        // The list is loaded before the update, so updateAfterFlip receives the freshly loaded
        // list.
        val repository = activity.widgetConfigViewModel()
        val list = CountDownDayActivity.loadList(activity)
        repository.updateAfterFlip(list)
    }
}
