/*
 * Runs a redeem request for a code with a referral tag. For ref "SEARCH" it first opens
 * AgreementActivity on the charging-animation tab and waits one second. An empty ref becomes
 * "CONTRIBUTION", so "" redeems as "CONTRIBUTION" and "SEARCH" as "SEARCH". The loading dialog is
 * handed to WidgetCallbackRunner, which the redeem action invokes through a no-argument wrapper.
 */
package app.hybrid

import android.os.Bundle
import app.actions.WidgetCallbackRunner
import app.explore.ChargingAnimationViewModel
import app.explore.RedeemChargingAnimationAction
import app.explore3.DialogFactory
import app.explore3.startTargetActivity
import app.hybrid.bridge.HybridActionHolder
import io.belvinor.android.box.main.AgreementActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReferralSearchTask(
    private val ref: String,
    private val host: HybridActionHolder,
    private val code: String
) {
    suspend fun execute() {
        if (ref == "SEARCH") {
            startTargetActivity(
                host.host.context,
                AgreementActivity::class,
                Bundle(1).apply {
                    putString("home_main_tab_type", "home_main_tab_type_charging_animation")
                }
            )
            delay(1000)
        }
        val dialog = DialogFactory.createLoadingDialog(host.host.context)
        val refer = ref.takeIf { s -> s.isNotEmpty() } ?: "CONTRIBUTION"
        // runCatching swallows any exception from cancelling or launching, so execute returns
        // normally either way.
        runCatching {
            // only one redeem request runs at a time
            ChargingAnimationViewModel.job?.cancel()
            ChargingAnimationViewModel.job = MainScope().launch { RedeemChargingAnimationAction(code, refer, WidgetCallbackRunner(14, dialog, host).let { a -> fun() { a.invoke() } }).invoke() }
        }
    }
}
