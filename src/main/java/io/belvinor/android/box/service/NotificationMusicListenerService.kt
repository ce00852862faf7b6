/*
 * Watches posted and removed status-bar notifications and active media sessions to feed the
 * island, music widgets and stored music info. onNotificationPosted decides whether a package is
 * receivable from preferences, may cancel its notification, and broadcasts and saves a
 * NotificationData built from its extras. For the qqMusicPosted package it inflates the expanded
 * RemoteViews and reads title, singer and cover by child position. registerSessionListener fills
 * controllers from the active sessions and pairs each with a MediaSessionCallback in callbacks,
 * and unregisterAllCallbacks undoes both. The companion's instance, set at construction and
 * cleared in onDestroy, gives other code a way to reach the running service.
 */
package io.belvinor.android.box.service

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.UserHandle
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.explore3.AppPrefs
import common.BoxThemeSettings
import common.RomUtils
import io.belvinor.android.box.data.NotificationData
import app.island.AgreementRedirector
import app.island.ZenteNixConfig
import app.island.NotificationSaveJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import app.widget.music.MusicWidgetManager
import app.dispatch3.ActiveSessionsListener
import app.dispatch3.MediaSessionCallback
import app.dispatch3.ShareMusicFlowCollector
import app.sharemusic.ShareMusicPayload
import kotlinx.coroutines.flow.MutableSharedFlow
import app.dispatch3.SaveBitmapCover
import app.dispatch3.SaveBitmapCoverFile
import app.dispatch3.SaveDrawableCover
import app.measurement.PlaybackTracker
import receiver.ServiceBroadcastReceiver
import rom.RomChecker
import common.CommonExt
import util.DimenUtils
import app.explore3.ActivityLauncher
import app.widget9.WidgetManager

@Suppress("FunctionName")
class NotificationMusicListenerService : NotificationListenerService() {

  /**
   * Holds whatever the system returned in registerSessionListener, null included; onDestroy uses
   * it to detach sessionListener.
   */
  private var sessionManager: MediaSessionManager? = null
  /**
   * Non-null once registration has got as far as creating the listener; a failed or skipped
   * registration leaves it null, which makes onListenerConnected and onNotificationPosted try
   * again.
   */
  private var sessionListener: ActiveSessionsListener? = null
  /**
   * saveMusicInfo starts a track on it; onNotificationRemoved stops it and drops it when the
   * followed player's notification goes away.
   */
  var musicUpdater: PlaybackTracker? = null

  /**
   * Compared in onNotificationRemoved and returned by currentMusicPackage; nothing in this class
   * assigns it.
   */
  var activePackage = ""
  var mediaController: MediaController? = null

  /**
   * Set and cleared by the listener lifecycle; onNotificationPosted ignores everything while it is
   * false.
   */
  private var connected = false
  /**
   * When a notification from its package is removed, the island shown for it is dismissed through
   * its handle.
   */
  var activeIsland: AgreementRedirector? = null
  var pendingCount = 0
  /**
   * Rebuilt under synchronized(this) in registerSessionListener; unregisterAllCallbacks empties
   * it.
   */
  @JvmField val controllers = arrayListOf<MediaController>()
  /**
   * Keyed by session token so unregisterAllCallbacks can find the callback that belongs to each
   * controller.
   */
  private val callbacks = ArrayMap<MediaSession.Token, MediaSessionCallback>()
  private val logTag: String = "[SERVICE-DEBUG] "
  var musicName = ""
  var musicSinger = ""
  var lastMusicTitle = ""
  var musicDuration = 0L
  var musicNotifier: MusicWidgetManager? = null
  /**
   * Recomputed on every posted and removed notification, so it only ever describes the latest one.
   */
  private var qqMusicPosted = false
  var cachedFlag: Boolean? = null

