/*
 * Shows the settings screen for one sample-timing widget item, loading its interval, report time
 * and expiry into a shared view model before the Compose content reads them. onCreate and
 * onNewIntent both copy the id, widget id, widget data and three boolean flags from the intent
 * into fields, then call loadSampleState. loadSampleState reads the item from one of two DAOs, or
 * falls back to defaults. Depending on the flags and the global refresh setting, it may also offer
 * a confirmation whose positive action stamps the current time as the sample time, or adds the
 * widget and closes the screen.
 */
package io.belvinor.android.box.ui.health

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import app.rallanex.AppSettings
import app.rallanex.RallaNexManager
import app.db.migration.WidgetRepository
import app.ui.helpers2.DialogHelper
import app.explore3.DialogFactory
import ui.health.ShortcutViewModel as NucleicAcidViewModel
import ui.health.ViewModelFactoryLambda
import ui.health.ViewModelStoreLambda
import kotlinx.coroutines.launch
import ui.health.NucleicAcidContent
import app.widget.content.PageType
import app.web.ActionSheetDialog
import statusbar.StatusBarHelper

class NucleicAcidActivity : BaseActivity() {

    // ====== State ======
    val viewModelLazy = ViewModelLazy(
        NucleicAcidViewModel::class,
        { ViewModelStoreLambda(this, 0).invoke() as ViewModelStore },
        ViewModelFactoryLambda(this),
        { ViewModelStoreLambda(this, 1).invoke() as CreationExtras }
    )
    /**
     * Every read goes through viewModelLazy, so the instance is created once and then reused.
     */
    val viewModel: NucleicAcidViewModel get() = viewModelLazy.value

    /**
     * Holds at most one confirmation dialog at a time, because each new one first dismisses the
     * current one.
     */
    var dialog: AlertDialog? = null
    var stateHolder: ActionSheetDialog? = null
    /**
     * -1 means no item, and loadSampleState then uses defaults. refreshSampleTime reads this field
     * rather than taking a parameter, so it must be set before loading.
     */
    var itemId = -1

    override fun getWidgetInfoProvider(): PageType = PageType.NUCLEIC_ACID_SETTING

    override fun isLanguageSettingActivity(): Boolean = true

    val isEdgeToEdgeEnabled: Boolean
        get() = true

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white_f))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    /**
     * isFromStart picks the source: true reads shortcutToolDao, false reads nucleicAcidDao. With
     * id -1 both are skipped and defaults apply. A null lookup result sets nothing and shows no
     * dialog. isWidgetMode is set before any branch, so it is updated even when the lookup finds
     * nothing.
     */
    fun loadSampleState(id: Int, refresh: Boolean, refreshSample: Boolean, isFromStart: Boolean) {
        viewModel.isWidgetMode = isFromStart

        val settingsStore = AppSettings
        val db = WidgetRepository.getInstance().db
        when {
            id != -1 && isFromStart -> {
                db.shortcutToolDao().findById(id)?.let { entity ->
                    viewModel.interval.value = entity.interval
                    viewModel.timeToReport.value = entity.timeToReport
                    viewModel.updateExpiry(entity.time)
                    // The confirmation appears only when both the global refresh setting and the
                    // intent's refresh flag are true.
                    if (AppSettings.refreshEnabled.get() && refresh) {
                        showConfirmDialog(id)
                    }
                    if (refreshSample) refreshSampleTime()
                }
            }
            id != -1 && !isFromStart -> {
                db.nucleicAcidDao().loadNucleicAcid(id)?.let { entity ->
                    viewModel.interval.value = entity.interval
                    viewModel.timeToReport.value = entity.timeToReport
                    viewModel.updateExpiry(entity.time)
                    if (AppSettings.refreshEnabled.get() && refresh) {
                        showConfirmDialog(id)
                    }
                    if (refreshSample) refreshSampleTime()
                }
            }
            else -> {
                // Defaults when no item id is given
                viewModel.interval.value = 72
                viewModel.timeToReport.value = 0
                viewModel.updateExpiry(0L)
                // With no id, only the global setting decides whether to offer adding the widget,
                // and the refresh flag is ignored.
                if (AppSettings.refreshEnabled.get()) showRefreshConfirm()
            }
        }
    }

    /**
     * For id -1 this falls back to showRefreshConfirm, which adds a widget instead of updating an
     * existing row's sample time.
     */
    fun showConfirmDialog(id: Int) {
        dialog?.dismiss()
        if (id != -1) {
            dialog = DialogFactory.createConfirmDialog(
                this, message = "确定使用当前时间更新采样时间吗？",
                positiveCallback = { viewModel.updateSampleTime(id, System.currentTimeMillis()) }
            )
        } else {
            showRefreshConfirm()
        }
    }

    fun showRefreshConfirm() {
        // When widgetData is null, nothing happens, and any dialog that is already open stays
        // open.
        widgetData?.let { data ->
            dialog?.dismiss()
            // Confirming adds the widget under widgetId with the current time as its sample time,
            // then closes the activity.
            dialog = DialogFactory.createConfirmDialog(
                this, message = "确定使用当前时间更新采样时间吗？",
                positiveCallback = {
                    viewModel.addWidget(widgetId, data, System.currentTimeMillis())
                    finish()
                }
            )
        }
    }

    fun refreshSampleTime() {
        // Launched in lifecycleScope, so the update is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.updateSampleTime(itemId, System.currentTimeMillis())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All fields are set before loadSampleState, because its dialogs and refreshSampleTime
        // read them.
        itemId = intent.getIntExtra("id", -1)
        widgetId = intent.getIntExtra("widget_id", -1)
        widgetData = intent.getParcelableExtra("widget_data")
        // Here the manager refresh runs before state is loaded, while onNewIntent runs it after.
        RallaNexManager.refresh()
        val refresh = intent.getBooleanExtra("widget_nucleic_acid_refresh", false)
        val refreshSample = intent.getBooleanExtra("widget_health_code_setting", false)
        val isFromStart = intent.getBooleanExtra("is_from_miui_widget_start", false)
        loadSampleState(itemId, refresh, refreshSample, isFromStart)
        // Content is set after loading, so the first composition already sees the loaded interval
        // and expiry.
        setContent {
            NucleicAcidContent(this)
        }
    }

    /**
     * Reuses the running activity: overwrites itemId, widgetId and widgetData and reloads state,
     * but keeps the existing content tree.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemId = intent.getIntExtra("id", -1)
        widgetId = intent.getIntExtra("widget_id", -1)
        widgetData = intent.getParcelableExtra("widget_data")
        val refresh = intent.getBooleanExtra("widget_nucleic_acid_refresh", false)
        val refreshSample = intent.getBooleanExtra("widget_health_code_setting", false)
        val isFromStart = intent.getBooleanExtra("is_from_miui_widget_start", false)
        loadSampleState(itemId, refresh, refreshSample, isFromStart)
        RallaNexManager.refresh()
    }
}
