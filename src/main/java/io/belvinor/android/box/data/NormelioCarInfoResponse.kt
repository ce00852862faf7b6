/*
 * Wraps a list of vehicle records, which defaults to empty, alongside the error field inherited
 * from NormelioResponse.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class NormelioCarInfoResponse(
    val list: List<NormelioCarInfoData> = ArrayList(),
) : NormelioResponse()
