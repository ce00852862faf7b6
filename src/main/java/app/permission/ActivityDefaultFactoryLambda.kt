/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * again on each invoke.
 */
package app.permission

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import kotlin.jvm.internal.Lambda

class ActivityDefaultFactoryLambda(val activity: PermissionSettingActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
