/*
 * Fetches the charging animation widget's data from the server, stores its config in the shared
 * holder and in the ViewModel, then decides whether the trial tip shows and which text it carries.
 * The ViewModel's itemState is set here, and tryStartFreeTrial later depends on it. Any Throwable
 * inside load is caught by runCatching and only logged.
 */
package app.explore

import app.explore.actions.ExploreDataHolder
import app.explore3.AppPrefs
import app.explore3.localizeDurationUnits
import app.sentry.AppContextHolder
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import java.util.Date
import platform.compat.ResourceHelper
import com.blankj.utilcode.util.TimeUtils

class ExploreWidgetLoader(private val viewModel: ChargingAnimationViewModel) {
    suspend fun load() {
        runCatching {
            val widgetId = viewModel.widgetId
            // A null response ends the block without touching any state; onSuccess still logs
            // completion.
            val data = DialogHelper.awaitResult(
                HttpFacade.getRequest(
                    "/v1/widgets/$widgetId/get",
                    ExploreDefaultEntryItemData::class
                ).execute(),
                2
            ) as ExploreDefaultEntryItemData? ?: return@runCatching
            ResourceHelper.log(null) { "widget data loaded" }
            // The shared holder gets the config, keyed by widget id and size type, before
            // itemState is set.
            ExploreDataHolder.getInstance().updateConfig(widgetId, viewModel.sizeType, data.config)
            viewModel.itemState.value = data.toExploreItemData()

            // A logged-in VIP member gets no trial tip
            val userSession = UserSession.getInstance()
            if (AppPrefs.get(false, "key_user_wechat_is_login")
                && ResourceHelper.currentAccount() != null
                && HttpFacade.getAuthInfo().token.isNotEmpty()
            ) {
                val user = userSession.user
                if (user != null && user.isVip
                    && HttpFacade.getAuthInfo().token.isNotEmpty()
                    && ResourceHelper.currentAccount() != null
                ) {
                    ChargingAnimationViewModel.updateTipVisible(viewModel, false)
                    return@runCatching
                }
            }

            val config = data.config
            // There are four outcomes. Trialed and unpaid shows the first string. Trialed with
            // paid or missing payment info shows the second string plus the time to expiry.
            // Untrialed and paid hides the tip. Any other untrialed case shows the first string.
            if (config != null && config.isFreeTrialed) {
                val paymentInfo = data.config?.paymentInfo
                if (paymentInfo != null && !paymentInfo.isPaid) {
                    ChargingAnimationViewModel.updateTipVisible(viewModel, true)
                    ChargingAnimationViewModel.updateTipText(
                        viewModel,
                        AppContextHolder.getContext().getString(2131886547)
                    )
                } else {
                    // A missing expiry falls back to now, so the span comes out near zero.
                    val trialExpiredAt = data.config?.paymentInfo?.trialExpiredAt ?: Date()
                    val now = Date()
                    // Precision 3 keeps at most three units; for example, an expiry 26 hours, 5
                    // minutes and 10 seconds ahead gives 1 day, 2 hours and 5 minutes.
                    val timeSpan = TimeUtils.getFitTimeSpan(trialExpiredAt.time, now.time, 3)
                    val formattedSpan = timeSpan.localizeDurationUnits()
                    ChargingAnimationViewModel.updateTipVisible(viewModel, true)
                    ChargingAnimationViewModel.updateTipText(
                        viewModel,
                        AppContextHolder.getContext().getString(2131886548) + " " + formattedSpan + " >>"
                    )
                }
            } else {
                val paymentInfo = data.config?.paymentInfo
                if (paymentInfo != null && paymentInfo.isPaid) {
                    ChargingAnimationViewModel.updateTipVisible(viewModel, false)
                } else {
                    ChargingAnimationViewModel.updateTipVisible(viewModel, true)
                    ChargingAnimationViewModel.updateTipText(
                        viewModel,
                        AppContextHolder.getContext().getString(2131886547)
                    )
                }
            }
        }.onSuccess {
            ResourceHelper.log(null) { "widget load finished" }
        }.onFailure { throwable ->
            ResourceHelper.log(null) { "widget load failed: $throwable" }
        }
    }
}
