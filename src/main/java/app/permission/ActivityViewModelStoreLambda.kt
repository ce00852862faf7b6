/*
 * Returns the activity's ViewModelStore when kind is 0, and its default creation extras for any
 * other kind, typed as Any.
 */
package app.permission

import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(val activity: PermissionSettingActivity, val kind: Int) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
