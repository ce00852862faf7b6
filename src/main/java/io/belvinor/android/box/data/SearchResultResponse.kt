/*
 * Search reply listing result groups, extending SuccessResponse.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class SearchResultResponse(val data: List<SearchResultData> = emptyList()) : SuccessResponse()
