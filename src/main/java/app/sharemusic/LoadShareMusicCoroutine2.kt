/*
 * Fetches the share-music entry from the server and copies its fields into every stored
 * share-music widget row. It then inserts a new row with the same fields and records a local
 * widget of type share-music that points to that row. It returns whatever
 * UiHelpers.insertAndReturnColor gives back.
 */
package app.sharemusic

import app.db.migration.WidgetRepository
import app.language.ui.UiHelpers
import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.ShareMusicWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.ShareMusicWidgetDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ShareMusicResponse

suspend fun LoadShareMusicCoroutine2(owner: ShareMusicViewModel3): Any {
    val obs = HttpFacade.createNavigator(
        ShareMusicResponse::class.java,
        "/v1/widgets/share-music/get"
    )
    // A null response, or a response without an entry, leaves every field extracted below null.
    val response = DialogHelper.awaitResult(obs.dataObservable(), 2) as ShareMusicResponse?

    val entry = response?.entry
    val song      = entry?.song
    val artist    = entry?.artist
    val cover     = entry?.cover?.picUrl
    val owner1    = entry?.user
    val shareRef  = entry?.shareRef
    val createdAt = entry?.createdAt
    val code      = entry?.code

    val repo = owner.shareMusicRepository as ShareMusicWidgetDaoImpl
    val list = repo.getAll()
    // Each stored row keeps its id and has every other field replaced with the fetched values;
    // null rows are skipped.
    for (w in list) {
        if (w == null) continue
        // Without an entry the stored widgets keep their existing values.
        if (entry == null) break
        val updated = ShareMusicWidgetDbData(
            id = w.id,
            song = song,
            artist = artist,
            cover = cover,
            shareRef = shareRef,
            user = owner1,
            createdAt = createdAt,
            code = code
        )
        repo.update(*arrayOf(updated))
    }

    // The insert runs even when no entry came back, and in that case every field of the new row is
    // null.
    val insert = ShareMusicWidgetDbData(
        id = 0,
        song = song,
        artist = artist,
        cover = cover,
        shareRef = shareRef,
        user = owner1,
        createdAt = createdAt,
        code = code
    )
    // The id returned for the inserted row is narrowed with toInt before it is stored as
    // widgetDataId.
    val newId = repo.insert(insert).toInt()

    val local = WidgetRepository.instanceLazy
    val wm = WidgetRepository.getInstance().database.myLocalWidgetDao() as LocalWidgetDaoImpl

    val data = MyLocalWidget().apply {
        // The new row's id is stored as widgetDataId and passed on, linking the settings to the inserted
        // widget.
        widgetDataId = newId
        type = "share-music"
        // The screen's widget data gives the family.
        family = (owner.widgetDataFlow.value as ExploreItemData<*>).widgetFamily
    }
    val r = UiHelpers.insertAndReturnColor(wm, data, newId)
    return r
}
