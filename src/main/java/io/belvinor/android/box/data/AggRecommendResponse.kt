/*
 * Success response carrying one required recommendation block, also parcelable.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AggRecommendResponse(
  val data: AggRecommendData
) : SuccessResponse(), Parcelable
