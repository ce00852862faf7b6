/*
 * Returns subscribeDao.query's result for the request's count; other request fields go unused.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

suspend fun QueryWidgetSettings(
    db: AppDb,
    request: ImageWidgetSettings
) = db.subscribeDao.query(request.count)
