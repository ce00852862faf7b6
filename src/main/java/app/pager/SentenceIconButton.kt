/*
 * Draws a 24 dp music icon that opens the audio screen when tapped.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R

/**
 * The Context is used only to pass to startAudioActivity, and the image has no content
 * description.
 */
@Composable
internal fun SentenceIconButton(context: Context) = Image(
    painter = painterResource(id = R.drawable.box_ic_music),
    contentDescription = null,
    modifier = Modifier
        .size(24.dp)
        .clickable { startAudioActivity(context) }
)
