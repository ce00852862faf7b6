/*
 * Receives system broadcasts and pushes the matching changes into every placed system info widget.
 * For each event, handleIntent reads the new state, which is the battery percent, Wi-Fi, mobile
 * data, location, Bluetooth or SIM operator. It then asks WidgetManager to refresh the
 * christmasSystemInfo type and calls a series of update functions, each with a lambda that edits a
 * fresh RemoteViews. Each update function checks that its widget kind is present, builds views
 * from its layout, applies the lambda and sends a partial update. Small and medium kinds are found
 * as stored desktop widget records, and large kinds through the ids registered for their provider
 * class.
 */
package app.widget11

import android.app.Service
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.explore3.DeviceUtils
import app.explore3.WidgetConstants
import app.widget.WidgetUtils
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget.lifecycle.ServiceLifecycleHandler
import app.widget9.WidgetManager
import common.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.LargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.LargeSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider

/**
 * Keeps the system info widgets in sync with Wi-Fi, Bluetooth, location,
 * connectivity, SIM, battery and clock broadcasts.
 */
class SystemInfoWidgetProvider : ServiceLifecycleHandler {

    /**
     * Filled lazily on the first intent, because attachService leaves it unset; while it is null,
     * every partial update below is skipped.
     */
    @JvmField
    var appWidgetManager: AppWidgetManager? = null

    /**
     * The last percent pushed from a battery broadcast, used to skip redraws when the level has
     * not changed. It starts at 0, so a first reading of 0 causes no redraw.
     */
    @JvmField
    var batteryLevel: Int = 0

