package app.explore3

import app.deeplink2.PageRoutes
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.language.ui.UiHelpers
import kotlin.reflect.KClass

/** Opens system settings pages, other apps and links, and answers the permission and service checks behind them. */
object ActivityLauncher {

    private const val LOGIN_ACTIVITY = "io.belvinor.android.box.ui.LoginActivity"
    private const val TRANSPARENT_LOGIN_ACTIVITY = "io.belvinor.android.box.ui.login.TransparentLoginActivity"
    private const val WEB_VIEW_ACTIVITY = "io.belvinor.android.box.ui.WebViewActivity"
    private const val PURCHASE_VIP_ACTIVITY = "io.belvinor.android.box.ui.vip.PurchaseVipActivity"
    private const val VIP_ACTIVITY = "io.belvinor.android.box.ui.VipActivity"

    /**
     * Runs [action] once the page is resumed: at once if it already is, else on its next resume
     * (the hybrid bridge opens pages from web calls this way). Reading of the name from its
     * callers; [context] is the page the action opens from.
     */
    fun observeLifecycle(lifecycle: Lifecycle, context: Context, action: () -> Any?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this)
                    action()
                }
            }
        })
    }

    private fun startSafely(context: Context, intent: Intent): Boolean {
        if (DeviceUtils.unwrap(context) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Starts the named activity of this app with the bundle's extras. */
    private fun startByName(context: Context, className: String, bundle: Bundle?) {
        val intent = Intent().setClassName(context, className)
        if (bundle != null) intent.putExtras(bundle)
        startSafely(context, intent)
    }

    /** Opens the login page; bundle carries extras such as "ref_type". */
    @JvmStatic
    @JvmOverloads
    fun launch(context: Context, bundle: Bundle? = null) = startByName(context, LOGIN_ACTIVITY, bundle)

    @JvmStatic
    fun startLogin(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun launchLogin(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun openLogin(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun launchActivity(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun toLogin(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun start(context: Context, bundle: Bundle?) = launch(context, bundle)

    @JvmStatic
    fun openTransparentLogin(context: Context, bundle: Bundle?) = startByName(context, TRANSPARENT_LOGIN_ACTIVITY, bundle)

    /** Opens the purchase page; bundle carries what is being bought, such as "to_life_purchase" or "widget_size_type". */
    @JvmStatic
    fun startActivity(context: Context, bundle: Bundle?) = startByName(context, PURCHASE_VIP_ACTIVITY, bundle)

    /** Opens the membership page. */
    @JvmStatic
    fun openVip(context: Context, bundle: Bundle?) = startByName(context, VIP_ACTIVITY, bundle)

    @JvmStatic
    fun openVipPage(context: Context, bundle: Bundle?) = openVip(context, bundle)

    @JvmStatic
    fun openMembership(context: Context, bundle: Bundle?) = openVip(context, bundle)

    /** Opens the membership page; bundle carries where it was opened from ("ref", "ref_type"). */
    @JvmStatic
    fun openWithRef(context: Context, bundle: Bundle?) = openVip(context, bundle)

    @JvmStatic
    fun startWithRef(context: Context, bundle: Bundle?) = openVip(context, bundle)

    /**
     * Opens the URL in the app's web page. share shows the share button, showToolBar the title
     * bar, hybrid enables the page's bridge to the app; flags is passed by the callers as given.
     */
    @JvmStatic
    @JvmOverloads
    fun openWeb(context: Context, url: String?, share: Boolean = false, showToolBar: Boolean = true,
                hybrid: Boolean = false, flags: Int = 0) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putBoolean("web_share", share)
        bundle.putBoolean("web_tool_bar", showToolBar)
        bundle.putBoolean("web_hybrid", hybrid)
        startByName(context, WEB_VIEW_ACTIVITY, bundle)
    }

    @JvmStatic
    @JvmOverloads
    fun openWebUrl(context: Context, url: String?, share: Boolean = false, showToolBar: Boolean = true,
                   hybrid: Boolean = false, flags: Int = 0) = openWeb(context, url, share, showToolBar, hybrid, flags)

    @JvmStatic
    @JvmOverloads
    fun openWebViewPage(context: Context, url: String?, share: Boolean = false, showToolBar: Boolean = true,
                        hybrid: Boolean = false, flags: Int = 0) = openWeb(context, url, share, showToolBar, hybrid, flags)

    /** An app link (ifbox://page.box/...) opens through its route (PageRoutes), any other URL in the app's web page. */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, url: String?, share: Boolean = false, showToolBar: Boolean = true,
                hybrid: Boolean = false, flags: Int = 0) {
        if (!PageRoutes.open(context, url)) openWeb(context, url, share, showToolBar, hybrid, flags)
    }

    @JvmStatic
    fun openUrl(url: String?, context: Context) = openUrl(context, url)

    /** Opens the URL as [openUrl] does, with the web page's default bars; type is passed by the callers as given. */
    @JvmStatic
    fun openUrl(context: Context, type: Int, url: String?) = openUrl(context, url)

    /**
     * The audio-photo card import guide (the import dialog's help icon, ExploreActionHandler 19),
     * a web page in the app's web view. The tree names no address for it: setting
     * `velroza.import_guide.url`, default http://localhost/.
     */
    @JvmStatic
    fun openImportGuide(context: Context) =
        openWeb(context, System.getProperty("velroza.import_guide.url", "http://localhost/"))

    /** Starts the activity class with the bundle's extras. */
    @JvmStatic
    fun start(context: Context, target: KClass<*>, bundle: Bundle?) {
        val intent = Intent(context, target.java)
        if (bundle != null) intent.putExtras(bundle)
        startSafely(context, intent)
    }

    @JvmStatic
    fun finishActivity(context: Context?, result: Intent?) {
        val activity = DeviceUtils.getActivity(context) ?: return
        if (result != null) activity.setResult(Activity.RESULT_OK, result)
        if (!activity.isFinishing) activity.finish()
    }

    /** Opens the link in a browser or whichever app handles it. */
    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun launchUrl(context: Context, type: Int, url: String) = openUrlInBrowser(context, url)

    @JvmStatic
    fun launch(context: Context, type: Int, url: String?) = openUrlInBrowser(context, url)

    /** Starts the app's launcher activity; false when it is not installed or cannot start. */
    @JvmStatic
    fun launchApp(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return startSafely(context, intent)
    }

    @JvmStatic
    fun launchPackage(context: Context, packageName: String?): Boolean = launchApp(context, packageName)

    @JvmStatic
    fun openAppDetailsSettings(context: Context, packageName: String) {
        startSafely(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    @JvmStatic
    fun openAppSettings(context: Context) = openAppDetailsSettings(context, context.packageName)

    @JvmStatic
    fun openBackgroundSettings(context: Context) = openAppDetailsSettings(context, context.packageName)

    /** The vendor's auto-start manager where one is known, else the app's details page. */
    @JvmStatic
    fun openAutoStartSettings(context: Context) {
        val components = listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
        )
        for (component in components) {
            if (startSafely(context, Intent().setComponent(component))) return
        }
        openAppSettings(context)
    }

    @JvmStatic
    fun openAccessibilitySettings(context: Context) {
        startSafely(context, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /**
     * The audio-photo page's "more" icon (WidgetActionHandler 7): a menu of what the page offers
     * that needs no more than its context, the system accessibility settings its enhanced-mode
     * switch and row open (WidgetActionHandler 0/1). Titles are the tree's "more feature" and "go
     * setting" strings.
     */
    @JvmStatic
    fun showMoreMenu(context: Context) {
        android.app.AlertDialog.Builder(context)
            .setTitle(io.belvinor.android.box.R.string.more_feature)
            .setItems(arrayOf<CharSequence>(context.getString(io.belvinor.android.box.R.string.go_setting))) { dialog, _ ->
                dialog.dismiss()
                openAccessibilitySettings(context)
            }
            .show()
    }

    @JvmStatic
    fun openBatterySettings(context: Context) {
        if (!startSafely(context, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))) openAppSettings(context)
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (!startSafely(context, intent)) openAppSettings(context)
    }

    @JvmStatic
    fun canDrawOverlay(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestOverlayPermission(context: Context) {
        startSafely(context, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
    }

    /** Opens the app's page in the store. */
    @JvmStatic
    fun openAppRating(activity: Activity) {
        val packageName = activity.packageName
        if (!startSafely(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
            openUrlInBrowser(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
                    AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun hasUsageAccess(context: Context): Boolean = hasUsageStatsPermission(context)

    @JvmStatic
    fun isUsageAccessGranted(context: Context): Boolean = hasUsageStatsPermission(context)

    /** True when one of the app's accessibility services is switched on. */
    @JvmStatic
    fun hasAccessibilityPermission(context: Context): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        return enabled.split(':').any { it.startsWith(context.packageName + "/") }
    }

    @JvmStatic
    fun isServiceEnabled(context: Context, serviceName: String): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        return enabled.split(':').any { entry ->
            val component = ComponentName.unflattenFromString(entry)
            component != null && component.packageName == context.packageName && component.className == serviceName
        }
    }

    @JvmStatic
    fun hasBluetoothConnectPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    /** Notification listener access for this app. */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** Notification listener access, which reading other apps' media sessions needs. */
    @JvmStatic
    fun checkPermission(context: Context): Boolean = hasNotificationPermission(context)

    /** Opens the system page where notification listener access is granted. */
    @JvmStatic
    fun requestPermission(context: Context) {
        startSafely(context, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean = hasNotificationPermission(context)

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun isPostNotificationPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** Exempt from battery optimisation, so work may continue in the background. */
    @JvmStatic
    fun hasBackgroundPermission(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun canLaunch(context: Context): Boolean = hasBackgroundPermission(context)

    @JvmStatic
    fun isBackgroundAllowed(context: Context): Boolean = hasBackgroundPermission(context)

    /** Whether a service of this app with the given class name is running. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).orEmpty().any { it.service.className == serviceName }
    }

    @JvmStatic
    fun isRunning(context: Context, serviceName: String): Boolean = isServiceRunning(context, serviceName)

    @JvmStatic
    fun isMiuiDevice(context: Context): Boolean = DeviceUtils.isMiuiUi()

    @JvmStatic
    fun launchedByPlayStore(context: Context): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= 30) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer == "com.android.vending"
    }

    /** Installed less than a day ago. */
    @JvmStatic
    fun isInstalledWithinDay(context: Context): Boolean {
        return try {
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            System.currentTimeMillis() - installed < 24L * 60 * 60 * 1000
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isNewUser(context: Context): Boolean = isInstalledWithinDay(context)


    /** Opens the URL in the app's web page with the script the page injects once loaded. */
    @JvmStatic
    fun openWebPage(context: Context, url: String?, script: String?, flags: Int) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putBoolean("web_tool_bar", true)
        bundle.putBoolean("web_hybrid", true)
        bundle.putString("web_injection_code", script)
        startByName(context, WEB_VIEW_ACTIVITY, bundle)
    }

    @JvmStatic
    @JvmOverloads
    fun openWebPage(context: Context, url: String?, share: Boolean = false, showToolBar: Boolean = true,
                    hybrid: Boolean = false, flags: Int = 0) = openWeb(context, url, share, showToolBar, hybrid, flags)

    /** Opens a web link in the app's web page, an app link (ifbox://page.box) through its route; other links go to whichever activity of the app handles them. */
    @JvmStatic
    @JvmOverloads
    fun openLink(context: Context, url: String?, title: String? = null, flags: Int = 0) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            openWeb(context, url)
        } else if (!PageRoutes.open(context, url)) {
            startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName))
        }
    }

    @JvmStatic
    fun openBrowser(context: Context, url: String?) = openUrlInBrowser(context, url)

    @JvmStatic
    fun openApp(context: Context, packageName: String?): Boolean = launchApp(context, packageName)

    @JvmStatic
    fun launch(context: Context, target: KClass<*>, bundle: Bundle?) = start(context, target, bundle)

    @JvmStatic
    fun startTargetActivity(context: Context, target: KClass<*>, bundle: Bundle?) = start(context, target, bundle)

    @JvmStatic
    fun startActivity(context: Context, target: KClass<*>, bundle: Bundle?) = start(context, target, bundle)

    /** Adds FLAG_ACTIVITY_NEW_TASK when the context is no activity, as starting from it requires. */
    @JvmStatic
    fun addNewTaskFlag(context: Context, intent: Intent) {
        if (DeviceUtils.unwrap(context) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Opens the purchase page with the bundle's arguments. */
    @JvmStatic
    fun startWithArguments(context: Context, bundle: Bundle?) = startActivity(context, bundle)

    @JvmStatic
    fun openVipPurchasePage(context: Context, bundle: Bundle?) = startActivity(context, bundle)

    /** Puts the extras on the intent and starts it; the flag intent gets FLAG_ACTIVITY_NEW_TASK outside an activity. */
    @JvmStatic
    fun start(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) =
        UiHelpers.startActivityWithExtras(intent, extras, flagIntent, context, startIntent)

    @JvmStatic
    fun putExtrasAndStart(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) =
        start(intent, extras, flagIntent, context, startIntent)

    @JvmStatic
    fun startWithExtras(intent: Intent, extras: Bundle, flagIntent: Intent, context: Context, startIntent: Intent) =
        start(intent, extras, flagIntent, context, startIntent)

    @JvmStatic
    fun launchWithExtras(intent: Intent, extras: Map<String, Any?>, flagIntent: Intent, context: Context, startIntent: Intent) =
        UiHelpers.launchWithExtras(intent, extras, flagIntent, context, startIntent)

    /** Opens the system page where the user grants this app notification access. */
    @JvmStatic
    fun openPage(context: Context) {
        startSafely(context, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    /** Asks the system again whether the app may run in the background. */
    @JvmStatic
    fun checkBackgroundPermission(context: Context): Boolean = hasBackgroundPermission(context)

    /** Whether this app's notification listener is enabled. */
    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** Opens this app's page in the store for a rating. */
    @JvmStatic
    fun openRating(context: Context) {
        val packageName = context.packageName
        if (!startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
            openUrlInBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Whether WeChat is installed. */
    @JvmStatic
    fun isInWx(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private const val WIDGET_SETTING_ACTIVITY = "io.belvinor.android.box.ui.setting.WidgetSettingActivity"
    private const val NORMAL_WIDGET_SETTING_ACTIVITY = "io.belvinor.android.box.ui.NormalWidgetSettingActivity"

    /** Widget kinds (type_family) WidgetSettingActivity has a setting handler for, as its view model registers them. */
    private val WIDGET_SETTING_KEYS: Set<String> = HashSet<String>().apply {
        for (type in listOf("mbti", "alive", "moon", "word", "digital-clock", "skyline-clock", "christmas-clock",
            "christmasSystemInfo", "painting", "calendar-clock")) {
            add(type + "_small")
            add(type + "_medium")
        }
        add("painting_large")
        add("sentence_medium")
        add("english-sentence_medium")
        add("circle-folder_large")
        add("battery_small")
        add("systemInfoOS_medium")
        add("trend_medium")
        // The calendar widget's handler (SizedSettingHandler), registered for both sizes.
        add("calendar_small")
        add("calendar_medium")
        for (type in listOf("standByRainbowCat", "standBySakuragi", "standByBrownCat", "standByDoge", "standByWavingBear",
            "standByHeart", "standby_rainbow", "standByKabi", "standByKeyBoardCat", "standByRain", "standByMountains",
            "standByWave", "standByWhiteCat", "standByShadowCat", "standByDog", "standByCapybara", "standby_building",
            "standby_cutegirl", "standByJin", "standByBeatels", "standByChristmasCat", "standByChristmasTree",
            "standByDinosaur", "standByGhost", "standByPenguin", "standByUmbrella", "standByUnicorn", "standByWitchCat",
            "standByYoda", "standByWhale", "standByPurpleCat", "standByBeansBattery", "standByBatteryEmoji")) {
            add(type + "_small")
        }
    }

    /** The setting page of each widget type that has a page of its own (the page its widget opens). */
    private fun settingPageOf(widgetType: String): String? = when (widgetType) {
        "photo", "vip-photo" -> "io.belvinor.android.box.ui.PhotoWidgetSettingActivity"
        "sign" -> "io.belvinor.android.box.ui.sign.SignSettingActivity"
        "systemInfo" -> "io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity"
        "delivery" -> "io.belvinor.android.box.ui.delivery.DeliverySettingActivity"
        "distance" -> "io.belvinor.android.box.ui.distance.DistanceSettingActivity"
        "shortcut-tool" -> "io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity"
        "drink" -> "io.belvinor.android.box.ui.drink.DrinkSettingActivity"
        "subsidy" -> "io.belvinor.android.box.ui.subsidy.SubsidySettingActivity"
        "drift-bottle" -> "io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity"
        "wealth-god-image" -> "io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity"
        "share-music" -> "io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity"
        "audio-temple-block" -> "io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity"
        "invocation-text" -> "io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity"
        "invocation-image" -> "io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity"
        "invocation-burn-joss-sticks" -> "io.belvinor.android.box.ui.AdvanceSettingActivity"
        "folder" -> "io.belvinor.android.box.ui.folder.FolderSettingActivity"
        "fiwoco", "fiwomo" -> "io.belvinor.android.box.ui.fish.TeldeMexSettingActivity"
        "daily-mood" -> "io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity"
        "birth" -> "io.belvinor.android.box.ui.birth.BirthSettingActivity"
        "bluetooth" -> "io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity"
        "gif" -> "io.belvinor.android.box.ui.AlvaDexSettingActivity"
        "audio-photo" -> "io.belvinor.android.box.ui.VelroZaWidgetSettingActivity"
        "time1" -> "io.belvinor.android.box.setting.Time2x2SettingActivity"
        "countdown" -> "io.belvinor.android.box.ui.countdown.CountDownDayActivity"
        "weather" -> "io.belvinor.android.box.ui.weather.WeatherActivity"
        else -> null
    }

    /**
     * Opens the setting page of the explore item's widget with the item as "widget_data": the compose
     * setting page for the kinds it has a handler for, else the widget type's own page, else the
     * common widget edit page. A non-empty link is passed on to the page as "link".
     */
    @JvmStatic
    @JvmOverloads
    fun openExploreItem(context: Context, item: WidgetKindItem, link: String? = "") {
        val page = if (WIDGET_SETTING_KEYS.contains(item.widgetType + "_" + item.widgetFamily)) {
            WIDGET_SETTING_ACTIVITY
        } else {
            settingPageOf(item.widgetType) ?: NORMAL_WIDGET_SETTING_ACTIVITY
        }
        val bundle = Bundle()
        bundle.putParcelable("widget_data", item)
        if (!link.isNullOrEmpty()) bundle.putString("link", link)
        startByName(context, page, bundle)
    }

    @JvmStatic
    @JvmOverloads
    fun openWidgetSetting(context: Context, item: WidgetKindItem, link: String? = "") = openExploreItem(context, item, link)

    @JvmStatic
    fun openWidgetSettingPage(context: Context, item: WidgetKindItem) = openExploreItem(context, item, "")

    /**
     * The setting page of a widget saved in "my widgets": the page [openExploreItem] opens for the
     * item, with the saved row's id as "id" (the setting pages read it as the row they edit).
     */
    @JvmStatic
    fun openLocalWidget(context: Context, item: WidgetKindItem, localId: Int) {
        val page = if (WIDGET_SETTING_KEYS.contains(item.widgetType + "_" + item.widgetFamily)) {
            WIDGET_SETTING_ACTIVITY
        } else {
            settingPageOf(item.widgetType) ?: NORMAL_WIDGET_SETTING_ACTIVITY
        }
        val bundle = Bundle()
        bundle.putParcelable("widget_data", item)
        bundle.putInt("id", localId)
        startByName(context, page, bundle)
    }

    @JvmStatic
    @JvmOverloads
    fun launchExploreItem(context: Context, item: WidgetKindItem, link: String? = "") = openExploreItem(context, item, link)

    /*
     * Live updates of the headset dot island while its settings sliders move (SliderValueSaver):
     * each value goes to the running island service (ZenteNixHandler) as the broadcast it reads,
     * sent to this app only; nothing is stored here.
     */
    @JvmStatic
    fun updateZenteNixDotWidth(context: Context, width: Int) =
        sendIslandUpdate(context, "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_WIDTH", "alert_window_value", width)

    @JvmStatic
    fun updateZenteNixDotHeight(context: Context, height: Int) =
        sendIslandUpdate(context, "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_HEIGHT", "alert_window_value", height)

    @JvmStatic
    fun updateZenteNixDotX(context: Context, x: Int) =
        sendIslandUpdate(context, "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_X", "alert_window_x", x)

    @JvmStatic
    fun updateZenteNixDotY(context: Context, y: Int) =
        sendIslandUpdate(context, "io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_Y", "alert_window_y", y)

    private fun sendIslandUpdate(context: Context, action: String, key: String, value: Int) {
        context.sendBroadcast(Intent(action).putExtra(key, value).setPackage(context.packageName))
    }

    /*
     * The headset floating window (util.WindowUtils.showWindow) when a headset connects
     * (DeviceEventReceiver): the device name as title, the animation's image, its theme and how
     * long it stays.
     */
    @JvmStatic
    fun showConnected(
        context: Context, videoPath: String?, deviceName: String?, battery: Int, batteryLeft: Int,
        batteryRight: Int, batteryCase: Int, themeIndex: Int, windowType: String?, imagePath: String?,
        audioPath: String?, theme: String?, address: String?, dismissDelay: Int
    ): Boolean = util.WindowUtils.showWindow(
        context, videoPath, deviceName, battery, batteryLeft, batteryRight, batteryCase, themeIndex,
        windowType, imagePath, audioPath, theme, address, dismissDelay, null, 0
    )

    /**
     * The floating window with every argument of util.WindowUtils.showWindow given (the landing
     * page's GIF and video materials: their window type, downloaded files, tag and flags).
     */
    @JvmStatic
    fun openWindow(
        context: Context, videoPath: String?, title: String?, battery: Int, batteryLeft: Int,
        batteryRight: Int, batteryCase: Int, themeIndex: Int, windowType: String?, imagePath: String?,
        localPath: String?, theme: String?, address: String?, dismissSeconds: Int, extra: Any?, flags: Int
    ): Boolean = util.WindowUtils.showWindow(
        context, videoPath, title, battery, batteryLeft, batteryRight, batteryCase, themeIndex,
        windowType, imagePath, localPath, theme, address, dismissSeconds, extra, flags
    )

    /** The same window started from the settings' preview buttons (no dismiss delay given). */
    @JvmStatic
    fun startWidgetFloatingWindow(
        context: Context, videoPath: String?, title: String?, battery: Int, batteryLeft: Int,
        batteryRight: Int, batteryCase: Int, themeIndex: Int, windowType: String?, imagePath: String?,
        audioPath: String?, theme: String?, address: String?
    ): Boolean = showConnected(
        context, videoPath, title, battery, batteryLeft, batteryRight, batteryCase, themeIndex,
        windowType, imagePath, audioPath, theme, address, 0
    )

    /*
     * Tells the running island service (ZenteNixHandler) that a headset connected, with its
     * battery level (-1 when unknown); the island shows it as the headset type.
     */
    @JvmStatic
    fun showPopup(context: Context, batteryLevel: Int) {
        context.sendBroadcast(
            Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_BL_CONNECTED")
                .putExtra("dynamic_island_window_type", "dynamic_island_type_bluetooth_headset")
                .putExtra("bl_hs_battery", batteryLevel)
                .setPackage(context.packageName)
        )
    }

}

/** Opens the setting page of the explore item's widget (ActivityLauncher.openExploreItem). */
fun Context.launchExploreItem(item: WidgetKindItem, link: String? = "") = ActivityLauncher.openExploreItem(this, item, link)
