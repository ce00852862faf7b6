/*
 * Holds one shared registry of widget handler objects keyed by widget key, and passes refresh,
 * lifecycle and analytics calls on to them. registerWidgets fills widgetMap (also exposed as
 * allWidgets) and registeredWidgets; a later registration with the same key replaces the earlier
 * one in the map, but both stay in the list. Most queries and refreshes walk widgetMap.values,
 * keep the widgets whose isAdded() is true, filter them by widgetType()/widgetFamily(), and call
 * requestUpdate, requestAllForCommon or requestUpdateForCommon on each. isMiui() and
 * isCommonWidget decide which request method and which name prefix apply. Registration has to come
 * first, because on an empty map every lookup misses and every loop does nothing.
 */
package app.widget9

import analytics.actions.AnalyticsEvents
import android.content.Context
import android.os.Handler
import androidx.collection.ArrayMap
import broadcast.CoroutineUtils
import app.rallanex.AppSettings
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.coroutine.SignatureChecker
import app.ui.helpers2.DialogHelper
import helpers.executeOnMain
import helpers.logLazy
import io.belvinor.android.box.MainApplication
import io.belvinor.android.box.data.SimpleWidget
import io.belvinor.android.box.widget.common.Common2x2Widget
import io.belvinor.android.box.widget.common.Common4x2Widget
import io.belvinor.android.box.widget.common.Common4x4Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.ActivityLifecycleListener
import app.logging.CharGenerator
import app.logging.CompositeLogger
import app.drasadex.WidgetMessageSupplier
import shortcut.WidgetRenderContext
import time.TimeUtils

/**
 * As a Kotlin object this is a single instance per process, so the map, list and flags below are
 * shared by every caller.
 */
object WidgetManager : ActivityLifecycleListener {

    /**
     * Read only by onAppForeground; while null, that callback skips the refresh-all and the
     * handler setup but still notifies the added widgets.
     */
    @JvmField
    var app: MainApplication? = null

    /**
     * Guard for initializeOnce; it is set to true before that method's coroutine starts, so the
     * cache reset is launched once unless the flag is set back to false.
     */
    @JvmField
    var initialized = false

    /**
     * Keyed by each widget's key; an ArrayMap put replaces an existing entry, so for a repeated
     * key only the widget registered last is held here and reached by lookups and refresh loops.
     */
    @JvmField
    val widgetMap: ArrayMap<String, BaseWidget<*>> = ArrayMap()

    // Same map instance as widgetMap
    @JvmField
    val allWidgets: ArrayMap<String, BaseWidget<*>> = widgetMap

    /**
     * Every registered widget, also one whose type and family a later registration took over in
     * [widgetMap] (a widget with a provider of its own is found here by that provider).
     */
    @JvmField
    val registeredWidgets: ArrayList<BaseWidget<*>> = ArrayList()

    /**
     * Writes to both collections: the map entry may overwrite an earlier widget with the same key,
     * while the list keeps every call, duplicates included, in call order.
     */
    fun registerWidget(widget: BaseWidget<*>) {
        val key = widget.key
        widgetMap[key] = widget
        registeredWidgets.add(widget)

        if (widgetMap.containsKey(widget.key)) {
            logLazy(null) { "widget map put ${widget.key} $widget" }
        }
    }

