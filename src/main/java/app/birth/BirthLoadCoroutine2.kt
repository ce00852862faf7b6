/*
 * Sets the activity view model's showVideo flag to true when run.
 */
package app.birth

import io.belvinor.android.box.ui.birth.BirthAnimationActivity

suspend fun BirthAnimationActivity.birthLoadCoroutine2() {
    viewModel.showVideo.value = true
}
