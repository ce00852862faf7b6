/*
 * Holds three required strings: avatar_side_icon, remained_time and status.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class Expedition(val avatar_side_icon: String, val remained_time: String, val status: String)
