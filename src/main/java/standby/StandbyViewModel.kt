/*
 * Holds the standby explore page state. A fetch fills stateFlow, and the banner, widget-type and
 * hot-item lists are derived from it. addWidget applies a chosen item to the current standby id,
 * but an item that needs a rewarded ad is parked in pendingItem instead. The ad outcome is then
 * handled through onAdStateChanged or dismiss. standbyId must be set before addWidget is called,
 * or the call does nothing.
 */
package standby

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.components.shouldShowRewardAd
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.island.WidgetActions
import app.standby.ui.ErrorState
import app.standby.ui.ExploreItemLambda
import app.standby.ui.StandbyState
import app.standby.ui.SuccessState
import app.user.UserSession
import app.widget2.CommemorationDayStandby
import app.widget2.PhotoStandbyWidget
import auth.HttpFacade
import coroutines.CoroutineLauncher
import helper.ResourceHelper
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import util.DimenUtils

class StandbyViewModel : ViewModel() {

    /**
     * Target standby slot; while it is null, addWidget returns without effect.
     */
    var standbyId: StandbyId? = null

    /**
     * Taken once from the provider map keys; addWidget looks providers up in that same map by
     * widgetType.
     */
    val widgetTypes: Set<String> = StandbyExploreManager.widgetProviders.keys

    val stateFlow = MutableStateFlow<List<ExploreClassify>>(emptyList())
    /**
     * Guards fetchData against overlapping runs; this class only reads it.
     */
    val loading = MutableStateFlow(false)

    /**
     * Each derived flow recomputes its list from stateFlow through a WidgetActions variant: 14
     * gives banner resource ids, 15 gives widget types and 16 gives hot items.
     */
    val bannersFlow = DeviceUtils.mapFlow(stateFlow, WidgetActions(14) as (List<ExploreClassify>) -> List<Int>)
    val widgetsFlow = DeviceUtils.mapFlow(stateFlow, WidgetActions(15) as (List<ExploreClassify>) -> List<String>)
    val hotFlow = DeviceUtils.mapFlow(stateFlow, WidgetActions(16) as (List<ExploreClassify>) -> List<ExploreItemData<*>>)

    /**
     * Item waiting on the ad unlock; null means nothing is parked.
     */
    val pendingItem = MutableStateFlow<ExploreItemData<*>?>(null)

    fun fetchData() {
        if (loading.value) {
            return
        }
        // Launched in viewModelScope, so the sync stops when the ViewModel is cleared.
        CoroutineLauncher.launchCoroutine(viewModelScope) { ExploreSyncJob(this@StandbyViewModel)() }
    }

    suspend fun addWidget(context: Context, data: ExploreItemData<*>, toReward: Boolean) {
        val currentId = standbyId ?: return
        val widget = StandbyExploreManager.widgetProviders[data.widgetType] ?: return
        if (!widget.canShow(context, data)) {
            return
        }
        val userSession = UserSession.Instance.current()
        // Reads as false when the preference is absent.
        val vipSetting = AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean
        // Counts as logged in only when the preference is set, a session exists, the token is
        // non-empty and the current user is VIP.
        val login = vipSetting && ResourceHelper.session() != null && HttpFacade.instance().token.isNotEmpty() &&
            userSession.currentUser?.isVip == true &&
            HttpFacade.instance().token.isNotEmpty() && ResourceHelper.session() != null
        val needVip = data.config?.needVip == true
        val showAd = shouldShowRewardAd()
        // Photo and commemoration-day widgets skip the ad gate.
        val needForbidden = widget is PhotoStandbyWidget || widget is CommemorationDayStandby
        // The item is added at once if any of these hold: VIP login, a VIP-only item, no reward ad
        // due, an exempt widget, or a call after a reward. Otherwise it is parked. For example, a
        // non-VIP user adding a free item with an ad due and toReward false gets it parked.
        if (login || needVip || !showAd || needForbidden || toReward) {
            // A VIP-only item without VIP login opens the launcher with ref_type set to the widget
            // type, and nothing is added.
            if (!login && needVip) {
                val param = "ref_type" to data.widgetType
                ActivityLauncher.launch(context, bundleOf(param))
                return
            }
            widget.updateStandby(context, currentId, data)
            // Finishes the hosting activity after the update, then logs add_widget_to_standby only
            // when device info is available.
            DeviceUtils.finishActivity(context)
            DimenUtils.getDeviceInfo(context)?.let {
                DimenUtils.trackEvent("add_widget_to_standby", it, ExploreItemLambda(2, data))
            }
            return
        } else {
            // Parks the item for the ad flow; it is not added yet.
            pendingItem.update { data }
        }
    }

    /** Closes the ad-unlock overlay: the parked item is dropped and nothing is added. */
    fun dismiss() {
        pendingItem.value = null
    }

    /**
     * Acts on the ad-unlock state once per change (the body of StandbyStateCollector): ErrorState,
     * which the reward step sets when the reward was granted (WidgetStateHolder.updateAdState with
     * true), runs [onContinue] to add the parked item; SuccessState, set when it was not, drops the
     * parked item; any other state does nothing.
     */
    fun onAdStateChanged(state: StandbyState, onContinue: () -> Unit) {
        if (state is ErrorState) {
            onContinue()
        } else if (state is SuccessState) {
            pendingItem.value = null
        }
    }
}
