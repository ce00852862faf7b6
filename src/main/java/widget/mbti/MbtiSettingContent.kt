/*
 * Returns a composable lambda that reads the handler's four letter states. It pairs each letter
 * with a remembered SettingClickAction that writes back to the same state. All of them go to the
 * handler's mbtiSelector, centered in a full-width Box.
 */
package widget.mbti

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal fun MbtiSettingContent(state: MbtiSettingHandler): @Composable () -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    Box(modifier) {
        val align = Modifier.align(Alignment.Center)
        val mbtiSettingHandler = state
        // Reading each state's value inside the composable makes it recompose on change; each cast
        // throws if the value is not a String.
        val firstLetter = mbtiSettingHandler.firstLetter.value as String
        val secondLetter = mbtiSettingHandler.secondLetter.value as String
        val thirdLetter = mbtiSettingHandler.thirdLetter.value as String
        val fourthLetter = mbtiSettingHandler.fourthLetter.value as String
        // One remembered setter per letter position, renewed when the handler instance changes
        val callback1 = remember(mbtiSettingHandler) { SettingClickAction(mbtiSettingHandler, 3) }
        val callback12 = remember(mbtiSettingHandler) { SettingClickAction(mbtiSettingHandler, 4) }
        val callback13 = remember(mbtiSettingHandler) { SettingClickAction(mbtiSettingHandler, 5) }
        val callback14 = remember(mbtiSettingHandler) { SettingClickAction(mbtiSettingHandler, 6) }
        mbtiSettingHandler.mbtiSelector(align, firstLetter, secondLetter, thirdLetter, fourthLetter, callback1, callback12, callback13, callback14)
    }
}
