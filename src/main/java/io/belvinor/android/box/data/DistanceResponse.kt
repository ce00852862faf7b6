/*
 * Wraps a single DistanceData under the field entry, kept from code shrinking.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class DistanceResponse(val entry: DistanceData)
