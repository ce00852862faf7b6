/*
 * Supplies a standby widget's data flow and its RemoteViews preview in one of two modes, fixed by
 * the constructor used. In style mode, createRenderer combines the global event state with the
 * date state, and renderPreview draws a card bitmap whose arguments depend on the TimeStandbyType
 * ordinal. In string mode, the battery kinds combine battery state with the widget store's date
 * state, other kinds switch over the date state, and the preview stacks an optional background
 * layer, a time bitmap in a lazily loaded font and an optional watermark. formatter and type hold
 * different classes per mode, so every use casts them according to kind.
 */
package app.widget2

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.util.Size
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.birth.BirthCardRenderer
import apputils.AppUtils
import app.coroutine2.ResumeLambda
import app.explore3.setRemoteViewBackgroundResource

import app.explore3.FontManager
// BottomActionBar is kotlinx combine of two flows (a renamed stdlib flow class).
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.language.ui.SwitchFlow
import app.photo.VelroZaSettingViewModel
import app.sentry.AppContextHolder
import app.widget.WidgetUtils
import app.widget.data.StandbyPresentData
import device.state.AppGlobals
// AppGlobals.refreshFlow holds a DateTimeHolder and widgetStateFlow a BatteryMonitor (LyricSupplier 19/16).
import device.state.DateTimeHolder
import device.state.MutableStateHolder
import device.state.BatteryMonitor
import java.text.SimpleDateFormat
import java.util.Locale
import standbywidget.TimeStandbyType
import io.belvinor.android.box.R

/**
 * kind selects the constructor's mode: 0 keeps a TimeStandbyType style with a card renderer, 1 keeps a
 * widget type string with an HH:mm formatter.
 */
class StandbyWidgetProvider : AppUtils {
  /**
   * Holds either a BirthCardRenderer or a SimpleDateFormat, depending on kind; check kind before
   * casting.
   */
  val formatter: Any
  val type: Any
  val kind: Int

  constructor(style: TimeStandbyType) {
    this.kind = 0
    this.type = style
    this.formatter = BirthCardRenderer()
  }

  constructor(widgetType: String) {
    this.kind = 1
    this.type = widgetType
    // HH gives 24-hour time, so an evening time formats as 21:05 rather than 9:05.
    this.formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
  }

  override fun createRenderer(context: Context, data: StandbyPresentData): Flow<*> {
    if (kind == 0) {
      // These casts require the global holders to already contain the expected types; any other
      // value fails with a ClassCastException.
      val readOnlyFlow = (AppGlobals.eventFlow.value as MutableStateHolder).state as Flow<Any?>
      val stateFlow = (AppGlobals.refreshFlow.value as DateTimeHolder).dateState
      val collector = ResumeLambda(3, 1, null)
      // combine emits again whenever either source emits, once both have produced a first value,
      // and passes the latest pair to the collector.
      return combine(readOnlyFlow, stateFlow, collector as suspend (Any?, Any?) -> Any?)
    }
    val widgetType = type as String
    // Only these two kinds follow battery state; every other string kind is rebuilt from the date
    // state alone.
    return if (widgetType == "standByBeansBattery" || widgetType == "standByBatteryEmoji") {
      val stateFlow = (AppGlobals.widgetStateFlow.value as BatteryMonitor).batteryState
      val widgetStateFlow = AppGlobals.getWidgetStore().dateState
      val collector = CollectorAction(this, null)
      combine(stateFlow, widgetStateFlow, collector as suspend (Any?, Any?) -> Any?)
    } else {
      SwitchFlow(2, AppGlobals.getWidgetStore().dateState, this)
    }
  }

