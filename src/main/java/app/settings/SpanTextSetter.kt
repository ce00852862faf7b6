package app.settings

import app.text.span.SpanTextBuilder
import app.ui.helpers.UiHelpers
import io.belvinor.android.box.R

/**
 * The hourly-wage label on the countdown screen (WorkCountdownFragment.bindHourWage): the label
 * text followed by the wage, styled like the time values of CountdownSpanFormatter.
 */
class SpanTextSetter(
    val label: String,
    val wage: Float,
    val host: WorkCountdownFragment
) : (SpanTextBuilder) -> Unit {

    override fun invoke(builder: SpanTextBuilder) {
        builder.append(label) {
            backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
        }
        builder.append(wage.toString()) {
            textSize = 18
            backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
        }
    }
}
