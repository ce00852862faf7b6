package countdown.ui

import io.belvinor.android.box.ui.countdown.CountDownDayActivity

class CountDownDataLoader(
    private val activity: CountDownDayActivity,
) {
    suspend operator fun invoke() {
        // The list is loaded before the update, so updatePreviews receives the freshly loaded
        // list.
        val repository = activity.dayViewModel
        val list = with(CountDownDayActivity) { activity.renderPreviews() }
        repository.updatePreviews(list)
    }
}
