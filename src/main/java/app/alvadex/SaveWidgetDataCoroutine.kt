/*
 * Runs as a one-shot suspend lambda: invoke makes a fresh copy through create and runs
 * invokeSuspend, which rethrows a failed result before calling save. save builds an AlvaDexData
 * from the item's name, type and family plus the fragment's photoPaths, and inserts it. It then
 * inserts a MyLocalWidget pointing at the new row id. The record insert must come first because
 * its id links the local widget entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alvadex

import app.db.migration.WidgetRepository
import app.language.ui.UiHelpers
import app.widget.dao.AlvaDexDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.AlvaDexData
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.data.ExploreItemData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Saves the selected photos as a GIF widget record and registers it as a local widget.
 */
internal class SaveWidgetDataCoroutine(
    val fragment: AlvaDexSettingFragment,
    val widgetData: ExploreItemData<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    /**
     * Each call yields a new instance bound to the same fragment and item, carrying the given
     * completion.
     */
    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SaveWidgetDataCoroutine(fragment, widgetData, completion as Continuation<Any?>)
    }

    public override fun invoke(continuation: Continuation<Unit>): Any? {
        return (create(continuation) as SaveWidgetDataCoroutine).invokeSuspend(Result.success(Unit))
    }

    // One step, no suspension: the inserts run on the caller's thread.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in is rethrown here, so nothing is written.
        result.throwOnFailure()
        return save()
    }

    fun save(): Any? {
        // creates the view model if it does not exist yet
        fragment.viewModel.value as PhotoViewModel
        val photoPaths = fragment.photoPaths
        // touches the repository's lazy instance
        WidgetRepository.getInstance()
        val db = WidgetRepository.getInstance().appDb
        val alvaDexDao = db.alvaDexDao()
        val alvaDexData = AlvaDexData()
        alvaDexData.name = widgetData.name
        alvaDexData.imagePaths = photoPaths
        alvaDexData.type = widgetData.widgetType
        alvaDexData.family = widgetData.widgetFamily
        // insert returns the new row id as a Long, and toInt keeps its low 32 bits.
        val insertedId = (alvaDexDao as AlvaDexDaoImpl).insert(alvaDexData)
        val localWidgetDao = db.myLocalWidgetDao()
        val localWidgetData = MyLocalWidget()
        localWidgetData.widgetDataId = insertedId.toInt()
        val dataId = localWidgetData.widgetDataId
        localWidgetData.type = widgetData.widgetType
        localWidgetData.family = widgetData.widgetFamily
        // The result of insertAndReturnColor becomes the coroutine's result.
        return UiHelpers.insertAndReturnColor(localWidgetDao as LocalWidgetDaoImpl, localWidgetData, dataId)
    }
}