  /**
   * Runs on the main thread and is cancelled in onDestroy, which ends the share collector and the
   * cover saves launched on it.
   */
  private val mainScope = MainScope()
  /**
   * SupervisorJob keeps one failing child from cancelling the others; onDestroy cancels the whole
   * scope.
   */
  val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  private val userHandle: UserHandle by lazy { Process.myUserHandle() }
  // The music share helper, built on first share (ComposeCallback 0; 1 is the user handle above).
  val zenteNixState = lazy(app.dispatch3.ComposeCallback(0))
  /**
   * Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
   */
  private val statusReceiverCallback = ServiceBroadcastReceiver(this, 2)
  // Share payloads of the playing song (MediaMetadataReporter emits, ShareMusicFlowCollector samples
  // them); a full buffer refuses the emit, which the reporter logs.
  val eventChannel = MutableSharedFlow<ShareMusicPayload>(extraBufferCapacity = 50)

  init {
    // The companion keeps a reference to the last created service until that service is destroyed.
    instance = this
    // Starts at construction, before onCreate, on an IO thread, and stops when mainScope is
    // cancelled.
    mainScope.launch(Dispatchers.IO) { ShareMusicFlowCollector(this@NotificationMusicListenerService).run() }
  }

  companion object {

    @JvmField
    val videoPackages = listOf(
      "com.zhiliaoapp.musically",
      "com.miui.mediaeditor",
      "com.mxtech.videoplayer.ad",
      "com.netflix.mediaclient",
    )

    @JvmField
    val musicPackages = listOf(
      "com.kugou.android",
      "com.netease.cloudmusic",
      "com.tencent.qqmusic",
      "cn.wenyu.bodian",
      "com.tencent.blackkey",
      "com.luna.music",
      "cmccwm.mobilemusic",
      "com.tencent.qqmusiclite",
      "com.kugou.android.lite",
      "com.salt.music",
      "com.spotify.music",
      "com.google.android.apps.youtube.music",
      "com.apple.android.music",
      "com.shazam.android",
      "com.aspiro.tidal",
      "com.pandora.android"
    )

    /**
     * Points at the newest constructed service; onDestroy clears it only if it still refers to
     * that service.
     */
    @JvmField
    var instance: NotificationMusicListenerService? = null

    /** Package of the player whose media session is being followed, "" when none or not running. */
    @JvmStatic
    fun currentMusicPackage(): String = instance?.activePackage ?: ""

    // Layout type of the player's expanded notification: 1 and 2 are parsed differently, 0 is not parsed
    fun classifyPackage(sbn: StatusBarNotification): Int {
      // The qqMusicPosted package maps to 1, and any package in neither list gives 0, which the
      // parsing code skips.
      return when (sbn.packageName) {
        "com.tencent.qqmusic", "com.miui.player", "cn.kuwo.player" -> 1
        "com.netease.cloudmusic" -> 2
        else -> 0
      }
    }

    /**
     * Keeps the text before the first "(", trimmed: "Song (Live) " gives "Song". split always
     * yields at least one element, so a title beginning with "(" becomes empty.
     */
    fun trimTitle(str: String): String =
      str.split("(").firstOrNull()?.trim() ?: str

    /**
     * With a null drawable the result is a blank, fully transparent bitmap of the requested size;
     * a non-null drawable has its bounds changed to fit.
     */
    fun drawableToBitmap(drawable: Drawable?, width: Int, height: Int): Bitmap {
      val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(bitmap)
      drawable?.setBounds(0, 0, width, height)
      drawable?.draw(canvas)
      return bitmap
    }

    /**
     * Trims the name in place before storing it, so the preferences, tracker, broadcast and
     * widgets all see the same trimmed title; the widget manager is created on first use and
     * reused after.
     */
    @JvmStatic
    fun saveMusicInfo(receiver: NotificationMusicListenerService, imagePath: String) {
      receiver.musicName = trimTitle(receiver.musicName)
      AppPrefs.putString("key_notification_music_name", receiver.musicName)
      AppPrefs.putString("key_notification_music_singer", receiver.musicSinger)
      AppPrefs.putString("key_notification_music_image_path", imagePath)
      AppPrefs.putLong("key_notification_music_duration", receiver.musicDuration)
      receiver.musicUpdater?.startTrack(0L, receiver.musicName, receiver.musicSinger)
      receiver.sendBroadcastAction("io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION", Bundle())
      WidgetManager.requestUpdateAll()
      val name = receiver.musicName
      if (receiver.musicNotifier == null) {
        receiver.musicNotifier = MusicWidgetManager(receiver)
      }
      receiver.musicNotifier?.onMusicChanged(name, imagePath)
    }

    // Lowered importance (3) while silenced, high importance (4) otherwise
    fun updateChannelImportance(receiver: NotificationMusicListenerService, packageName: String, lowered: Boolean) {
      if (packageName.isNotEmpty()) {
        val channels = receiver.getNotificationChannels(packageName, receiver.userHandle)
        if (channels != null) {
          for (channel in channels) {
            channel.importance =
              if (lowered) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            receiver.updateNotificationChannel(packageName, receiver.userHandle, channel)
          }
        }
      }
    }
  }