    /**
     * Registers the widget kinds, so findWidget resolves a placed widget's stored type and family
     * to its handler (the shared common providers look every placed id up this way). Called once
     * at application start (MainApplication.registerWidgetsSuspend).
     */
    fun registerWidgets(context: Context) {
        // The widgets with a provider of their own that share a type and family with a common
        // widget come first, so findWidget gives the common one for a stored desktop row.
        registerWidget(io.belvinor.android.box.widget.countdown.CountDownDayWidget(context))
        // Each line constructs a new widget with the given context; calling this method a second
        // time replaces every map entry with a new instance and appends all of them again to
        // registeredWidgets.
        registerWidget(io.belvinor.android.box.widget.fish.TeldeMexCountdownWidget(context))
        registerWidget(io.belvinor.android.box.widget.fish.TeldeMexMoneyWidget(context))
        registerWidget(io.belvinor.android.box.widget.genshin.GenshinNoteWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.HitokotoDefaultWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.HitokotoRedWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.HitokotoWhiteWidget(context))
        registerWidget(io.belvinor.android.box.widget.mao.Maoxuan2Widget(context))
        registerWidget(io.belvinor.android.box.widget.mao.Maoxuan3Widget(context))
        registerWidget(io.belvinor.android.box.widget.mao.MaoxuanDefaultWidget(context))
        registerWidget(io.belvinor.android.box.widget.sentence.SentenceWidget(context))
        registerWidget(io.belvinor.android.box.widget.album.CommonSharedAlbumWidget(context))
        registerWidget(io.belvinor.android.box.widget.alive.CommonAlive2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.battery.CommonBattery2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.birth.CommonBirth2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.birth.CommonBirth4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.bluetooth.CommonBluetooth2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.calendar.CommonCalendar2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.calendarclock.CalendarClock2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.calendarclock.CalendarClock4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.car.CommonCarInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.clock.ChristmasClock2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.clock.ChristmasClock4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.clock.DigitalClock2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.clock.DigitalClock4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.clock.SkylineClock2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.clock.SkylineClock4x2Widget(context))
        registerWidget(Common2x2Widget(context))
        registerWidget(Common4x2Widget(context))
        registerWidget(Common4x4Widget(context))
        registerWidget(io.belvinor.android.box.widget.cooling.ElectricFan2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.cooling.ElectricFanAdjustable2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.cooling.ElectricFanSysInfo2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.countdown.CommonMultipleCountDownDayWidget(context))
        registerWidget(io.belvinor.android.box.widget.countdown.CommonSingleCountDownDayWidget(context))
        registerWidget(io.belvinor.android.box.widget.dailymood.DailyMood2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.dailymood.DailyMood4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.delivery.CommonDelivery4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.distance.CommonDistance2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.distance.CommonDistance4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.drink.CommonDrink2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.drink.CommonDrink4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.englishsentence.CommonEnglishSentenceWidget(context))
        registerWidget(io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget(context))
        registerWidget(io.belvinor.android.box.widget.fish.CommonTeldeMexMoneyWidget(context))
        registerWidget(io.belvinor.android.box.widget.fish.MiuiTeldeMexCountdownWidget(context))
        registerWidget(io.belvinor.android.box.widget.fish.MiuiTeldeMexMoneyWidget(context))
        registerWidget(io.belvinor.android.box.widget.folder.CircleFolder4x4Widget(context))
        registerWidget(io.belvinor.android.box.widget.folder.Folder2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.folder.Folder4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.genshin.CommonGenshinNoteWidget(context))
        registerWidget(io.belvinor.android.box.widget.genshin.GenshinResinWidget(context))
        registerWidget(io.belvinor.android.box.widget.gif.Gif2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.health.CommonNucleicAcidWidget(context))
        registerWidget(io.belvinor.android.box.widget.health.CommonNucleicAcidWidget2(context))
        registerWidget(io.belvinor.android.box.widget.health.MiuiNucleicAcid2Widget(context))
        registerWidget(io.belvinor.android.box.widget.health.MiuiNucleicAcidWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoDefault2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoDefaultWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoRed2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoRedWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoWhite2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.CommonHitokotoWhiteWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.MiuiHitokotoDefaultWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.MiuiHitokotoRedWidget(context))
        registerWidget(io.belvinor.android.box.widget.hitokoto.MiuiHitokotoWhiteWidget(context))
        registerWidget(io.belvinor.android.box.widget.invocation.AudioTempleBlockWidget(context))
        registerWidget(io.belvinor.android.box.widget.invocation.InvocationBurnJossSticksWidget(context))
        registerWidget(io.belvinor.android.box.widget.invocation.InvocationImageWidget(context))
        registerWidget(io.belvinor.android.box.widget.invocation.InvocationTextWidget(context))
        registerWidget(io.belvinor.android.box.widget.mao.CommonMaoxuan2Widget(context))
        registerWidget(io.belvinor.android.box.widget.mao.CommonMaoxuan3Widget(context))
        registerWidget(io.belvinor.android.box.widget.mao.CommonMaoxuanDefaultWidget(context))
        registerWidget(io.belvinor.android.box.widget.mbti.CommonMBTI2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.mbti.CommonMBTI4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.moon.CommonMoon2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.moon.CommonMoon4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.moviecalendar.CommonMovieCalendarWidget(context))
        registerWidget(io.belvinor.android.box.widget.music.Common2x2FilmMusicWidget(context))
        registerWidget(io.belvinor.android.box.widget.music.CommonFilmMusicWidget(context))
        registerWidget(io.belvinor.android.box.widget.music.IpodMusic2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.music.IpodMusic4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.networkdata.CommonNetworkDataWidgetBig(context))
        registerWidget(io.belvinor.android.box.widget.networkdata.CommonNetworkDataWidgetSmall(context))
        registerWidget(io.belvinor.android.box.widget.painting.Painting2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.painting.Painting4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.painting.Painting4x4Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.Photo2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.Photo4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.VelroZa2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.VipPhoto2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.VipPhoto4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.WatermarkPhoto4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.photo.WealthGodWidget(context))
        registerWidget(io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget(context))
        registerWidget(io.belvinor.android.box.widget.sentence.CommonSentenceWidget(context))
        registerWidget(io.belvinor.android.box.widget.sharemusic.CommonShareMusic2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.sharemusic.CommonShareMusic4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.shortcut.CommonShortcut2x2ToolWidget(context))
        registerWidget(io.belvinor.android.box.widget.shortcut.CommonShortcut4x2ToolWidget(context))
        registerWidget(io.belvinor.android.box.widget.shortcut.ShortcutWidget(context))
        registerWidget(io.belvinor.android.box.widget.sign.CommonSign2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.sign.CommonSign4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBasketballWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBatteryEmojiWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBeansBatteryWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBearWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBeatelsWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyBrownCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyCapybaraWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyCastleWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyChristmasCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyChristmasTreeWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyDinosaurWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyDogWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyDogeWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyGhostWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyHeartWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyJinWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyKeyboardCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyKribeWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyMountainsWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyPenguinWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyPurpleCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyRainNightWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyRainbowCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyRainbowWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyScriptCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyShadowCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyStaticGirlWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyUmbrellaWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyUnicornWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyWaveWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyWhaleWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyWitchCatWidget(context))
        registerWidget(io.belvinor.android.box.widget.standby.StandbyYodaWidget(context))
        registerWidget(io.belvinor.android.box.widget.subsidy.SubsidyWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.ChristmasSystem2x2InfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.ChristmasSystem4x2InfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.CommonDarkSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.CommonLightSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.CommonSystemInfo2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.DarkSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.LightSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.MiuiDarkSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.MiuiLightSystemInfoWidget(context))
        registerWidget(io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.time.CommonFlipTime4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.time.CommonTime2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.time.DarkFlipTime2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.time.FlipTime2x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.time.FlipTime4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.trend.Trend4x2Widget(context))
        registerWidget(io.belvinor.android.box.widget.weather.CommonWeatherWidget(context))
        registerWidget(io.belvinor.android.box.widget.weather.MiuiWeatherWidget(context))
        registerWidget(io.belvinor.android.box.widget.word.CommonWord2x2Widget(context))
        // Being the last call, this entry cannot be replaced in widgetMap by any other
        // registration made in this method.
        registerWidget(io.belvinor.android.box.widget.word.CommonWord4x2Widget(context))
    }

