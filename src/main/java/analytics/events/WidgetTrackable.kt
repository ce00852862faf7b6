/*
 * Lets a widget screen supply a tracking fill, and derives page id, widget style, type and size by
 * running that fill on a fresh EventReporter and reading the resulting builders. Each getter
 * rebuilds the reporter on every call and returns an empty string, or SIZE_TYPE_UNSPECIFIED, if
 * anything throws.
 */
package analytics.events

import com.ralrero.widgetbox.proto.PageInfo
import com.ralrero.widgetbox.proto.WidgetInfo
import app.widget.content.PageType
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * 这是 Widget 特有 Tracking 数据的接口， 特定 Widget 某个特定界面可通过覆写 [fillTrackingData] 方法来填充埋点数据
 */
interface WidgetTrackable {
    /**
     * 获取并补充 Widget Tracking 其他数据的方法体
     */
    fun fillTrackingData(): (Any?) -> Any?

    fun getWidgetInfoProvider(): PageType?

    fun getPageInfoProvider(): PageType?

    /**
     * 获取 [PageInfo.id]，失败时返回空字符串
     *
     */
    fun getPageId(): String {
        return runCatching {
            // The fill runs again on a new reporter for every getter call, so any work it does
            // repeats each time.
            val reporter = EventReporter().also { this.fillTrackingData()(it) }
            // pageBuilder is applied to a blank PageInfo builder and only its id is read.
            PageInfo.newBuilder().also { reporter.pageBuilder(it) }.id
        }.getOrElse {
            ""
        }
    }

    /**
     * 获取 [WidgetInfo.style]，失败时返回空字符串
     *
     */
    fun getWidgetStyle(): String {
        return runCatching {
            val reporter = EventReporter().also { this.fillTrackingData()(it) }
            // The widget getters each apply widgetBuilder to a blank WidgetInfo builder and read
            // one field, so style, type and size come from the same fill.
            WidgetInfo.newBuilder().also { reporter.widgetBuilder(it) }.style
        }.getOrElse {
            ""
        }
    }

    /**
     * [WidgetInfo.type], the widget type other pages receive as "ref_type"; empty on failure.
     */
    fun getRefType(): String {
        return runCatching {
            val reporter = EventReporter().also { this.fillTrackingData()(it) }
            WidgetInfo.newBuilder().also { reporter.widgetBuilder(it) }.type
        }.getOrElse {
            ""
        }
    }

    /**
     * 获取 [WidgetInfo.size]，失败时返回 [WidgetSizeType.SIZE_TYPE_UNSPECIFIED]
     *
     */
    fun getWidgetSize(): WidgetSizeType {
        return runCatching {
            val reporter = EventReporter().also { this.fillTrackingData()(it) }
            WidgetInfo.newBuilder().also { reporter.widgetBuilder(it) }.size
        }.getOrElse {
            WidgetSizeType.SIZE_TYPE_UNSPECIFIED
        }
    }
}
