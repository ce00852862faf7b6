package app.language.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * The language list inside LanguageSettingScreen's LanguageSelector: the shared selector of
 * LanguageSelector.kt, drawn for [languages] with [textStyle]; a tap reports the row's index. That
 * selector resolves and measures the labels itself, so [items] (the same labels) and [density]
 * are not read a second time here.
 */
@Composable
fun CloseDelChange(
    items: List<String>,
    textStyle: TextStyle,
    density: Density,
    languages: List<LanguageOption>,
    onItemSelected: (Int) -> Unit,
    selectedIndex: Int
) {
    LanguageSelector(options = languages, selectedIndex = selectedIndex, textStyle = textStyle) { index, _ ->
        onItemSelected(index)
    }
}