  /**
   * Limited to this app's own package, and FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach
   * it even while its components are stopped.
   */
  fun sendBroadcastAction(action: String, extras: Bundle) {
    sendBroadcast(
      Intent().setAction(action).putExtras(extras).setPackage(packageName)
        .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
    )
  }

  override fun onBind(intent: Intent): IBinder? {
    Log.i(logTag, "BIND")
    return super.onBind(intent)
  }

  override fun onCreate() {
    super.onCreate()
    Log.i(logTag, "Listener created.")
    val filter = IntentFilter().apply {
      addAction("io.belvinor.android.box.NOTIFICATION_RECEIVERSHIP_STATUS_UPDATE")
    }
    // Not exported, so only broadcasts from this app's own process reach the status receiver.
    ContextCompat.registerReceiver(this, statusReceiverCallback, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
  }

  override fun onDestroy() {
    Log.i(logTag, "Listener is destroyed.")
    super.onDestroy()
    // The session listener and controller callbacks are detached before the scopes are cancelled,
    // so no callback fires into work that has already been cancelled.
    sessionListener?.let { sessionManager?.removeOnActiveSessionsChangedListener(it) }
    unregisterAllCallbacks()
    mainScope.cancel(null)
    scope.cancel(null)
    unregisterReceiver(statusReceiverCallback)
    if (instance === this) instance = null
  }

  override fun onListenerConnected() {
    super.onListenerConnected()
    connected = true
    // Registration here waits for the permission check; the retry in onNotificationPosted does
    // not.
    if (sessionListener == null && ActivityLauncher.hasNotificationPermission(this)) {
      registerSessionListener()
    }
    Log.i(logTag, "Listener connected")
  }

  override fun onListenerDisconnected() {
    Log.i(logTag, "Listener disconnecting")
    super.onListenerDisconnected()
    connected = false
  }

  override fun onNotificationPosted(sbn: StatusBarNotification) {
    if (!connected) {
      return
    }
    // A comma-separated allow list; empty entries are dropped, so "a,,b" allows a and b.
    val whiteListPackageNames: String = AppPrefs.get(
      "",
      "key_dynamic_island_notification_receivership_app_packages"
    )
    // An empty list falls back to every package when the all-open switch is on, otherwise to the
    // music packages in ZenteNixConfig.
    val receivable = if (whiteListPackageNames.isEmpty()) {
      if (AppPrefs.get(false, "key_dynamic_island_notification_is_all_open")) {
        true
      } else {
        sbn.packageName in ZenteNixConfig.musicAppPackages
      }
    } else {
      whiteListPackageNames.split(",").filterNot { it.isEmpty() }.contains(sbn.packageName)
    }

    // Settings are loaded only once, when the open flag has never been read.
    if (ZenteNixConfig.zenteNixOpen == null) {
      ZenteNixConfig.loadZenteNixSettings()
    }
    // Only non-ongoing, clearable notifications from receivable packages are cancelled, and the
    // code below still reads them from sbn after the cancel.
    if (ZenteNixConfig.zenteNixOpen == true && !sbn.isOngoing && receivable && sbn.isClearable &&
      connected && BoxThemeSettings.hasIslandPermission(this)
    ) {
      cancelNotification(sbn.key)
    }

    // Everything forwarded to the island also needs the headset island preference.
    if (receivable && AppPrefs.get(false, "key_bluetooth_headset_dynamic_island_is_open")) {
      val bundle = sbn.notification.extras
      val packageName = sbn.packageName
      // Any package whose name contains "android" is skipped, which covers system packages such as
      // com.android.systemui.
      if (!sbn.isOngoing &&
        AppPrefs.get(
          true,
          "key_dynamic_island_notification_is_open"
        ) &&
        !sbn.packageName.contains("android") &&
        BoxThemeSettings.hasIslandPermission(this)
      ) {
        val notificationId = sbn.id.toString()
        val data = NotificationData(
          notificationId,
          packageName,
          bundle.getString("android.title", ""),
          bundle.getString("android.text", ""),
          sbn.notification.smallIcon,
          sbn.notification.getLargeIcon(),
          sbn.notification.contentIntent
        )

        Logger.logTagged(null) { "$notificationId $data" }

        val title = data.title
        // A title or content with any of the listed markers is treated as a progress or background
        // notice and not forwarded.
        val isNotDownloadingBySuffix = !title.contains("下载中") &&
          !title.contains("downloading") &&
          !title.contains("传送门") &&
          !title.contains("正在运行") &&
          !data.content.contains("正在运行")

        // Group summaries and notifications with both title and content empty are dropped.
        if (isNotDownloadingBySuffix && "GroupSummary" != title && (data.title.isNotEmpty() || data.content.isNotEmpty())) {

          val isCancelEnabled: Boolean = AppPrefs.get(false, "key_dynamic_island_cancel_notification_is_open")

          try {
            val action = "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_NOTIFICATION_POSTED"
            val extraKey = "data"
            // Any failure here is swallowed so the red-packet check, save and sound below still
            // run.
            sendBroadcast(Intent().setAction(action).putExtra(extraKey, data).setPackage(getPackageName()).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
          } catch (_: Throwable) {
          }

          // Detected only from a marker in the content text, for the one messenger package or the
          // qqFamilyPackages set.
          val isRedPacket =
            (data.packageName == "com.tencent.mm" && data.content.contains("[微信红包]")) ||
              (data.packageName in ZenteNixConfig.qqFamilyPackages && data.content.contains("[QQ红包]"))

          if (AppPrefs.get(true, "key_dynamic_island_red_packet_is_open") && isRedPacket) {
            val sendResult = runCatching {
              // A null pendingIntent skips send and succeeds with null, so the app is not launched
              // in that case.
              data.pendingIntent?.send()
            }
            // Open the app itself when its notification intent can't be sent
            if (sendResult.exceptionOrNull() != null) {
              ActivityLauncher.launchApp(this, data.packageName)
            }
            // Recorded whether the intent was sent or the app was launched.
            CommonExt.trackEvent(2, "dynamic_island_receive_red_packet") { }
          }

          // This runs in a fresh scope rather than the service scope, so onDestroy does not cancel a
          // save that is already in progress.
          CoroutineScope(Dispatchers.IO).launch { NotificationSaveJob(data, this@NotificationMusicListenerService).run() }

          // The default notification sound plays only when this preference is on, and nothing
          // plays if there is no default URI or ringtone.
          if (isCancelEnabled) {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)?.let { uri ->
              RingtoneManager.getRingtone(this, uri)?.play()
            }
          }
        }
      }
    }

    // Retried on every post while no listener exists, without the permission check used in
    // onListenerConnected.
    if (sessionListener == null) {
      registerSessionListener()
    }

    qqMusicPosted = RomChecker.isSupportedRom() && sbn.packageName == "com.tencent.qqmusic"
    if (qqMusicPosted) {
      val packageType = classifyPackage(sbn)
      // Tries, in order, the expanded view, one rebuilt by the recovered builder, the plain
      // content view and a rebuilt content view.
      var bigContentView = sbn.notification.bigContentView
      if (bigContentView == null) {
        val builder = Notification.Builder.recoverBuilder(this, sbn.notification)
        bigContentView = builder.createBigContentView()
      }
      if (bigContentView == null) {
        bigContentView = sbn.notification.contentView
        if (bigContentView == null) {
          val builder = Notification.Builder.recoverBuilder(this, sbn.notification)
          bigContentView = builder.createContentView()
        }
      }
      if (bigContentView != null) {
        // Type 0 falls through and nothing is parsed.
        when (packageType) {
          1 -> runCatching {
            // Inflating with a null parent gives a detached view tree; a failed cast or inflate is
            // caught and only printed.
            val bigView = bigContentView.apply(
              this,
              null
            ) as ViewGroup
            runCatching {
              extractInfoFromViewOrRom(bigView, packageType)
            }.exceptionOrNull()?.printStackTrace()
          }.exceptionOrNull()?.printStackTrace()

          2 -> runCatching {
            extractInfoSafely(
              bigContentView.apply(
                this,
                null
              ) as ViewGroup, packageType
            )
          }.exceptionOrNull()?.printStackTrace()
        }
      }
    }
  }

  // Falls back to the plain layout when the ROM-specific layout can't be read
  private fun extractInfoSafely(bigView: ViewGroup, packageType: Int) {
    // A failure in the first attempt is printed and the plain layout is tried next; a failure in
    // that one is dropped silently.
    try {
      extractInfoFromViewOrRom(bigView, packageType)
    } catch (e: Throwable) {
      e.printStackTrace()
      try {
        extractInfoFromLayout(bigView, packageType)
      } catch (_: Throwable) {
      }
    }
  }

  /**
   * Both layouts are read purely by child position, and casting text to String throws for styled
   * text, so any layout change surfaces as an exception to the callers. Name and singer are set
   * before the cover save is launched. When neither ROM check matches it throws, which makes
   * extractInfoSafely fall back to extractInfoFromLayout.
   */
  private fun extractInfoFromViewOrRom(bigView: ViewGroup, packageType: Int) {
    if (RomUtils.matchesRomLayout()) {
      // Title and singer are children 0 and 1 of the first child of child 1, and the cover is
      // child 2, drawn at 200 dp.
      val textContainer = (bigView.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
      val titleView = textContainer.getChildAt(0) as TextView
      val singerView = textContainer.getChildAt(1) as TextView
      musicName = titleView.text as String
      musicSinger = singerView.text as String

      val imageView = bigView.getChildAt(2) as ImageView
      val targetSize = DimenUtils.dpToPx(this, 200)
      val bitmap = drawableToBitmap(imageView.drawable, targetSize, targetSize)
      // A fresh MainScope is used here, so onDestroy does not cancel this save.
      MainScope().launch {
        SaveBitmapCoverFile(bitmap, this@NotificationMusicListenerService, packageType, null).invokeSuspend(Unit)
      }
    } else if (RomChecker.isSupportedRom()) {
      // Here the title is nested one group deeper, the cover is child 0 and it is drawn at 120 dp.
      val textContainer = ((bigView.getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup)
      val titleView = (textContainer.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
      val singerView = textContainer.getChildAt(1) as TextView
      musicName = titleView.text as String
      musicSinger = singerView.text as String

      val imageView = bigView.getChildAt(0) as ImageView
      val targetSize = DimenUtils.dpToPx(this, 120)
      val bitmap = drawableToBitmap(imageView.drawable, targetSize, targetSize)
      mainScope.launch {
        SaveBitmapCover(bitmap, this@NotificationMusicListenerService, packageType, null).invokeSuspend(Unit)
      }
    } else {
      throw IllegalStateException("extractInfoFromViewForRom error rom match")
    }
  }

  /**
   * Title and singer are children 0 and 1 of child 2; the cover ImageView itself is handed to the
   * save job rather than a bitmap.
   */
  private fun extractInfoFromLayout(bigView: ViewGroup, packageType: Int) {
    val titleView = (bigView.getChildAt(2) as ViewGroup).getChildAt(0) as TextView
    val singerView = (bigView.getChildAt(2) as ViewGroup).getChildAt(1) as TextView
    musicName = titleView.text as String
    musicSinger = singerView.text as String

    val imageView = bigView.getChildAt(0) as ImageView
    mainScope.launch {
      SaveDrawableCover(imageView, this@NotificationMusicListenerService, packageType, null).invokeSuspend(Unit)
    }
  }

  /**
   * Any exception, such as the system refusing sessions to a listener that is not enabled, is
   * logged; the listener is then detached and set to null so a later call can retry. A missing
   * manager leaves sessionListener null as well.
   */
  private fun registerSessionListener() {
    runCatching {
      val manager = getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
      sessionManager = manager
      if (manager == null) return@runCatching
      val component = ComponentName(this, NotificationMusicListenerService::class.java)
      val listener = ActiveSessionsListener(this)
      sessionListener = listener
      manager.addOnActiveSessionsChangedListener(listener, component)
      // Clearing and rebuilding under the lock keeps a second registration from registering
      // callbacks twice on the same controllers.
      synchronized(this) {
        unregisterAllCallbacks()
        controllers.addAll(manager.getActiveSessions(component))
        registerControllerCallbacks()
      }
    }.onFailure {
      Log.w(logTag, "Session listener registration failed", it)
      sessionListener?.let { l -> runCatching { sessionManager?.removeOnActiveSessionsChangedListener(l) } }
      sessionListener = null
    }
  }

  override fun onNotificationRemoved(sbn: StatusBarNotification) {
    // The island handle is dismissed for any notification removed from the island's package, not
    // only the one it showed.
    if (activeIsland != null && sbn.packageName == activeIsland!!.packageName) {
      AgreementRedirector.isShowing = false
      BoxThemeSettings.dismissIsland(activeIsland!!.handle)
    }
    // Playback tracking and the controller are dropped, but activePackage keeps its value.
    if (sbn.packageName == activePackage) {
      musicUpdater?.stopPlayback()
      musicUpdater = null
      mediaController = null
    }
    qqMusicPosted = RomChecker.isSupportedRom() && sbn.packageName == "com.tencent.qqmusic"
    if (qqMusicPosted) {
      val packageType: Int = classifyPackage(sbn)
      if (packageType != 0) {
        // With no remaining notifications there is nothing to re-read.
        val sbns = activeNotifications ?: return
        if (sbns.isEmpty()) return
        // Stops after the first matching notification, whether or not parsing it succeeds.
        for (i in sbns.indices) {
          // Re-read the info from the first remaining notification with the same layout
          if (packageType == classifyPackage(sbns[i]) && sbns[i].notification.bigContentView != null) {
            runCatching {
              val bigView: ViewGroup = sbns[i].notification.bigContentView
                .apply(this, null) as ViewGroup
              when (packageType) {
                1 -> runCatching {
                  extractInfoFromViewOrRom(bigView, packageType)
                }.exceptionOrNull()?.printStackTrace()

                2 -> extractInfoSafely(bigView, packageType)
              }
            }.exceptionOrNull()?.printStackTrace()
            return
          }
        }
      }
    }
  }

  override fun onRebind(intent: Intent) {
    Log.i(logTag, "REBIND.")
    super.onRebind(intent)
  }

  override fun onUnbind(intent: Intent): Boolean {
    Log.i(logTag, "UNBIND.")
    return super.onUnbind(intent)
  }

  /**
   * Each controller is checked against every stored token, then both collections are emptied so
   * registration starts from nothing.
   */
  fun unregisterAllCallbacks() {
    Logger.logTagged(null) { logTag + "unregisterAllCallbacks" }
    controllers.forEach { controller ->
      callbacks.forEach {
        if (controller.sessionToken == it.key) it.value?.let { controller.unregisterCallback(it) }
      }
    }
    callbacks.clear()
    controllers.clear()
  }

  /**
   * One new callback per controller, stored under its session token so unregisterAllCallbacks can
   * detach it later.
   */
  fun registerControllerCallbacks() {
    for (controller in controllers) {
      val callback = MediaSessionCallback(this@NotificationMusicListenerService, controller)
      callbacks[controller.sessionToken] = callback
      controller.registerCallback(callback)
    }
  }
}
