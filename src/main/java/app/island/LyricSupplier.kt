/*
 * Acts as a zero-argument supplier whose result is chosen by kind. It returns log or status
 * strings, Unit, null or false, fresh LiveData, state monitors built on the AppGlobals context and
 * scope, a DAO, or a computed flag.
 */
package app.island

import androidx.lifecycle.MutableLiveData
import app.device.ScreenMetrics
import app.identity.IdentityStore
import app.db.migration.WidgetRepository
import app.user.UserSession
import device.state.AppGlobals
import device.state.MusicNotificationState
import device.state.DateTimeHolder
import device.state.MutableStateHolder
import device.state.DateChangeMonitor
import device.state.BatteryMonitor
import device.state.BluetoothBatteryMonitor
import device.state.CountdownMonitor

/**
 * kind is fixed for each instance, so an instance always yields the same sort of result. Kinds
 * that call a constructor build a new object on every invoke.
 */
class LyricSupplier(@JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val unit = Unit

        return when (kind) {
            // LyricFetcher.currentState is read at call time, so the text shows the state at the
            // moment of the call.
            0 -> "MusicLyricHelper " + LyricFetcher.currentState
            1 -> "MusicLyricHelper destroy"
            2 -> "音乐分享->准备开始播放歌曲"
            3 -> "音乐分享->开始播放歌曲"
            4 -> false
            5 -> unit
            6 -> unit
            7 -> unit
            8 -> MutableLiveData<Any?>()
            9 -> MutableLiveData<Any?>()
            10 -> "service destroy"
            11 -> "service create"
            12 -> "standby render remote views failure"
            13 -> "Failed to get standby explore data"
            14 -> null
            15 -> WidgetRepository.getInstance().database.standbyPresentDao()
            16 -> BatteryMonitor(AppGlobals.context, AppGlobals.scope)
            17 -> BluetoothBatteryMonitor(AppGlobals.context, AppGlobals.scope)
            18 -> DateChangeMonitor(AppGlobals.context, AppGlobals.scope)
            19 -> DateTimeHolder(AppGlobals.getWidgetStore())
            20 -> MusicNotificationState(AppGlobals.context, AppGlobals.scope)
            21 -> CountdownMonitor(AppGlobals.context, AppGlobals.scope)
            22 -> MutableStateHolder(unit)
            23 -> "onRewarded success "
            24 -> IdentityStore.identityLiveData.value
            // Kind 25 never returns a value; invoking it always throws.
            25 -> throw IllegalStateException("CompositionLocal TrackPage not present")
            26 -> " AlbumApi.readPho onResume"
            27 -> " AlbumApi.readPho"
            28 -> MutableLiveData<Any?>()
            // The analytics SDK's dynamic super properties: the tree registers none.
            29 -> emptyMap<String, Any?>()
            else -> {
                // True when the current user is beta (a null isBeta counts as false) or the device
                // is a tablet. Because && binds tighter than ||, the tablet check alone decides
                // when there is no user.
                val user = UserSession.Instance.getSession().currentUser
                user != null && user.isBeta == true || ScreenMetrics.isTablet()
            }
        }
    }
}
