/*
 * Lays out one language choice inside a row: a flag image and then its localized name. The caller
 * passes all the sizes. Equal outer gaps on both ends frame the flag-and-label group, with a
 * separate gap between flag and label.
 */
package app.language.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@Composable
internal fun RowScope.LanguageOptionButton(
    spacing: Dp,
    flagSize: DpSize,
    option: LanguageOption,
    labelSpacing: Dp,
    labelStyle: TextStyle
) {
    Spacer(modifier = Modifier.width(spacing))
    Image(
        painter = painterResource(id = option.flag),
        contentDescription = "Flag",
        modifier = Modifier.size(flagSize)
    )
    Spacer(modifier = Modifier.width(labelSpacing))
    Text(
        text = stringResource(option.name),
        style = labelStyle
    )
    // Matches the leading spacer, so each row's width is its flag and label plus twice the outer
    // gap.
    Spacer(modifier = Modifier.width(spacing))
}
