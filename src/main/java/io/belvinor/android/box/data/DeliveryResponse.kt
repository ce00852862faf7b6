/*
 * Holds an error code, an error message and a nullable DeliveryData payload.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class DeliveryResponse(val errorCode: String, val errorMsg: String, val data: DeliveryData?)
