/*
 * Starts the main animation from a coroutine by calling runMainAnimation on the activity's view
 * model.
 */
package app.birth

import app.birthday.BirthAnimationViewModel
import io.belvinor.android.box.ui.birth.BirthAnimationActivity

suspend fun loadBirthAnimation(
    activity: BirthAnimationActivity
) {
    val defaultIndex = BirthAnimationActivity.defaultIndex
    val viewModel: BirthAnimationViewModel = activity.viewModel
    viewModel.runMainAnimation()
}
