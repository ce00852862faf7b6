/*
 * Wraps a single Alive value in a data class that Parcelize makes Parcelable, so it can travel in
 * a Bundle or Intent.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@StabilityInferred(parameters = 1)
data class AliveResponse(val entry: Alive) : Parcelable
