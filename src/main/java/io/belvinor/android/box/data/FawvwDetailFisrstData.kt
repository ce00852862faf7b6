/*
 * One group of vehicle data, holding an id and its field entries.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwDetailFisrstData(
    val id: String = "",
    val field: List<FawvwDetailSecondData> = emptyList()
)
