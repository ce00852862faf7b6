/*
 * Renders a 24 dp friends icon tinted gray_0. Tapping it runs a NavigationAction built from the
 * context with argument 5.
 */
package app.distance

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.charging.ui.NavigationAction
import io.belvinor.android.box.R

class FriendsListIconLambda(val context: Context) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.size(24.dp)
        // remember keyed on context keeps one click handler across recompositions and builds a new
        // one only when the context changes.
        val onClick = remember(context) { NavigationAction(context, 5) }
        // clickable is chained after size, so the tap area matches the 24 dp box.
        Image(
            painter = painterResource(R.drawable.ic_user_friends),
            contentDescription = null,
            modifier = modifier.clickable(onClick = onClick),
            colorFilter = ColorFilter.tint(colorResource(R.color.gray_0))
        )
    }
}
