/*
 * Draws one friend row in a lazy list. The row is marked contacted when the user's id is among the
 * selected ids, and a tap runs a remembered dispatcher built from the view model, user, item state
 * and selection.
 */
package app.distance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.data.User
import standby.BillingUtils as ActionDispatcher

class FriendItemContent(
  val user: User,
  val itemState: State<*>,
  val viewModel: ImageListViewModel,
  val selectedIds: State<List<Any?>>
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    val contacted = selectedIds.value.contains(user.id)
    // The dispatcher is rebuilt only when one of these four keys changes, so recompositions reuse
    // the same instance.
    val onClick = remember(itemState, viewModel, user, selectedIds) {
      ActionDispatcher(viewModel, user, itemState, selectedIds, 20)
    }
    friendItem(Modifier.padding(bottom = 10.dp).clickable(onClick = { onClick() }), user, contacted)
  }
}
