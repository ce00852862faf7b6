/*
 * Parcelable wrapper for exactly one Word, which it parcels through Word's own Parcelable support.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WordResponse(val entry: Word) : Parcelable
