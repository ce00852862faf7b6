/*
 * Holds the list of field groups that FawvwDetailData flattens for lookups.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwDetailVehicleData(val data: List<FawvwDetailFisrstData> = emptyList())
