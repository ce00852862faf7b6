/*
 * Builds the body of a settings column: two clickable text rows, then two titled setting sections.
 * The caller's values go straight into these children, and count serves both as the second row's
 * text and as an input to the first section. Each row's click wrapper is remembered with its
 * callback as the key, so it is rebuilt only when that callback changes.
 */
package sign.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.SettingContainer.Companion.SettingSection
import app.compose.components.BoxSettingHorizontalItemWithText as textHorizontalItem
import sign.compose.ZalbeNiaSettingContent as SignStyleSettingContent
import app.drink.WidgetSettingContent
import app.zentenix.ClickLambda

/**
 * The result reads string resources and uses remember, so it must run inside composition. Only the
 * last section gets sortOrder and choice, and only the first section gets level, option, enabled,
 * visible, mode and onThirdClick.
 */
fun ZalbeNiaSettingLambda(
    onFirstClick: () -> Unit,
    subtitle: String,
    count: Int,
    onSecondClick: () -> Unit,
    level: Int,
    option: (Int) -> Unit,
    enabled: Boolean,
    visible: Boolean,
    mode: Int,
    onThirdClick: () -> Unit,
    sortOrder: Int,
    choice: (Int) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val firstTitle = stringResource(2131888123)
    textHorizontalItem(
        Modifier.clickable(onClick = remember(onFirstClick) { ClickLambda(onFirstClick, 17) }.let { a -> fun() { a.invoke() } }),
        2131231401,
        firstTitle,
        subtitle
    )
    val secondTitle = stringResource(2131887951)
    val countText = count.toString()
    textHorizontalItem(
        Modifier.clickable(onClick = remember(onSecondClick) { ClickLambda(onSecondClick, 18) }.let { a -> fun() { a.invoke() } }),
        2131231415,
        secondTitle,
        countText
    )
    SettingSection(
        title = 2131886642,
        content = { SignStyleSettingContent(level, count, option, enabled, visible, mode, onThirdClick).invoke() }
    )
    SettingSection(
        title = 2131887263,
        content = WidgetSettingContent(sortOrder, 1, choice) as @Composable () -> Unit
    )
}
