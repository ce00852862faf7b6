@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.edit

import app.db.migration.WidgetRepository
import app.explore3.AppPrefs
import app.widget.dao.WatermarkPhotoWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.WatermarkPhotoDBData
import io.belvinor.android.box.data.ExploreItemData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The watermark photo page's insert step (WatermarkPhotoSettingContent hands it to SubmitWidget):
 * a new watermark photo row of [item]'s type and family with the page's photo (held in
 * widgetType) and the saved sign, then its "my widgets" row; answers the new row's id. One step, it
 * never suspends.
 */
internal class WatermarkItemAction(
    private val host: CommonWidgetEditFragment,
    private val item: ExploreItemData<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    public override fun create(completion: Continuation<*>): Continuation<Unit> =
        WatermarkItemAction(host, item, completion as Continuation<Any?>)

    public override fun invoke(continuation: Continuation<Unit>): Any? =
        (create(continuation) as WatermarkItemAction).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val db = WidgetRepository.getInstance().db
        val row = WatermarkPhotoDBData(
            family = item.widgetFamily,
            type = item.widgetType,
            name = item.name,
            imagePath = host.widgetType,
            iconImagePath = AppPrefs.getPref("", "key_water_photo_widget_sign"),
        )
        val id = (db.watermarkPhotoDao() as WatermarkPhotoWidgetDaoImpl).insert(row).toInt()
        db.myLocalWidgetDao().insert(MyLocalWidget().apply {
            widgetDataId = id
            type = item.widgetType
            family = item.widgetFamily
        })
        return id
    }
}
