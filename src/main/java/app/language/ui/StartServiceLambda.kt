package app.language.ui

import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.withContext

class StartServiceLambda(private val activity: BaseActivity) {

    suspend operator fun invoke() {
        // Runs the recreate action with the activity and the locale flow carried in the coroutine
        // context, so the action can read them from there.
        withContext(ActivityContextElement(1, LocaleUtils.localeFlow, activity)) {
            LanguageChangeRecreateAction(activity).invoke()
        }
    }
}
