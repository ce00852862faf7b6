/*
 * Builds a one-line debug string on demand, with kind choosing the source. Kind 0 reports app-open
 * ad state for an Activity, kind 1 reports playback progress for a MusicPlayerState, and every
 * other kind returns the result of BaseHitokotoWidget.requestLogMessage.
 */
package ads.reward

import android.app.Activity
import app.music.ui.MusicPlayerState
import com.applovin.sdk.AppLovinSdk
import io.belvinor.android.box.widget.hitokoto.BaseHitokotoWidget

/**
 * activity is typed Any because kinds other than 0 hold non-Activity objects. Each branch casts it
 * and throws ClassCastException on a mismatch.
 */
class DebugInfoSupplier(val kind:Int, val timestamp:Long, val activity: Any)  : () -> Any {

    constructor(activity: Activity, timestamp: Long) : this(0, timestamp, activity)

    override operator fun invoke():Any {
        when(kind){
            0->{
                val cast = activity as Activity
                val hasUserConsent = AppLovinSdk.getInstance(cast).isInitialized
                val index = AppOpenAdManager.startedActivityCount.get()
                val currentTimeMillis = System.currentTimeMillis()

                val lastTimestamp = AppOpenAdManager.appOpenAdLoader
                return """SplashAdHelper $hasUserConsent $index  $currentTimeMillis $lastTimestamp  $cast  lastShowTime:$timestamp"""

            }
            1->{
                val state = activity as MusicPlayerState
                val position = state.position
                val duration = state.duration


                // The ratio uses float division: a position of 30000 with a duration of 120000
                // gives 0.25, and a zero duration yields NaN or Infinity rather than an exception.
                return "updateMusicPositionUI updateMusicPosition $timestamp $position $duration ${position.toFloat() / duration.toFloat()}"
            }
            else->{
                 return BaseHitokotoWidget.requestLogMessage(timestamp,activity as BaseHitokotoWidget)
            }
        }

    }


}
