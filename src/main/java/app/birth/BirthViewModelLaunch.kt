/*
 * Starts the birth screen's view model work: the intro animation call runs first, then AgeTicker
 * is launched on the IO dispatcher inside viewModelScope. Because launch returns at once, invoke
 * does not wait for the ticker.
 */
package app.birth

import androidx.lifecycle.viewModelScope
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BirthViewModelLaunch(private val activity: BirthAnimationActivity) {

    suspend operator fun invoke() {

        BirthAnimationActivity.defaultIndex
            .apply { activity.viewModel.runIntroAnimation() }

        BirthAnimationActivity.defaultIndex
            .apply {
                activity.viewModel.let { viewModel ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) { app.birthday.AgeTicker(viewModel).run() }
                }
            }
    }
}
