/*
 * Routes Android app-widget callbacks and a set of custom broadcasts to per-widget handlers that
 * subclasses supply through getWidgetHandler, so one receiver drives the common widgets of each
 * size. onReceive first lets AppWidgetProvider dispatch the standard callbacks, then matches the
 * action. State changes and update actions ask the handlers of this provider's ids to update,
 * render actions ask them to re-render, and clicks (drink counter, fan speed, sign-in, music,
 * audio clips, temple block) read and write rows through WidgetRepository before refreshing.
 * Stored rows are found by app widget id, and their position field keys the per-type tables. The
 * temple block keeps its tap counter and slot choice in companion fields shared by every instance
 * in the process.
 */
package io.belvinor.android.box.widget.base

import app.user.UserSession
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import auth.HttpFacade
import app.rallanex.AppSettings as CarWidgetPrefs
import app.db.migration.WidgetRepository
import dbprovider.DbProvider
import app.utils.DimenUtils
import app.widget.data.CountWidgetData
import app.widget.dao.DrinkWidgetDaoImpl
import app.explore3.DeviceUtils
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.R
import io.belvinor.android.box.service.NotificationMusicListenerService
import io.belvinor.android.box.ui.FilmMusicSettingActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity
import io.belvinor.android.box.widget.common.Common2x2VivoWidgetProvider
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import io.belvinor.android.box.widget.common.Common4x2VivoWidgetProvider
import io.belvinor.android.box.widget.common.Common4x2Widget
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import io.belvinor.android.box.widget.common.Common4x4VivoWidgetProvider
import io.belvinor.android.box.widget.common.Common4x4WidgetProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import signhelper.SignWidgetRenderHelper
import support.DimensionUtils
import time.TimeUtils
import utils.CoroutineLauncher
import utils.DrawableUtils
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs as Prefs
import utils.ViewUtils
import app.core.ResourceHelper
import app.widget9.BaseWidget
import app.widget9.SingleUpBroadcaster
import app.widget9.WidgetManager
import widgetcore.WidgetUpdater
import java.io.File

/**
 * Subclasses supply getWidgetHandler and may override the two open hooks; the Android callbacks
 * are final, so every provider shares this dispatch.
 */
abstract class BaseCommonWidgetProvider : AppWidgetProvider() {

    /**
     * Extra options merged into a widget's AppWidgetManager options in onUpdate; the default null
     * skips that merge, so only overriding subclasses write options.
     */
    open fun getWidgetExtras(widgetId: Int): Bundle? {
        return null
    }

    /**
     * Handler used by RENDER_RECOVER; a new instance is made for each id there, and returning null
     * turns that action into a no-op.
     */
    open fun createCommonWidget(context: Context): BaseWidget<*>? {
        return Common4x2Widget(context)
    }

    /**
     * Maps an app widget id to the handler that draws it; every dispatch in this class goes
     * through it, and a null result silently skips that id.
     */
    abstract fun getWidgetHandler(appWidgetId: Int): BaseWidget<*>?

    final override fun onEnabled(context: Context?) {
        // Runs when the first instance of this provider is placed; the same flag is also set on
        // every onUpdate.
        super.onEnabled(context)
        Prefs.put("key_common_widget_is_added", true)
    }

