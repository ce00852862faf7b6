/*
 * Saves the setting activity's widget data in two linked rows through the app database: first an
 * image-widget record, then a local widget config that points to that record. It runs as a suspend
 * lambda with one parameter, where create copies the captured view model and activity into a new
 * instance and invoke runs that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.edit

import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity
import app.language.ui.UiHelpers
import app.db.migration.WidgetRepository
import app.widget.dao.WealthGodImageWidgetDao
import app.widget.dao.WealthGodImageWidgetDaoImpl
import app.widget.dao.ConfigDaoBase as WidgetConfigDao
import app.widget.dao.LocalWidgetDaoImpl as WidgetConfigDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.WealthGodImageDbData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class SaveWidgetDataCoroutine2(
    private val widgetHelper: WidgetSelectionViewModel,
    private val activity: WealthGodImageSettingActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SaveWidgetDataCoroutine2(widgetHelper, activity, completion as Continuation<Any?>)
    }

    public override fun invoke(continuation: Continuation<Unit>): Any? {
        // Starts from Result.success(Unit) because no earlier result exists to resume from.
        return (create(continuation) as SaveWidgetDataCoroutine2).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        // Rethrows a failed resume result before any database write happens.
        result.throwOnFailure()
        // With no widgetData on the activity, a default ExploreItemData is used, so the insert
        // still runs with that object's defaults.
        val data: ExploreItemData<*> = activity.widgetData ?: ExploreItemData<Nothing>()
        val db: AppDb = WidgetRepository.getInstance().appDb
        val widgetDao: WealthGodImageWidgetDao = db.wealthGodImageDao()
        // The selected style is taken from the view model's widget id, not from the activity data.
        val items = (widgetDao as WealthGodImageWidgetDaoImpl)
            .insert(
                WealthGodImageDbData(
                    family = data.widgetFamily,
                    type = data.widgetType,
                    name = data.name,
                    selectedStyle = widgetHelper.getWidgetId()
                )
            )
        val configDao: WidgetConfigDao = db.myLocalWidgetDao()
        val settings = MyLocalWidget().apply {
            // The insert's return value, converted with toInt, links this config row to the new
            // image record.
            this.widgetDataId = items.toInt()
            this.type = data.widgetType
            this.family = data.widgetFamily
        }
        // The same converted value is passed again alongside the config.
        return UiHelpers.insertAndReturnColor(configDao as WidgetConfigDaoImpl, settings, items.toInt())
    }
}
