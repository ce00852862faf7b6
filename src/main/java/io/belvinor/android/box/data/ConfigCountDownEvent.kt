/*
 * Describes a countdown event with five required string properties and no defaults.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ConfigCountDownEvent(
    val title:String,
    val iconRes:String,
    val eventDate:String,
    val countMode:String,
    val repeatMode:String
)
