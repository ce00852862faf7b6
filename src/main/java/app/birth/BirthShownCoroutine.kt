/*
 * Sets the activity view model's currentIndex to 1 when run.
 */
package app.birth

import io.belvinor.android.box.ui.birth.BirthAnimationActivity

suspend fun BirthAnimationActivity.birthShownCoroutine() {
    viewModel.currentIndex.value = 1
}
