/*
 * Handles setup of standby widgets: a live preview, color selectors and saving. save first inserts
 * a NormalWidgetDbData row, then passes the value that insert returned into a MyLocalWidget
 * config, so the two writes are linked and must happen in that order. While preview is on screen,
 * onChange bumps previewIndex on every minute tick, and because the preview reads previewIndex,
 * each tick forces a redraw with the current time. setting and preview each get WidgetViewModel
 * through viewModel(), so under one store owner the selectors and the preview share that state.
 */
package standby2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import app.compose.components.colorPalette
import app.compose.components.RemoteViewContainer
import app.compose.components.ColorValue
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import app.language.ui.insertAndReturnColor
import app.theme.WidgetSettingHandler
import app.db.migration.WidgetRepository
import app.widget.dao.NormalWidgetDao
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.widget3.WidgetViewModel
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope
import standby.LifecycleReceiverDisposable

class StandbySettingHandler(
    widgetType: String,
    scope: CoroutineScope,
) : WidgetSettingHandler(
    widgetFamily = "small", // Standby widgets are always small
    widgetType = widgetType,
    scope = scope
) {
    // ウィジェット登録用のDAO
    private val settings: NormalWidgetDao =
        WidgetRepository.getInstance().container.normalWidgetDao()

    // プレビューを再描画させるハンドラ: the minute-tick receiver the preview registers (and
    // LifecycleReceiverDisposable unregisters when the preview leaves).
    @JvmField
    val onChange: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // previewIndex is declared below this object, but onReceive only runs after preview
            // registers the receiver, by which point construction has finished and previewIndex is
            // initialized.
            previewIndex.intValue++
        }
    }

    /**
     * Lookups against these lists are exact, case-sensitive list scans; every name in
     * STANDBY_EXEMPT_WIDGETS also appears in STANDBY_WIDGETS, so an exemption only removes the
     * foreground selector and never shows extra sections.
     */
    companion object {
        // Standby専用ウィジェットのリスト
        val STANDBY_WIDGETS = listOf(
            "standByCapybara",
            "standByDog",
            "standByShadowCat",
            "standByWhiteCat",
            "standByWave",
            "standByKeyBoardCat",
            "standByKabi",
            "standby_rainbow",
            "standByHeart",
            "standByRainbowCat",
            "standBySakuragi",
            "standByBrownCat",
            "standByChristmasCat",
            "standByChristmasTree",
            "standByDinosaur",
            "standByGhost",
            "standByUmbrella",
            "standByUnicorn",
            "standByWitchCat",
            "standByYoda",
            "standByBeansBattery",
            "standByBatteryEmoji"
        )

        // widgetForegroundSelectorを表示しないウィジェット
        val STANDBY_EXEMPT_WIDGETS = listOf(
            "standByCapybara",
            "standByGhost",
            "standByUnicorn",
            "standByWitchCat"
        )
    }

    override suspend fun save(): Any {
        // ウィジェットを登録して行IDを取得
        val timestamp = settings.insert(
            NormalWidgetDbData(
                family = widgetFamily,
                name = widgetType
            )
        )

        // 取得したIDで設定を保存
        val setting = WidgetRepository.getInstance().container.myLocalWidgetDao()
        val config = MyLocalWidget().also {
            // The same Int taken from insert's result is used here and as the second argument
            // below, so the config and that call refer to one inserted record.
            it.widgetDataId = timestamp.toInt()
            it.type = widgetType
            it.family = widgetFamily
        }

        return setting.insertAndReturnColor(config, timestamp.toInt())
    }

    /**
     * For "standByDog" both selectors render, for "standByGhost" only the background selector
     * renders, and for a type outside STANDBY_WIDGETS nothing renders.
     */
    @Composable
    override fun setting() {
        // Standbyウィジェットの場合のみ設定セクションを表示
        if (widgetType in STANDBY_WIDGETS) {
            val entry2 = viewModel<WidgetViewModel>()

            // 背景色の設定
            WidgetBackgroundSelector(
                viewModel = entry2,
                selectableList = colorPalette.map { ColorValue(it.index) }
            )

            // 特定ウィジェット以外では文字色変更
            if (widgetType !in STANDBY_EXEMPT_WIDGETS) {
                WidgetForegroundSelector(viewModel = entry2)
            }
        }
    }

    // 現在のプレビューインデックスを保持
    private val previewIndex = mutableIntStateOf(0)

    // 受け取ったインデックスをそのまま返す
    override suspend fun update(index: Int): Any {
        // Only echoes the given index; previewIndex is changed solely by the time-tick receiver.
        return index
    }

    @Composable
    override fun preview() {
        val entry2 = viewModel<WidgetViewModel>()

        // collectAsState recomposes preview whenever combinedState emits, so changes made in the
        // selectors reach RemoteViewContainer.
        val value = entry2.combinedState.collectAsState()
        val context = LocalContext.current

        // 表示中は毎分プレビューを再描画させる
        DisposableEffect(Unit) {
            // Each minute tick bumps previewIndex, and remoteViewContainer reads it, so the
            // preview recomposes and shows the new time.
            // ACTION_TIME_TICK is only delivered to receivers registered at runtime, so this
            // cannot be declared in the manifest. The receiver must be unregistered in onDispose
            // to avoid leaking it past the preview.
            context.registerReceiver(onChange, IntentFilter(Intent.ACTION_TIME_TICK))
            // Keying the effect on Unit registers the receiver once each time the preview enters
            // composition, not on every recomposition; the LifecycleReceiverDisposable is returned
            // as the effect's result, so its dispose runs when the preview leaves.
            LifecycleReceiverDisposable(2, context, this@StandbySettingHandler)
        }

        // プレビューコンテナ
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            // プレビューを表示
            RemoteViewContainer(
                widgetType,
                widgetFamily,
                previewIndex.intValue,
                value.value
            )
        }
    }

    // Standbyウィジェットではウィジェットデータを使わない
    override fun refresh(index: Int, widgetData: ExploreItemData<*>) {
    }
}
