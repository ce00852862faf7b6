package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidFinancialDataResponse(
    val data: PyramidFinancialData,
    val error: String,
    val msg: String,
    val success: Boolean
)
