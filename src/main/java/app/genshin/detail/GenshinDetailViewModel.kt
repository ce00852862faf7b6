/*
 * Turns widget id groups into a list of accounts and marks the one holding the current widget id
 * as selected. refreshAccounts rebuilds accounts in place and updates hasMultipleAccounts, which
 * the fragment observes.
 */
package app.genshin.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.widget.WidgetUtils
import kotlinx.coroutines.flow.MutableStateFlow

class GenshinDetailViewModel : ViewModel() {

    val accounts = arrayListOf<GenshinAccount>()

    val hasMultipleAccounts = MutableStateFlow(false)

    val selectedState = mutableStateOf<Int?>(null)

    fun refreshAccounts() {
        val appWidgetIds = WidgetUtils.groupWidgetIdsByType(AppContextHolder.context)
        val group2Account =
            appWidgetIds.toList()
        hasMultipleAccounts.value = group2Account.size > 1

        accounts.clear()
        // 刷新数据
        var currWidgetId =
            AppPrefs.getPref(-1, "key_widget_current_id")
        // -1 means nothing is stored, so the first id of the first group becomes current and is
        // saved.
        if (currWidgetId == -1) {
            currWidgetId = group2Account[0][0]
            AppPrefs.savePref("key_widget_current_id", currWidgetId)
        }
        // For example, groups [[3,5],[8]] with current id 5 mark the first account as selected.
        val accountItems = group2Account.map { idList ->
            return@map GenshinAccount(
                idList,
                idList.any { it == currWidgetId }
            )
        }
        accounts += accountItems
    }

}
