/*
 * Suspends while readDao.query runs with the request's count as its argument.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

suspend fun QueryMoonTypeDetails(
    db: AppDb,
    request: ImageWidgetSettings
) = db.readDao.query(request.count)
