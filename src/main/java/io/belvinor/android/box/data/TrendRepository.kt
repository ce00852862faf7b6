package io.belvinor.android.box.data

import app.trend.TrendSyncTask

/**
 * The trend widget's data source: refresh fetches the trend list of one source, caches it per source
 * and refreshes the trend widgets (app.trend.TrendSyncTask); true when new data was stored.
 */
object TrendRepository {
    suspend fun refresh(source: String): Boolean = TrendSyncTask(source)
}
