/*
 * Shows the user's nickname as white 17sp text, from a composable that must be called within an
 * AnimatedVisibilityScope.
 */
package app.sharemusic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.data.User

class ToolbarTitleContent(private val user: User) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Text(text = user.nickname, color = Color.White, fontSize = 17.sp)
    }
}
