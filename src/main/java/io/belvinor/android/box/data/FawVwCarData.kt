/*
 * Open holder pairing a default-built user data object with optional, nullable detail data.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class FawVwCarData(
    val userInfo: FawvwUserData = FawvwUserData(),
    val fawvwDetailData: FawvwDetailData? = null
)
