/*
 * Runs the app's startup in three guarded stages once privacy consent is recorded. init calls
 * initServices on the caller's thread, then launches initAsync on an IO coroutine, which ends by
 * switching to the main thread for runUpgrades. Each stage checks AppSettings.privacyAgreed and
 * its own flag (initialized, asyncReady, notificationsReady) and sets that flag before doing any
 * work. Without consent a stage returns and leaves its flag false, so a call after consent still
 * runs it. runUpgrades compares the stored build version with fixed thresholds to run one-time
 * migrations, then stores the new version and sets up crash reporting, the API client and push.
 */
package app.sentry

import ads.reward.AppOpenAdManager
import app.identity.IdentityStore as UserIdentity
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import api.ApiClient
import api.ApiOptions
import app.home.EventMaps as AppsFlyerHelper
import app.home.initInBackground
import app.home.AppsFlyerCallbacks as AppsFlyerListener
import app.deeplink.CallbackDispatcher
import app.page.CaseAction
import app.home.popup.DurationMessage
import app.home.popup.ReleaseInitializer
import app.home.popup.HomeDialogLifecycleCallbacks
import com.appsflyer.AppsFlyerLib
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.google.android.play.core.review.ReviewManagerFactory
import app.birth.SystemCompat
import app.blur.StringListConverter
import crash.CrashReporting
import app.widget.data.ClickActionType
import app.widget.data.CountWidgetData
import app.explore.actions.ExploreDataHolder as ExploreRepository
import app.tellevia.TelleViaInitializer
import app.glide2.GlideConfig as HttpConfig
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.hook.SettingsSecureHook
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ServiceLoader
import json.JsonDeserializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.home.AppLovinInitializer
import push.handler.AppPushHandler
import coroutines.CoroutineLauncher
import kotlinx.coroutines.withContext
import app.callbacks.Dispatcher2 as TaskCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.plugins.RxJavaPlugins
import app.util2.ResourceHelper
import app.user.UserSession
import app.viewability.ScreenMetrics
import app.sentry.SentryLogger as BoxSentry
import app.network.HttpClientProvider as HttpClients
import push.core.Initializer2 as IPushInitializer
import push.core.PushManager
import app.db.migration.WidgetRepository
import app.rallanex.AppSettings
import app.billing2.ComposeUiHelperI
import app.dispatch.ActionTask
import app.dispatch.WidgetLambdaDispatcher
import track.Tracking
import app.explore3.PictureSelectorLifecycleCallbacks as AppCallbacks
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.getCurrentProcessName
import util.CondomHelper
import app.explore3.DateFormats
import app.explore3.ImageHelper
import app.widget9.WidgetManager
import app.widget.util.reviewManager as storedReviewManager

object AppBootstrap {
  /**
   * The flags are static fields for Java callers and live only in memory, so every new process
   * starts all three stages from false.
   */
  @JvmField
  var initialized: Boolean = false
  @JvmField
  var notificationsReady: Boolean = false
  @JvmField
  var asyncReady: Boolean = false