    /**
     * Three cases keyed on the option flags: a pending id change migrates the stored rows, no id
     * change requests a normal update, and a completed change only re-renders. The migration
     * writes miuiIdChangedComplete=true back through updateAppWidgetOptions, which makes the
     * system deliver this callback again, so the second pass lands in the render branch instead of
     * migrating twice.
     */
    final override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        DimensionUtils.debug(null) { "onAppWidgetOptionsChanged: $appWidgetId" }
        // Both flags read as false when absent, so an ordinary resize falls into the update
        // branch.
        val miuiIdChanged = newOptions.getBoolean("miuiIdChanged")
        val miuiIdChangedComplete = newOptions.getBoolean("miuiIdChangedComplete")
        when {
            miuiIdChanged && !miuiIdChangedComplete -> {
                migrateMiuiWidgetIds(
                    context,
                    newOptions.getIntArray("miuiOldIds"),
                    newOptions.getIntArray("miuiNewIds"),
                    newOptions
                )
            }

            !newOptions.getBoolean("miuiIdChanged") -> {
                getWidgetHandler(appWidgetId)?.requestUpdateForCommon(appWidgetId)
            }

            else -> {
                getWidgetHandler(appWidgetId)?.requestRenderForCommon(appWidgetId)
            }
        }
    }

    /**
     * Every action reaches super first so AppWidgetProvider can turn the standard widget
     * broadcasts into onUpdate, onDeleted and the other callbacks; none of the custom branches
     * below matches those actions.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Ids of the placed instances of the concrete subclass only, so each size-specific
        // provider refreshes just its own widgets.
        val widgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
        DimensionUtils.debug(null) {
            "onReceive: ${javaClass.simpleName} ${intent.action} ${widgetIds.contentToString()}"
        }
        when (intent.action) {
            "io.belvinor.android.box.widget.UPDATE",
            WifiManager.WIFI_STATE_CHANGED_ACTION,
            Intent.ACTION_BATTERY_CHANGED,
            LocationManager.PROVIDERS_CHANGED_ACTION,
            "android.intent.action.SIM_STATE_CHANGED",
            ConnectivityManager.CONNECTIVITY_ACTION,
            BluetoothAdapter.ACTION_STATE_CHANGED,
            "io.belvinor.android.box.widget.ACTION_WIDGET_HITOKOTO_SENTENCE_UPDATE" -> {
                // Any of these triggers updates every instance of this provider, with no
                // per-widget filtering.
                widgetIds.forEach {
                    getWidgetHandler(it)?.requestUpdateForCommon(it)
                }
            }

            "miui.appwidget.action.APPWIDGET_UPDATE",
            "io.belvinor.android.box.widget.UPDATE_IF_NEED_TIME_OR_BATTERY" -> {
                widgetIds.forEach {
                    val widget = getWidgetHandler(it)
                    // These widgets refresh themselves and are skipped here
                    val skippedTypes = listOf(
                        "ipod-music",
                        "film-music",
                        "electric-fan",
                        "electric-fan-sys-info",
                        "standByRainbowCat"
                    )
                    // A handler with no type maps to the empty string, which is not in the skip
                    // list, so such widgets are still updated.
                    val widgetType = widget?.widgetType() ?: ""
                    if (widgetType !in skippedTypes) {
                        getWidgetHandler(it)?.requestUpdateForCommon(it)
                    }
                }
            }

            Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED -> {
                // onReceive runs on the main thread, so MainScope().launch queues these updates to
                // run after onReceive has returned rather than inside it.
                MainScope().launch {
                    widgetIds.forEach {
                        getWidgetHandler(it)?.requestUpdateForCommon(it)
                    }
                }
            }

            "io.belvinor.android.box.widget.RENDER" -> {
                widgetIds.forEach {
                    getWidgetHandler(it)?.requestRenderForCommon(it)
                }
            }

            "io.belvinor.android.box.widget.carrefresh" -> {
                // Throttle for manual refresh: the stored timestamp is reset only when the check
                // passes, so repeated taps inside the window do not extend it.
                val lastRefreshTime = CarWidgetPrefs.lastRefreshTime
                val lastWidgetUpdate =
                    Math.abs(TimeUtils.elapsedSince(1000, lastRefreshTime.get()))
                // Example: an elapsed value of 4 fails the check, and the toast below shows 10 - 4
                // = 6; a value of 11 passes. Math.abs turns a negative elapsed value into a
                // positive one before the comparison.
                if (lastWidgetUpdate > 10L) {
                    lastRefreshTime.set(System.currentTimeMillis())
                    val remoteViews =
                        RemoteViews(context.packageName, R.layout.common_widget_refresh)
                    // Puts the refresh text on every instance at once; partiallyUpdateAppWidget
                    // merges it into the current views instead of replacing them.
                    remoteViews.setTextViewText(R.id.text_refresh, "刷新中...")
                    AppWidgetManager.getInstance(context)?.let { manager ->
                        val appWidgetIds = manager.getAppWidgetIds(
                            ComponentName(
                                context, javaClass
                            )
                        )
                        manager.partiallyUpdateAppWidget(appWidgetIds, remoteViews)
                    }
                    // Cleared before the update requests below, so they run with a zeroed
                    // dataUpdateTime.
                    CarWidgetPrefs.dataUpdateTime.set(0L)
                    widgetIds.forEach {
                        getWidgetHandler(it)?.requestUpdateForCommon(it)
                    }
                } else {
                    Toast.makeText(
                        context,
                        "刷新频繁，请在" + (10 - lastWidgetUpdate) + "秒后尝试",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            "io.belvinor.android.box.widget.drink.ACTION_WIDGET_DRINK_PLUS" -> {
                // The desktop row is looked up by app widget id, and its position is the drink row
                // id; a missing extra reads as id 0, and a missing row or drink ends the action
                // without changes.
                val widgetId = intent.getIntExtra("widget_id", 0)
                val db = WidgetRepository.getInstance().database
                val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                val dataId = widget?.position
                if (dataId != null) {
                    val drink = (db.drinkWidgetDao() as DrinkWidgetDaoImpl).findById(dataId)
                    if (drink != null) {
                        // Increments stop at target: signed 7 of target 8 becomes 8, and a further
                        // tap leaves it unchanged and skips the refresh.
                        if (drink.signed < drink.target) {
                            db.drinkWidgetDao().update(
                                drink.copy(
                                    signed = drink.signed + 1,
                                    signedTimeInMilliseconds = System.currentTimeMillis()
                                )
                            )
                            // Drink widgets are refreshed as a group through WidgetManager rather
                            // than this id alone.
                            WidgetManager.refreshDrinkWidgets()
                        }
                    }
                }
            }

            "io.belvinor.android.box.widget.drink.ACTION_WIDGET_DRINK_MINUS" -> {
                val widgetId = intent.getIntExtra("widget_id", 0)
                val db = WidgetRepository.getInstance().database
                val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                val dataId = widget?.position
                if (dataId != null) {
                    val drink = (db.drinkWidgetDao() as DrinkWidgetDaoImpl).findById(dataId)
                    if (drink != null) {
                        // Mirror of the plus action with a floor of 0: signed 1 becomes 0, and at
                        // 0 no write or refresh happens.
                        if (drink.signed > 0) {
                            db.drinkWidgetDao().update(
                                drink.copy(
                                    signed = (drink.signed - 1).coerceAtLeast(0),
                                    signedTimeInMilliseconds = System.currentTimeMillis()
                                )
                            )
                            WidgetManager.refreshDrinkWidgets()
                        }
                    }
                }
            }

            "io.belvinor.android.box.widget.music.MUSIC_PLAY_CLICK" -> {
                // Media controls act on the current player through DeviceUtils, then ask all music
                // widgets to redraw their state.
                DeviceUtils.togglePlayPause(context)
                DrawableUtils.requestRefreshMusicWidgets(context)
            }

            "io.belvinor.android.box.widget.music.ACTION_WIDGET_BG_CLICK" -> {
                // Package of the player reported by the notification listener; it is what gets
                // launched when access is allowed.
                val musicPackage = NotificationMusicListenerService.currentMusicPackage()
                val explores = ExploreDataHolder.getInstance().classifies
                // Stays true unless some film-music item still has to be paid for
                var isAllFreeMusicForMain = true
                // Scans every film-music item in every classify; a single item whose payment info
                // is unpaid clears the flag, while items with no payment info count as free.
                explores?.forEach { classify ->
                    classify.items?.filter { item ->
                        item.widgetType == "film-music"
                    }?.forEach { item ->
                        val paymentInfo = item.config?.paymentInfo
                        if (paymentInfo != null && !paymentInfo.isPaid) {
                            isAllFreeMusicForMain = false
                        }
                    }
                }
                // A needed permission takes priority over the VIP check: the permission screen
                // opens with FilmMusicSettingActivity as its target, and nothing else runs.
                if (Prefs.needRequestPermission()) {
                    val bundle = bundleOf(
                        "type" to "type_background",
                        "target_activity" to FilmMusicSettingActivity::class.java
                    )
                    ViewUtils.startActivity(context, PermissionSettingActivity::class, bundle)
                    return
                }
                val userRepository = UserSession.getInstance()
                // VIP needs the login pref, a current account, a non-empty token and a user whose
                // isVip is true; any false or null part makes it false.
                val isVipUser = Prefs.get(false, "key_user_wechat_is_login") &&
                    ResourceHelper.currentAccount() != null &&
                    HttpFacade.credentials.token.isNotEmpty() &&
                    userRepository.currentUser?.isVip == true &&
                    HttpFacade.credentials.token.isNotEmpty() &&
                    ResourceHelper.currentAccount() != null
                // The settings screen opens only when the user is not VIP and at least one
                // film-music item is unpaid; otherwise the player app is launched, so a non-VIP
                // user with only free items still gets the player.
                if (!isVipUser && !isAllFreeMusicForMain) {
                    ViewUtils.startActivity(context, FilmMusicSettingActivity::class, null)
                } else {
                    ActivityLauncher.launchApp(context, musicPackage)
                }
            }

            "io.belvinor.android.box.widget.music.ACTION_MUSIC_PREVIOUS_CLICK" -> {
                DeviceUtils.skipToPrevious(context)
                DrawableUtils.requestRefreshMusicWidgets(context)
            }

            "io.belvinor.android.box.widget.music.ACTION_MUSIC_NEXT_CLICK" -> {
                DeviceUtils.skipToNext(context)
                DrawableUtils.requestRefreshMusicWidgets(context)
            }

            "io.belvinor.android.box.widget.fanAdjustableButtonClick" -> {
                val widgetId = intent.getIntExtra("widget_id", 0)
                val db = WidgetRepository.getInstance().database
                val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                // Speed is stored as text in extraField of the normal widget row found through the
                // desktop row's position.
                val electricFanData = widget?.let { db.normalWidgetDao().findById(it.position) }
                val currentSpeedLevel =
                    electricFanData?.extraField?.toIntOrNull() ?: 2
                // Four speed levels, cycling back to 0
                val nextSpeedLevel = (currentSpeedLevel + 1) % 4
                // Only an existing row is written, but the update request below is sent either
                // way, so the widget redraws even when nothing was saved.
                if (electricFanData != null) {
                    db.normalWidgetDao().update(electricFanData.copy(extraField = nextSpeedLevel.toString()))
                }
                WidgetManager.requestWidgetUpdate("electric-fan-adjustable", widgetId)
            }

            "io.belvinor.android.box.widget.velroZa.MUSIC_PLAY_CLICK" -> {
                // Clip and display details come from the click intent and are passed on unchanged
                // in each follow-up broadcast, so the receivers get the same widget id, text,
                // title and image path.
                val audioPath = intent.getStringExtra("audioPath").orEmpty()
                val text = intent.getStringExtra("content").orEmpty()
                val title = intent.getStringExtra("title").orEmpty()
                val imagePath = intent.getStringExtra("image_path").orEmpty()
                val widgetId = intent.getIntExtra("widget_id", 0)
                DimensionUtils.debug(null) { "velroZa play click: $audioPath" }
                // Ends true whenever the invoke lambda runs and false when playback is paused; it
                // picks the icon drawn below.
                var isPlaying = false
                // Starts looping playback. The show-float-view broadcast goes out on start and the
                // completion broadcast when playback ends, which the MUSIC_PLAY_COMPLETION branch
                // turns back into the play icon; each broadcast is limited to this package.
                val invoke = {
                    isPlaying = true
                    DrawableUtils.play(
                        audioPath,
                        context,
                        isLooping = true,
                        onStart = {
                            context.sendBroadcast(
                                Intent()
                                    .putExtra("widget_id", widgetId)
                                    .putExtra("content", text)
                                    .putExtra("title", title)
                                    .putExtra("image_path", imagePath)
                                    .setAction("io.belvinor.android.box.widget.velroZa.SHOW_FLOAT_VIEW")
                                    .setPackage(context.packageName)
                                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                            )
                        },
                        onComplete = {
                            context.sendBroadcast(
                                Intent()
                                    .putExtra("widget_id", widgetId)
                                    .putExtra("content", text)
                                    .putExtra("title", title)
                                    .putExtra("image_path", imagePath)
                                    .setAction("io.belvinor.android.box.widget.velroZa.MUSIC_PLAY_COMPLETION")
                                    .setPackage(context.packageName)
                                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                            )
                        }
                    )
                }
                // Toggle rule: the same clip while the player is playing pauses it and dismisses
                // the float view; the same clip while paused, or any other clip, starts playback
                // through invoke.
                if (DrawableUtils.currentAudioPath == audioPath) {
                    if (DrawableUtils.player?.isPlaying == true) {
                        DrawableUtils.player?.pause()
                        context.sendBroadcast(
                            Intent()
                                .putExtra("widget_id", widgetId)
                                .putExtra("content", text)
                                .putExtra("title", title)
                                .putExtra("image_path", imagePath)
                                .setAction("io.belvinor.android.box.widget.velroZa.DISMISS_FLOAT_VIEW")
                                .setPackage(context.packageName)
                                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                        )
                        isPlaying = false
                    } else {
                        invoke.invoke()
                    }
                } else {
                    invoke.invoke()
                }
                // Only the play/pause icon is patched with partiallyUpdateAppWidget, so the rest
                // of the widget keeps its content.
                RemoteViews(context.packageName, R.layout.common_audio_photo_widget)
                    .apply {
                        setImageViewResource(
                            R.id.iv_play_pause,
                            if (isPlaying) {
                                R.drawable.music_widget_pause
                            } else {
                                R.drawable.music_widget_play
                            }
                        )
                    }.run {
                        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, this)
                    }
            }

            "io.belvinor.android.box.widget.velroZa.MUSIC_PLAY_COMPLETION" -> {
                // Completion resets the icon to play for the widget named in the broadcast.
                val widgetId = intent.getIntExtra("widget_id", 0)
                val remoteViews = RemoteViews(context.packageName, R.layout.common_audio_photo_widget)
                remoteViews.setImageViewResource(R.id.iv_play_pause, R.drawable.music_widget_play)
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, remoteViews)
            }

            "io.belvinor.android.box.widget.audioTempleBlock.MUSIC_PLAY_CLICK" -> {
                DimensionUtils.debug(null) { "audioTempleBlock play click" }
                var isSoundPlayed = false
                val playSound = {
                    isSoundPlayed = DrawableUtils.playTempleBlockSound(context)
                }
                playSound()
                val widgetId = intent.getIntExtra("widget_id", 0)
                // The SINGLE_DOWN broadcast is addressed to a 2x2 provider class: the Vivo variant
                // when DeviceUtils.isVivo() and key_need_use_vivo_widget_provider (default true)
                // both hold, otherwise Common2x2WidgetProvider.
                val serviceIntent = if (DeviceUtils.isVivo()) {
                    val vivoCompatibleControlWidget =
                        Prefs.get(true, "key_need_use_vivo_widget_provider")
                    if (vivoCompatibleControlWidget) {
                        Intent(
                            context,
                            Common2x2VivoWidgetProvider::class.java
                        )
                    } else {
                        Intent(
                            context,
                            Common2x2WidgetProvider::class.java
                        )
                    }
                } else {
                    Intent(
                        context,
                        Common2x2WidgetProvider::class.java
                    )
                }.apply {
                    action = "io.belvinor.android.box.widget.audioTempleBlock.SINGLE_DOWN"
                    putExtra("widget_id", widgetId)
                }
                // Sent to an explicit class, so the pressed frame is drawn in that provider's
                // onReceive, not directly here.
                context.sendBroadcast(serviceIntent)
                DimensionUtils.debug(null) { "audioTempleBlock single down sent" }
            }

            "io.belvinor.android.box.widget.audioTempleBlock.SINGLE_DOWN" -> {
                val widgetId = intent.getIntExtra("widget_id", 0)
                // The pressed frame passes isAdd=false, so the tap counter is not touched until
                // the matching SINGLE_UP.
                updateMeritWidget(context, widgetId, R.drawable.block_down, false)
                // Lifts the block again after it has been struck
                MainScope().launch { SingleUpBroadcaster(context, this@BaseCommonWidgetProvider, widgetId).run() }
            }

            "io.belvinor.android.box.widget.audioTempleBlock.SINGLE_UP" -> {
                val widgetId = intent.getIntExtra("widget_id", 0)
                // The released frame is the step that counts: isAdd=true increments meritCount and
                // adds a text view.
                updateMeritWidget(context, widgetId, R.drawable.block_up, true)
            }

            "io.belvinor.android.box.widget.sign.ACTION_WIDGET_SIGN" -> {
                val widgetId = intent.getIntExtra("widget_id", 0)
                val db = WidgetRepository.getInstance().database
                val widget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                val dataId = widget?.position
                DimensionUtils.debug(null) { "widgetId: $widgetId resourceId: $dataId " }
                if (dataId != null) {
                    // The row as the sign widgets draw it: a period past its reset time starts over.
                    val sign = db.zalbeNiaDao().loadZalbeNia(dataId)?.let { SignWidgetRenderHelper().prepare(it) }
                    if (sign != null) {
                        // A sign is counted when the stored time is not today or the count is 0:
                        // signedDays 3 from yesterday becomes 4, while a second tap today with 4
                        // leaves it unchanged.
                        val nowTimes = sign.signedDays
                        if (!TimeUtils.isToday(sign.signedTimeInMilliseconds) || nowTimes == 0) {
                            db.zalbeNiaDao().update(
                                sign.copy(
                                    signedDays = nowTimes + 1,
                                    signedTimeInMilliseconds = System.currentTimeMillis()
                                )
                            )
                            WidgetManager.refreshSignWidgets()
                        }
                    }
                }
            }

            "io.belvinor.android.box.widget.RENDER_RECOVER" -> {
                // Recovery render is limited to the six shared providers; the check compares the
                // exact runtime class, so any other subclass returns here.
                if (!isCommonProvider()) {
                    return
                }
                widgetIds.forEach {
                    // Each id is rendered on its own, with a fresh handler from
                    // createCommonWidget.
                    val widgetIds = intArrayOf(it)
                    createCommonWidget(context)?.renderWidgets(widgetIds)
                }
            }
        }
    }

    /**
     * Reschedules periodic updates, marks a common widget as added, merges subclass extras into
     * each widget's options and then forces an update for each id. Writing options through
     * updateAppWidgetOptions makes the system send an options-changed callback, which goes through
     * onAppWidgetOptionsChanged above.
     */
    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        WidgetUpdater.scheduleWidgetUpdate()
        Prefs.put("key_common_widget_is_added", true)
        appWidgetIds.forEach {
            val extraOptions = getWidgetExtras(it)
            if (extraOptions != null) {
                val options = appWidgetManager.getAppWidgetOptions(it)
                options.putAll(extraOptions)
                appWidgetManager.updateAppWidgetOptions(it, options)
            }
            // In this class, isForce = true is passed only here, for ids the system asked to
            // update.
            getWidgetHandler(it)?.requestUpdateForCommon(it, isForce = true)
        }
    }

    /**
     * Exact class match: true only when this instance's class is one of the six listed, not a
     * subclass of them.
     */
    fun isCommonProvider() = listOf(
        Common4x2WidgetProvider::class.java,
        Common2x2WidgetProvider::class.java,
        Common4x4WidgetProvider::class.java,
        Common4x2VivoWidgetProvider::class.java,
        Common2x2VivoWidgetProvider::class.java,
        Common4x4VivoWidgetProvider::class.java
    ).contains(javaClass)

    /**
     * Pairs old and new ids by index, skipping old ids past the end of newIds, or all of them when
     * newIds is null; old [5, 6] with new [9] moves 5 to 9 and skips 6. For each pair the stored
     * row keeps its id, type, name and position and gets the new id in count. The options are
     * marked complete when given, and the new id is asked to update even if no stored row existed.
     */
    fun migrateMiuiWidgetIds(
        context: Context,
        oldIds: IntArray?,
        newIds: IntArray?,
        options: Bundle?
    ) {
        DimensionUtils.debug(null) { "migrateMiuiWidgetIds" }
        if (oldIds != null) {
            oldIds.forEachIndexed { index, oldId ->
                val newId = newIds?.getOrNull(index) ?: return@forEachIndexed
                val db = WidgetRepository.getInstance().database
                val oldWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(oldId)
                if (oldWidget != null) {
                    db.desktopWidgetDao().update(
                        CountWidgetData().apply {
                            id = oldWidget.id
                            count = newId
                            type = oldWidget.type
                            name = oldWidget.name
                            position = oldWidget.position
                        }
                    )
                }
                if (options != null) {
                    // The same bundle is marked and written for each new id; with null options, as
                    // from onRestored, no options are written and no further options callback
                    // follows.
                    options.putBoolean("miuiIdChangedComplete", true)
                    AppWidgetManager.getInstance(context).updateAppWidgetOptions(newId, options)
                }
                getWidgetHandler(newId)?.requestUpdateForCommon(newId)
            }
        }
    }

    /**
     * Migration runs only when both arrays are non-null and non-empty, and passes null options, so
     * the completion flag is not written.
     */
    final override fun onRestored(context: Context, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        DimensionUtils.debug(null) { "onRestored" }
        if (oldWidgetIds != null && oldWidgetIds.isNotEmpty() && newWidgetIds != null && newWidgetIds.isNotEmpty()) {
            val oldIds = oldWidgetIds
            val newIds = newWidgetIds
            migrateMiuiWidgetIds(context, oldIds, newIds, null)
        }
    }

    /**
     * Order matters per id: trackDelete needs the row's position and deleteWidgetFiles reads the
     * row, so both run before deleteById, and the cached desktopWidgets list is reloaded
     * afterwards. runCatching wraps the whole loop, so an exception stops the remaining ids and is
     * only logged.
     */
    final override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        runCatching {
            appWidgetIds?.forEach { widgetId ->
                val widget = WidgetRepository.getInstance().database.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
                if (widget != null) {
                    getWidgetHandler(widgetId)?.trackDelete(widget.position)
                }
                deleteWidgetFiles(context, widgetId)
                DimensionUtils.log(3, null, null) { "onDeleted: $widgetId" }
                WidgetRepository.getInstance().database.desktopWidgetDao().deleteById(widgetId)
                DimenUtils.desktopWidgets = WidgetRepository.getInstance().database.desktopWidgetDao().getAllWidgets()
            }
        }.exceptionOrNull()?.let { e ->
            DimensionUtils.log(3, null, null) { "onDeleted failed: $e" }
        }
    }

    companion object {

        /**
         * Tap count for the temple block, shared by every provider and widget in the process;
         * updateMeritWidget resets it to 0 when it reaches 15.
         */
        @JvmField
        var meritCount = 0

        /**
         * Picks which container receives the next merit text: fl_block when true, fl_block_alt
         * when false.
         */
        @JvmField
        var useAltSlot = true

        /**
         * Removes files for gif widgets and notifies DbProvider for fiwoco and fiwomo widgets;
         * other types and unknown ids do nothing. It must be called while the desktop row still
         * exists, since the type and position come from it.
         */
        @JvmStatic
        fun deleteWidgetFiles(context: Context, widgetId: Int) {
            val db = WidgetRepository.getInstance().database
            val currentWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
            if (currentWidget?.type == "gif") {
                val assets = db.alvaDexDao().loadById(currentWidget.position)?.imagePaths
                assets?.forEach {
                    val file = File(it)
                    if (file.exists()) {
                        // Plain files are deleted directly; for a directory, each child goes
                        // through DrawableUtils.deleteFile.
                        if (file.isFile) {
                            file.delete()
                        } else if (file.isDirectory) {
                            file.listFiles()?.forEach { child ->
                                DrawableUtils.deleteFile(child)
                                DimensionUtils.debug(null) { "Widget image delete: $child" }
                            }
                        }
                    }
                }
            } else if (currentWidget?.type == "fiwoco" || currentWidget?.type == "fiwomo") {
                DbProvider.onFiwoWidgetDeleted(context)
                return
            }
        }

        /**
         * Draws one frame of the temple block widget with a full updateAppWidget, choosing the
         * dark or light layout by CoroutineLauncher.isDarkMode().
         */
        @JvmStatic
        fun updateMeritWidget(
            context: Context,
            widgetId: Int,
            @DrawableRes resId: Int,
            isAdd: Boolean
        ) {
            val remoteViews = RemoteViews(
                context.packageName,
                if (CoroutineLauncher.isDarkMode()) {
                    R.layout.common_widget_4x4_audio_temple
                } else {
                    R.layout.common_widget_4x4_audio_temple_light
                }
            )
            remoteViews.setImageViewResource(
                R.id.iv_wooden,
                resId
            )
            // Cycle from meritCount 0 with useAltSlot true: taps 1 to 11 add text to fl_block,
            // then tap 11 switches to fl_block_alt. Taps 12 to 15 add there, and tap 15 resets the
            // count and clears fl_block. The next cycle runs the other way round.
            if (isAdd) {
                meritCount = meritCount + 1
                if (useAltSlot) {
                    RemoteViews(context.packageName, R.layout.common_widget_merit_block)
                        .apply {
                            setTextViewText(
                                R.id.tv_merit,
                                Prefs.get("功德 + 1", "key_audio_temple_block_text")
                            )
                        }
                        .run {
                            remoteViews.addView(R.id.fl_block, this)
                        }
                } else {
                    RemoteViews(context.packageName, R.layout.common_widget_merit_block)
                        .apply {
                            setTextViewText(
                                R.id.tv_merit,
                                Prefs.get("功德 + 1", "key_audio_temple_block_text")
                            )
                        }
                        .run {
                            remoteViews.addView(R.id.fl_block_alt, this)
                        }
                }
            }
            // Switches the slot on the 11th tap and clears the other slot from the 15th on
            if (meritCount >= 10) {
                // The outer check passes from 10 up, but only 11 and 15 or more act; counts 10 and
                // 12 to 14 change nothing.
                if (meritCount == 11) {
                    useAltSlot = !useAltSlot
                } else if (meritCount >= 15) {
                    meritCount = 0
                    if (useAltSlot) {
                        remoteViews.removeAllViews(R.id.fl_block_alt)
                    } else {
                        remoteViews.removeAllViews(R.id.fl_block)
                    }
                }
            }
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
        }
    }
}