    /**
     * Dispatches on the action, and any action not listed is ignored. Each toggle branch computes
     * one Boolean and passes the same kind of lambda to every widget kind's update.
     */
    override fun handleIntent(context: Context, intent: Intent) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context)
        }

        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                // The percent uses integer division: level 57 of scale 100 gives 57, and level 3
                // of scale 4 gives 75. With null extras, the defaults 0 and 100 give 0.
                val level = intent.extras?.getInt("level") ?: 0
                val scale = intent.extras?.getInt("scale") ?: 100
                val newBatteryLevel = level * 100 / scale
                
                if (batteryLevel != newBatteryLevel) {
                    batteryLevel = newBatteryLevel
                    updateBatteryWidgets(context, batteryLevel)
                }
            }
            
            Intent.ACTION_TIME_TICK, Intent.ACTION_TIME_CHANGED -> {
                // Refresh the battery views on clock changes
                val newBatteryLevel = WidgetConstants.currentBatteryLevel()
                if (batteryLevel != newBatteryLevel) {
                    // Pushes the polled value rather than the stored one.
                    updateBatteryWidgets(context, newBatteryLevel)
                }
            }

            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // Only WIFI_STATE_ENABLED counts as on, so the enabling, disabling and unknown
                // states all show the off view.
                val isWifiEnabled = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE, 
                    0
                ) == WifiManager.WIFI_STATE_ENABLED
                
                // Each toggle event refreshes that widget type through WidgetManager before the
                // other kinds get their partial updates.
                WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
                updateSmallWidgets(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateMediumLightWidgets(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateMediumDarkWidgets(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateLargeWidget(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateLargeDarkWidget(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateMiuiLargeWidget(context) { setWifiViewVisibility(it, isWifiEnabled) }
                updateMiuiLargeDarkWidget(context) { setWifiViewVisibility(it, isWifiEnabled) }
            }

            ConnectivityManager.CONNECTIVITY_ACTION -> {
                WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
                // No extra is read from this broadcast; the mobile data flag is queried from the
                // device instead.
                val isMobileDataEnabled = DeviceUtils.isMobileDataEnabled(context)
                
                ResourceHelper.logV(null) { "Mobile data enabled $isMobileDataEnabled" }
                
                updateSmallWidgets(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateMediumLightWidgets(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateMediumDarkWidgets(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateLargeWidget(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateLargeDarkWidget(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateMiuiLargeWidget(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
                updateMiuiLargeDarkWidget(context) { setMobileDataViewVisibility(it, isMobileDataEnabled) }
            }

            LocationManager.PROVIDERS_CHANGED_ACTION -> {
                // Location counts as on when either the GPS or the network provider is enabled.
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                
                WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
                updateSmallWidgets(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateMediumLightWidgets(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateMediumDarkWidgets(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateLargeWidget(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateLargeDarkWidget(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateMiuiLargeWidget(context) { setLocationViewVisibility(it, isLocationEnabled) }
                updateMiuiLargeDarkWidget(context) { setLocationViewVisibility(it, isLocationEnabled) }
            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // The -1 default matches no Bluetooth state, so a missing extra reads as off, as
                // do the turning-on and turning-off states.
                val isBluetoothEnabled = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    -1
                ) == BluetoothAdapter.STATE_ON
                
                WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
                updateSmallWidgets(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateMediumLightWidgets(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateMediumDarkWidgets(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateLargeWidget(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateLargeDarkWidget(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateMiuiLargeWidget(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
                updateMiuiLargeDarkWidget(context) { setBluetoothViewVisibility(it, isBluetoothEnabled) }
            }

            "android.intent.action.SIM_STATE_CHANGED" -> {
                // A SIM change can alter both the data toggle and the carrier text, so each lambda
                // sets both. This branch also updates the medium OS kind, which none of the four
                // toggle branches reach.
                WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
                val isMobileDataEnabled = DeviceUtils.isMobileDataEnabled(context)
                val simOperatorName = DeviceUtils.getSimOperatorName(context)
                
                updateSmallWidgets(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateMediumOsWidgets(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateMediumLightWidgets(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateMediumDarkWidgets(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateLargeWidget(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateLargeDarkWidget(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateMiuiLargeWidget(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
                updateMiuiLargeDarkWidget(context) { 
                    setMobileDataViewVisibility(it, isMobileDataEnabled)
                    it.setSimOperatorNameText(simOperatorName)
                }
            }
        }
    }

    /**
     * Runs only when a systemInfo widget of the small family exists. The same RemoteViews, already
     * edited by updates, is sent to every stored record of that type and family, with each
     * record's count used as the widget id.
     */
    fun updateSmallWidgets(context: Context, updates: (RemoteViews) -> Unit) {
        // Any failure is logged and swallowed, so the update calls that follow in the same event
        // still run.
        try {
            if (WidgetUtils.hasWidget("systemInfo", SMALL_NAME)) {
                // The small and medium OS kinds share this layout id. Large and medium light share
                // one id, and so do large dark and medium dark.
                val remoteViews = createRemoteViews(context, 2131559122)
                updates(remoteViews)
                
                (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                    .getWidgetsByTypeAndFamily("systemInfo", SMALL_NAME)
                    .forEach { desktopWidget ->
                        appWidgetManager?.partiallyUpdateAppWidget(desktopWidget.count, remoteViews)
                    }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Same flow as the small kind, for the light-theme type; it also writes a verbose log line on
     * every call.
     */
    fun updateMediumLightWidgets(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            ResourceHelper.logV(null) { "updateMediumLightWidgets" }
            if (WidgetUtils.hasWidget("systemInfo-light", MEDIUM_NAME)) {
                val remoteViews = createRemoteViews(context, 2131558772)
                updates(remoteViews)
                
                (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                    .getWidgetsByTypeAndFamily("systemInfo-light", MEDIUM_NAME)
                    .forEach { desktopWidget ->
                        appWidgetManager?.partiallyUpdateAppWidget(desktopWidget.count, remoteViews)
                    }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Dark-theme counterpart of the medium light update, using the dark type string and layout.
     */
    fun updateMediumDarkWidgets(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidget("systemInfo-dark", MEDIUM_NAME)) {
                val remoteViews = createRemoteViews(context, 2131558773)
                updates(remoteViews)
                
                (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                    .getWidgetsByTypeAndFamily("systemInfo-dark", MEDIUM_NAME)
                    .forEach { desktopWidget ->
                        appWidgetManager?.partiallyUpdateAppWidget(desktopWidget.count, remoteViews)
                    }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Large kinds are not looked up as desktop records. Presence is checked for the provider
     * class, and all ids returned by getAppWidgetIds for its ComponentName are updated in one
     * call.
     */
    fun updateLargeWidget(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidgetInstances(context, LargeSystemInfoWidgetProvider::class.java)) {
                val remoteViews = createRemoteViews(context, 2131558772)
                updates(remoteViews)
                
                // With no manager yet, nothing is sent even though the views were built and
                // edited.
                appWidgetManager?.let { manager ->
                    manager.partiallyUpdateAppWidget(
                        manager.getAppWidgetIds(
                            ComponentName(context, LargeSystemInfoWidgetProvider::class.java)
                        ),
                        remoteViews
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Mirrors updateLargeWidget for the dark provider and its layout.
     */
    fun updateLargeDarkWidget(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidgetInstances(context, LargeDarkSystemInfoWidgetProvider::class.java)) {
                val remoteViews = createRemoteViews(context, 2131558773)
                updates(remoteViews)
                
                appWidgetManager?.let { manager ->
                    manager.partiallyUpdateAppWidget(
                        manager.getAppWidgetIds(
                            ComponentName(context, LargeDarkSystemInfoWidgetProvider::class.java)
                        ),
                        remoteViews
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Same id lookup, for the MIUI large provider with its own layout.
     */
    fun updateMiuiLargeWidget(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidgetInstances(context, MiuiLargeSystemInfoWidgetProvider::class.java)) {
                val remoteViews = createRemoteViews(context, 2131558775)
                updates(remoteViews)
                
                appWidgetManager?.let { manager ->
                    manager.partiallyUpdateAppWidget(
                        manager.getAppWidgetIds(
                            ComponentName(context, MiuiLargeSystemInfoWidgetProvider::class.java)
                        ),
                        remoteViews
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * MIUI dark counterpart, with its own layout id.
     */
    fun updateMiuiLargeDarkWidget(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidgetInstances(context, MiuiLargeDarkSystemInfoWidgetProvider::class.java)) {
                val remoteViews = createRemoteViews(context, 2131558774)
                updates(remoteViews)
                
                appWidgetManager?.let { manager ->
                    manager.partiallyUpdateAppWidget(
                        manager.getAppWidgetIds(
                            ComponentName(context, MiuiLargeDarkSystemInfoWidgetProvider::class.java)
                        ),
                        remoteViews
                    )
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The medium OS kind is found by records like the small kind; only the SIM path and the
     * battery path call it.
     */
    fun updateMediumOsWidgets(context: Context, updates: (RemoteViews) -> Unit) {
        try {
            if (WidgetUtils.hasWidget("systemInfoOS", MEDIUM_NAME)) {
                val remoteViews = createRemoteViews(context, 2131559122)
                updates(remoteViews)
                
                (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                    .getWidgetsByTypeAndFamily("systemInfoOS", MEDIUM_NAME)
                    .forEach { desktopWidget ->
                        appWidgetManager?.partiallyUpdateAppWidget(desktopWidget.count, remoteViews)
                    }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Called from both battery paths with a percent. It refreshes the christmasSystemInfo type and
     * then sends the level to all eight kinds, including medium OS.
     */
    fun updateBatteryWidgets(context: Context, level: Int) {
        // Update battery level in all widget types
        WidgetManager.refreshWidgetsOfType("christmasSystemInfo")
        
        updateSmallWidgets(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateMediumOsWidgets(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateMediumLightWidgets(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateMediumDarkWidgets(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateLargeWidget(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateLargeDarkWidget(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateMiuiLargeWidget(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
        updateMiuiLargeDarkWidget(context) { remoteViews ->
            remoteViews.setBatteryLevel(level)
        }
    }

    /**
     * Whether this handler is active is decided by WidgetManager's system info check.
     */
    override fun enable(): Boolean = WidgetManager.hasSystemInfoWidget()

    /**
     * Both lifecycle hooks are empty; the widget manager is acquired in handleIntent instead.
     */
    override fun attachService(service: Service) {}
    override fun detachService(service: Service) {}

    companion object {
        @JvmStatic
        fun createRemoteViews(context: Context, layoutId: Int): RemoteViews {
            // A new RemoteViews holds only the actions added after it is built, which is all that
            // a partial update needs.
            return RemoteViews(context.packageName, layoutId)
        }

        // Each toggle below shows the second view of its pair when on, the first one otherwise.
        @JvmStatic
        fun setBluetoothViewVisibility(views: RemoteViews, isOn: Boolean) {
            // Each call sets both views of the pair, so a state left over from an earlier update
            // cannot leave both views visible.
            if (isOn) {
                views.setViewVisibility(2131362523, View.GONE)
                views.setViewVisibility(2131362524, View.VISIBLE)
                return
            }
            views.setViewVisibility(2131362523, View.VISIBLE)
            views.setViewVisibility(2131362524, View.GONE)
        }

        @JvmStatic
        fun setLocationViewVisibility(views: RemoteViews, isOn: Boolean) {
            // Only the location providers broadcast drives this pair.
            if (isOn) {
                views.setViewVisibility(2131362624, View.GONE)
                views.setViewVisibility(2131362625, View.VISIBLE)
                return
            }
            views.setViewVisibility(2131362624, View.VISIBLE)
            views.setViewVisibility(2131362625, View.GONE)
        }

        @JvmStatic
        fun setMobileDataViewVisibility(views: RemoteViews, isOn: Boolean) {
            // Called from both the connectivity branch and the SIM branch, so both events set the
            // data pair the same way.
            if (isOn) {
                views.setViewVisibility(2131362651, View.GONE)
                views.setViewVisibility(2131362652, View.VISIBLE)
                return
            }
            views.setViewVisibility(2131362651, View.VISIBLE)
            views.setViewVisibility(2131362652, View.GONE)
        }

        @JvmStatic
        fun setWifiViewVisibility(views: RemoteViews, isOn: Boolean) {
            // Only the Wi-Fi state broadcast drives this pair.
            if (isOn) {
                views.setViewVisibility(2131362724, View.GONE)
                views.setViewVisibility(2131362725, View.VISIBLE)
                return
            }
            views.setViewVisibility(2131362724, View.VISIBLE)
            views.setViewVisibility(2131362725, View.GONE)
        }

        // SIM operator name text extension
        private fun RemoteViews.setSimOperatorNameText(name: String) {
            // Sets the carrier text view by its id on whichever layout the views were built from.
            setTextViewText(R.id.tv_system_info_carrier_name, name)
        }

        // Shows the battery icons matching the level
        fun RemoteViews.setBatteryLevel(level: Int) {
            // Four independent groups, each with its own thresholds, and each group shows exactly
            // one of its three views. For example, level 80 shows large_battery_1,
            // large_battery_2, small_battery_50 and medium_battery_50, because the small and
            // medium groups break at 80/81. A level outside 0..100 matches no branch and leaves
            // the views as built.
            when (level) {
                in 0..30 -> {
                    setViewVisibility(R.id.large_battery_99, View.VISIBLE)
                    setViewVisibility(R.id.large_battery_50, View.GONE)
                    setViewVisibility(R.id.large_battery_1, View.GONE)
                }
                in 31..79 -> {
                    setViewVisibility(R.id.large_battery_99, View.GONE)
                    setViewVisibility(R.id.large_battery_50, View.VISIBLE)
                    setViewVisibility(R.id.large_battery_1, View.GONE)
                }
                in 80..100 -> {
                    setViewVisibility(R.id.large_battery_99, View.GONE)
                    setViewVisibility(R.id.large_battery_50, View.GONE)
                    setViewVisibility(R.id.large_battery_1, View.VISIBLE)
                }
            }

            // The second large set uses the same 30/31 and 79/80 bounds as the first.
            when (level) {
                in 0..30 -> {
                    setViewVisibility(R.id.large_battery_100, View.VISIBLE)
                    setViewVisibility(R.id.large_battery_51, View.GONE)
                    setViewVisibility(R.id.large_battery_2, View.GONE)
                }
                in 31..79 -> {
                    setViewVisibility(R.id.large_battery_100, View.GONE)
                    setViewVisibility(R.id.large_battery_51, View.VISIBLE)
                    setViewVisibility(R.id.large_battery_2, View.GONE)
                }
                in 80..100 -> {
                    setViewVisibility(R.id.large_battery_100, View.GONE)
                    setViewVisibility(R.id.large_battery_51, View.GONE)
                    setViewVisibility(R.id.large_battery_2, View.VISIBLE)
                }
            }

            // The small set breaks at 20/21 and 80/81. For example, level 25 shows
            // small_battery_50 while both large sets show their 0..30 view.
            when (level) {
                in 0..20 -> {
                    setViewVisibility(R.id.small_battery_100, View.VISIBLE)
                    setViewVisibility(R.id.small_battery_50, View.GONE)
                    setViewVisibility(R.id.small_battery_1, View.GONE)
                }
                in 21..80 -> {
                    setViewVisibility(R.id.small_battery_100, View.GONE)
                    setViewVisibility(R.id.small_battery_50, View.VISIBLE)
                    setViewVisibility(R.id.small_battery_1, View.GONE)
                }
                in 81..100 -> {
                    setViewVisibility(R.id.small_battery_100, View.GONE)
                    setViewVisibility(R.id.small_battery_50, View.GONE)
                    setViewVisibility(R.id.small_battery_1, View.VISIBLE)
                }
            }

            // The medium set breaks at 30/31 and 80/81, so level 80 still shows medium_battery_50.
            when (level) {
                in 0..30 -> {
                    setViewVisibility(R.id.medium_battery_100, View.VISIBLE)
                    setViewVisibility(R.id.medium_battery_50, View.GONE)
                    setViewVisibility(R.id.medium_battery_1, View.GONE)
                }
                in 31..80 -> {
                    setViewVisibility(R.id.medium_battery_100, View.GONE)
                    setViewVisibility(R.id.medium_battery_50, View.VISIBLE)
                    setViewVisibility(R.id.medium_battery_1, View.GONE)
                }
                in 81..100 -> {
                    setViewVisibility(R.id.medium_battery_100, View.GONE)
                    setViewVisibility(R.id.medium_battery_50, View.GONE)
                    setViewVisibility(R.id.medium_battery_1, View.VISIBLE)
                }
            }
        }

        /**
         * Family names passed along with the widget type to both the presence check and the DAO
         * query.
         */
        private const val SMALL_NAME = "small"
        private const val MEDIUM_NAME = "medium"
    }
}
