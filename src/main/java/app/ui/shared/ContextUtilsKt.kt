package app.ui.shared

import java.util.Locale

/** Locale checks. */
object ContextUtilsKt {
    /** True when the default locale's language is Chinese. */
    @JvmStatic
    fun isChinese(): Boolean = Locale.getDefault().language == "zh"
}
