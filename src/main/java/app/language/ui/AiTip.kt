/*
 * Shows an optional tip as small, light, centered text that fills its available space, or an
 * unsized Spacer when the tip is null.
 */
package app.language.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxTheme

@Composable
fun AiTip(text: String?) {
    // Only null takes the Spacer branch; an empty non-null string still goes through Text and
    // takes up the full-size layout slot.
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier.fillMaxSize(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = BoxTheme.colors.tipText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 16.8.sp
            )
        )
    } else {
        Spacer(modifier = Modifier)
    }
}
