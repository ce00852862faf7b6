/*
 * Fills a preview layout with a real widget. It first reads the appearance config for the card's
 * type and count, then runs the digital clock query on the IO dispatcher. Both results, with the
 * card's type and name, go to ActivityLauncher.renderWidget, which draws into holder.layWidget.
 */
package app.widget.preview

import app.explore3.ActivityLauncher
import app.databinding.WidgetPreviewBinding
import app.widget.dao.WidgetAppearanceDaoImpl
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.ImageWidgetSettings
import app.widget.data.WidgetStyle
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 职责：
- **加载数据**：根据传入的图片组件设置，去本地数据库查询组件配置
- **渲染到界面**：最后，调用 ActivityLauncher 将这些数据渲染到传入的 WidgetPreviewBinding 的组件布局上
 */
class WidgetLayoutLoader2(
    private val db: AppDb,
    private val holder: WidgetPreviewBinding,
    private val view: SmallWidgetSelectItem,
    private val card: ImageWidgetSettings
) {
    suspend operator fun invoke() {
        val dao = db.widgetAppearanceDao() as WidgetAppearanceDaoImpl
        // This query runs on the caller's dispatcher, not inside the IO block below.
        val config = dao.query(card.type, card.count)

        // 在 IO 线程执行查询并等待结果
        val prefs = withContext(Dispatchers.IO) {
            queryDigitalClock(
                db,
                card
            )
        }

        // The view supplies only this context; nothing else in it is used.
        val context = view.context;

        // prefs may be null, which the nullable cast passes on. A non-null value of another type
        // makes the cast throw.
        ActivityLauncher.renderWidget(context, card.type, card.name2, holder.layWidget, WidgetStyle.DEFAULT,
            null, prefs as DigitalClockWidgetDbData?, null, null, config)
    }
}
