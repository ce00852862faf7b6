/*
 * Keeps the standby slots' state: a registry of widget handlers keyed by kind, a category list
 * restored from preferences, and a DAO reached lazily through getDatabase. update, remove,
 * presentFlow and hasWidget all go through that DAO, and the first three key a slot by
 * StandbyId.value. Only update switches to the IO dispatcher itself. StandbyVipCollector reads
 * cachedClassifies and presentFlow together to decide whether a slot's widget needs VIP.
 */
package standby

import android.content.Context
import androidx.core.os.bundleOf
import app.widget.dao.StandbyPresentDao
import app.widget.data.StandbyPresentData
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.standby.StandbyExploreActivity
import io.belvinor.android.box.standby.StandbyId
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.sentry.SentryLogger
import app.island.LyricSupplier
import app.widget2.CalendarStandbyProvider
import standbywidget.CalendarType
import app.widget2.CommemorationDayStandby
import app.widget2.ExploreStandbyItem
import app.widget2.PhotoStandbyWidget
import app.widget2.StandbyVariantProvider
import app.widget2.StandbyWidget
import standbywidget.TimeStandbyType
import app.explore3.AppPrefs
import app.explore3.startTargetActivity

object StandbyExploreManager {
    private const val KEY_WIDGET_DATA = "key_standby_explore_widget_data"

    // widget type -> handler of that widget
    val widgetProviders = HashMap<String, StandbyWidget>()

    /**
     * Built on the first read of database.value, which happens only inside getDatabase. The result
     * is cast there, so a value of another type fails at that cast.
     */
    private val database = lazy(LyricSupplier(15))

    /**
     * Starts empty and is filled by the init block. It is a public var, so other code may replace
     * it, and readers such as StandbyVipCollector see whatever list was set last.
     */
    var cachedClassifies: List<ExploreClassify> = emptyList()

    init {
        val json: String = AppPrefs.read("", KEY_WIDGET_DATA)
        // Stored JSON that is malformed or missing, or a parse that yields null, leaves the list
        // empty instead of failing object initialization.
        cachedClassifies = runCatching {
            JsonUtils.fromJson<List<ExploreClassify>?>(
                json,
                JsonUtils.getListType(ExploreClassify::class.java)
            )
        }.getOrNull().orEmpty()

        listOf<StandbyWidget>(
            StandbyVariantProvider(2),
            ExploreStandbyItem("standByRainbowCat"),
            ExploreStandbyItem("standBySakuragi"),
            ExploreStandbyItem("standByBrownCat"),
            ExploreStandbyItem("standByDoge"),
            ExploreStandbyItem("standByWavingBear"),
            ExploreStandbyItem("standByHeart"),
            ExploreStandbyItem("standby_rainbow"),
            ExploreStandbyItem("standByKabi"),
            ExploreStandbyItem("standByKeyBoardCat"),
            ExploreStandbyItem("standByRain"),
            ExploreStandbyItem("standByMountains"),
            ExploreStandbyItem("standByWave"),
            ExploreStandbyItem("standByWhiteCat"),
            ExploreStandbyItem("standByShadowCat"),
            ExploreStandbyItem("standByDog"),
            ExploreStandbyItem("standByCapybara"),
            ExploreStandbyItem("standby_building"),
            ExploreStandbyItem("standby_cutegirl"),
            ExploreStandbyItem("standByJin"),
            ExploreStandbyItem("standByBeatels"),
            StandbyVariantProvider(3),
            ExploreStandbyItem("standByChristmasCat"),
            ExploreStandbyItem("standByChristmasTree"),
            ExploreStandbyItem("standByDinosaur"),
            ExploreStandbyItem("standByGhost"),
            ExploreStandbyItem("standByPenguin"),
            ExploreStandbyItem("standByUmbrella"),
            ExploreStandbyItem("standByUnicorn"),
            ExploreStandbyItem("standByWitchCat"),
            ExploreStandbyItem("standByYoda"),
            ExploreStandbyItem("standByWhale"),
            ExploreStandbyItem("standByPurpleCat"),
            ExploreStandbyItem("standByBeansBattery"),
            ExploreStandbyItem("standByBatteryEmoji"),
            CalendarStandbyProvider(CalendarType.date),
            CalendarStandbyProvider(CalendarType.moon),
            ExploreStandbyItem(TimeStandbyType.clock),
            ExploreStandbyItem(TimeStandbyType.days),
            ExploreStandbyItem(TimeStandbyType.past),
            CommemorationDayStandby(),
            PhotoStandbyWidget(),
            StandbyVariantProvider(1),
            StandbyVariantProvider(0),
        ).forEach {
            // Keyed by getKind(). If two handlers report the same kind, the one later in the list
            // replaces the earlier one, so list order decides which one wins.
            widgetProviders.put(it.getKind(), it)
        }
    }

    suspend fun update(id: StandbyId, widgetType: String, widgetDataId: Int) {
        // Arguments go to StandbyPresentData in the order slot id value, widget data id, widget
        // type.
        val presentData = StandbyPresentData(
            id.value,
            widgetDataId,
            widgetType,
        )
        withContext(Dispatchers.IO) {
            getDatabase().update(presentData)
        }
    }

    /**
     * Empties the slot: deletes its row and returns it (the widget that was shown), or null when
     * the slot held none. Callers run it on the IO dispatcher.
     */
    suspend fun remove(id: StandbyId): StandbyPresentData? {
        val dao = getDatabase()
        // The query result is cast to a nullable StandbyPresentData. A missing row returns null
        // before any delete is attempted.
        val present = dao.query(id.value) as StandbyPresentData? ?: return null
        dao.delete(id.value)
        return present
    }

    fun presentFlow(id: StandbyId): Flow<StandbyPresentData?> {
        return getDatabase().presentFlow(id.value)
    }

    fun getDatabase(): StandbyPresentDao {
        return database.value as StandbyPresentDao
    }

    fun hasWidget(widgetType: String): Boolean {
        return runCatching {
            // Any exception from the query is sent to SentryLogger and reported as false, so on
            // failure callers get the same answer as when no widget is stored.
            getDatabase().query(widgetType) != null
        }.onFailure {
            SentryLogger.logException(it)
        }.getOrDefault(false)
    }

    fun openExplore(context: Context, id: StandbyId) {
        // The slot id travels to StandbyExploreActivity in the extras under the key STAND_BY_ID.
        startTargetActivity(
            context,
            StandbyExploreActivity::class,
            bundleOf("STAND_BY_ID" to id)
        )
    }
}
