/*
 * Shows an upgrade notice asking the user to re-add home-screen widgets, and re-adds them one by
 * one. The init block styles the layout, wires close and confirm to actions holding this view, and
 * colours the middle sentence of the description. addWidgetAt walks items by index: it stores a
 * record shaped by each found item's type key, then asks WidgetPinner to pin it, handing
 * ItemPinCallback the same view and index. Going past the last index shows a toast and calls
 * confirmClickListener.
 */
package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.blankj.utilcode.util.ToastUtils

import io.belvinor.android.box.main.domain.ExploreDataRepository

import databinding.WidgetUpgradeBinding

import app.db.migration.WidgetRepository

import entity.CountdownEntity
import entity.GenshinServer
import entity.WidgetInfoEntity

import prefs.AppPrefs

import dialogs.CloseClickAction
import dialogs.ConfirmClickAction
import dialogs.DefaultCloseClickListener
import dialogs.DefaultConfirmClickListener
import dialogs.ItemPinCallback
import dialogs.PinEndCallback
import dialogs.WidgetIdCallback

import uikit.Drawables
import uikit.ViewUtils
import uikit.WidgetPinner

import widgetitem.WidgetItem

@SuppressLint("ViewConstructor")
class WidgetUpgradeDialogView(
    context: Context
) : LinearLayout(context, null, 0) {
    /**
     * The owner replaces this listener; addWidgetAt also calls it once every item is handled, so
     * it doubles as the completion callback.
     */
    var confirmClickListener: () -> Unit = DefaultConfirmClickListener

    var closeClickListener: () -> Unit = DefaultCloseClickListener

    /**
     * Set this before addWidgetAt is used; the list order is the order widgets are added, and an
     * empty list makes the first call report completion at once.
     */
    var items: List<WidgetItem<*>> = emptyList()

    init {
        val binding = WidgetUpgradeBinding.bind(
            LayoutInflater.from(context).inflate(
                2131559127,
                this
            )
        )

        orientation = VERTICAL
        background = Drawables.rounded(2131100821, 16f, 0f)

        binding.btnConfirm.background = Drawables.roundRect(2131099753, 12f)

        ViewUtils.onClick(binding.ivClose, CloseClickAction(this))

        ViewUtils.onClick(binding.btnConfirm, ConfirmClickAction(this, context, binding))

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("由于新版本底层逻辑升级，导致已添加的组件会出现失效的情况，")
        // Arguments evaluate left to right, so the start is the length before the apply block
        // appends and the end is the length after it, which colours only the middle sentence.
        stringBuilder.setSpan(
            ForegroundColorSpan(ViewUtils.getColor(2131099752, this)),
            stringBuilder.length,
            stringBuilder.apply {
                append("我们即将在下个版本删除旧版组件，")
            }.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append("为保证您的正常使用体验，请重新添加小组件到桌面。")

        binding.tvDesc.text = SpannedString(stringBuilder)
    }

    companion object {
        // Adds the item at [index] to the home screen; once no item is left, reports completion.
        @JvmStatic
        fun addWidgetAt(view: WidgetUpgradeDialogView, context: Context, index: Int) {
            // getOrNull turns an index past the end, or below zero, into null, which ends the
            // chain instead of throwing.
            val item = view.items.getOrNull(index)
            if (item == null) {
                ToastUtils.showShort("添加完成，请查看")
                view.confirmClickListener.invoke()
            } else {
                val data = ExploreDataRepository.getInstance()
                    .findItemData(item.typeKey(), item.styleKey(), "")
                // When no item data is found nothing is pinned for this item, and the chain
                // of additions continues with the following index.
                if (data != null) {
                    // sharedAlbumEntry widgets are always pinned as the small family, through a
                    // copy; all other data is used unchanged.
                    val widgetData = if (data.widgetType == "sharedAlbumEntry") {
                        data.copy(widgetFamily = "small")
                    } else {
                        data
                    }
                    // The stored id depends on the type key: the genshin and time keys use their
                    // own repository inserts, the countdown keys build rows below, and any
                    // unlisted key falls to insertWidget.
                    val widgetId = when (item.typeKey()) {
                        "genshin-resin", "genshin-note" ->
                            WidgetRepository.getInstance()
                                .insertGenshinWidget(widgetData, GenshinServer.NOT_SET, null)
                        "commemoration-day", "countdown" -> {
                            val db = WidgetRepository.getInstance().appDb
                            val countdownDao = db.countdownDao()
                            val countdown = CountdownEntity(0, 7, null, 0)
                            countdown.displayUnits = intArrayOf(3, 2, 1).toList()
                            countdown.displayStyle = 0
                            // The row id from the countdown insert becomes the widget info id, so
                            // both rows share one key, and that id is the value of this branch.
                            val insert = countdownDao.insert(countdown)
                            val widgetInfoDao = db.widgetInfoDao()
                            val widgetInfo = WidgetInfoEntity()
                            widgetInfo.id = insert.toInt()
                            widgetInfo.family = widgetData.widgetFamily
                            widgetInfo.type = widgetData.widgetType
                            widgetInfoDao.insert(widgetInfo)
                            widgetInfo.id
                        }
                        "time1" ->
                            WidgetRepository.getInstance().insertTimeWidget(
                                widgetData,
                                AppPrefs.timeWidgetStyle.get(),
                                AppPrefs.timeWidgetColor.get()
                            )
                        else -> WidgetRepository.getInstance().insertWidget(widgetData)
                    }
                    // Pins widgetData, which may be the small copy, under the id just stored; what
                    // follows the pin is left to ItemPinCallback and PinEndCallback.
                    WidgetPinner.requestPin(
                        context,
                        widgetData,
                        WidgetIdCallback(widgetId),
                        null,
                        false,
                        ItemPinCallback(context, item, view, index),
                        PinEndCallback(view)
                    )
                } else {
                    addWidgetAt(view, context, index + 1)
                }
            }
        }
    }
}
