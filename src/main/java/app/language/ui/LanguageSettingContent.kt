package app.language.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.host.ActivityContentHost
import io.belvinor.android.box.i18n.LanguageSettingActivity

internal class LanguageSettingRoot(
    private val activity: LanguageSettingActivity,
    private val useSystemLocale: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Low two bits equal to 2 mean nothing changed, so the whole body can be skipped when the
        // composer allows it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1052055285,
                changed,
                -1,
                "io.belvinor.android.box.i18n.LanguageSettingActivity.onCreate.<anonymous> (LanguageSettingActivity.kt:30)",
            )
        }
        ActivityContentHost.content(
            activity,
            composableLambda(composer, -643384865, true, LanguageSettingContent(activity, useSystemLocale)),
            composer,
            48,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

internal class LanguageSettingContent(
    private val activity: LanguageSettingActivity,
    private val useSystemLocale: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -643384865,
                changed,
                -1,
                "io.belvinor.android.box.i18n.LanguageSettingActivity.onCreate.<anonymous>.<anonymous> (LanguageSettingActivity.kt:32)",
            )
        }
        composer.startReplaceableGroup(1933441686)
        // Remembered once per composition slot, so the option list is built only on first
        // composition; later recompositions reuse the same state even if the locale changes.
        var languages = composer.rememberedValue()
        if (languages === Composer.Empty) {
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
            if (lastLanguageModel == firstOption) {
                // Only when the current language is the first option: the system language is
                // offered second if it is supported and differs, so the first option never appears
                // twice.
                if (LocaleUtils.systemLanguageSupported &&
                    defaultModel != firstOption
                ) {
                    // Safe only because systemLanguageSupported implies a supported code; this
                    // still throws if OPTIONS lacks an entry for that system language.
                    list.add(defaultModel!!)
                    list.add(LanguageOption.DEFAULT)
                } else {
                    list.add(LanguageOption.DEFAULT)
                }
            } else {
                // A non-first current language is placed right after the first option, so the list
                // is always the first option, one other, then DEFAULT.
                list.add(lastLanguageModel)
                list.add(LanguageOption.DEFAULT)
            }
            languages = mutableStateOf<List<LanguageOption>>(list)
            composer.updateRememberedValue(languages)
        }
        @Suppress("UNCHECKED_CAST")
        val state = languages as MutableState<List<LanguageOption>>
        composer.endReplaceableGroup()
        val list = state.value
        // Read on every recomposition, unlike the remembered list, so the highlighted code follows
        // the live locale.
        val languageCode = LocaleUtils.currentLanguageCode()

        // 搜索回调
        composer.startReplaceableGroup(1933451454)
        var onTextChange = composer.rememberedValue()
        if (onTextChange === Composer.Empty) {
            // Holds the state, so search results are written back into the same list the screen
            // reads.
            onTextChange = LanguageSearchAction(state, 0)
            composer.updateRememberedValue(onTextChange)
        }
        composer.endReplaceableGroup()

        // 选择回调，activity 或 useSystemLocale 变化时重建
        composer.startReplaceableGroup(1933458348)
        // Both flags must be checked every time; or runs both changed calls so each keeps its slot
        // in the composer.
        val invalid = composer.changed(activity) or composer.changed(useSystemLocale)
        var onSelect = composer.rememberedValue()
        if (invalid || onSelect === Composer.Empty) {
            onSelect = LanguageSelectAction(activity, useSystemLocale, 0)
            composer.updateRememberedValue(onSelect)
        }
        composer.endReplaceableGroup()

        @Suppress("UNCHECKED_CAST")
        LanguageSettingScreen(
            list,
            useSystemLocale,
            languageCode,
            onTextChange as (String) -> Unit,
            onSelect as (LanguageOption) -> Unit,
            composer,
            3072,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
