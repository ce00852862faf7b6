/*
 * Lays out a settings section as a column holding a title, then the caller's content, with 10 dp
 * between every child. The static companion function is the only entry point, and the abstract
 * class holds no state.
 */
package app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.ui.theme.BoxColorsLocal

abstract class SettingContainer {
    companion object {
        @JvmStatic
        @Composable
        fun SettingSection(
            modifier: Modifier = Modifier,
            title: Int,
            content: @Composable () -> Unit
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // title must be a string resource id, resolved during composition, and is drawn at
                // 16 sp, weight 500, in the theme's title color.
                Text(
                    text = stringResource(id = title),
                    style = TextStyle(
                        color = BoxColorsLocal.current.titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500)
                    )
                )
                // The content's top-level children become direct children of this Column, so the
                // 10 dp spacing also applies between them.
                content()
            }
        }
    }
}
