/*
 * Creates an ImageListViewModel holding the given user ids, whatever model class is requested.
 */
package app.distance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DistanceViewModelFactory2(val userIds: List<String>) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return ImageListViewModel(userIds) as T
  }
}