  // A suspend member (the decompiled fourth parameter was its continuation), as PhotoWidgetContent's.
  override suspend fun renderPreview(context: Context, size: Size, data: Any): Any {
    // data is read only in string mode, where it must be the already formatted time string.
    return if (kind == 0) {
      val views = RemoteViews(context.packageName, 2131558452)

      // Each ordinal passes a different pair of leading integers to createCardBitmap, with the
      // same two colors and false; any ordinal beyond 2 throws.
      when ((type as TimeStandbyType).ordinal) {
        0 -> {
          val bitmap = (formatter as BirthCardRenderer).createCardBitmap(
            context, 2, 0,
            ContextCompat.getColor(context, 2131100884),
            ContextCompat.getColor(context, 2131100893),
            false
          )
          views.setImageViewBitmap(2131362581, bitmap)
        }
        1 -> {
          val bitmap = (formatter as BirthCardRenderer).createCardBitmap(
            context, 1, 1,
            ContextCompat.getColor(context, 2131100884),
            ContextCompat.getColor(context, 2131100893),
            false
          )
          views.setImageViewBitmap(2131362581, bitmap)
        }
        2 -> {
          val bitmap = (formatter as BirthCardRenderer).createCardBitmap(
            context, 3, 1,
            ContextCompat.getColor(context, 2131100884),
            ContextCompat.getColor(context, 2131100893),
            false
          )
          views.setImageViewBitmap(2131362581, bitmap)
        }
        else -> throw NoWhenBranchMatchedException()
      }
      views
    } else {
      val time = data as String
      val views = RemoteViews(context.packageName, 2131559122)
      val widgetType = type as String

      // Only four kinds get a background layer; the umbrella and witch-cat kinds share one
      // resource, and all other kinds get none.
      val backgroundResource = when (widgetType) {
        "standByDinosaur" -> 2131099797
        "standByGhost" -> 2131099912
        "standByUmbrella", "standByWitchCat" -> 2131099957
        else -> null
      }

      // Layers are added to the same container in this order: background first, then the time
      // widget, then the watermark.
      if (backgroundResource != null) {
        val bgViews = RemoteViews(context.packageName, 2131558527)
        bgViews.setRemoteViewBackgroundResource(R.id.progress_image, backgroundResource)
        views.addView(2131363552, bgViews)
      }

      val layoutId = AppUtils.getWidgetLayoutId(widgetType)
      val widgetViews = RemoteViews(context.packageName, layoutId)
      val theme = AppUtils.getWidgetColor(context, widgetType)
      val app = AppContextHolder.getContext()

      // Lazily create the shared font manager instance.
      if (FontManager.instance == null) {
        synchronized(FontManager::class.java) {
          if (FontManager.instance == null) {
            FontManager.instance = FontManager(app)
          }
        }
      }

      val pageController: FontManager?
      val typeface = try {
        pageController = FontManager.instance ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
        if (pageController.typeface == null) {
          pageController.typeface = Typeface.createFromAsset(pageController.assetManager, "fonts/DatCub-Bold.ttf")
        }
        pageController.typeface
      } catch (e: NullPointerException) {
        e.printStackTrace()
        null
      }

      // The wave kind puts hours above minutes, so 12:30 becomes 12 and 30 on two lines.
      val formattedTime = if (widgetType.equals("standByWave")) {
        time.replace(":", "\n")
      } else {
        time
      }

      // The text size scales with the preview width: for a width of 300, 0.18768328 × 300 gives
      // about 56.3.
      val bitmap = WidgetUtils.createShadowTextBitmap(context, formattedTime, 0.18768328f * size.width, theme, typeface, null)
      widgetViews.setImageViewBitmap(2131362699, bitmap)
      AppUtils.applyBatteryWidget(context, widgetViews, widgetType, false)
      views.addView(2131363552, widgetViews)

      // The same four background kinds also get a watermark, all with STYLE_1; the ordinal picks
      // the drawable, and any style beyond the second throws.
      val watermarkStyle = when (widgetType) {
        "standByDinosaur", "standByGhost", "standByUmbrella", "standByWitchCat" -> VelroZaSettingViewModel.STYLE_1
        else -> null
      }

      if (watermarkStyle != null) {
        val watermarkViews = RemoteViews(context.packageName, 2131558527)
        val watermarkRes = when (watermarkStyle.ordinal) {
          0 -> 2131232661
          1 -> 2131232662
          else -> throw NoWhenBranchMatchedException()
        }
        watermarkViews.setImageViewResource(R.id.progress_image, watermarkRes)
        views.addView(2131363552, watermarkViews)
      }

      views
    }
  }
}
