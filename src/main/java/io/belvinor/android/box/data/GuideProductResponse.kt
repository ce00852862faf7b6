/*
 * Wraps GuideProductData under a data field, without extending Response.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * Equality is by identity, since this is not a data class.
 */
@Keep
class GuideProductResponse(val data: GuideProductData)
