/*
 * Supplies a ViewModel factory on demand by returning the given activity's default
 * ViewModelProvider factory each time it is invoked.
 */
package app.widget.edit

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambda(private val activity: WealthGodImageSettingActivity) :
  Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
