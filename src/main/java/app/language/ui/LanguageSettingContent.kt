/*
 * Builds the language picker: LanguageSettingRoot places LanguageSettingContent in the app's
 * content host, and LanguageSettingContent builds a short option list once, keeps it in a
 * remembered MutableState, and passes it to LanguageSettingScreen with the current code and two
 * callbacks. The same state object is handed to TextStateUpdater, and index clicks are turned into
 * options before they reach it.
 */
package app.language.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.host.ActivityContentHost
import io.belvinor.android.box.i18n.LanguageSettingActivity

/** The language screen of [activity], in the app's content host. */
@Composable
internal fun LanguageSettingRoot(
    activity: LanguageSettingActivity,
    useSystemLocale: Boolean,
) {
    ActivityContentHost.Content(activity) { LanguageSettingContent(activity, useSystemLocale) }
}

@Composable
internal fun LanguageSettingContent(
    activity: LanguageSettingActivity,
    useSystemLocale: Boolean,
) {
    val state: MutableState<Any?> = remember {
        val lastCode = LocaleUtils.currentLanguageCode()
        val lastLanguageModel =
            LanguageOption.OPTIONS.first { it.localeCode == lastCode }
        val defaultModel =
            LanguageOption.OPTIONS.find {
                it.localeCode ==
                    LocaleUtils.systemLocale().language
            }
        // 列表总是以第一个选项开头
        val firstOption = LanguageOption.OPTIONS[0]
        val list = arrayListOf(firstOption)
        // The second entry depends on the current choice: [first, current, DEFAULT] when the
        // current option is not the first; when it is, [first, system option, DEFAULT] if the
        // system language is supported and maps to a different option, else [first, DEFAULT].
        if (lastLanguageModel == firstOption) {
            if (LocaleUtils.systemLanguageSupported &&
                defaultModel != firstOption
            ) {
                // The !! throws if the system language is in supportedLanguages but no option has
                // that code.
                list.add(defaultModel!!)
                list.add(LanguageOption.DEFAULT)
            } else {
                list.add(LanguageOption.DEFAULT)
            }
        } else {
            list.add(lastLanguageModel)
            list.add(LanguageOption.DEFAULT)
        }
        // Held as Any?, which is why the value is cast back to List<LanguageOption> below.
        mutableStateOf<Any?>(list)
    }
    @Suppress("UNCHECKED_CAST")
    val list = state.value as List<LanguageOption>
    val languageCode = LocaleUtils.currentLanguageCode()

    // 搜索回调: picking the option with an empty locale code shows the full list
    val onTextChange = remember { TextStateUpdater(state, 0) }

    // 选择回调，activity 或 useSystemLocale 变化时重建
    val onSelect = remember(activity, useSystemLocale) { LanguageSettingCallback(useSystemLocale, activity, 0) }

    LanguageSettingScreen(
        list,
        useSystemLocale,
        languageCode,
        { index -> onTextChange(list[index]) },
        onSelect,
    )
}
