package io.belvinor.android.box.data

import androidx.annotation.Keep

/** data is the Taobao password (tpwd) text for the goods. */
@Keep
data class PyramidTpwdResponse(
    val data: String?,
    val error: String,
    val msg: String,
    val success: Boolean
)
