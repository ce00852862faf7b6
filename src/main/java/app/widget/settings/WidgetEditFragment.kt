/*
 * Drives the screen where a home-screen widget's look is edited: it loads the widget's saved
 * settings, shows its name, description and preview, and holds the user's choices. loadData runs
 * loadWidgetFromDb, which fills position, background, color, pattern and any music row from the
 * database. bindWidgetInfo and refreshPreview then draw from those fields. SaveWidgetSuspendLambda
 * reads background, color, pattern and clickActionType from this fragment when saving, so these
 * fields are the state shared between editing and storing. The callbacks handed out are
 * WidgetSettingAction objects bound to this fragment, told apart only by their integer argument.
 */
package app.widget.settings

import android.os.Bundle
import app.widget.dao.IpodMusicWidgetDaoImpl
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

import app.ui.binding.BaseBindingFragment
import app.ui.list.WidgetTypeAdapter
import app.ui.list.PatternSelectorAdapter
import app.ui.list.ColorItemDelegate
import app.viewbinding.MainSettingsBinding
import app.widget.data.ClickActionType
import app.widget.data.FilmMusicWidgetData
import app.widget.data.IpodMusicWidgetData
import app.widget.data.WidgetStyle
import app.db.migration.WidgetRepository
import app.explore3.ActivityLauncher as ActivityLaunch
import ext.WidgetTypes
import app.explore3.showWidgetPreview
import app.explore3.setClickListenerSafe
import common.CoroutineUtils
import app.image.ImageLoader
import app.widget.content.PageType

import io.sentry.okhttp.OooO00o_2

class WidgetEditFragment : BaseBindingFragment<MainSettingsBinding>() {
    public lateinit var patternSelectorAdapter: PatternSelectorAdapter
    public var styleAdapter: WidgetTypeAdapter? = null
    /**
     * Default click action until another is picked; only the film-music and ipod-music saves store
     * it.
     */
    public var clickActionType: ClickActionType = ClickActionType.WIDGET_APP
    public var filmMusic: FilmMusicWidgetData? = null
    public var ipodMusic: IpodMusicWidgetData? = null
    /**
     * Null means no color chosen; loadWidgetFromDb sets it only when a matching style row exists.
     */
    public var color: Int? = null
    /**
     * The launcher's app widget id this screen edits; null until the arguments give one.
     */
    public var appWidgetId: Int? = null
    /**
     * Passed to previews and saves; it stays empty until a normal widget row supplies one.
     */
    public var pattern: String = ""
    public var colorAdapter: ColorItemDelegate? = null
    public var smallPattern: String = ""
    public var widgetType: String = ""
    public val items: ArrayList<ExploreItemData<ExploreItemDefaultEntry>> = ArrayList()
    public var background: WidgetStyle = WidgetStyle.DEFAULT
    public var changed: Boolean = false
    /**
     * The lambda is cast to () -> Boolean, so it must return a Boolean; lazy runs it once, on
     * first read.
     */
    public val defaultBackgroundLazy: Lazy<Boolean> = lazy(PatternSelectorLambda(this, 0) as () -> Boolean)
    /**
     * Typed Any? here, but isDefaultSize casts its value to Boolean, so the lambda must yield a
     * Boolean or that call throws ClassCastException.
     */
    public val defaultSizeLazy: Lazy<Any?> = lazy(PatternSelectorLambda(this, 2))
    public val editingState: MutableState<Boolean> = mutableStateOf(false)
    public val hasDataState: MutableState<Boolean> = mutableStateOf(false)
    /** Set once the notification-access dialog was shown, so a music widget asks only once. */
    public var musicDialogShown: Boolean = false

    /** The base's item, typed as the explore items with a default entry that this screen edits. */
    @Suppress("UNCHECKED_CAST")
    public var exploreItemData: ExploreItemData<ExploreItemDefaultEntry>?
        get() = item as ExploreItemData<ExploreItemDefaultEntry>?
        set(value) {
            item = value
        }

    public override fun fillTrackingData(): (Any?) -> Any? {
        return WidgetSettingAction(this, 7)
    }

    public override fun createAltTrackingParams(): (Bundle) -> Any? {
        return WidgetSettingAction(this, 5)
    }

