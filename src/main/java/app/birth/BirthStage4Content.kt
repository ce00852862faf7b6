/*
 * Builds a centered pill-shaped button that shows the app icon and a white return-to-app label
 * built from the app_name string resource. It serves as the content of an animated-visibility
 * block. The column scope given at construction supplies the horizontal centering, so the button
 * only centers as a direct child of that Column. Taps go to a WidgetClickActions object made from
 * the context and the value 8.
 */
package app.birth

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.box.compose.WidgetClickActions
import app.language.ui.clipToRoundedCorners
import io.belvinor.android.box.R

internal class BirthStage4Content(
    private val columnScope: ColumnScope,
    private val context: Context
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The border is drawn before the background and the padding comes last, so both the border
        // and the background follow the circle shape around the padded content.
        val fallingHomeBorder = Modifier
            .border(1.dp, colorResource(R.color.homeBorderColor), CircleShape)
            .background(colorResource(R.color.homeBackgroundColor), CircleShape)
            .padding(horizontal = 32.dp, vertical = 7.dp)

        // Keying remember on context keeps one click handler across recompositions and builds a
        // new one only when the context changes.
        val fallingHomeText = with(columnScope) { fallingHomeBorder.align(Alignment.CenterHorizontally) }
            .clickable(onClick = remember(context) { WidgetClickActions(context, 8) })

        Box(
            modifier = fallingHomeText,
            contentAlignment = Alignment.Center
        ) {
            Row(horizontalArrangement = Arrangement.Start) {

                Image(
                    painter = painterResource(id = R.drawable.bg_app_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .clipToRoundedCorners(5)
                )

                Spacer(Modifier.width(10.dp))

                Text(
                    text = "回到${context.getString(R.string.app_name)}App",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.White
                )
            }
        }
    }
}
