package io.belvinor.android.box.data

import androidx.annotation.Keep

/** The signed-in rebate user; taobaoSession stays null until Taobao is authorised. */
@Keep
data class PyramidUser(
    val taobaoSession: String?,
)
