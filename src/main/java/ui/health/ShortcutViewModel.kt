/*
 * Holds the Compose state for a screen that sets up a shortcut-tool or nucleic-acid widget: cached
 * health code text, channel labels, the report interval in hours, and a countdown to the expiry of
 * a sample time. addWidget, updateItem and updateSampleTime write the chosen values into the
 * widget database, then call updateExpiry. updateExpiry adds the interval to the sample time,
 * formats the result and restarts a one-second ticker. isWidgetMode decides whether existing rows
 * are read from the shortcut-tool table or the nucleic-acid table. The database calls are not
 * wrapped in coroutines, so they run on whichever thread calls these methods.
 */
package ui.health

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rallanex.RallaNexManager
import app.language.ui.DispatchingCollector
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.widget.data.NucleicAcidDBData
import app.widget.data.ShortcutToolDbData
import app.widget9.WidgetManager
import io.belvinor.android.box.data.ExploreItemData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ShortcutViewModel : ViewModel() {

    /**
     * Each state starts from the values cached in RallaNexManager, so the screen shows them
     * before anything is reloaded.
     */
    val healthCodeText = mutableStateOf(RallaNexManager.getCachedHealthCode()?.showText().orEmpty())
    /**
     * Like the states above, the two channel labels are picked from cached flags, so a null flag
     * gives the second label.
     */
    val channelName = mutableStateOf(RallaNexManager.getScanOption().channelName)
    val primaryChannel = mutableStateOf(
        if (RallaNexManager.isCachedFlagThree() == true) "支付宝" else "微信"
    )
    val secondaryChannel = mutableStateOf(if (RallaNexManager.isCachedFlagTwo() == true) "支付宝" else "微信")
    /**
     * Hours added to the sample time to get the expiry; it starts at 72 until a caller sets it.
     */
    val interval = mutableStateOf(72)
    val timeToReport = mutableStateOf(0)
    val expiryText = mutableStateOf("")
    val expiryMillis = mutableStateOf(0L)
    /**
     * Two spaces separate date and time, and the month and day names follow the device locale.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.getDefault())
    /**
     * When true, updateItem and updateSampleTime use the shortcut-tool table; when false, they use
     * the nucleic-acid table.
     */
    var isWidgetMode = false
    /**
     * Keeping the job here lets updateExpiry cancel the previous ticker, so only one ticker runs
     * at a time.
     */
    var timerJob: Job? = null

    fun addWidget(
        scanOage: Int,
        widgetData: ExploreItemData<*>,
        sampleTimeMillis: Long,
    ) {
        // This row is built up front but only inserted when the resolved type is shortcut-tool.
        val widget = ShortcutToolDbData(
            name = widgetData.name,
            type = "shortcut-tool",
            family = widgetData.widgetFamily,
            time = sampleTimeMillis,
            interval = getIntervalHours(),
            timeToReport = timeToReport.value,
        )
        val db = WidgetRepository.getInstance().db
        // The placed widget's desktop row names the kind its provider draws: a common widget is
        // placed under its own type and reads a nucleic-acid row, the MIUI variants read
        // shortcut-tool rows. That desktop row is recorded anew below, pointing at the new row.
        val placed = db.desktopWidgetDao().getWidgetByAppWidgetId(scanOage)?.type
        val type = if (placed == widgetData.widgetType) widgetData.widgetType else "shortcut-tool"
        // The old desktop row is deleted before its replacement is recorded, so one app widget id
        // never has two rows.
        db.desktopWidgetDao().deleteById(scanOage)
        // The insert returns the new row id, and MyLocalWidget and recordWidget both point at that
        // id.
        val widgetId = if (type == "shortcut-tool") {
            db.shortcutToolDao().insert(widget).toInt()
        } else {
            db.nucleicAcidDao().insert(
                NucleicAcidDBData(
                    family = widgetData.widgetFamily,
                    type = type,
                    name = widgetData.name,
                    time = sampleTimeMillis,
                    timeToReport = timeToReport.value,
                    interval = getIntervalHours(),
                ),
            ).toInt()
        }
        db.myLocalWidgetDao().insert(
            MyLocalWidget().apply {
                widgetDataId = widgetId
                family = widgetData.widgetFamily
                this.type = type
            },
        )
        WidgetRepository.getInstance().recordWidget(
            type,
            widgetData.widgetFamily,
            scanOage,
            widgetId,
            true,
        )
        val selectedHours = getIntervalHours()
        val selectedLabel = timeToReport.value
        interval.value = selectedHours
        timeToReport.value = selectedLabel
        // The expiry is recomputed from the sample time using the interval that was just stored.
        updateExpiry(sampleTimeMillis)
    }

    /**
     * For example, a sample at 10:00 with an interval of 72 gives an expiry at 10:00 three days
     * later, and the ticker restarts from that calendar.
     */
    fun updateExpiry(sampleTimeMillis: Long) {
        // A zero sample time means no sample has been set.
        if (sampleTimeMillis != 0L) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = sampleTimeMillis
                add(Calendar.HOUR, getIntervalHours())
            }
            val formatter = dateFormat
            expiryText.value = "到期时间：${formatter.format(calendar.time)}"
            timerJob?.cancel()
            // The ticker runs on IO, and each emission goes to the collector along with this view
            // model and the expiry calendar.
            timerJob =
                viewModelScope.launch(Dispatchers.IO) {
                    // Ticks once per second until the job is cancelled
                    flow {
                        while (true) {
                            emit(Unit)
                            delay(1000)
                        }
                    }.collect(DispatchingCollector(4, this@ShortcutViewModel, calendar))
                }
        } else {
            // Cancelling the ticker stops the countdown before the prompt text replaces it.
            timerJob?.cancel()
            expiryMillis.value = 0L
            expiryText.value = "请设置采样时间"
        }
    }

    fun updateItem(
        intervalHours: Int,
        widgetId: Int,
    ) {
        // The state is set first because updateExpiry reads getIntervalHours. If no row matches
        // widgetId, the state still changes but nothing is saved.
        this.interval.value = intervalHours
        val db = WidgetRepository.getInstance().db
        if (isWidgetMode) {
            val widget = db.shortcutToolDao().findById(widgetId)
            widget?.let {
                db.shortcutToolDao().update(widget.copy(interval = intervalHours))
                viewModelScope.launch {
                    launch {
                        val title = RallaNexManager.getCachedHealthCode()
                        val codeText = title?.showText()
                        widget.timeToReport
                        updateExpiry(widget.time)
                    }
                }
                // The widgets are refreshed only after the database row has been updated.
                WidgetManager.refreshNucleicAcidWidgets()
            }
        } else {
            db.nucleicAcidDao().loadNucleicAcid(widgetId)?.let {
                db.nucleicAcidDao().update(it.copy(interval = intervalHours))
                viewModelScope.launch {
                    launch {
                        val title = RallaNexManager.getCachedHealthCode()
                        val codeText = title?.showText()
                        val type = it.type
                        it.timeToReport
                        updateExpiry(it.time)
                    }
                }
                WidgetManager.refreshNucleicAcidWidgets()
            }
        }
    }

    fun updateSampleTime(
        widgetId: Int,
        sampleTimeMillis: Long,
    ) {
        // The expiry is recomputed before the lookup, so the screen changes even when no row
        // matches widgetId.
        updateExpiry(sampleTimeMillis)
        val db = WidgetRepository.getInstance().db
        if (isWidgetMode) {
            val widget = db.shortcutToolDao().findById(widgetId)
            widget?.let {
                db.shortcutToolDao().update(it.copy(time = sampleTimeMillis))
                WidgetManager.refreshNucleicAcidWidgets()
            }
        } else {
            db.nucleicAcidDao().loadNucleicAcid(widgetId)?.let {
                db.nucleicAcidDao().update(it.copy(time = sampleTimeMillis))
                WidgetManager.refreshNucleicAcidWidgets()
            }
        }
    }

    /**
     * All interval reads go through here, so addWidget, updateExpiry and the saved rows always use
     * the current state value.
     */
    fun getIntervalHours(): Int = interval.value
}
