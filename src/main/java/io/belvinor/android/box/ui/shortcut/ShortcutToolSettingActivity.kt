/*
 * Hosts a Compose screen for editing a shortcut-tool widget and renders preview bitmaps of it. On
 * creation and on every new intent, handleIntent resolves the widget data and ids from the extras
 * and pushes them into both view models. When asked, it also shows a permission dialog. This
 * happens before the content is set, so the view models are filled first. The companion renders
 * style 0 and style 1 previews from the appearance held by settingViewModel, swapping in a fixed
 * appearance when the widget was started from MIUI.
 */
package io.belvinor.android.box.ui.shortcut

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import app.explore.actions.ExploreDataHolder
import app.explore3.ImageHelper
import app.explore3.startTargetActivity
import app.shortcut.ui.ShortcutToolSettingActivityContent
import app.shortcut.ui.WidgetSettingViewModel
import app.actions.WidgetCallbackRunner
import app.web.ActionSheetDialog
import app.web.PopupState
import app.text.span.SpanTextBuilder
import app.widget.content.PageType
import app.widget.data.ShortcutToolDbData
import app.widget.data.WidgetAppearance
import app.widget3.WidgetViewModel
import app.widget3.AppearanceModelFactory
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.widget.shortcut.CommonShortcut2x2ToolWidget
import io.belvinor.android.box.widget.shortcut.CommonShortcut4x2ToolWidget

class ShortcutToolSettingActivity : BaseActivity() {
    override fun getWidgetInfoProvider(): PageType =
        PageType.COMMON_WIDGET_EDIT

    override fun fillTrackingData(): (Any?) -> Any? {
        // The lambda reads widgetData when it is called, not when it is created, so tracking sees
        // whatever data the latest intent resolved.
        return { widgetData }
    }

