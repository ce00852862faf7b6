/*
 * Returns whatever readDao.query yields for the request's count value.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

suspend fun QueryMoonTypes(
    db: AppDb,
    request: ImageWidgetSettings
) = db.readDao.query(request.count)
