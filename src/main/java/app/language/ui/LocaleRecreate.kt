package app.language.ui

import androidx.lifecycle.lifecycleScope
import io.belvinor.android.box.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * While the activity lives, each app locale that differs from the activity's own (SwitchFlow mode
 * 1) recreates it, so its resources reload in the new language.
 */
internal fun LocaleUtils.launchInActivity(activity: BaseActivity) {
    @Suppress("UNCHECKED_CAST")
    val recreate = LanguageChangeRecreateAction(activity, null) as suspend (Any?) -> Unit
    activity.lifecycleScope.launch {
        SwitchFlow(1, localeFlow, activity).collect { locale -> recreate(locale) }
    }
}
