/*
 * Fixes ListResponse's element type to DailyMoodData and adds no members of its own.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class DailyMoodResponse : ListResponse<DailyMoodData>()
