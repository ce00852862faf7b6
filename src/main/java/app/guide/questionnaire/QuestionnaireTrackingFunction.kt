package app.guide.questionnaire

import analytics.events.EventReporter
import app.widget.content.EventProperties
import io.belvinor.android.box.data.QuestionnaireResponse

/**
 * Tracking hooks for the guide questionnaire.
 *
 * - [kind] 0: sets up a click event so that its content info is filled by a kind-1 instance.
 * - any other [kind]: writes the questionnaire id (or an empty string when missing) into the
 *   content info builder.
 */
class QuestionnaireTrackingFunction(
    val response: QuestionnaireResponse,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as EventReporter
                event.contentAddBuilder = QuestionnaireTrackingFunction(response, 1)
            }
            else -> {
                val builder = p1 as EventProperties
                val questionnaireId = response.data?.questionnaireId ?: ""
                builder.setId(questionnaireId)
            }
        }
    }
}
