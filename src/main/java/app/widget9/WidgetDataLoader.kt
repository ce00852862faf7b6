/*
 * Stores a new widget record for a SimpleWidget and then shows the add-widget dialog for it. load
 * looks up the widget's data by type and family. It then picks a saving route from the widget
 * type: a repository insert, direct DAO inserts, or the save method of a ViewModel scoped to the
 * context. It passes the resulting Int to Navigator.showAddWidgetDialog and suspends until one of
 * the dialog's three callbacks resumes it. Routes that use a ViewModel need the context to be a
 * ViewModelStoreOwner.
 */
package app.widget9

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.invocation.setting.WidgetViewModel
import explore.widget.ExploreWidgetViewModelFactory as DeliveryViewModelFactory
import explore.widget.ExploreWidgetViewModel
import zentenix.viewmodel.ExploreItemViewModel as DrinkViewModel
import zentenix.viewmodel.ExploreItemViewModelFactory as DrinkViewModelFactory
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.currentOsInfo
import app.folder.settings.ConstantIntSupplier
import common.Navigator
import app.widget4.DailyMoodViewModel
import app.widget4.WidgetDataViewModelFactory
import app.rallanex.AppSettings
import app.shortcut.ui.WidgetSettingViewModel
import app.shortcut.ui.WidgetViewModelFactory
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.ui.weather.WeatherSettingViewModel
import app.widget.countdown.WidgetConfigViewModel
import app.widget5.RenleVelSettingViewModel
import app.widget5.WidgetViewModelFactory as SignViewModelFactory
import app.birthday.WidgetViewModel as BirthViewModel
import app.birthday.WidgetViewModelFactory as BirthViewModelFactory
import app.widget.data.BatteryWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget.data.SystemInfoOSWidgetDbData
import app.widget.data.TrendWidgetDbData
import app.widget.data.WidgetStyle
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SimpleWidget
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class WidgetDataLoader(
    private val context: Context,
    private val widget: SimpleWidget,
) {
    suspend fun load() {
        val widgetType = widget.widgetType
        val widgetFamily = widget.widgetFamily
        // A null result ends load before anything is stored or any dialog is shown.
        val data = ExploreDataHolder.WidgetDataFactory.factory().findData(widgetType, widgetFamily, "")
            ?: return

        // Suspends until one of the launcher callbacks resumes it
            val launchData = if (data.widgetType == "sharedAlbumEntry") {
                // The sharedAlbumEntry type is always saved and launched with its family forced to
                // small; copy builds a new instance, so data itself is left as found.
                data.copy(widgetFamily = "small")
            } else {
                data
            }

            // i holds the Int returned by whichever saving route runs, and is later wrapped in
            // ConstantIntSupplier for the dialog; every branch must produce an Int.
            val i: Int = when (widgetType) {
                "genshin-resin", "genshin-note" -> {
                    // Both genshin types share one repository insert, with WidgetStyle.NOT_SET and
                    // null as the last argument.
                    WidgetRepository.getInstance().insertWidgetWithBackground(launchData, WidgetStyle.NOT_SET, null)
                }
                "systemInfoOS" -> {
                    val dao = WidgetRepository.getInstance().appDb.systemInfoOSWidgetDao()
                    val dbData = SystemInfoOSWidgetDbData()
                    dbData.type = widgetType
                    dbData.family = widgetFamily
                    dbData.pattern = "LIGHT"
                    dbData.selectedOS = currentOsInfo()
                    // The DAO insert returns a Long, which is narrowed with toInt() to fit i.
                    dao.insert(dbData).toInt()
                }
                "commemoration-day", "countdown" -> {
                    val factory = app.widget.countdown.WidgetViewModelFactory(-1, launchData)
                    // The cast throws ClassCastException when context is not a
                    // ViewModelStoreOwner, such as an application context. If the owner's store
                    // already holds a WidgetConfigViewModel, ViewModelProvider returns that
                    // instance and ignores this factory.
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(WidgetConfigViewModel::class.java).saveWidget()
                }
                "battery" -> {
                    val db = WidgetRepository.getInstance().appDb
                    val batteryDao = db.batteryWidgetDao()
                    // The battery row is inserted first, so that the value it returns can link the
                    // MyLocalWidget record to it. The branch yields that linked value, not
                    // anything returned by the second insert.
                    val insert = batteryDao.insert(BatteryWidgetDbData(0, 0, 0))
                    val widgetDao = db.myLocalWidgetDao()
                    val record = MyLocalWidget()
                    record.widgetDataId = insert.toInt()
                    record.type = launchData.widgetType
                    record.family = launchData.widgetFamily
                    widgetDao.insert(record)
                    record.widgetDataId
                }
                "shortcut-tool" -> {
                    val factory = WidgetViewModelFactory(launchData, -1, -1, false)
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(WidgetSettingViewModel::class.java).saveWidget()
                }
                "sign" -> {
                    // The localized title string is resolved from the context before the factory
                    // is built.
                    val title = context.getString(R.string.drift_bottle_sign)
                    val factory = SignViewModelFactory(launchData, -1, title)
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(RenleVelSettingViewModel::class.java).saveWidget()
                }
                "birth" -> {
                    val factory = BirthViewModelFactory(-1, launchData)
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(BirthViewModel::class.java).saveWidget()
                }
                "drink" -> {
                    val factory = DrinkViewModelFactory(-1, launchData)
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(DrinkViewModel::class.java).insertWidget()
                }
                "time1" -> {
                    WidgetRepository.getInstance().insertWidgetWithSize(
                        launchData,
                        AppSettings.time2x2WidgetStyle.get(),
                        AppSettings.time2x2WidgetHourColor.get(),
                    )
                }
                "trend" -> {
                    val trendDao = WidgetRepository.getInstance().appDb.trendWidgetDao()
                    val insert = trendDao.insert(TrendWidgetDbData(0, "light", "weibo"))
                    val widgetDao = WidgetRepository.getInstance().appDb.myLocalWidgetDao()
                    val record = MyLocalWidget()
                    record.widgetDataId = insert.toInt()
                    // Unlike the battery branch, type and family are taken from the SimpleWidget
                    // rather than from launchData.
                    record.type = widgetType
                    record.family = widgetFamily
                    widgetDao.insert(record)
                    record.widgetDataId
                }
                "delivery" -> {
                    val factory = DeliveryViewModelFactory(-1, launchData)
                    val owner = context as ViewModelStoreOwner
                    ViewModelProvider(owner, factory).get(ExploreWidgetViewModel::class.java).saveWidget()
                }
                "weather" -> {
                    val owner = context as ViewModelStoreOwner
                    // No factory is passed, so the owner's default factory creates
                    // WeatherSettingViewModel, and the widget data is supplied through
                    // insertWidget instead of a constructor.
                    ViewModelProvider(owner).get(WeatherSettingViewModel::class.java).insertWidget(launchData)
                }
                "audio-temple-block" -> {
                    val owner = context as ViewModelStoreOwner
                    // WidgetViewModel here is the app.invocation.setting class; it gets its data
                    // through insertWidget, the same way as the weather branch.
                    ViewModelProvider(owner).get(WidgetViewModel::class.java).insertWidget(launchData)
                }
                "daily-mood" -> {
                    val factory = WidgetDataViewModelFactory(launchData)
                    val owner = context as ViewModelStoreOwner
                    // The daily-mood route saves through saveMood, and the Int it returns becomes
                    // i.
                    ViewModelProvider(owner, factory).get(DailyMoodViewModel::class.java).saveMood()
                }
                else -> {
                    // Any type not matched above, unknown ones included, is stored with the
                    // default background.
                    WidgetRepository.getInstance().insertWidgetWithDefaultBackground(launchData)
                }
            }

        // load does not return until the dialog calls one of the three callbacks. If none is ever
        // called, it stays suspended until the calling coroutine is cancelled. Each callback
        // resumes the same continuation, so the dialog may invoke at most one of them; a second
        // resume throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            Navigator.showAddWidgetDialog(
                context,
                launchData,
                ConstantIntSupplier(i, 1) as () -> Int,
                null,
                false,
                false,
                { continuation.resume(Unit) },
                { continuation.resume(Unit) },
                { continuation.resume(Unit) },
            )
        }
    }
}
