/*
 * Holds the widget type and explore-item data for a drift-bottle widget and, through refreshEntry,
 * ensures a counter row exists before it registers a local widget for that row. refreshEntry first
 * reads the stored row with id 0. Only when that row is missing does it fetch the count, maximum
 * and next recovery time from the server, turning the UTC timestamp into epoch milliseconds. It
 * then inserts a fresh row built from whatever it found. The returned row id, with the type and
 * family from the explore data, goes to the local widget insert helper. The two read-only state
 * flows keep no mutable reference, so they hold their constructor values for the model's lifetime.
 */
package app.renlevel

import androidx.lifecycle.ViewModel
import app.language.ui.UiHelpers
import app.ui.helpers2.DialogHelper
import app.widget.dao.RenleVelWidgetDao
import app.db.migration.WidgetRepository
import app.widget.data.RenleVelWidgetDbData
import app.widget.data.MyLocalWidget
import auth.HttpFacade
import io.belvinor.android.box.data.BottleResponse
import io.belvinor.android.box.data.ExploreItemData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BottleViewModel(
    widgetType: Int,
    widgetData: ExploreItemData<*>
) : ViewModel() {

    val widgetDataState: StateFlow<ExploreItemData<*>> = MutableStateFlow(widgetData).asStateFlow()
    val widgetTypeState: StateFlow<Int> = MutableStateFlow(widgetType).asStateFlow()
    val widgetDataFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val dataState: StateFlow<List<Any>> = widgetDataFlow.asStateFlow()

    val bottleDao: RenleVelWidgetDao = WidgetRepository.getInstance().db.renleVelWidgetDao()

    suspend fun refreshEntry(): Int {
        // Row id 0 is the one cached entry, and a hit skips the network request entirely.
        var dbData = bottleDao.findById(0)
        if (dbData == null) {
            // Request and parse failures are ignored; an empty entry is stored instead
            runCatching {
                val response = HttpFacade.getRequest(
                    "/v1/widgets/drift-bottle/get",
                    BottleResponse::class
                ).toObservable().let { deferred ->
                    DialogHelper.awaitResult(deferred, 1) as BottleResponse
                }

                // A null nextRecoverAt becomes 0, while a string that fails to parse throws inside
                // runCatching, leaving dbData null.
                dbData = RenleVelWidgetDbData(
                    0,
                    response.entry.count,
                    response.entry.maxCount,
                    response.entry.nextRecoverAt?.let { dateStr ->
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(dateStr)?.time ?: 0L
                    } ?: 0L
                )
            }
        }

        // If both the lookup and the request failed, this stores count 0, maxCount 0 and a null
        // recovery time.
        val renleVelWidgetDbData = RenleVelWidgetDbData(
            0,
            dbData?.count ?: 0,
            dbData?.maxCount ?: 0,
            dbData?.nextRecoverAt
        )

        // The inserted row id, narrowed to Int, links the local widget record below to this data
        // row.
        val widgetId = bottleDao.insert(renleVelWidgetDbData).toInt()

        return UiHelpers.insertAndReturnColor(
            WidgetRepository.getInstance().db.myLocalWidgetDao(),
            MyLocalWidget().apply {
                widgetDataId = widgetId
                // Type and family come from the explore item, not from the widgetType constructor
                // argument.
                type = widgetDataState.value.widgetType
                family = widgetDataState.value.widgetFamily
            },
            widgetId
        )
    }

    /**
     * Returns the widget type given at construction.
     */
    fun update(): Int = widgetTypeState.value
}
