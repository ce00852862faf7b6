/*
 * Returns FriendsListActivity's ViewModel store for variant 0 and its default creation extras for
 * every other variant.
 */
package app.distance

import io.belvinor.android.box.ui.distance.FriendsListActivity
import kotlin.jvm.internal.Lambda

class FriendsListStoreGetter(
  val activity: FriendsListActivity,
  val variant: Int
) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    when(variant) {
      0 -> return activity.viewModelStore
      else -> return activity.defaultViewModelCreationExtras
    }
  }
}