    public override fun defaultPageName(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    public override fun loadData(forceRefresh: Boolean) {
        // The base is always asked for a forced load, whatever forceRefresh holds, and the stored
        // settings are read after it.
        super.loadData(true)
        loadWidgetFromDb()
    }

    public override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> MainSettingsBinding {
        return MainSettingsBinding::inflate
    }

    public fun refreshPreview(binding: MainSettingsBinding) {
        // Nothing is drawn until widget data is known (the base's item: the "widget_data" argument).
        val data = item ?: return
        // The medium family draws into thirdFrameLayout and every other family into
        // secondFrameLayout; for example, "small" goes to secondFrameLayout.
        ActivityLaunch.showWidgetPreview(hostContext(), data.widgetType, data.widgetFamily,
                if (item?.widgetFamily == "medium") binding.thirdFrameLayout else binding.secondFrameLayout,
                this.background, this.color, pattern = this.pattern)
    }

    public fun bindWidgetInfo(binding: MainSettingsBinding, data: ExploreItemData<*>?) {
        if (data == null) {
            return
        }
        val textView = binding.fifthTextView
        // The notification-service permission row: bottomLayout (id 0x7f0a046c; ids follow the names'
        // order, it comes right after the layMusicSelect* rows WidgetSettingAction reads).
        val permissionLayout = binding.bottomLayout
        // The two preview images (iconView/badgeView) and the 2x2/4x2 preview containers
        // (secondFrameLayout/thirdFrameLayout, the id the other widget pages bind as layWidgetPreview4x2).
        val preview2x2 = binding.iconView
        val preview4x2 = binding.badgeView
        textView.text = data.name
        val widgetType = data.widgetType
        // Only the two music widgets show the notification permission row. For all others it is
        // removed from the layout, though its click listener is still attached.
        val visibility = if (widgetType == "film-music" || widgetType == "ipod-music") {
            View.VISIBLE
        } else {
            View.GONE
        }
        permissionLayout.visibility = visibility
        permissionLayout.setClickListenerSafe(WidgetSettingAction(this, 2))
        val textView2 = binding.secondTextView
        // An absent config or description shows as empty text.
        textView2.text = data.config?.description ?: ""
        // Types in customPreviewTypes get a live preview instead of the static images. The method
        // returns early here, so the image loading below is skipped.
        if (WidgetTypes.customPreviewTypes.contains(data.widgetType)) {
            ActivityLaunch.showWidgetPreview(hostContext(), data.widgetType, data.widgetFamily,
                    if (data.widgetFamily == "medium") binding.thirdFrameLayout else binding.secondFrameLayout,
                    this.background, this.color, pattern = this.pattern)
            return
        }
        if (data.isSmallWidget()) {
            preview2x2.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the 4x2 view's space, and that view is still loaded
            // with the preview image.
            preview4x2.visibility = View.INVISIBLE
            ImageLoader.load(preview4x2, data.config?.previewImg, null)
            // The shared album entry type shows a bundled drawable in place of its configured
            // preview image.
            val model: Any? = if (data.widgetType == "sharedAlbumEntry") {
                R.drawable.widget_shareed_entry_preview
            } else {
                data.config?.previewImg
            }
            ImageLoader.load(preview2x2, model, WidgetSettingAction(this, 3))
            // View.post queues the task on the UI thread, so it runs after this method returns.
            preview4x2.post(OooO00o_2(23, binding, this))
        } else {
            preview2x2.visibility = View.GONE
            preview4x2.visibility = View.VISIBLE
            ImageLoader.load(preview4x2, data.config?.previewImg, WidgetSettingAction(this, 4))
        }
    }

    public override fun createBindingCallback(): (MainSettingsBinding) -> Any? {
        return WidgetSettingAction(this, 6)
    }

    public fun loadWidgetFromDb() {
        val appDb = WidgetRepository.instance.db
        // Resolve the stored widget from the launcher's app widget id when it is not known yet
        if (this.position == -1) {
            val desktopWidgetDao = appDb.desktopWidgetDao()
            // A null app widget id is queried as -1.
            val appWidgetId = this.appWidgetId ?: -1
            val desktopWidgetDbData = desktopWidgetDao.getWidgetByAppWidgetId(appWidgetId)
            // If no desktop row matches, position stays -1 and every lookup below uses -1.
            this.position = desktopWidgetDbData?.position ?: -1
        }
        val widgetStyleDbDao = appDb.widgetStyleDao()
        // Style is matched on both position and widget type. With no match, background and color
        // keep their current values.
        val widgetStyleDbData = widgetStyleDbDao.findByWidgetAndType(this.position, this.widgetType)
        if (widgetStyleDbData != null) {
            this.background = widgetStyleDbData.style
            this.color = widgetStyleDbData.colorRes
        }
        val normalWidgetDao = appDb.normalWidgetDao()
        val normalWidgetDbData = normalWidgetDao.findById(this.position)
        if (normalWidgetDbData != null) {
            // A row whose extraField is null clears the pattern to empty, while a missing row
            // leaves the pattern unchanged.
            this.pattern = normalWidgetDbData.extraField ?: ""
        }
        if (this.widgetType == "film-music") {
            this.filmMusic = appDb.filmMusicWidgetDao().findById(this.position)
        } else if (this.widgetType == "ipod-music") {
            // The DAO is cast to its implementation to reach getById, so this line needs that
            // concrete class behind ipodMusicWidgetDao.
            this.ipodMusic = (appDb.ipodMusicWidgetDao() as IpodMusicWidgetDaoImpl).getById(this.position)
        }
    }

    public fun isDefaultSize(): Boolean {
        return defaultSizeLazy.value as Boolean
    }

    public override fun onResume() {
        super.onResume()
        val textView = this.binding.thirdTextView
        // This is checked on every resume, so the row's text and icon follow a permission change
        // made while the screen was paused.
        if (ActivityLaunch.isNotificationListenerEnabled(hostContext())) {
            textView.text = textView.context.getString(R.string.widget_setting_grant_eye_permission_to)
            CoroutineUtils.setIconResource(textView, R.drawable.ic_local_settings)
        } else {
            textView.text = textView.context.getString(R.string.widget_setting_grant_eye_permission)
            CoroutineUtils.setIconResource(textView, R.drawable.ic_network_allow_foreground)
        }
    }
}
