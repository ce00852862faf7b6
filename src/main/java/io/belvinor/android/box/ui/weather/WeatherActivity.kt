/*
 * Hosts a weather widget settings page. Each intent, whether on create or on a later delivery, is
 * read into settingModel, the widget fields and widgetConfig before the Compose page is shown. The
 * "widget_data" extra sets the layout style first. A stored WeatherWidgetData row found by the
 * "id" extra then overrides it, and widgetConfig ends up as that row or a fresh default.
 * checkLocationPermission runs a block at once when all location permissions are held; otherwise
 * it shows an action-sheet dialog whose confirm button requests them and runs the block after the
 * grant.
 */
package io.belvinor.android.box.ui.weather

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.util3.AnalyticsComponent
import app.web.ActionSheetDialog
import app.web.PopupState
import app.ui.list.SettingsLambda
import app.actions.TrackerCloseAction
import app.actions.PermissionDialogBlock
import app.page.FragmentActivityTask
import app.widget.data.WeatherWidgetData
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import app.widget.content.PageType
import app.bluetooth.ui2.ComposeCallback
import app.widget.preview.HomeDialogHandler
import statusbar.StatusBarHelper
import logging.LogUtils
import app.compose.host.BoxCompose
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.ui.weather.ViewModelFactoryProvider
import app.ui.weather.WeatherActivityAction
import app.ui.weather.WeatherSettingPageContent
import app.ui.weather.WeatherSettingViewModel
import app.ui.weather.WeatherActivityConfigurator

class WeatherActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    override fun createWidgetGuide(): AnalyticsComponent {
        return FragmentActivityTask(this, 5)
    }

    /**
     * Created lazily through the factory from ViewModelFactoryProvider. handleIntent touches it
     * during onCreate, so it exists before the page is composed.
     */
    val settingModel: WeatherSettingViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun isHomeActivity() = true

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColorAndIconMode(this, Color.parseColor("#f2f2f2"))
        StatusBarHelper.setTitleMode(this, true)
    }

    @Composable
    fun CatWeatherSettingPage() {
        BoxCompose {
            WeatherSettingPageContent(this@WeatherActivity)()
        }
    }

    /**
     * Null only until handleIntent finishes. After that it holds either the stored row for itemId
     * or a new default WeatherWidgetData.
     */
    var widgetConfig: WeatherWidgetData? = null

    /**
     * Stays -1 when the intent has no "id" extra. It is the key handleIntent uses to look up the
     * stored row.
     */
    var itemId = -1

    /** The stored widget row's id (the "id" extra), as WeatherActivityAction and ExploreRefreshSuspend read it. */
    val widgetDataId: Int get() = itemId

    /**
     * Runs on every intent, so fields are overwritten, not merged. If a later intent has no
     * "widget_data" extra, widgetData becomes null but layoutStyle keeps what the previous intent
     * or row set.
     */
    fun handleIntent(intent: Intent) {
        val parcelableExtra = intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
        widgetData = parcelableExtra
        if (parcelableExtra != null) {
            // Falls back to "forecast" when the entry is missing or its pattern is null.
            settingModel.layoutStyle.value = (parcelableExtra.entry as ExploreItemDefaultEntry?)?.pattern ?: "forecast"
        }
        itemId = intent.getIntExtra("id", -1)
        widgetId = intent.getIntExtra("widget_id", -1)

        // A stored config overrides the defaults taken from the widget data
        widgetConfig = null
        // The reset to null just above matters on onNewIntent. Without it, a config from an
        // earlier intent would survive when the new id has no stored row.
        WidgetRepository.getInstance().database.weatherWidgetDao().findById(itemId)?.let {
            widgetConfig = it
            settingModel.layoutStyle.value = it.pattern
            settingModel.showDetails.value = it.isCentigrade
            settingModel.autoRefresh.value = it.isDarkTheme
        }
        LogUtils.log(null, WeatherActivityAction(this, 0))
        if (widgetConfig == null) {
            widgetConfig = WeatherWidgetData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent runs before setContent, so settingModel and widgetConfig are filled when
        // the page is first composed.
        handleIntent(intent)
        setContent {
            CatWeatherSettingPage()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun fillTrackingData(): (Any?) -> Unit {
        return WeatherActivityConfigurator(this, 0)
    }

    companion object {

        // Runs the block at once when location permissions are granted, otherwise shows the permission dialog first
        @JvmStatic
        fun checkLocationPermission(activity: WeatherActivity, block: () -> Unit) {
            val widgetName = activity.getString(2131886860)
            val desc = activity.getString(2131886863)
            // Both paths end in this callback, so the block runs through ComposeCallback whether
            // the permissions were already held or were granted after the request.
            val onGranted = ComposeCallback(22, activity, block)
            val permissions = arrayListOf("android.permission.ACCESS_COARSE_LOCATION")
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
            // Example: on API 29 the list holds three permissions, while on API 28 it holds only
            // the coarse and fine pair, so the all-granted check below needs just those two there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
            if (permissions.all { DialogHelper.hasPermission(activity, it) }) {
                onGranted.invoke()
                return
            }
            val view = BackgroundPermissionDialogView(activity)
            val dialogContent = PermissionDialogBlock(view, 18)
            val options = PopupState()
            options.title = ""
            options.items = ArrayList<Any?>()
            options.message = ""
            options.itemClickAction = SettingsLambda(4)
            options.scale = 16.0f
            options.cancelable = true
            // Fills options before ActionSheetDialog is built from them, so it must stay ahead of
            // that constructor call.
            dialogContent.invoke(options)
            val dialog = ActionSheetDialog(activity, options)
            view.topImageRes = 2131232167
            view.confirmString = activity.getString(2131886833)
            // Confirming closes the dialog and asks for the listed permissions; the block runs once
            // all are granted. From API 30 background location is only granted when asked for on its
            // own, so there the foreground pair is asked for first and the rest after it.
            view.confirmClickListener = {
                dialog.dismiss()
                val first = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) permissions.take(2) else permissions
                DialogHelper.requestPermissions(activity, first.toTypedArray()) {
                    DialogHelper.requestPermissions(activity, permissions.toTypedArray()) { onGranted.invoke() }
                }
            }
            view.title = view.context.getString(2131886864)
            view.cancelClickListener = { TrackerCloseAction(dialog, 26).invoke() }
            view.contentSpanBuilder = HomeDialogHandler(activity, widgetName, desc, view, 19)
            // Runs once every view property above is assigned, just before show().
            view.updateViews()
            dialog.show()
        }
    }
}
