/*
 * Checks AppPrefs once to pick between two outcomes: a failure toast followed by a launch of
 * AgreementActivity with a tab key in its extras, or a success toast. showChargingDialog calls it
 * on Dispatchers.Main.
 */
package app.charging

import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import toast.ToastUtils

/**
 * 提示充电动画是否生效，然后关闭锁屏页
 */
internal fun redirectAfterAgreement(requestActivity: ChargingAnimationWhenLockedActivity) {
    // 未生效时打开 AgreementActivity 并定位到充电动画页签
    if (!AppPrefs.isChargingAnimationReady()) {
        ToastUtils.show(requestActivity.getString(R.string.apply_to_animation_failed))

        ActivityLauncher.startTargetActivity(
            requestActivity,
            AgreementActivity::class,
            bundleOf("home_main_tab_type" to "home_main_tab_type_charging_animation")
        )
    } else {
        ToastUtils.show(requestActivity.getString(R.string.apply_to_animation_success))
    }
    // Runs on both branches, so the locked-screen activity closes even after it has started
    // AgreementActivity.
    requestActivity.finish()
}
