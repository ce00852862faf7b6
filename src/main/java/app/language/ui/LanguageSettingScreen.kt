/*
 * Builds a language picker screen in Compose. It has a scrollable, centered column with a title
 * and the list of language names, plus a panel pinned to the bottom with an optional tip and an
 * action button. LanguageSettingScreen owns the selected index, seeds it from the entry whose
 * localeCode matches the current code, and passes it down to LanguageSelector, which turns each
 * option's name resource into text and hands the rows to CloseDelChange. Picking a row updates
 * that index and reports it through onItemSelected, and the tip and button text then follow the
 * newly selected option. SelectableButton gives rows a pill shape whose colors depend on whether
 * they are selected.
 */
package app.language.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.BoxColorsLocal

import app.ui.style.getColors
import modifiers.backgroundRounded
import io.belvinor.android.box.R

/**
 * Shows the given option's tip text if it has a tip resource. The crossfade animates between tips
 * when the selection changes, and fades to nothing when the new option has no tip.
 */
@Composable
fun AiTip(option: LanguageOption) {
    val aiTipId = option.tip

    val tipText: String? =
        if (aiTipId == null) {
            null
        } else {
            stringResource(aiTipId)
        }

    // The crossfade is keyed on the resolved string, so two options that share the same tip text
    // switch without a fade.
    Crossfade(targetState = tipText) { text ->
        if (text != null) {
            Text(
                text = text,
                style = TextStyle(
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
            )
        }
    }
}

/**
 * Renders the language rows; the selected index comes from the caller and each pick is passed
 * straight back through onItemSelected.
 */
@Composable
fun LanguageSelector(
    languages: List<LanguageOption>,
    modifier: Modifier,
    onItemSelected: (Int) -> Unit,
    selectedIndex: Int
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Names are resolved once per context and list instance rather than on every recomposition; a
    // different context or list re-resolves them.
    val displayItems = remember(context, languages) {
        languages.map { context.getString(it.name) }
    }

    // includeFontPadding = false drops the platform's extra font padding around the row text.
    val textStyle = TextStyle(
        fontSize = 16.sp,
        color = BoxColorsLocal.current.textPrimary(),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

    // 容器：传入的 modifier（如 padding(horizontal = 35.dp)）仅用于外部间距
    BoxWithConstraints(modifier = modifier) {
        // 复用组件
        CloseDelChange(
            items = displayItems,
            textStyle = textStyle,
            density = density,
            languages = languages,
            onItemSelected = onItemSelected,
            selectedIndex = selectedIndex
        )
    }
}

/**
 * Expects a non-empty languages list, because the selected option is read by index before anything
 * is drawn.
 */
@Composable
fun LanguageSettingScreen(
    languages: List<LanguageOption>,
    isChanging: Boolean,
    localeCode: String,
    onItemSelected: (Int) -> Unit, // 枚举项索引
    onChangeLocale: (String) -> Unit
) {
    val listState = rememberScrollState()
    // Keyed on languages and localeCode, so a user's pick lasts only until either of them changes;
    // then the index is reseeded from the matching locale. An unknown code gives -1 from
    // indexOfFirst, which coerceAtLeast turns into 0, so "fr" against [en, zh] selects en.
    val selectedIndex = remember(languages, localeCode) {
        mutableStateOf(languages.indexOfFirst { it.localeCode == localeCode }.coerceAtLeast(0))
    }
    val safeIndex = selectedIndex.value
    val selectedLang = languages[safeIndex]
    // Bottom inset reserved for the pinned panel: the 110dp tip area, 52dp button and 20dp spacer
    // add up to 182dp, so 200dp keeps the scrolling content clear of it.
    val topHeight = 200.dp;
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        // 主体：预留底部操作面板高度
        Column(
            modifier = Modifier
                .padding(bottom = topHeight)
                .fillMaxSize()
                .verticalScroll(listState)
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            Text(
                text = stringResource(id = R.string.select_language),
                style = TextStyle(
                    color = getColors().textPrimary(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W600
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )

            // 标题与多选框的默认间距
            Spacer(modifier = Modifier.height(40.dp))

            // 语言枚举项
            LanguageSelector(
                languages = languages,
                modifier = Modifier.padding(horizontal = 35.dp),
                onItemSelected = { idx ->
                    selectedIndex.value = idx
                    onItemSelected(idx)
                },
                selectedIndex = safeIndex
            )

            // 多选框与底部面板的默认间距
            Spacer(modifier = Modifier.height(40.dp))
        }

        // 底部操作面板（默认贴底）
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top
        ) {

            // AI 提示
            Box(
                modifier = Modifier
                    .height(110.dp)
                    .padding(horizontal = 35.dp)
                    .padding(top = 27.dp)
            ) {
                // The 110dp box minus its 27dp top padding leaves 83dp for the tip, and the 35dp
                // side padding lines it up with the selector rows.
                AiTip(option = selectedLang);
            }


            // 按钮
            val buttonText = if (isChanging) {
                // While isChanging is true the option's button resource is shown, otherwise its
                // confirmButton resource.
                stringResource(id = selectedLang.button)
            } else {
                stringResource(id = selectedLang.confirmButton)
            }


            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 20.dp)
                    .backgroundRounded(
                        bgColor=getColors().buttonBackground(),
                        radius=26f,
                    )
                    .clickable {
                        // Reports the locale code of the current selection, not its index; the
                        // selection may still be a local pick that localeCode does not reflect
                        // yet.
                        onChangeLocale(selectedLang.localeCode)
                    }
            ) {
                Text(
                    text =buttonText,
                    style = TextStyle(
                        color =getColors().textOnButton(),
                        fontSize = 16.sp
                    ),
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // 底部预留
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Draws a full-width 48dp row with background and border colors chosen by isSelected; the 24dp
 * corner radius is half the height, which gives a pill shape.
 */
@Composable
fun SelectableButton(
    modifier: Modifier,
    isSelected: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // 选中状态样色
    val bgColor = when (isSelected) {
        true -> R.color.placeholder
        false -> R.color.ctr8_bg_hover
    }
    val borderColor = when (isSelected) {
        true -> R.color.divider
        false -> R.color.ctr8_border
    }

    // The background is applied before the border so the 1.5dp border is drawn over the fill, both
    // using the same 24dp rounded shape.
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(48.dp)
        .background(colorResource(id = bgColor), shape = RoundedCornerShape(24.dp))
        .border(1.5.dp, colorResource(id = borderColor), shape = RoundedCornerShape(24.dp))

    // 默认左对齐
    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