    /**
     * Counts only map entries, so a widget replaced under its key is not counted; MIUI widgets are
     * left out even when added.
     */
    fun countActiveWidgets(): Int {
        var count = 0
        for (widget in widgetMap.values) {
            if (!widget.isMiui() && widget.isAdded()) count++
        }
        return count
    }

    /**
     * Works in two passes: it first keeps the added widgets in map iteration order, then prefixes
     * each name. Example: an added MIUI widget named weather gives miui_weather, an added common
     * one gives common_weather, and any other gives plain weather. The MIUI test runs first, so a
     * widget that is both MIUI and common gets miui_.
     */
    fun collectWidgetNames(): ArrayList<String> {
        val addedWidgets = ArrayList<BaseWidget<*>>()
        for (widget in widgetMap.values) {
            if (widget.isAdded()) addedWidgets.add(widget)
        }
        val names = ArrayList<String>(addedWidgets.size)
        for (widget in addedWidgets) {
            val prefix = if (widget.isMiui()) "miui_" else if (widget.isCommonWidget) "common_" else ""
            names.add(prefix + widget.widgetName)
        }
        return names
    }

    /**
     * Searches widgetMap only, so it returns the last widget registered under the built key. A hit
     * is returned whether or not that widget is added; a miss is logged lazily and gives null.
     */
    fun findWidget(
        widgetType: String,
        widgetFamily: String,
        miui: Boolean,
    ): BaseWidget<*>? {
        val key = WidgetKeyUtils.buildKey(widgetType, widgetFamily, miui)
        val widget = widgetMap[key]
        if (widget == null) {
            logLazy(null) { "findWidget not found $key" }
            return null
        }
        return widget
    }

