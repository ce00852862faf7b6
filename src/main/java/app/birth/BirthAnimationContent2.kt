/*
 * Shows the birth animation screen as a composable drawn over a full-screen black box. On each
 * recomposition it reads the activity's view-model flags. It runs two effects, one for the music
 * and one for the view-model launch, then layers the video view under four stage composables. Each
 * stage receives the flags that decide what it shows. Stage1 takes one of two forms depending on
 * isLunarBirthday, and Stage3 receives the year count plus whole hours and minutes derived from
 * the seconds until the birth date.
 */
package app.birth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.callbacks.ScopedActivityCallback
import app.explore3.DateHelper
import calendar.LunarDate
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import io.belvinor.android.box.ui.birth.rememberBirthAnimationViewState
import kotlin.math.abs

class BirthAnimationContent2Kt(val activity: BirthAnimationActivity) {

    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val viewModel = activity.viewModel
        // Because the effect is keyed on this value, it runs again whenever it changes;
        // BirthMusicPlayer.play checks the same two flags, so a run where both are false does
        // nothing.
        val playMusic = viewModel.showSecondPhase.value || viewModel.showVideo.value
        // Starts the background music once the animation is showing
        LaunchedEffect(playMusic) {
            BirthMusicPlayer(activity, context).play()
        }
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            val showSecondPhase = viewModel.showSecondPhase.value
            val showFirstPhase = viewModel.showFirstPhase.value
            // Keyed on Unit, this launch runs once when the box enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                BirthViewModelLaunch(activity)()
            }
            val showFinalScreen = viewModel.showFinalScreen.value
            val showCard = viewModel.showCard.value
            val showDetails = viewModel.showDetails.value
            // A constellation name that is missing from zodiacSigns falls back to a fixed icon id.
            val zodiacIcon = viewModel.zodiacSigns[LunarDate(viewModel.birthDate).constellationName()] ?: 2131232105
            val zodiacName = LunarDate(viewModel.birthDate).constellationName() + "\u5ea7\u7684\u4f60"
            val showBanner = viewModel.showBanner.value
            val showLoading = viewModel.showLoading.value
            val showFade = viewModel.showFade.value
            val coroutineScope = rememberCoroutineScope()
            val videos = viewModel.birthVideos
            val startAssetIndex = viewModel.progress.value
            // Remembering the callback keeps the same instance across recompositions, so the view
            // state is not handed a new one each time.
            val onTransition = remember(coroutineScope, activity) {
                ScopedActivityCallback(29, coroutineScope, activity)
            }
            // Playback starts at the asset index held in progress.value.
            val player = rememberBirthAnimationViewState(videos, startAssetIndex, onTransition)
            BirthAnimationVideoView(Modifier.fillMaxSize(), player, BirthVideoDefaults.placeholder)
            // The lunar-birthday form takes the age and both phase flags; the other form takes
            // only showVideo.
            if (viewModel.isLunarBirthday()) {
                activity.Stage1(viewModel.age, showFirstPhase, showSecondPhase)
            } else {
                activity.Stage1ForBirthdayIsNotToday(viewModel.showVideo.value)
            }

            activity.Stage2(
                zodiacIcon,
                viewModel.age,
                zodiacName,
                showFinalScreen,
                showDetails,
                showCard
            )

            val yearsText = "${viewModel.initialYears}\u5e74"
            val elapsed = DateHelper.secondsUntil(viewModel.birthDate)

            activity.Stage3(
                yearsText,
                "${abs(elapsed / 60L / 60L)}\u5c0f\u65f6",
                "${abs(DateHelper.secondsUntil(viewModel.birthDate) / 60L)}\u5206\u949f",
                showBanner,
                showLoading,
                showFade
            )

            activity.Stage4()
        }
    }
}
