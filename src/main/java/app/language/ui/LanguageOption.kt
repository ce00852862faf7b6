/*
 * Describes each language a user can pick: a flag drawable, a name string, an optional tip, the
 * labels for its continue and confirm buttons, and a locale code. The companion holds the fixed
 * OPTIONS list and a separate DEFAULT entry. ActionLambda kind 0 passes a chosen option to its
 * callback, and TextStateUpdater kind 0 reads localeCode to decide whether to replace its state
 * with OPTIONS.
 */
package app.language.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.belvinor.android.box.R
import java.util.Locale

/**
 * As a data class, two options compare equal only when all six fields match, so entries built from
 * the same resource ids and code count as the same choice.
 */
data class LanguageOption(
    @DrawableRes val flag: Int,
    @StringRes val name: Int,
    @StringRes val tip: Int?,
    @StringRes val button: Int,
    @StringRes val confirmButton: Int,
    val localeCode: String
) {

    /**
     * Both values are built once, on first access to the companion, and every caller shares them.
     */
    companion object {
        /**
         * Nine entries, in order: en, es, pt, de, fr, th, ko, ja, zh. The codes come from Locale
         * language fields, which are lowercase ISO codes; for example, Locale("pt").language gives
         * "pt". Only English and Chinese have a null tip.
         */
        val OPTIONS: List<LanguageOption> = listOf(
            LanguageOption(
                flag = R.drawable.ic_flag_en,
                name = R.string.language_option_english,
                tip = null,
                button = R.string.common_continue_in_language_english,
                confirmButton = R.string.common_continue_in_language_english_confirm,
                localeCode = Locale.ENGLISH.language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_es,
                name = R.string.language_option_spanish,
                tip = R.string.common_continue_in_language_spanish_tip,
                button = R.string.common_continue_in_language_spanish,
                confirmButton = R.string.common_continue_in_language_spanish_confirm,
                localeCode = "es"
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_pt,
                name = R.string.language_option_portuguese,
                tip = R.string.common_continue_in_language_portuguese_tip,
                button = R.string.common_continue_in_language_portuguese,
                confirmButton = R.string.common_continue_in_language_portuguese_confirm,
                localeCode = Locale("pt").language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_de,
                name = R.string.language_option_german,
                tip = R.string.common_continue_in_language_german_tip,
                button = R.string.common_continue_in_language_german,
                confirmButton = R.string.common_continue_in_language_german_confirm,
                localeCode = Locale("de").language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_fr,
                name = R.string.language_option_french,
                tip = R.string.common_continue_in_language_french_tip,
                button = R.string.common_continue_in_language_french,
                confirmButton = R.string.common_continue_in_language_french_confirm,
                localeCode = Locale("fr").language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_th,
                name = R.string.language_option_thai,
                tip = R.string.common_continue_in_language_thai_tip,
                button = R.string.common_continue_in_language_thai,
                confirmButton = R.string.common_continue_in_language_thai_confirm,
                localeCode = Locale("th").language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_ko,
                name = R.string.language_option_korean,
                tip = R.string.common_continue_in_language_korean_tip,
                button = R.string.common_continue_in_language_korean,
                confirmButton = R.string.common_continue_in_language_korean_confirm,
                localeCode = Locale.KOREAN.language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_ja,
                name = R.string.language_option_japanese,
                tip = R.string.common_continue_in_language_japanese_tip,
                button = R.string.common_continue_in_language_japanese,
                confirmButton = R.string.common_continue_in_language_japanese_confirm,
                localeCode = Locale.JAPANESE.language
            ),
            LanguageOption(
                flag = R.drawable.ic_flag_zh,
                name = R.string.language_option_chinese,
                tip = null,
                button = R.string.common_continue_in_language_chinese,
                confirmButton = R.string.common_continue_in_language_chinese_confirm,
                localeCode = Locale.CHINESE.language
            )
        )

        /**
         * DEFAULT is kept out of OPTIONS. Its localeCode is empty, unlike every entry in OPTIONS,
         * and that is the case TextStateUpdater kind 0 reacts to. It has no tip and uses one
         * string for both button and confirmButton.
         */
        val DEFAULT: LanguageOption = LanguageOption(
            flag = R.drawable.ic_flag_xx,
            name = R.string.language_option_default,
            tip = null,
            button = R.string.common_continue_in_language_default,
            confirmButton = R.string.common_continue_in_language_default,
            localeCode = ""
        )
    }
}
