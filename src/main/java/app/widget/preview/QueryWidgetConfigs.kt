/*
 * Suspends on subscribeDao.query, passing only the request's count and nothing else.
 */
package app.widget.preview

import app.widget.data.ImageWidgetSettings
import io.belvinor.android.box.db.AppDb

suspend fun QueryWidgetConfigs(
    db: AppDb,
    request: ImageWidgetSettings
) = db.subscribeDao.query(request.count)
