/*
 * Hosts the shortcut widget settings page. Its binding comes from
 * ShortcutBindingInflater.inflater, and its click wiring comes from WidgetSettingsClickListener.
 * On load it refreshes the health code and, once a binding exists, redraws the widget preview;
 * EventBus events for search results and shortcut changes also trigger a redraw.
 */
package app.settings

import android.widget.RemoteViews

import app.rallanex.RallaNexManager
import org.greenrobot.eventbus.Subscribe
import event.ShortcutChangedEvent
import app.model.SearchResultHolder
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.SettingsBinding4
import app.web.ActionSheetDialog
import app.widget9.WidgetManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import io.belvinor.android.box.widget.shortcut.ShortcutWidget as CommonShortcutWidget

class ShortcutSettingFragment : BaseBindingFragment<SettingsBinding4>() {
    override fun pageType() = true

    /**
     * This field is shared with ShortcutSettingAction and ShortcutSelectionCallback. Openers
     * overwrite it, and handlers dismiss it. It stays null until a sheet is first shown.
     */
    var pickerDialog: ActionSheetDialog? = null

    override fun isFullscreenPage(): Boolean = true

    override fun defaultPageName(): PageType = PageType.SHORTCUT_SETTING

    override fun loadData(reload: Boolean) {
        // super always receives true, whatever reload holds.
        super.loadData(true)
        RallaNexManager.refreshHealthCode()
        // The preview writes into binding.frameLayout, so it runs only once a binding exists.
        if (hasBinding()) {
            launchWidgetPreview()
        }
    }

    override fun getBindingInflater(): (Any?, Any?, Any?) -> Any = ShortcutBindingInflater.inflater

    override fun createBindingCallback(): (Any?) -> Any? = WidgetSettingsClickListener(this, 0)

    // Renders the shortcut widget's RemoteViews into the in-page preview container.
    fun launchWidgetPreview() {
        // MainScope runs on the main dispatcher, which the view changes below require.
        MainScope().launch {
            val packageName = rootContext.applicationContext.packageName
            val views = RemoteViews(packageName, 2131558577)
            val widget = CommonShortcutWidget(rootContext.applicationContext)
            widget.onRequestPreview(views, anchor ?: 0)
            // Old preview views are cleared first so that repeated calls do not stack previews.
            binding.frameLayout.removeAllViewsInLayout()
            // apply inflates the RemoteViews into real views, using frameLayout as their parent.
            val preview = views.apply(rootContext.applicationContext, binding.frameLayout)
            if (preview != null) {
                binding.frameLayout.addView(preview)
            }
        }
    }

    @Subscribe
    fun onEvent(holder: SearchResultHolder) {
        // This fills textSeven, the same text that case 5 of ShortcutSettingAction passes into the
        // search. The handler then redraws the preview and asks for a widget update.
        binding.textSeven.text = holder.result.name
        launchWidgetPreview()
        WidgetManager.requestWidgetUpdate("shortcut", null)
    }

    @Subscribe
    fun onEvent(event: ShortcutChangedEvent) {
        launchWidgetPreview()
    }
}
