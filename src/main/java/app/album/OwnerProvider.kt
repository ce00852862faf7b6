package app.album

import androidx.lifecycle.ViewModelStoreOwner
import app.bluetooth.ui2.BluetoothFragment
import content.ContentEditFragment
import content.ContentFragment
import content.ContentListFragment
import kotlin.jvm.internal.Lambda
import pager.PagerHostFragment
import pager.PagerItemFragment
import pages.PageFragment
import panels.PanelFragment
import screens.ScreenDetailFragment
import screens.ScreenFragment
import screens.ScreenListFragment
import sheets.SheetFragment
import tabs.TabFragment

// Supplies a ViewModelStoreOwner: even cases return the source itself, odd cases ask another provider
class OwnerProvider(
  val source: Any,
  val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
  /**
   * Even cases return the source cast to one fragment type. Odd cases and the else branch treat
   * the source as another OwnerProvider and cast its result to ViewModelStoreOwner. A caseIndex
   * paired with the wrong kind of source throws ClassCastException. Any index above 28, or any
   * negative index, takes the delegating else path.
   */
  override fun invoke(): Any? = when (caseIndex) {
    0 -> source as SharedAlbumFragment
    // Delegation may chain through several providers. The chain ends only when it reaches a
    // provider with an even index up to 28.
    1 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    2 -> source as AlbumPublishFragment
    3 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    4 -> source as BluetoothFragment
    5 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    6 -> source as PageFragment
    7 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    8 -> source as ScreenFragment
    9 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    10 -> source as ScreenListFragment
    11 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    12 -> source as ScreenDetailFragment
    13 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    14 -> source as TabFragment
    15 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    16 -> source as PanelFragment
    17 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    18 -> source as SheetFragment
    19 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    20 -> source as PagerHostFragment
    21 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    22 -> source as PagerItemFragment
    23 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    24 -> source as ContentFragment
    25 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    26 -> source as ContentListFragment
    27 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
    28 -> source as ContentEditFragment
    else -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
  }
}