  @JvmStatic
  fun init(app: Application) {
    // initServices completes before the coroutine is launched, so initAsync always runs after it;
    // the scope is created per call and not kept, so nothing here can cancel the launched job.
    initServices(app)
    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
      initAsync(app)
    }
  }

  @JvmStatic
  fun initServices(app: Application) {
    // Without consent nothing below runs and initialized stays false, so a later call can do the
    // full setup; the flag is set first, so a re-entrant call returns at once.
    val isAgree = AppSettings.privacyAgreed.get() as Boolean
    if (!initialized && isAgree) {
      initialized = true
      SettingsSecureHook.load(app)
      val looker = CondomHelper.wrapWithCondom(app, "looker", false)
      val application: Application = looker.applicationContext as Application
      // Sentry setup runs only while lookerTraceEnabled is false, and it sets the flag to true at
      // the end.
      if (!BoxSentry.lookerTraceEnabled) {
        var throwable: Throwable? = null
        // Only a NullPointerException from the first initSentry call is caught; it is kept and the
        // call is retried with the other argument, while any other exception leaves initServices
        // with initialized already true.
        try {
          BoxSentry.initSentry(application, 12)
        } catch (th: NullPointerException) {
          throwable = th
          BoxSentry.initSentry(application, 4)
        }
        BoxSentry.lookerInstalled = true
        val processName = application.getCurrentProcessName()
        if (BoxSentry.lookerInstalled) {
          // lookerMuted still holds its earlier value at this point, because it is assigned only
          // after this block.
          if (!BoxSentry.lookerMuted) {
            Sentry.setExtra("current_process", processName)
          }
        } else {
          SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when setExtra(key, value)")
        }
        if (throwable != null) {
          // The first attempt's exception is reported only after the retry has succeeded, wrapped
          // with a message as its cause.
          BoxSentry.logException(IllegalStateException("init fails, so we disable systemEventBreadcrumbs", throwable))
        }
        BoxSentry.lookerTraceEnabled = true
        Log.d("BoxSentry", "sentry init success")
      }
      // Reading: the reports stay muted in a debug build of the app.
      BoxSentry.lookerMuted = ScreenMetrics.isDebugMode()
      // HttpClients is initialized before createClient; the client and VelroZaSettingViewModel are
      // then stored in HttpConfig's shared fields.
      HttpClients.init(app) { ActionTask(app, 2).invoke() }
      val client = HttpClients.createClient(app)
      val loader = VelroZaSettingViewModel()
      HttpConfig.httpClient = client
      HttpConfig.imageLoader = loader
      TelleViaInitializer.start(app)
      // initInBackground runs on its own IO scope and is not awaited, so it may still be running
      // while the AppsFlyer calls below proceed.
      CoroutineScope(Dispatchers.IO).launch {
        AppsFlyerHelper.initInBackground(app)
      }
      // The ads SDK (AppLovin MAX) starts once consent is given; the app-open and rewarded loads wait on it.
      CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), block = AppLovinInitializer(app, null))
      Tracking.initSdks(CondomHelper.wrapWithCondom(app, "Track", false))
      val callback = WidgetLambdaDispatcher(app, 5)
      // The app-wide RxJava error handler: WidgetLambdaDispatcher case 5 logs the error and toasts a rate limit.
      RxJavaPlugins.setErrorHandler(CallbackDispatcher(callback, 11))
      // Three callback sets are registered on AppLifecycle here; initAsync later adds
      // ReleaseInitializer.
      AppLifecycle.registerCallbacks(ComposeUiHelperI.INSTANCE)
      // The home screen's popups (/v1/popups/list), asked for when it starts.
      AppLifecycle.registerCallbacks(HomeDialogLifecycleCallbacks.INSTANCE)
      // The app-open ad: the boot configuration (/v1/users/boot) on a start, the ad on a return.
      AppLifecycle.registerCallbacks(AppOpenAdManager)
      // distinctUntilChanged hands an identity to CaseAction only when it differs from the last
      // value passed on, and observeForever keeps the observer for the whole process.
      val identityLiveData = UserIdentity.identityLiveData.distinctUntilChanged()
      val observer = CaseAction(10)
      identityLiveData.observeForever(ObserverWrapper { observer(it) })
      val appsFlyerLib = AppsFlyerLib.getInstance()
      // The deep-link subscription and session settings are applied to the AppsFlyer instance
      // before init and start are called.
      appsFlyerLib.subscribeForDeepLink(CallbackDispatcher(app, 15))
      appsFlyerLib.setMinTimeBetweenSessions(0)
      appsFlyerLib.setDebugLog(false)
      appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(), app)
      // The customer user id is set first by AppsFlyerHelper and then replaced with the Sensors
      // Data distinct id before start.
      AppsFlyerHelper.setCustomerUserId()
      // sharedInstance falls back to an empty implementation when no tracker is set, so a
      // distinct id is always available.
      val distinctId = SensorsDataAPI.sharedInstance().distinctId
      appsFlyerLib.setCustomerUserId(distinctId)
      appsFlyerLib.start(app, "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener())
      // The ReviewManager is kept in the shared storedReviewManager and a review flow is requested
      // at once; the safe call skips the listener when the cast gives null.
      val reviewManager = ReviewManagerFactory.create(app)
      storedReviewManager = reviewManager
      val completeCallback = TaskCompleteListener(10)
      val reviewFlow = reviewManager.requestReviewFlow() as Task<Any>?
      reviewFlow?.addOnCompleteListener(completeCallback)
    }
  }

  /**
   * Same consent and flag guard as initServices; when called from init it runs on the IO
   * dispatcher, so the file and cache work below stays off the main thread.
   */
  suspend fun initAsync(application: Application) {
    val enabled = AppSettings.privacyAgreed.get() as Boolean
    if (asyncReady || !enabled) return
    asyncReady = true
    val session = UserSession.getSession()
    session.restoreWechatLogin()
    AppLifecycle.registerCallbacks(ReleaseInitializer)
    val cacheSize = ImageHelper.calculateCacheSize(application)
    val sizeMessage = DurationMessage(cacheSize, 0)
    ResourceHelper.logWithTag(null, sizeMessage)
    // Clear cached files once they reach 512 MB
    if (cacheSize >= 512L shl 20) {
      ImageHelper.deleteOldPicFiles()
      ImageHelper.clearGlideCaches()
      val gifToVideoDir = DateFormats.getGifToVideoDirectory()
      ImageHelper.deleteRecursively(gifToVideoDir)
    }
    // initAsync suspends here until runUpgrades, including all migrations and push setup, has
    // finished on the main thread.
    withContext(Dispatchers.Main) {
      runUpgrades(application)
    }
  }

  @JvmStatic
  fun runUpgrades(application: Application) {
    val enabled = AppSettings.privacyAgreed.get() as Boolean
    if (!notificationsReady && enabled) {
      notificationsReady = true
      // Channels exist from API 26; the badge, lights, vibration and lock-screen settings are
      // applied before createNotificationChannel, because Android lets an app change few of a
      // channel's settings once it has been created.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = SystemCompat.createForegroundChannel(application.getString(2131888036))
        com.bykv.vk.openvk.component.video.a.d.QuietChannels.hideBadge(channel)
        SystemCompat.disableLights(channel)
        SystemCompat.disableVibration(channel)
        SystemCompat.setLockscreenPrivate(channel)
        ContextCompat.getSystemService(application, NotificationManager::class.java)
          ?.createNotificationChannel(channel)
      }
      // Migrations keyed on the build version recorded at the last launch
      val key = AppPrefs.getMmkv().decodeInt("key_last_build_version", 0)
      if (key == 0) {
        WidgetManager.sendBroadcast(application, "io.belvinor.android.box.widget.RENDER_RECOVER")
        AppPrefs.putPref("key_audio_photo_widget_new_update_tips_google_play", true)
      }
      if (key < 70) {
        UserSession.getSession()
        // A non-empty stored user id sets the phone-login flag to true.
        if ((AppPrefs.getPref("", "key_user_id") as String).length > 0) {
          AppPrefs.putPref("key_user_phone_is_login", true)
        }
      }
      // This reads the stored version again instead of using key; nothing in between writes it, so
      // the two values match.
      if (AppPrefs.getMmkv().decodeInt("key_last_build_version", 0) < 108) {
        // Move the medium film-music widget over to freshly created widget data
        val db = WidgetRepository.getInstance().db
        val normalWidget = db.normalWidgetDao().findByType("film-music", "medium")
        // The migration needs both the old row and a catalog item from ExploreRepository; if
        // either is missing, nothing is inserted or deleted.
        if (normalWidget != null) {
          val widgetDataId = normalWidget.id
          val localWidget = db.myLocalWidgetDao().findByTypeAndFamily("film-music", "medium")
          val desktopWidget = db.desktopWidgetDao().findByWidgetDataId(widgetDataId)
          val data = ExploreRepository.getInstance().findItem("film-music", "medium", "")
          if (data != null) {
            // The new widget row is inserted before the old rows are removed, and its id becomes
            // the desktop row's position.
            val newDataId = WidgetRepository.getInstance().insertWidgetForClick(data, "square", ClickActionType.WIDGET_APP)
            if (localWidget != null) {
              db.myLocalWidgetDao().delete(localWidget)
            }
            db.normalWidgetDao().deleteById(widgetDataId)
            if (desktopWidget != null) {
              // A fresh DesktopWidget carries only id and appWidgetId from the old row; all other
              // fields keep their defaults.
              // DesktopWidget rows: count holds appWidgetId, name the family, position widgetDataId.
              val updated = CountWidgetData()
              updated.id = desktopWidget.id
              updated.count = desktopWidget.count
              updated.type = "film-music"
              updated.name = "medium"
              updated.position = newDataId
              db.desktopWidgetDao().update(updated)
              // After the row is saved, the provider found for this type and family, if any, is
              // asked to refresh the widget identified by desktopWidget.count.
              val provider = WidgetManager.findWidget("film-music", "medium", false)
              provider?.requestUpdateForCommon(desktopWidget.count)
            }
          }
        }
      }
      if (key < 139) {
        AppPrefs.putPref("key_shortcut_health_code_json", AppSettings.shortcutHealthCodeJson.get())
      }
      if (key < 145) {
        val repository = WidgetRepository.getInstance()
        repository.db.myLocalWidgetDao().deleteByType("audio-photo", "medium")
      }
      // Because key must be nonzero, a device with no stored version never clears the vivo
      // provider flag; on versions up to 326, any saved desktop widget sets it false.
      if (DeviceUtils.isVivo() && key != 0 && key <= 326) {
        val repository = WidgetRepository.getInstance()
        if (repository.db.desktopWidgetDao().getAllWidgets().size > 0) {
          AppPrefs.putPref("key_need_use_vivo_widget_provider", false)
        }
      }
      // The version is written only after every migration, so a process that dies before this line
      // reruns them on its next launch.
      AppPrefs.getMmkv().encode("key_last_build_version", 384)
      val cond = CondomHelper.wrapWithCondom(application, "log", false)
      val app: Application = cond.applicationContext as Application
      CrashReporting.initCrashReporting(app)
      val headerHandler = StringListConverter(21)
      val options = ApiOptions()
      val deserializer = JsonDeserializer(14)
      ApiClient.options = options
      ApiClient.deserializer = deserializer
      ApiClient.headerHandler = headerHandler
      // Mode 0 is Context.MODE_PRIVATE; PushManager needs these preferences and the notification
      // manager in place before any initializer runs.
      val sharedPreferences = application.getSharedPreferences("ifpush", 0)
      PushManager.preferences = sharedPreferences
      PushManager.notificationManager =
        ContextCompat.getSystemService(application, NotificationManager::class.java)!!
      PushManager.pushHandler = AppPushHandler()
      val appCtx = application.applicationContext
      val start = System.currentTimeMillis()
      // ServiceLoader instantiates every IPushInitializer implementation declared on the
      // classpath, each is run with the application context, and the total time is logged.
      val serviceLoader = ServiceLoader.load(IPushInitializer::class.java)
      for (initializer in serviceLoader) {
        initializer.initialize(appCtx)
      }
      val elapsed = System.currentTimeMillis() - start
      val logMessage = "load push client initializers spent " + elapsed + " ms"
      Log.d("ifpush", logMessage)
      // Stop every push client, then enable JPush only
      for (entry in PushManager.registeredVendors.entries) {
        entry.value.stopPushInProcess()
      }
      val availableVendors = PushManager.availableVendors
      availableVendors.clear()
      val preferences = PushManager.preferences
      if (preferences != null) {
        val editor = preferences.edit()
        editor.remove("push_vendors")
        editor.apply()
      }
      val vendor = "JPUSH"
      if (PushManager.registeredVendors.entries.any { it.key == vendor }) {
        availableVendors.add(vendor)
        PushManager.savePreference("push_vendors", availableVendors.joinToString(","))
      }
      // These callbacks go straight to the Application, unlike the AppLifecycle registrations
      // earlier.
      application.registerActivityLifecycleCallbacks(AppCallbacks())
    }
  }
}
