/*
 * Returns a DistanceSettingActivity's ViewModel store or its default creation extras, chosen by
 * variant: 0 and 2 give the store, and any other value gives the extras.
 */
package app.distance

import io.belvinor.android.box.ui.distance.DistanceSettingActivity
import kotlin.jvm.internal.Lambda

class DistanceSettingStoreGetter(
  val activity: DistanceSettingActivity,
  val variant: Int
) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    when(variant) {
      0 -> return activity.viewModelStore
      1 -> return activity.defaultViewModelCreationExtras
      2 -> return activity.viewModelStore
      else -> return activity.defaultViewModelCreationExtras
    }
  }
}
