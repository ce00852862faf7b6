package ui.sysinfo.overview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BoxColorsLocal

/**
 * The system-info overview's building blocks (SystemInfoUiKt): a section header with its icon, a
 * label/value row and a progress box. Reading of the callers: the header is the icon followed by the
 * section title; a row puts the label at the start and the value at the end, the value in the given
 * colour and size when the caller passes them.
 */
@Composable
fun infoHeader(text: String, @DrawableRes icon: Int) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(6.dp))
        Text(text = text, color = BoxColorsLocal.current.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
@JvmName("infoItem") // RangeComposable calls it from Java
fun infoItem(
    label: String,
    value: String,
    valueColor: Color = Color.Unspecified,
    valueFontSize: TextUnit = TextUnit.Unspecified
) {
    val colors = BoxColorsLocal.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = colors.secondaryText, fontSize = 14.sp)
        Text(
            text = value,
            color = if (valueColor == Color.Unspecified) colors.primaryText else valueColor,
            fontSize = if (valueFontSize == TextUnit.Unspecified) 14.sp else valueFontSize
        )
    }
}

/** A box showing [hintValue] over a bar filled to [progressValue] (0..1), with [subValue] under it. */
@Composable
fun progressBox(
    modifier: Modifier = Modifier,
    progressValue: Float,
    hintValue: String,
    subValue: String
) {
    val colors = BoxColorsLocal.current
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = hintValue, color = colors.primaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        LinearProgressIndicator(progress = { progressValue }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(6.dp))
        Text(text = subValue, color = colors.secondaryText, fontSize = 12.sp)
    }
}
