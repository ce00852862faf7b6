package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidUserResponse(
    val data: PyramidUser?,
    val error: String,
    val msg: String,
    val success: Boolean
)
