/*
 * Renders a vertical list of selectable language options. Every localized label is measured with
 * the given style and the widest is kept. The width left beside the flag, padding and widest label
 * is split into equal outer gaps, so all rows start their flag at the same x. A tap reports the
 * index and option through onSelect, and selectedIndex marks the highlighted row.
 */
package app.language.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun LanguageSelector(
    options: List<LanguageOption>,
    selectedIndex: Int,
    textStyle: TextStyle,
    onSelect: (Int, LanguageOption) -> Unit
) {
    val texts = options.map { stringResource(it.name) }
    val density = LocalDensity.current

    BoxWithConstraints {
        val textMeasurer = rememberTextMeasurer()

        // Recomputed only when the measurer, label list or style changes; an empty options list
        // gives 0.
        val maxTextWidth = remember(textMeasurer, texts, textStyle) {
            texts
                .map { text ->
                    textMeasurer.measure(
                        text = AnnotatedString(text),
                        style = textStyle
                    ).size.width
                }
                .maxOrNull() ?: 0
        }

        val iconSize = DpSize(37.dp, 25.dp)
        val padding = 20.dp
        val paddingPx = with(density) { (iconSize.width + padding).roundToPx() }
        // Example: maxWidth 1080 px, widest label 300 px, density 2.75; 57 dp rounds to 157 px,
        // leaving 623 px. A negative result is clamped to 0 below.
        val remainingWidth = constraints.maxWidth - maxTextWidth - paddingPx
        val remainingWidthDp = with(density) {
            remainingWidth.coerceAtLeast(0).toDp()
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            options.forEachIndexed { index, option ->
                SelectableButton(
                    Modifier.clickable(
                        onClick = remember(onSelect, index, option) { { onSelect(index, option) } }
                    ),
                    selectedIndex == index
                ) {
                    LanguageOptionButton(
                        spacing = remainingWidthDp / 2,
                        flagSize = iconSize,
                        option = option,
                        labelSpacing = padding,
                        labelStyle = textStyle
                    )
                }
            }
        }
    }
}
