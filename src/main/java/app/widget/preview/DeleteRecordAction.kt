/*
 * Removes a widget's stored data: first the playlist entry whose id is the settings name, then the
 * record keyed by count, from the token table for type "photo" and from the attachment table
 * otherwise.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

internal class DeleteRecordAction(
    private val db: AppDb,
    private val settings: ImageWidgetSettings
) : Function0<Unit> {

    override fun invoke() {
        db.getPlaylistDao().delete(app.widget.data.MyLocalWidget().apply { id = settings.name })
        when (settings.type) {
            "photo" -> db.getTokenDao().deleteById(settings.count)
            else -> db.getAttachmentDao().deleteById(settings.count)
        }
    }
}
