/*
 * Success response with optional questionnaire data that is null by default, so check it before
 * use.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class QuestionnaireResponse(
    val data: QuestionnaireData? = null
) : SuccessResponse()
