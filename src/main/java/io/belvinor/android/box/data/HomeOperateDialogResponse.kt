/*
 * Wraps the popup entries in a SuccessResponse, with an empty list by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class HomeOperateDialogResponse(
    val data: List<HomeOperateDialogInfo> = emptyList()
) : SuccessResponse()
