/*
 * Runs one of two agreement-screen actions chosen by value: 0 only marks the agreement as
 * accepted, and any other value starts the setup that follows the agreement.
 */
package app.home

import util.ResourceHelper
import android.app.Activity
import android.os.Handler
import io.belvinor.android.box.main.AgreementActivity
import app.sentry.AppContextHolder
import crash.CrashReporting
import ads.reward.RewardAdHelper
import app.rallanex.RallaNexManager
import app.logging.CharGenerator
import app.explore3.DeviceUtils
import app.coroutine.SignatureChecker

class AgreementInitAction(private val activity: AgreementActivity, val value: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        when (value) {
            0 -> {
                activity.accepted.value = true

            }

            else -> {
                // Crash reporting is set up first in this branch, ahead of proceed() and the other
                // steps, and it uses the application context rather than the activity.
                CrashReporting
                    .init(AppContextHolder.getContext())

                activity.proceed()
                with(activity) {
                    CharGenerator.mainHandler = Handler(mainLooper)
                    // This is the same handler-then-background-check pair that
                    // HomeFragment.onResume runs, here with argument 2.
                    ResourceHelper.runInBackground(SignatureChecker(this, 2))
                }
                // Any exception from the cast or from the preload is swallowed, so a failed
                // preload does not stop the refresh below.
                runCatching {
                    RewardAdHelper.preloadRewardAd(DeviceUtils.activity(activity) as Activity)
                }

                RallaNexManager.refresh(null)
            }

        }

        return Unit
    }
}