    /**
     * Returns true at the first matching widget that is added. A matching widget that is not added
     * does not end the search, because another map entry may carry the same type and family.
     */
    fun hasActiveWidget(widgetType: String, widgetFamily: String): Boolean {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == widgetType && widget.widgetFamily() == widgetFamily) {
                if (widget.isAdded()) return true
            }
        }
        return false
    }

    /**
     * runCatching is inline, so the return true inside it leaves the whole function; an exception
     * thrown while walking the map is swallowed and the result is false.
     */
    fun isWidgetTypeAdded(widgetType: String): Boolean {
        runCatching {
            for (widget in widgetMap.values) {
                if (widget.widgetType() == widgetType) {
                    if (widget.isAdded()) return true
                }
            }
        }
        return false
    }

    /**
     * On a MIUI device with a non-zero shortcut state it shows the shortcut-permission dialog and
     * returns, so runWidgetDialog never starts and finishListener is not called from here.
     */
    fun updateWidgets(
        context: Context,
        widgets: List<SimpleWidget>,
        finishListener: () -> Unit,
    ) {
        if (DeviceUtils.isMiuiUi() && WidgetRenderContext.getShortcutState(context) != 0) {
            DialogHelper.showShortcutPermissionDialog(
                context,
                WidgetMessageSupplier(7),
            )
            return
        }
        // Each call creates a new MainScope, so the job runs on the main dispatcher and is not
        // tied to any caller's lifecycle.
        MainScope().launch { runWidgetDialog(context, widgets, finishListener) }
    }

    /**
     * Matches five fixed type strings exactly; any other type, including one that differs only in
     * case, falls through to the no-op branch.
     */
    fun hasSystemInfoWidget(): Boolean {
        for (widget in widgetMap.values) {
            when (widget.widgetType()) {
                "christmasSystemInfo",
                "systemInfoOS",
                "systemInfo",
                "systemInfo-dark",
                "systemInfo-light" -> if (widget.isAdded()) return true
                else -> Unit
            }
        }
        return false
    }

    /**
     * Chooses by isCommonWidget, not by isMiui as several of the type-specific refreshes below do:
     * a common widget gets requestAllForCommon and any other gets requestUpdate. Widgets that are
     * not added are skipped.
     */
    fun requestUpdateAll() {
        for (widget in widgetMap.values) {
            if (!widget.isAdded()) continue
            if (widget.isCommonWidget) {
                widget.requestAllForCommon()
            } else {
                widget.requestUpdate()
            }
        }
    }

    /**
     * Calls requestAllForCommon on every added bluetooth widget without checking isMiui or
     * isCommonWidget; the birth, drink, countdown, genshin, system-info, shared-album and sign
     * refreshes below follow the same pattern for their types.
     */
    fun refreshBluetoothWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "bluetooth" && widget.isAdded()) {
                widget.requestAllForCommon()
            }
        }
    }

    fun refreshBirthWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "birth" && widget.isAdded()) {
                widget.requestAllForCommon()
            }
        }
    }

    /**
     * Differs from refreshCarWidgetsPlain only by the reset of AppSettings.lastRefreshTime inside
     * the loop.
     */
    fun refreshCarWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "car" && widget.isAdded()) {
                // Clears the car widget's last refresh time once per matching widget, before that
                // widget is refreshed, so its request fetches fresh data instead of the cache.
                AppSettings.lastRefreshTime.set(0L)
                widget.requestAllForCommon()
            }
        }
    }

    /**
     * Refreshes the added car widgets and leaves AppSettings.lastRefreshTime untouched.
     */
    fun refreshCarWidgetsPlain() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "car" && widget.isAdded()) {
                widget.requestAllForCommon()
            }
        }
    }

    fun refreshDrinkWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "drink" && widget.isAdded()) {
                widget.requestAllForCommon()
            }
        }
    }

    /**
     * Refreshes both countdown and commemoration-day; the type is read once per widget, and
     * isAdded is checked only for matching widgets.
     */
    fun refreshCountdownWidgets() {
        for (widget in widgetMap.values) {
            val type = widget.widgetType()
            if (type == "countdown" || type == "commemoration-day") {
                if (widget.isAdded()) widget.requestAllForCommon()
            }
        }
    }

    /**
     * Covers both the genshin-resin and genshin-note types.
     */
    fun refreshGenshinWidgets() {
        for (widget in widgetMap.values) {
            val type = widget.widgetType()
            if (type == "genshin-resin" || type == "genshin-note") {
                if (widget.isAdded()) widget.requestAllForCommon()
            }
        }
    }

    /**
     * Refreshes only the dark and light system-info types. christmasSystemInfo, systemInfoOS and
     * plain systemInfo, which hasSystemInfoWidget does count, are left alone.
     */
    fun refreshSystemInfoWidgets() {
        for (widget in widgetMap.values) {
            val type = widget.widgetType()
            if (type == "systemInfo-dark" || type == "systemInfo-light") {
                if (widget.isAdded()) widget.requestAllForCommon()
            }
        }
    }

    fun refreshSharedAlbumWidgets(refreshSingle: Boolean) {
        // Written before any widget is asked to refresh, and set to the inverse of refreshSingle:
        // passing true stores false, passing false stores true. The write happens even when no
        // shared-album widget is added.
        AppPrefs.putPref("key_widget_shared_album_data_last_request_no_lock", !refreshSingle)
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "sharedAlbumEntry") {
                if (widget.isAdded()) widget.requestAllForCommon()
            }
        }
    }

    /**
     * For both nucleic-acid types a MIUI widget gets requestUpdate and any other gets
     * requestAllForCommon. The same isMiui split appears in the shortcut-tool, weather, refresh
     * and refreshWidgetsOfType methods.
     */
    fun refreshNucleicAcidWidgets() {
        for (widget in widgetMap.values) {
            val type = widget.widgetType()
            if (type == "nucleic-acid" || type == "nucleic-acid-2") {
                if (widget.isAdded()) {
                    if (widget.isMiui()) widget.requestUpdate() else widget.requestAllForCommon()
                }
            }
        }
    }

    fun refreshShortcutToolWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "shortcut-tool") {
                if (widget.isAdded()) {
                    if (widget.isMiui()) widget.requestUpdate() else widget.requestAllForCommon()
                }
            }
        }
    }

    fun refreshSignWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "sign") {
                if (widget.isAdded()) widget.requestAllForCommon()
            }
        }
    }

    /** Reloads and renders every placed widget ([requestUpdateAll]). */
    fun refreshAll() = requestUpdateAll()

    /** The same, under the name the playback callbacks use. */
    fun refreshWidgets() = requestUpdateAll()

    /**
     * Every placed widget, or with [widgetType] only those of that type (and of [widgetFamily] when
     * given).
     */
    fun refresh(widgetType: String? = null, widgetFamily: String? = null) {
        // A null type refreshes every added widget through requestUpdateAll, and widgetFamily is
        // then ignored. That path chooses by isCommonWidget, while the filtered loop below chooses
        // by isMiui.
        if (widgetType == null) {
            requestUpdateAll()
            return
        }
        for (widget in widgetMap.values) {
            if (widget.widgetType() != widgetType) continue
            // A null family matches any family. refresh(type) reaches every added widget of that
            // type, while refresh(type, family) reaches only those whose widgetFamily() also
            // equals family.
            if (widgetFamily != null && widget.widgetFamily() != widgetFamily) continue
            if (widget.isAdded()) {
                if (widget.isMiui()) widget.requestUpdate() else widget.requestAllForCommon()
            }
        }
    }

    /** Re-renders the MIUI widgets, which show the background-permission tip while it is due. */
    fun refreshWidgetsOnBackgroundTips() {
        for (widget in widgetMap.values) {
            // Only added MIUI widgets are refreshed, and always through requestUpdate, never
            // requestAllForCommon.
            if (widget.isMiui() && widget.isAdded()) widget.requestUpdate()
        }
    }

    /**
     * Behaves like the filtered branch of refresh with no family: it matches on type alone and
     * chooses the request by isMiui.
     */
    fun refreshWidgetsOfType(widgetType: String) {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == widgetType) {
                if (widget.isAdded()) {
                    if (widget.isMiui()) widget.requestUpdate() else widget.requestAllForCommon()
                }
            }
        }
    }

    /**
     * Equivalent to refreshWidgetsOfType("weather").
     */
    fun refreshWeatherWidgets() {
        for (widget in widgetMap.values) {
            if (widget.widgetType() == "weather") {
                if (widget.isAdded()) {
                    if (widget.isMiui()) widget.requestUpdate() else widget.requestAllForCommon()
                }
            }
        }
    }

    /**
     * Makes the same two calls as UseWidgetReporter.invoke, but can be called from code that does
     * not suspend.
     */
    fun trackWidgetCheck() {
        val widgetNames = collectWidgetNames()
        AnalyticsEvents.trackWidgetCheck(widgetNames)
    }

    /**
     * With an id, each matching added widget gets requestUpdateForCommon for that one id; with
     * null it gets requestAllForCommon. isMiui is not checked here, and more than one map entry of
     * the type may receive the same id.
     */
    fun requestWidgetUpdate(widgetType: String, appWidgetId: Int?) {
        logLazy(null) { "requestWidgetUpdate $widgetType" }
        for (widget in widgetMap.values) {
            if (widget.widgetType() != widgetType) continue
            if (!widget.isAdded()) continue
            if (appWidgetId != null) {
                widget.requestUpdateForCommon(appWidgetId)
            } else {
                widget.requestAllForCommon()
            }
        }
    }

    fun trackUsageIfDue() {
        // The stored time defaults to 0 when absent; the cast to Number throws if the preference
        // holds a value of another type.
        val lastTime = (AppPrefs.getPref(0L, "key_use_check_last_track_time_mills") as Number).toLong()
        // Math.abs makes a stored time later than now count the same as an earlier one; tracking
        // happens once the absolute intervalDiff result reaches 1.
        val diffHours = Math.abs(TimeUtils.intervalDiff(3600000, lastTime))
        val shouldTrack = diffHours >= 1L
        logLazy(null) { "initialize $lastTime $diffHours $shouldTrack" }
        if (shouldTrack) {
            // The timestamp is saved before the work is launched, so a call made right after this
            // one sees the new time even while DelayedWidgetRefresh is still running or if it
            // fails.
            AppPrefs.putPref("key_use_check_last_track_time_mills", System.currentTimeMillis())
            // Uses a new IO scope for each launch; the job is not awaited, and this code keeps no
            // handle to it.
            CoroutineScope(Dispatchers.IO).launch { DelayedWidgetRefresh().run() }
        }
    }

    /**
     * The first call sets the flag and launches resetCache on the main dispatcher. Later calls
     * return at once, even if that first coroutine has not finished.
     */
    fun initializeOnce() {
        if (initialized) return
        initialized = true

        MainScope().launch { resetCache() }
    }

    /** Sends [action] to the app's own receivers. */
    @JvmStatic
    fun sendBroadcast(context: Context, action: String) {
        CoroutineUtils.sendBroadcast(context, action)
    }

    @JvmStatic
    fun sendUpdateBroadcast(context: Context) {
        // Uses the same action string that cancelActivityUpdate builds its Intent from.
        CoroutineUtils.sendBroadcast(context, "io.belvinor.android.box.widget.UPDATE")
    }

    /**
     * Cancels the half-hourly update alarm that WidgetUpdater.scheduleWidgetUpdate sets (the same
     * broadcast, so the same PendingIntent); nothing happens when none is set.
     */
    @JvmStatic
    fun cancelActivityUpdate(context: Context) {
        // The lookup finds only a PendingIntent whose Intent equals this one under
        // Intent.filterEquals (action, package and the other filter fields, not extras) and whose
        // request code is 0. With FLAG_NO_CREATE any other case gives null, and the method
        // returns.
        val intent = android.content.Intent("io.belvinor.android.box.widget.UPDATE").setPackage(context.packageName)
        val pending = android.app.PendingIntent.getBroadcast(
            context, 0, intent,
            android.app.PendingIntent.FLAG_NO_CREATE or android.app.PendingIntent.FLAG_IMMUTABLE,
        ) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager).cancel(pending)
        // Cancelling the PendingIntent as well removes it from the system, so a later
        // FLAG_NO_CREATE lookup returns null until something creates it again.
        pending.cancel()
    }

    /** Draws every placed widget again now and sets the half-hourly update alarm again. */
    @JvmStatic
    fun updateWidgets(context: Context) {
        // Draws first and then reschedules; the scheduling itself is done by WidgetUpdater, not by
        // this object.
        requestUpdateAll()
        widgetcore.WidgetUpdater.scheduleWidgetUpdate()
    }

    /**
     * Only widgets whose isAdded() is true receive the destroy callback.
     */
    override fun onAppDestroy() {
        for (widget in widgetMap.values) {
            if (widget.isAdded()) widget.onAppDestroy()
        }
    }

    override fun onAppForeground() {
        val currentApp = app
        if (currentApp != null) {
            // Runs before any widget's own onAppForeground below, so widgets are asked to update
            // before they receive the foreground callback.
            requestUpdateAll()
            val handler = Handler(currentApp.mainLooper)
            // A new Handler on the app's main looper is created on each foreground and assigned
            // before SignatureChecker is handed to executeOnMain.
            CharGenerator.handler = handler
            executeOnMain(SignatureChecker(currentApp, 7))
        }
        for (widget in widgetMap.values) {
            if (widget.isAdded()) widget.onAppForeground()
        }
    }

    /**
     * Loads in list order, one widget at a time. Each load switches to Dispatchers.IO and back
     * before the next one starts, and an empty list does nothing.
     */
    suspend fun updateWidgetsInternal(context: Context, widgets: List<SimpleWidget>) {
        for (widget in widgets) {
            try {
                withContext(Dispatchers.IO) { WidgetDataLoader(context, widget).load() }
            } catch (e: Exception) {
                // Rethrown so that cancelling the calling coroutine ends the loop, instead of
                // being logged as one widget's failure while the loop goes on.
                if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                // A failing widget is logged and the remaining ones are still loaded
                val logger = CompositeLogger.instance
                logger.setTag("")
                logger.error(e, WidgetMessageSupplier(8))
            }
        }
    }
}
