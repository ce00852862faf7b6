/*
 * Draws a selector item that shows the localized circle label centered inside a circular clip; it
 * must be invoked from a BoxScope, because the content is declared as a BoxScope extension.
 */
package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.language.ui.LocaleUtils
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R

class CircleTextSelectorItemContent {
    @Composable
    operator fun BoxScope.invoke() {
        Box(modifier = Modifier.clip(CircleShape).fillMaxSize()) {
            // The text size is 9.sp when LocaleUtils.isChineseLocale() returns true, and 5.sp
            // otherwise.
            val fontSize = if (LocaleUtils.isChineseLocale()) 9.sp else 5.sp
            // The text color comes from the theme colors that the BoxColorsLocal composition local
            // provides.
            val boxColors = BoxColorsLocal.current
            Text(
                text = stringResource(R.string.text_circle),
                modifier = Modifier.align(Alignment.Center),
                color = boxColors.textColor,
                fontSize = fontSize,
                textAlign = TextAlign.Center
            )
        }
    }
}
