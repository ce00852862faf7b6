package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] once when the screen enters the composition, and again only when [key] changes
 * (the friends page passes null: one load per visit).
 */
@Composable
fun ScreenEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key, block)
}
