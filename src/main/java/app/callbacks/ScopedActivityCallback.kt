package app.callbacks

import app.birth.loadBirthAnimation
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A callback run in a composition's scope for an activity. Kind 29 (BirthAnimationContent2's
 * onTransition): the birth video moved on to clip [Int]; my reading: the second clip starts the
 * main animation (loadBirthAnimation), a later one the final animation (the view model's two
 * sequences that nothing else starts).
 */
class ScopedActivityCallback(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val activity: BirthAnimationActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        scope.launch {
            if (position <= 1) loadBirthAnimation(activity) else activity.viewModel.runFinalAnimation()
        }
    }
}
