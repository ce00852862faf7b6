/*
 * Draws a medium sign-in widget by inflating an ordinary view tree off screen, styling it and
 * capturing it as a bitmap for the content image of the RemoteViews. The record comes from the
 * database through requestCachedData. A null record only gets its click actions. A present record
 * goes through SignWidgetRenderHelper.prepare, and then one of three layouts is chosen: target
 * reached, signed today, or not yet signed. Style 0 picks the transparent and white resources, and
 * any other value picks the bright and dark ones. Every path ends in renderSetting, which adds the
 * settings click and the sign broadcast.
 */
package io.belvinor.android.box.widget.sign

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.widget9.BaseWidget
import app.db.migration.WidgetRepository as AppDbHolder
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.sign.SignSettingActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import signhelper.SignWidgetRenderHelper
import time.TimeUtils
import app.widget.data.ZalbeNiaDbData
import app.explore3.ImageUtils
import app.explore3.setRemoteViewBackgroundResource

class CommonSign4x2Widget(context: Context) : BaseWidget<ZalbeNiaDbData>(
  context,
  Common4x2WidgetProvider::class,
  R.layout.widget_root_4x2,
  "sign"
) {

  override var cachedData: ZalbeNiaDbData? = null

  private val zalbeNiaRenderHelper = SignWidgetRenderHelper()

  override fun widgetType(): String {
    return "sign"
  }

  override fun widgetFamily(): String {
    return "medium"
  }

  override fun pattern(widgetId: Int): String {
    // Looks up the record by the widget id itself. When there is no record, the null selectedStyle
    // becomes the string "null" through Kotlin's nullable toString.
    return AppDbHolder.getInstance().db.zalbeNiaDao().loadZalbeNia(widgetId)?.selectedStyle.toString()
  }

  override suspend fun onRenderDefault(contentView: RemoteViews, widgetId: Int) {
    contentView.render(widgetId, null)
  }

  override suspend fun onRenderData(
    contentView: RemoteViews,
    data: ZalbeNiaDbData,
    widgetId: Int
  ) {
    contentView.render(widgetId, data)
  }

  fun RemoteViews.render(widgetId: Int, signData: ZalbeNiaDbData?) {
    // With no data, no background or bitmap is set, and only the click targets are wired.
    signData ?: return renderSetting(null, widgetId, this)

    val prep = zalbeNiaRenderHelper.prepare(signData)

    // render
    val selectedStyle = prep.selectedStyle
    // Only 0 counts as transparent, so a style of 1, 2 or any other number gets the bright
    // background.
    val bgId = if (selectedStyle == 0) {
      R.drawable.widget_bg_common_trans
    } else {
      R.drawable.widget_bg_common_bright
    }
    setRemoteViewBackgroundResource(
      android.R.id.background,
      bgId
    )

    // render
    with(zalbeNiaRenderHelper) {
      // Inflated with no parent because the tree is never attached. It exists only to be drawn
      // into a bitmap below.
      val view = LayoutInflater.from(context).inflate(R.layout.widget_sign_4x2, null, false)

      // Looks up a required child, failing with the resource name when it is missing
      fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
          ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

      val icon = requireChild<ImageView>(R.id.icon)
      val checkIcon = requireChild<ImageView>(R.id.ic_check)
      val layoutCount = requireChild<LinearLayout>(R.id.layLlCount)
      val tvCompleted = requireChild<TextView>(R.id.tvCompleted)
      val tvCountUnit = requireChild<TextView>(R.id.tvCountUnit)
      val tvCount = requireChild<TextView>(R.id.tvCount)
      val tvSignMark = requireChild<TextView>(R.id.tvSignMark)
      val tvCountLabel = requireChild<TextView>(R.id.tvCountLabel)
      val tvTitle = requireChild<TextView>(R.id.tvTitle)
      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws a
      // ClassCastException here.
      val rootLayout = view as ConstraintLayout

      // The font is created from assets again on every render, and the same Typeface is shared by
      // all six text views.
      val customFont =
        Typeface.createFromAsset(context.assets, "fonts/Muyao-Softbrush.ttf")
      tvTitle.paint.typeface = customFont
      tvCountUnit.paint.typeface = customFont
      tvCount.paint.typeface = customFont
      tvCountLabel.paint.typeface = customFont
      tvSignMark.paint.typeface = customFont
      tvCompleted.paint.typeface = customFont

      val signedDays = prep.signedDays
      val highlightedTextColor = if (selectedStyle == 0) {
        context.getColor(R.color.sign_widget_highlighted_white)
      } else {
        context.getColor(R.color.sign_widget_highlighted_dark)
      }
      val checkIconId = if (selectedStyle == 0) {
        R.drawable.widget_check_sign_count_w
      } else {
        R.drawable.widget_check_sign_count_d
      }
      val uncheckIconId = if (selectedStyle == 0) {
        R.drawable.widget_check_sign_today_w
      } else {
        R.drawable.widget_check_sign_today_d
      }
      tvTitle.setTextColor(highlightedTextColor)
      tvCount.setTextColor(highlightedTextColor)
      tvCountUnit.setTextColor(highlightedTextColor)
      tvCountLabel.setTextColor(highlightedTextColor)
      tvSignMark.setTextColor(highlightedTextColor)
      tvTitle.text = prep.title

      // The set is cloned from the inflated layout, and then the title's start and end are tied to
      // whichever element the chosen branch shows. This centres the title over it. applyTo must
      // run before the capture, or the bitmap keeps the layout's original constraints.
      val set = ConstraintSet()
      set.clone(rootLayout)
      // This check runs first, so reaching the target wins even when today is unsigned. For
      // example, with target 7 and signedDays 7, the completed view shows with no check icon.
      if (signedDays >= prep.target) {
        set.connect(
          R.id.tvTitle,
          ConstraintSet.START,
          R.id.layLlCount,
          ConstraintSet.START
        )
        set.connect(
          R.id.tvTitle,
          ConstraintSet.END,
          R.id.layLlCount,
          ConstraintSet.END
        )
        set.applyTo(rootLayout)

        layoutCount.visibility = View.VISIBLE
        tvSignMark.visibility = View.GONE
        tvCompleted.visibility = View.VISIBLE
        tvCount.text = signedDays.toString()

        checkIcon.visibility = View.GONE
        if (selectedStyle == 0) {
          icon.setImageResource(R.drawable.bg_sign_widget_trans_count)
        } else {
          icon.setImageResource(R.drawable.bg_sign_widget_bright_count)
        }
      } else if (TimeUtils.isToday(prep.signedTimeInMilliseconds) && signedDays > 0) {
        // today signed.
        set.connect(
          R.id.tvTitle,
          ConstraintSet.START,
          R.id.layLlCount,
          ConstraintSet.START
        )
        set.connect(
          R.id.tvTitle,
          ConstraintSet.END,
          R.id.layLlCount,
          ConstraintSet.END
        )
        set.applyTo(rootLayout)

        // Reached only when the helper's timestamp is today, at least one day is counted and the
        // target is not yet met. For example, target 7 with 3 days shows the count "3" and the
        // checked icon.
        tvSignMark.visibility = View.GONE
        tvCompleted.visibility = View.GONE
        layoutCount.visibility = View.VISIBLE
        tvCount.text = signedDays.toString()

        checkIcon.setImageResource(checkIconId)
        checkIcon.visibility = View.VISIBLE
        if (selectedStyle == 0) {
          icon.setImageResource(R.drawable.bg_sign_widget_trans_checked)
        } else {
          icon.setImageResource(R.drawable.bg_sign_widget_bright_checked)
        }
      } else {
        // not today signed.
        set.connect(
          R.id.tvTitle,
          ConstraintSet.START,
          R.id.tvSignMark,
          ConstraintSet.START
        )
        set.connect(
          R.id.tvTitle,
          ConstraintSet.END,
          R.id.tvSignMark,
          ConstraintSet.END
        )
        set.applyTo(rootLayout)

        // Covers any case where today is not signed or signedDays is 0. The count row is hidden,
        // and the sign label and unchecked icon are shown.
        tvSignMark.visibility = View.VISIBLE
        tvCompleted.visibility = View.GONE
        layoutCount.visibility = View.GONE

        checkIcon.setImageResource(uncheckIconId)
        checkIcon.visibility = View.VISIBLE

        tvSignMark.text = context.getString(R.string.sign)
        if (selectedStyle == 0) {
          icon.setImageResource(R.drawable.bg_sign_widget_trans_uncheck)
        } else {
          icon.setImageResource(R.drawable.bg_sign_widget_bright_uncheck)
        }
      }
      // The capture is sized in pixels converted from 329 by 155 dp, so the bitmap's pixel size
      // grows with screen density.
      val layoutWidth = DimenUtils.dpToPx(context, 329)
      val layoutHeight = DimenUtils.dpToPx(context, 155)
      this@render.setImageViewBitmap(
        R.id.content,
        ImageUtils.captureView(rootLayout, layoutWidth, layoutHeight)
      )
    }
    // Runs after the bitmap is set, so a rendered record gets the same click wiring as the empty
    // case, plus its id.
    renderSetting(
      signData.id,
      widgetId,
      this
    )
  }

  private fun renderSetting(
    signDataId: Int?,
    widgetId: Int,
    contentView: RemoteViews
  ) {
    // Opens SignSettingActivity from the background. The extras carry the widget id, the record id
    // (null for an empty widget) and the family "medium".
    setClickAction(
      contentView,
      android.R.id.background,
      SignSettingActivity::class.java,
      widgetId,
      0,
      widgetId,
      signDataId,
      bundleOf("widget_family" to widgetFamily()),
      false
    )

    // An explicit intent to this widget's provider class with a custom action. The widget id
    // travels as an extra so the receiver can tell which widget was tapped.
    val sign = Intent(context, provider()).apply {
      action = "io.belvinor.android.box.widget.sign.ACTION_WIDGET_SIGN"
      putExtra("widget_id", widgetId)
    }
    // Using widgetId as the request code keeps one PendingIntent per widget. FLAG_UPDATE_CURRENT
    // replaces the extras of an existing one instead of reusing stale ones.
    contentView.setOnClickPendingIntent(
      R.id.layRlCheckMark,
      PendingIntent.getBroadcast(
        context,
        widgetId,
        sign,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    )
  }

  /**
   * A two-step lookup: first the desktop widget row by app widget id, then the record by that
   * row's position. A missing row or a null position yields null, which sends rendering down the
   * default path.
   */
  override fun requestCachedData(widgetId: Int): ZalbeNiaDbData? {
    val db = AppDbHolder.getInstance().db
    return db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)?.position?.let {
      db.zalbeNiaDao().loadZalbeNia(it)
    }
  }

  override suspend fun onRequest(requestId: Int?) {
    // Nothing to request for.
  }

}
