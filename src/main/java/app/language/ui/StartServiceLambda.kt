package app.language.ui

import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.flow.collectLatest

class StartServiceLambda(private val activity: BaseActivity) {

    suspend operator fun invoke() {
        // Follows the app's locale (SwitchFlow mode 1 drops locales the activity already shows) and
        // recreates the activity for each change (LanguageChangeRecreateAction, a compiled
        // coroutine body: (locale, continuation)).
        SwitchFlow(1, LocaleUtils.localeFlow, activity).collectLatest(
            LanguageChangeRecreateAction(activity, null) as suspend (Any?) -> Unit
        )
    }
}