    override fun dismissBluetoothHeadsetOrFinish() {
        // The activity finishes first, then AgreementActivity is started without extras.
        finish()
        startTargetActivity(this, AgreementActivity::class, null)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    /**
     * The view model is created on first access, and only then does the factory read widgetData
     * and shortcutId. Its first access is in handleIntent, after both are set. Touching it earlier
     * would hit the !! on a null widgetData. Later intents reuse the instance and reach it only
     * through updateWidget.
     */
    val settingViewModel: WidgetViewModel by viewModels { AppearanceModelFactory(widgetData!!, shortcutId) }

    val widgetViewModel: WidgetSettingViewModel by viewModels()

    /**
     * Each preview widget is built on the first render that needs its size and is reused for every
     * render after that.
     */
    private val preview4x2Lazy = lazy { CommonShortcut4x2ToolWidget(this) }

    private val preview2x2Lazy = lazy { CommonShortcut2x2ToolWidget(this) }

    /**
     * Stays -1 when the intent has no "id" extra.
     */
    private var shortcutId = -1

    private var fromMiuiWidget = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        // Runs before setContent so the content sees filled view models.
        handleIntent(intent)
        setContent {
            ShortcutToolSettingActivityContent(this, 1).invoke(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The widget_data extra wins only if its config has a non-empty description. Otherwise the
        // item is looked up by type and family (the extras, else the given item's, else
        // "shortcut-tool" and "small"); if that lookup fails, the given item is kept, and without
        // one a built-in small shortcut-tool item is used, so widgetData is never null after this
        // statement.
        val given = intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
        widgetData = given
            ?.takeIf { !it.config?.description.isNullOrEmpty() }
            ?: ExploreDataHolder.WidgetDataFactory.getInstance().findItem(
                widgetType = intent.getStringExtra("widget_type")
                    ?: given?.widgetType ?: "shortcut-tool",
                widgetFamily = intent.getStringExtra("widget_family")
                    ?: given?.widgetFamily ?: "small",
                pattern = ""
            ) ?: given ?: ExploreItemData<Nothing>(
                type = "widget",
                name = getString(R.string.widget_shortcut_tool_name),
                widgetType = "shortcut-tool",
                widgetFamily = "small"
            )
        // Missing extras leave -1, -1 and false. These are re-read on every intent, so values from
        // an earlier intent are not kept.
        shortcutId = intent.getIntExtra("id", -1)
        widgetId = intent.getIntExtra("widget_id", -1)
        fromMiuiWidget = intent.getBooleanExtra("is_from_miui_widget_start", false)

        // Both view models get the same resolved data. widgetViewModel receives shortcutId as
        // widgetId and the widget_id extra as styleId.
        settingViewModel.updateWidget(shortcutId, widgetData!!)
        widgetViewModel.updateWidget(
            widgetData = widgetData!!,
            widgetId = shortcutId,
            styleId = widgetId,
            isFromMiuiWidgetStart = fromMiuiWidget
        )

        val needLockScreen = intent.getBooleanExtra("need_lock_screen", false)
        if (needLockScreen) {
            val dialogView = BackgroundPermissionDialogView(context = this)
            // The dialog is built before the view's listeners are set because the confirm listener
            // captures it.
            val confirmDialog = ActionSheetDialog(this, PopupState().apply { anchorView = dialogView })

            dialogView.apply {
                topImageRes = 2131232161
                confirmString = getString(R.string.go_setting)
                cancelString = getString(R.string.cancel)
                // Confirm hands both the dialog and its view to WidgetCallbackRunner. Cancel only
                // dismisses the dialog.
                confirmClickListener = { WidgetCallbackRunner(7, confirmDialog, dialogView).invoke() }
                title = context.getString(R.string.remote_view_permission_dialog_title)
                cancelClickListener = { confirmDialog.dismiss() }
                contentSpanBuilder = {
                    (it as SpanTextBuilder).append(context.getString(R.string.remote_view_permission_dialog_desc), null)
                }
                // Called after every property is assigned so the view shows them all.
                updateViews()
            }
            confirmDialog.show()
        }
    }

    companion object {
        // Widgets started from the MIUI launcher use the default background with the MIUI foreground.
        private fun ShortcutToolSettingActivity.resolveWidgetState(): WidgetAppearance {
            // Reads the current snapshot of combinedState. copy changes only background and
            // foreground and keeps every other field.
            return settingViewModel.combinedState.value.let {
                if (fromMiuiWidget) {
                    it.copy(
                        background = WidgetBackgroundAppearance.Default,
                        foreground = WidgetForegroundAppearance.Miui
                    )
                } else {
                    it
                }
            }
        }

        // Renders two previews with the widget matching the current size (4x2 unless the data is a small widget).
        suspend fun renderPreviews(activity: ShortcutToolSettingActivity): List<ImageBitmap?> {
            val widgetData = activity.widgetData
            // A null widgetData also takes the 4x2 branch.
            return if (widgetData == null || !widgetData.isSmallWidget()) {
                // Two previews are rendered, one per selectedStyle (0 and 1). Each call re-reads the
                // current appearance through resolveWidgetState.
                listOf(
                    activity.preview4x2Lazy.value.renderPreview(
                        activity.resolveWidgetState(),
                        ShortcutToolDbData(selectedStyle = 0)
                    ),
                    activity.preview4x2Lazy.value.renderPreview(
                        activity.resolveWidgetState(),
                        ShortcutToolDbData(selectedStyle = 1)
                    )
                )
            } else {
                // For a small widget, the same pair of style 0 and style 1 renders is drawn with
                // the 2x2 widget. The list always has two entries, and either entry may be null.
                listOf(
                    activity.preview2x2Lazy.value.renderPreview(
                        activity.resolveWidgetState(),
                        ShortcutToolDbData(selectedStyle = 0)
                    ),
                    activity.preview2x2Lazy.value.renderPreview(
                        activity.resolveWidgetState(),
                        ShortcutToolDbData(selectedStyle = 1)
                    )
                )
            }
        }
    }
}
