/*
 * Holds a questionnaire id string, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class QuestionnaireData(
    val questionnaireId: String = ""
)
