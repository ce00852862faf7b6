package app.widget.countdown

import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import app.db.migration.WidgetRepository as AppContainer2
import app.widget.data.CountDownWidgetDbData
import app.widget.data.ImageWidgetSettings
import app.widget.data.CountDownEventDbData
import app.widget.dao.CountDownWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.CountDownEventDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 小组件配置viewmodel
 */
class WidgetConfigViewModel(
    private val widgetId: Int,
    private val widgetData: ExploreItemData<*>
) : ViewModel() {

    // 事件列表
    private val _idsState = MutableStateFlow(IntArray(0))
    val idsFlow = _idsState.asStateFlow()

    // 主题
    private val _indexState = MutableStateFlow(0)
    val indexFlow = _indexState.asStateFlow()

    private val _enabledState = MutableStateFlow(emptyList<Any>())
    val enabledFlow = _enabledState.asStateFlow()

    val modeFlow = MutableStateFlow(true).asStateFlow()

    init {
        // A negative widgetId means a new widget: events are picked from the database, with three
        // sample events added only when no events exist.
        if (widgetId >= 0) {
            // 配置已存在的小组件
            val db = AppContainer2.getInstance().db.workHistoryDao as CountDownWidgetDaoImpl
            val data = db.getCountDownWidget(widgetId)
            _indexState.value = data?.theme ?: 0
            // A missing stored widget leaves theme 0 and an empty id list.
            _idsState.value = (data?.data ?: emptyList()).toIntArray()
        } else {
            //添加默认内容
            val list = (AppContainer2.getInstance().db.cacheDao as CountDownEventDao).all
            if (list.isEmpty()) {
                val ids = arrayListOf<Int>()
                ids.add((AppContainer2.getInstance().db.cacheDao as CountDownEventDao).insert(
                    CountDownEventDbData(name= "距离周末", time = "2022-02-19", repeat = "每周重复", color = "mode_negative")).toInt())
                ids.add((AppContainer2.getInstance().db.cacheDao as CountDownEventDao).insert(
                    CountDownEventDbData(name= "今年剩余", time = "2023-01-01", repeat = "每年重复", color = "mode_negative")).toInt())
                ids.add((AppContainer2.getInstance().db.cacheDao as CountDownEventDao).insert(
                    CountDownEventDbData(name= "在一起已经", time = "2021-08-12", repeat = "", color = "mode_positive")).toInt())
                // Medium widgets take up to three event ids; any other size takes only the first.
                _idsState.value = if (widgetData.isMediumWidget) {
                    (o0o0O0.o0000O0O_2.Oooooo(ids.take(3)) as Collection<Int>).toIntArray()
                } else {
                    ids.take(1).toIntArray()
                }
            } else {
                _idsState.value = if (widgetData.isMediumWidget) {
                    (o0o0O0.o0000O0O_2.Oooooo(list.take(3).map { it.id }) as Collection<Int>).toIntArray()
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
        // The new widget's row id is captured from the insert so the settings row can reference it
        // through count.
        var widgetId : Int? = null
        val db = AppContainer2.getInstance().db as AppDb
        (db.workHistoryDao as CountDownWidgetDaoImpl).insert(
            CountDownWidgetDbData(
                data = _idsState.value.toList(),
                theme = _indexState.value, // 设置创建小组件的主题
            )
        ).also {
            widgetId = it.toInt()
        }

        (db.tagDao as LocalWidgetDaoImpl).insert(ImageWidgetSettings().apply {
            this.count = widgetId!!
            this.type = widgetData.widgetType
            this.name = widgetData.widgetFamily
        })
        return widgetId!!
    }

    /**
     * Updating a widget id that has no stored row changes nothing but still returns that id.
     */
    fun update(): Int {
        val db = AppContainer2.getInstance().db as AppDb
        val workHistoryDbData = (db.workHistoryDao as CountDownWidgetDaoImpl).getCountDownWidget(widgetId)
        if(workHistoryDbData != null) {
            (db.workHistoryDao as CountDownWidgetDaoImpl).update(workHistoryDbData.copy(data = _idsState.value.toList(), theme = _indexState.value))
        }
        return widgetId
    }
}
