/*
 * Returns either the activity's view-model store or its default creation extras on each call,
 * chosen by kind.
 */
package app.birth

import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class ActivityStoreProvider2(
    val activity: BirthAnimationActivity,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        // Kind 0 selects the store; every other value, negative ones included, selects the extras.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
