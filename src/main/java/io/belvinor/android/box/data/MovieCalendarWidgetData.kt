/*
 * Wraps one movie calendar response, which defaults to an empty one.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class MovieCalendarWidgetData(
    val data: MovieCalendarResponse = MovieCalendarResponse()
)
