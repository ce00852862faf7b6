/*
 * Runs a full-screen birthday animation screen built with Compose. onCreate records preference
 * flags and hands the screen to a hosted content lambda. The Stage composables lay out age, image
 * and text pieces, and AnimatedVisibility flags, passed in by callers or read from the view model,
 * decide when each piece fades or slides in. Every text piece goes through BirthText, so all share
 * one asset font, the grey colour and 0.8 alpha, and most transitions share one easing curve.
 * Lifecycle callbacks pause and resume an optional MediaPlayer, and the four media observers run
 * only between onStart and onStop.
 */
package io.belvinor.android.box.ui.birth

import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import app.widget.content.PageType
import app.birth.BirthImageContent
import app.birth.BirthStage3Content
import app.birth.BirthStage4Content
import app.birth.BirthAnimationContent2Kt
import app.compose.host.ActivityContentHost
import app.birth.MediaPickerProvider
import app.birth.ScreenRecordObserver
import app.birthday.BirthAnimationViewModel
import app.explore3.AppPrefs
import app.explore3.setTransparentBars
import app.compose.host.ActivityContentHost.getTextSize as textSizeOf

class BirthAnimationActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.BIRTH_VIDEO
    }

    /**
     * The viewModels delegate scopes this to the activity, so the same instance survives
     * configuration changes. Stage1ForBirthdayIsNotToday, Stage4 and onCreate read it directly.
     */
    val viewModel by viewModels<BirthAnimationViewModel>()

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Returns a lambda that ignores its argument and yields Unit.
     */
    override fun fillTrackingData(): (Any?) -> Any? {
        return {}
    }

    /**
     * Stays null until something assigns a player. Every lifecycle use goes through a null check
     * or a safe call, so nothing happens when no player was set.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Created on first access and bound to the main thread's looper, so any work posted to it runs
     * on the UI thread.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /** Uris of the screenshots and recordings seen while this screen shows; each is tracked once. */
    val stateHolder = lazy { mutableListOf<Uri>() }

    // Watchers of the internal and external image and video collections (MediaPickerProvider 0-3).
    val starAnimator by lazy {
        // Each observer is built on first access, which onStart triggers. The as cast throws
        // ClassCastException if the provider returns anything other than a ScreenRecordObserver.
        MediaPickerProvider(this, 0)() as ScreenRecordObserver
    }
    val sunAnimator by lazy {
        MediaPickerProvider(this, 1)() as ScreenRecordObserver
    }
    val cloudAnimator by lazy {
        MediaPickerProvider(this, 2)() as ScreenRecordObserver
    }
    val moonAnimator by lazy {
        MediaPickerProvider(this, 3)() as ScreenRecordObserver
    }

    @Composable
    fun BirthText(
        modifier: Modifier = Modifier,
        text: String
    ) {
        val ctx = LocalContext.current
        // remember keeps the Typeface across recompositions, so the font asset is read once per
        // call site rather than on every frame of an animation.
        val typeface = remember {
            Typeface.createFromAsset(ctx.assets, "fonts/Slideqiuhong-Regular.otf")
        }
        Text(
            text = text,
            modifier = modifier
                .alpha(0.8F),
            color = colorResource(id = R.color.grey),
            fontSize = textSizeOf(40),
            fontFamily = FontFamily(typeface)
        )
    }

    /**
     * Uses the same control points as the CSS ease curve, with a quick start and a long gentle
     * finish. Most transitions below share it.
     */
    val easing: CubicBezierEasing = CubicBezierEasing(0.25F, 0.1F, 0.25F, 1F)

    @Composable
    fun AgeAnimation(
        modifier: Modifier,
        age: Int,
        showAgeAnimation: Boolean,
        showCurrentAge: Boolean
    ) {

        // Both children sit in one Box at the bottom start, so they overlap. Turning
        // showAgeAnimation off while showCurrentAge is on swaps one copy of the age for the other
        // in place.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
        ) {
            // Fades in over 1000 ms. On exit it fades and slides down by a fixed 1048 px, whatever
            // its own height.
            AnimatedVisibility(
                visible = showAgeAnimation,
                enter = fadeIn(tween(1000, easing = easing)),
                exit = fadeOut() + slideOutVertically(targetOffsetY = { 1048 }),
            ) {
                BirthText(modifier = Modifier.align(Alignment.BottomStart), text = age.toString())
            }
            // Enters from half its height below, so a 120 px tall text starts 60 px lower. It
            // fades out over 1510 ms.
            AnimatedVisibility(
                visible = showCurrentAge,
                enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 }),
                exit = fadeOut(tween(1510, easing = easing)),
            ) {
                BirthText(modifier = Modifier.align(Alignment.BottomStart), text = age.toString())
            }
        }
    }


    @Composable
    fun Stage1(
        age: Int,
        showAgeAnimation: Boolean,
        showCurrentAge: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Pushes the row down by 28.69% of the available height, about 574 px on a 2000 px
            // tall screen. The row's own spacer then indents the age by 16.5% of the width.
            Spacer(modifier = Modifier.fillMaxHeight(0.2869f))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.fillMaxWidth(0.165F))
                AgeAnimation(
                    modifier = Modifier,
                    age = age,
                    showAgeAnimation = showAgeAnimation,
                    showCurrentAge = showCurrentAge
                )
            }
        }
    }

    @Composable
    fun Stage1ForBirthdayIsNotToday(showGift: Boolean) {
        // The gift content reads viewModel.nameText at each recomposition, so it shows whatever
        // value the view model holds at that moment. showGift alone drives its fade in (1000 ms)
        // and out (1510 ms).
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.2869f))
            AnimatedVisibility(
                modifier = Modifier.fillMaxWidth(),
                visible = showGift,
                enter = fadeIn(tween(1000, easing = easing)),
                exit = fadeOut(tween(1510, easing = easing)),
                // The ten-decimal age AgeTicker writes to nameText (nothing else reads it).
                content = { BirthStage3Content(this@BirthAnimationActivity, viewModel.nameText.value).invoke(this) }
            )
        }
    }

    @Composable
    fun Stage2(
        age: Int,
        sunYear: Int,
        zodiacText: String,
        sunYearAnimation: Boolean,
        sunMonthAnimation: Boolean,
        showDetailsAfterStateChangeFinished: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {

            // The image box takes 50.6% of the height and pins the image to its bottom edge. The
            // later spacers take fractions of the height still left after it.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.506F)
            ) {
                // Enter durations grow from 280 ms here to 320 ms for the year and 690 ms for the
                // zodiac text, so pieces whose flags turn on together settle one after another.
                // Each -it / 2 offset starts a piece half its own height above its place.
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = sunYearAnimation,
                    enter = fadeIn(tween(280, easing = easing)) + slideInVertically(
                        animationSpec = tween(280, easing = easing),
                        initialOffsetY = { -it / 2 }),
                    exit = fadeOut(),
                    content = { BirthImageContent(age, this@Box).invoke(this) }
                )
            }

            Spacer(modifier = Modifier.fillMaxHeight(0.169f))

            Box(modifier = Modifier.fillMaxWidth()) {
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.Center),
                    visible = sunMonthAnimation,
                    enter = fadeIn(tween(320, easing = easing)) + slideInVertically(
                        animationSpec = tween(320, easing = easing),
                        initialOffsetY = { -it / 2 }),
                    exit = fadeOut(tween(1000, easing = easing))
                ) {
                    // Shows sunYear, and only while sunMonthAnimation is true.
                    BirthText(modifier = Modifier.align(Alignment.Center), text = sunYear.toString())
                }
            }

            Spacer(modifier = Modifier.fillMaxHeight(0.022f))

            Box(modifier = Modifier.fillMaxWidth()) {
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.Center),
                    visible = showDetailsAfterStateChangeFinished,
                    enter = fadeIn(tween(690, easing = easing)) + slideInVertically(
                        animationSpec = tween(690, easing = easing),
                        initialOffsetY = { -it / 2 }),
                    exit = fadeOut(tween(1000, easing = easing))
                ) {
                    BirthText(modifier = Modifier.align(Alignment.Center), text = zodiacText)
                }
            }
        }
    }

    @Composable
    fun Stage3(
        year: String,
        month: String,
        week: String,
        sunDayAnimation: Boolean,
        sunWeekAnimation: Boolean,
        showDetailsAfterStateChangeFinished: Boolean
    ) {
        // Three left-aligned lines: sunDayAnimation reveals year, sunWeekAnimation reveals month
        // and showDetailsAfterStateChangeFinished reveals week. None of them sets an exit, so
        // Compose's default fade and shrink applies when a flag turns off.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.235f))

            AnimatedVisibility(
                visible = sunDayAnimation,
                enter = fadeIn(tween(1000, easing = easing)) + slideInVertically(
                    animationSpec = tween(1000, easing = easing),
                    initialOffsetY = { -it / 2 }),
                content = { BirthText(text = year) }
            )

            Spacer(modifier = Modifier.fillMaxHeight(0.01f))

            AnimatedVisibility(
                visible = sunWeekAnimation,
                enter = fadeIn(tween(1000, easing = easing)) + slideInVertically(
                    animationSpec = tween(1000, easing = easing),
                    initialOffsetY = { -it / 2 }),
                content = { BirthText(text = month) }
            )

            Spacer(modifier = Modifier.fillMaxHeight(0.094f))

            AnimatedVisibility(
                visible = showDetailsAfterStateChangeFinished,
                enter = fadeIn(tween(1000, easing = easing)) + slideInVertically(
                    animationSpec = tween(1000, easing = easing),
                    initialOffsetY = { -it / 2 }),
                content = { BirthText(text = week) }
            )
        }
    }

    @Composable
    fun Stage4() {
        val ctx = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Leaves the top 87.5% of the height empty, so the content sits near the bottom edge.
            Spacer(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.875F))
            // Visibility comes from viewModel.showDetails instead of a parameter, so Stage4
            // recomposes whenever that state changes. No exit is given, so the default one
            // applies.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                visible = viewModel.showDetails.value,
                enter = fadeIn(tween(1000, easing = easing)),
                content = { BirthStage4Content(this@Column, ctx).invoke(this) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that the scale_in enter animation, with no exit
        // animation for the previous screen, applies to this launch.
        overridePendingTransition(R.anim.scale_in, R.anim.none)
        super.onCreate(savedInstanceState)
        // Written on every creation, before the lunar check below.
        AppPrefs.put("key_birth_for_update_show", true)

        // The last-shown time, in epoch milliseconds, is written only when the view model reports
        // a lunar birthday.
        if (viewModel.isLunarBirthday()) {
            AppPrefs.put(
                "key_birth_last_shown_time",
                System.currentTimeMillis()
            )
        }
        setTransparentBars(6)


        // The screen as ComposeLambda 6 hosts it (BirthAnimationActivity.onCreate's content).
        setContent { ActivityContentHost.Content(this) { BirthAnimationContent2Kt(this@BirthAnimationActivity)() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and then releases the player. A released player cannot be reused, and the field
        // still holds the released instance.
        this.mediaPlayer?.stop()
        this.mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a player that is playing, so a stopped or never-started one is left alone.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            this.mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // When the screen returns, this starts any existing player that is not playing, including
        // one that had not been started yet.
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            this.mediaPlayer?.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers start here and stop in onStop, so media changes are watched only while the
        // screen is visible. The first onStart also constructs all four.
        starAnimator.start2()
        sunAnimator.start2()
        cloudAnimator.start2()
        moonAnimator.start2()
    }

    override fun onStop() {
        super.onStop()
        starAnimator.stop()
        sunAnimator.stop()
        cloudAnimator.stop()
        moonAnimator.stop()
    }

    // BirthActivityCallback and MediaPickerProvider reach the companion under this name.
    companion object defaultIndex
}
