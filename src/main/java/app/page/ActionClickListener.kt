package app.page

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.listeners.ListenerRegistry
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.explore3.ImageHelper
import app.settings.AdvancedSettingsFragment
import app.settings.loadCacheSize
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding as SettingsBinding
import app.widget.item.SelectorInfo
import app.widget.mywidget.WidgetTypeFragment
import io.belvinor.android.box.databinding.FragmentMyWidgetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.explore.actions.ExploreWidgetProvider
import app.viewbinding.ImageTwoTextBinding
import account.AccountCenter
import app.album.UserFriendItem
import databinding.CardHeaderBindingAlt
import sharedalbum.UserItemView
import databinding.ListItemExploreClassifyItemBinding
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User

/**
 * One callback class for several list binders; kind picks the branch, first and second are the
 * objects that branch works on, and invoke's argument is the binding it fills.
 * 6: an explore item (first) in the classify list (second, ExploreWidgetProvider);
 * 22: a user (second) in the friend list (first, UserFriendItem).
 * 0, 2: a dialog's cancel / ok button (DialogFactory); first is the dismissing callback, second the
 * dialog's binding; the click runs first with the clicked view.
 * 5: the loaded widgets of a family (the argument) for WidgetTypeFragment (first) and its binding
 * (second);
 * 11: the cache row of AdvancedSettingsFragment (first, binding second): clears the caches, then
 * shows the new size.
 * 14: an accessibility event (first) and its window's root node (second) for a listener of
 * ListenerRegistry (the argument), as AccessibilityEventHandler dispatches them.
 */
class ActionClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 2 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Any?) -> Any?).invoke(p1)
            }
            5 -> {
                val fragment = first as WidgetTypeFragment
                val binding = second as FragmentMyWidgetBinding
                val list = (p1 as List<*>).map { SelectorInfo(it, false) }
                // The list goes to the adapter the family shows, as WidgetListAction attaches it.
                when (fragment.widgetFamily) {
                    "large" -> fragment.largeAdapter.setList(list)
                    "medium" -> fragment.mediumAdapter.setList(list)
                    else -> fragment.smallAdapter.setList(list)
                }
                // With nothing made yet, only the go-explore button shows.
                binding.recyclerView.isVisible = list.isNotEmpty()
                binding.tvGoExplore.isVisible = list.isEmpty()
            }
            11 -> {
                val fragment = first as AdvancedSettingsFragment
                val binding = second as SettingsBinding
                ImageHelper.clearGlideCaches()
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val context = fragment.requireContext()
                    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
                        dir.listFiles()?.forEach { it.deleteRecursively() }
                    }
                    loadCacheSize(fragment, binding)
                }
            }
            6 -> {
                val binding = p1 as ListItemExploreClassifyItemBinding
                val item = first as ExploreItemData<*>
                // The preview is sized by the item's widget family; the second image marks items that need VIP.
                ExploreWidgetProvider.loadWidgetPreview(item, binding.firstImage)
                binding.title.text = item.name
                binding.secondImage.visibility = if (item.config?.needVip == true) View.VISIBLE else View.GONE
            }
            22 -> {
                // The row is a user card (AccountCenter 22): avatar, nickname and its friend button;
                // a row of the pending list is a request to this user.
                val binding = p1 as ImageTwoTextBinding
                val list = first as UserFriendItem
                AccountCenter(22, UserItemView(binding.root.context, list.darkTheme, list.canInteract), second as User)
                    .invoke(CardHeaderBindingAlt(binding.root, binding.iconView, binding.titleView, binding.rootLayout, binding.subtitleView))
            }
            14 -> {
                // An accessibility event (first) with the active window's root (second), handed to
                // one listener of the service's registry (AccessibilityEventHandler's dispatch).
                (p1 as ListenerRegistry.Listener).onNodeEvent(first as AccessibilityEvent, second as AccessibilityNodeInfo)
            }
            else -> throw IllegalArgumentException("ActionClickListener kind $kind")
        }
        return Unit
    }
}
