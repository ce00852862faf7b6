/*
 * Returns the activity's default view-model factory, read on every call rather than once at
 * construction.
 */
package app.birth

import io.belvinor.android.box.ui.birth.BirthAnimationActivity

class ActivityFactoryProvider(
    val activity: BirthAnimationActivity,
) : Function0<Any?> {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
