/*
 * Maps an integer id, fixed at construction, to a value produced on demand: each call to invoke
 * runs only that id's branch. Most branches build a new object on every call (a state holder, a
 * view model, a date formatter, a paint, a tracker), while others return a constant string or
 * Unit. Ids 0 to 28 have their own branches, and any other id falls through to the last one.
 */
package app.theme2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.desktop.viewmodel.AppSelectorViewModel
import app.desktop.viewmodel.SimpleViewModelFactory
import app.explore3.PrefsStore
import app.sentry.ComposeScope
import app.sentry.SentryHelper
import app.user.UserSession
import helper.ResourceHelper
import io.belvinor.android.box.widget.battery.CommonBattery2x2Widget
import io.belvinor.android.box.widget.car.CarInfoWidget
import io.belvinor.android.box.widget.car.CommonCarInfoWidget
import java.text.SimpleDateFormat
import java.util.Locale
import login.LoginState

// Shared value initializers, selected by id
class ValueProvider(private val id: Int) : () -> Any? {

    /**
     * Callers get Any?, so each one must cast the result to the type its id produces.
     */
    override fun invoke(): Any? = when (id) {
        0 -> mutableStateOf(false)
        // Ids 1 and 3 ask ViewModelProvider for the same class from the same owner, so both
        // resolve to the one instance kept in that owner's store.
        1 -> ViewModelProvider(ComposeScope.context).get(AppSelectorViewModel::class.java)
        2 -> SimpleViewModelFactory()
        3 -> ViewModelProvider(ComposeScope.context).get(AppSelectorViewModel::class.java)
        4 -> "LocationHelper--->\u5f00\u59cb\u83b7\u53d6\u5730\u7406\u4f4d\u7f6e"
        5 -> "invokeCallback"
        6 -> "allGranted"
        7 -> "never ask"
        8 -> "needBackgroundPer"
        9 -> "request ACCESS_BACKGROUND_LOCATION"
        10 -> Unit
        11 -> "error in coroutines"
        12 -> "\u8bf7\u6c42\u6210\u529f\uff0c\u5237\u65b0\u8bf7\u6c42\u65f6\u95f4"
        13 -> "\u8bf7\u6c42\u5931\u8d25"
        14 -> "ShortcutIconCreator onResume"
        // Each call builds a new formatter that uses the default locale at the time of the call.
        15 -> SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
        16 -> SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        17 -> SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
        18 -> SentryHelper.create()
        19 -> SentryHelper.create()
        20 -> {
            // The && chain stops at the first false test. The first cast throws if the stored pref
            // value is not a Boolean.
            val session = UserSession.getInstance()
            // true when the user is not a logged-in WeChat VIP
            val isLoggedInVip = (PrefsStore.get(false, "key_user_wechat_is_login") as Boolean)
                    && ResourceHelper.getAccount() != null
                    && LoginState.getInstance().token.isNotEmpty()
                    && session.user?.isVip == true
                    && LoginState.getInstance().token.isNotEmpty()
                    && ResourceHelper.getAccount() != null
            // The result is inverted, so it is true as soon as any one of the tests fails.
            !isLoggedInVip
        }
        21 -> "MusicLyricView createLyricCountDown3"
        22 -> CommonBattery2x2Widget.createPaint()
        23 -> CarInfoWidget.createTitlePaint()
        24 -> CarInfoWidget.createValuePaint()
        25 -> CarInfoWidget.createUnitPaint()
        26 -> CarInfoWidget.createIconPaint()
        27 -> CommonCarInfoWidget.createTitlePaint()
        28 -> CommonCarInfoWidget.createValuePaint()
        else -> CommonCarInfoWidget.createUnitPaint()
    }
}
