/*
 * Supplies a ViewModelStoreOwner on demand, picked by an index fixed at construction. Even indexes
 * from 0 to 28 cast source to a fragment and return it. Odd indexes, negatives and anything above
 * 28 treat source as another OwnerProvider and return its result, so providers chain. A source of
 * the wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package app.album

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.bluetooth.ui2.BluetoothFragment
import kotlin.jvm.internal.Lambda

// Supplies a ViewModelStoreOwner: even cases return the source itself, odd cases ask another provider
class OwnerProvider(
  val source: Any,
  val caseIndex: Int
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  /**
   * Example: OwnerProvider(OwnerProvider(fragment, 0), 1).invoke() calls the inner provider, which
   * returns fragment cast to SharedAlbumFragment.
   */
  override fun invoke(): ViewModelStoreOwner = when (caseIndex) {
    0 -> source as SharedAlbumFragment
    // A chain resolves only when it reaches a provider whose index is even and between 0 and 28;
    // until then each odd step delegates again.
    1 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    2 -> source as AlbumPublishFragment
    3 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    4 -> source as BluetoothFragment
    5 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    6 -> source as Fragment
    7 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    8 -> source as Fragment
    9 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    10 -> source as Fragment
    11 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    12 -> source as Fragment
    13 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    14 -> source as Fragment
    15 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    16 -> source as Fragment
    17 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    18 -> source as Fragment
    19 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    20 -> source as Fragment
    21 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    22 -> source as Fragment
    23 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    24 -> source as Fragment
    25 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    26 -> source as Fragment
    27 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    28 -> source as Fragment
    else -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
  }
}
