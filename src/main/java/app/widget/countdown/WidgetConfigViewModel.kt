/*
 * Holds the settings of one countdown widget being configured: the chosen event ids and the theme
 * index, both exposed as state flows, plus preview content set from outside. When widgetId is zero
 * or more, the constructor loads both from the stored widget row. Otherwise it picks default
 * events, creating three when the event table is empty. saveWidget then writes a new widget row
 * plus a MyLocalWidget row pointing at it, while update rewrites the row for an existing widgetId.
 */
package app.widget.countdown

import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import app.db.migration.WidgetRepository
import app.widget.data.CountDownWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget.data.CountDownEventDbData
import app.widget.dao.CountDownWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.CountDownEventDaoImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 小组件配置viewmodel
 */
class WidgetConfigViewModel(
    val widgetId: Int,
    val widgetData: ExploreItemData<*>
) : ViewModel() {

    // 事件列表
    private val _idsState = MutableStateFlow(IntArray(0))
    val idsFlow = _idsState.asStateFlow()

    // 主题
    private val _indexState = MutableStateFlow(0)
    val indexFlow = _indexState.asStateFlow()
    // HomeStateCollector 6 writes the pager's page into it.
    val indexState: MutableStateFlow<Int> get() = _indexState

    private val _enabledState = MutableStateFlow(emptyList<Any>())
    val enabledFlow = _enabledState.asStateFlow()

    /**
     * Never changes: the MutableStateFlow is not kept anywhere, so this always emits true.
     */
    val modeFlow = MutableStateFlow(true).asStateFlow()

    // The names the day screen (CountDownDayContent 0) collects: the event ids and the event list.
    @JvmField
    val firstFlow = idsFlow
    @JvmField
    val secondFlow = enabledFlow

    /** Replaces the rendered widget previews the day screen shows (CountDownDayEffect's result). */
    fun updatePreviews(previews: List<Any>) {
        _enabledState.value = previews
    }

    /** Replaces the chosen event ids (the event picker's result). */
    fun updateIds(ids: IntArray) {
        _idsState.value = ids
    }

    init {
        if (widgetId >= 0) {
            // 配置已存在的小组件
            val db = WidgetRepository.getInstance().db.countDownWidgetDao()
            val data = db.getCountDownWidget(widgetId)
            // With no stored row the theme falls back to 0 and the id list to empty.
            _indexState.value = data?.theme ?: 0
            _idsState.value = (data?.data ?: emptyList()).toIntArray()
        } else {
            //添加默认内容
            val list = (WidgetRepository.getInstance().db.countDownEventDao() as CountDownEventDaoImpl).getAllEvents()
            if (list.isEmpty()) {
                val ids = arrayListOf<Int>()
                // Each insert returns the new row id, collected in insertion order so the picks
                // below take the first of the three defaults.
                ids.add(WidgetRepository.getInstance().db.countDownEventDao().insert(
                    CountDownEventDbData(id = 0, eventName = "距离周末", eventDate = "2022-02-19", repeatMode = "每周重复", countMode = "mode_negative")).toInt())
                ids.add(WidgetRepository.getInstance().db.countDownEventDao().insert(
                    CountDownEventDbData(id = 0, eventName = "今年剩余", eventDate = "2023-01-01", repeatMode = "每年重复", countMode = "mode_negative")).toInt())
                ids.add(WidgetRepository.getInstance().db.countDownEventDao().insert(
                    CountDownEventDbData(id = 0, eventName = "在一起已经", eventDate = "2021-08-12", repeatMode = "", countMode = "mode_positive")).toInt())
                // A medium widget shows up to three events, any other size one; e.g. five stored
                // events give the first three ids, or just the first.
                _idsState.value = if (widgetData.isMediumWidget()) {
                    ids.take(3).toIntArray()
                } else {
                    ids.take(1).toIntArray()
                }
            } else {
                _idsState.value = if (widgetData.isMediumWidget()) {
                    list.take(3).map { it.id }.toIntArray()
                } else {
                    list.take(1).map { it.id }.toIntArray()
                }
            }
        }
    }

    /**
     * 保存小组件设置并使widgetId生效
     */
    fun saveWidget(): Int {
        // Set from the insert result below; it shadows the constructor's widgetId, which this
        // method never reads.
        var widgetId : Int? = null
        val db = WidgetRepository.getInstance().db as AppDb
        db.countDownWidgetDao().insert(
            CountDownWidgetDbData(
                id = 0,
                data = _idsState.value.toList(),
                theme = _indexState.value, // 设置创建小组件的主题
            )
        ).also {
            widgetId = it.toInt()
        }

        db.myLocalWidgetDao().insert(MyLocalWidget().apply {
            // Links the local widget entry to the new countdown widget row by that row's id, along
            // with the widget's type and family.
            this.widgetDataId = widgetId!!
            this.type = widgetData.widgetType
            this.family = widgetData.widgetFamily
        })
        // The caller gets the new row id, not the widgetId passed in.
        return widgetId!!
    }

    fun update(): Int {
        val db = WidgetRepository.getInstance().db as AppDb
        val workHistoryDbData = db.countDownWidgetDao().getCountDownWidget(widgetId)
        // With no stored row nothing is written, yet widgetId is still returned.
        if(workHistoryDbData != null) {
            // copy keeps every other field of the stored row and replaces only the ids and theme.
            db.countDownWidgetDao().update(workHistoryDbData.copy(data = _idsState.value.toList(), theme = _indexState.value))
        }
        return widgetId
    }
}
