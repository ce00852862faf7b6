/*
 * Routes callbacks from Firebase components, RxJava, AppsFlyer deep links, Play services tasks and
 * ExoPlayer helpers through one class. The runtime type of target decides what each callback does,
 * and for accept, apply and onSuccess so does callbackId. Each method casts target to the type it
 * needs, so a dispatcher works only for the callbacks that match the target it was built with; any
 * other pairing throws ClassCastException. The deep-link path publishes each result to EventMaps
 * and can restart the app at HomeActivity, while the other callbacks forward to target or to
 * Firebase and ExoPlayer helpers.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Display
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil as CodecUtil
import app.home.EventMaps
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.Format
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import io.belvinor.android.box.data.FilmMusicLrc
import io.belvinor.android.box.data.KugouFilmMusicReqList
import io.belvinor.android.box.data.MiguFilmMusicReqList
import io.belvinor.android.box.main.HomeActivity
import java.util.LinkedList
import java.util.concurrent.Executor
import io.belvinor.android.box.arch.AppLifecycle
import app.explore3.ActivityLauncher
import app.util2.ResourceHelper
import app.normelio.request.ResponseMapper
import source.SourceItem
import com.google.android.exoplayer2.util.Log
import video.FrameReleaseHelper

/**
 * target has no fixed type: it may be a function, an Application, a ResponseMapper, a Format,
 * FlacStreamMetadata or a FrameReleaseHelper, depending on which callback the instance serves.
 */
class CallbackDispatcher(
    val target: Any?,
    val callbackId: Int
) : ComponentFactory<Any>,
    Consumer<Any?>,
    DeepLinkListener,
    OnSuccessListener<Any?>,
    Function<Any?, Any?> {

    /**
     * refreshDurationUs is 1,000,000,000 divided by the refresh rate, truncated, and
     * frameDurationUs is 80% of it in integer math. At 60 Hz that gives 16,666,666 and then
     * 13,333,332.
     */
    fun updateRefreshRate(display: Display?) = (target as FrameReleaseHelper).run {
        if (display != null) {
            val p = 1_000_000_000.0 / display.refreshRate
            refreshDurationUs = p.toLong()
            frameDurationUs = refreshDurationUs * 80 / 100
        } else {
            // Without a display, both durations get the same sentinel value in place of a measured
            // one.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            refreshDurationUs = -9223372036854775807L
            frameDurationUs = -9223372036854775807L
        }
    }

    override fun create(container: ComponentContainer): Any {
        // The served controller's constructor is private: its own component factory builds it from the
        // container (the executor under the background qualifier that target carries here).
        return DefaultHeartBeatController.component().factory.create(container)
    }

    /**
     * Every branch, the else included, calls target as a one-argument function with value, so each
     * callbackId gives the same call and the function's return value is dropped.
     */
    override fun accept(value: Any?) {
        when (callbackId) {
            8 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            9 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            10 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            11 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            13 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            14 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            16 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            17 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            20 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            21 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            22 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            23 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            24 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }

    /**
     * callbackId 1 returns value itself, checked only to be a SourceItem or null. With 26, value
     * goes through target as a function and the result must be a List. With 27, 28 or any other
     * id, value goes through target as a ResponseMapper and the result must be of that branch's
     * data type, or ClassCastException is thrown.
     */
    override fun apply(value: Any): Any? {
        return when (callbackId) {
            1 -> {
                value as SourceItem?
            }
            26 -> {
                (target as (Any?) -> Any?).invoke(value) as List<*>?
            }
            27 -> {
                (target as ResponseMapper).invoke(value) as FilmMusicLrc?
            }
            28 -> {
                (target as ResponseMapper).invoke(value) as KugouFilmMusicReqList?
            }
            else -> {
                (target as ResponseMapper).invoke(value) as MiguFilmMusicReqList?
            }
        }
    }

    // The served ExoPlayer keeps its codec score provider (MediaCodecUtil.ScoreProvider, private)
    // and seek converter (BinarySearchSeeker.SeekTimestampConverter, protected) to itself: these two
    // bodies stay here as plain members.
    fun getScore(value: Any?): Int {
        val format = target as Format
        val codecInfo = value as CodecInfo
        val mimeType = codecInfo.mimeType
        // The score is 0 unless the codec's MIME type equals either the format's sample MIME type
        // or the alternative type that CodecUtil derives for the format.
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecUtil.getAlternativeCodecMimeType(format))) {
            return 0
        }
        // Even a codec whose type matches scores 0 if it cannot handle the format, so the result
        // is only ever 0 or 1.
        return if (codecInfo.isFormatSupported(format)) 1 else 0
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // The home screen follows the links it receives (HomeDeepLinkCollector).
        EventMaps.deepLinkEvents.tryEmit(deepLinkResult)
        val application = target as Application?
        val isFilmMusic = (deepLinkResult.status == DeepLinkResult.Status.FOUND) &&
            (deepLinkResult.deepLink.deepLinkValue == "film-music")
        // The && stops at any status other than FOUND, so deepLink is read only for found links.
        if (isFilmMusic) {
            try {
                // Every tracked activity is finished with no transition animation before
                // HomeActivity starts, so the app reopens on the home screen. A null application
                // makes the !! throw, and the catch below only prints it.
                for (activity in AppLifecycle.activityStack) {
                    activity.finish()
                    activity.overridePendingTransition(0, 0)
                }
                ActivityLauncher.startTargetActivity(application!!, HomeActivity::class, null)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The safe call makes a missing deepLink count as not deferred.
        val isDeferred = deepLinkResult.deepLink?.isDeferred() == true
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "onDeepLinking isDeferred=$isDeferred, isFilmMusic=$isFilmMusic" }
    }

    /**
     * callbackId 18 and every other id take the same path: target is called as a function with
     * result.
     */
    override fun onSuccess(result: Any?) {
        if (callbackId == 18) {
            (target as (Any?) -> Any?).invoke(result)
            return
        }
        (target as (Any?) -> Any?).invoke(result)
    }

    fun timeUsToTargetTime(timeUs: Long): Long {
        val converter = target as FlacStreamMetadata
        // Converts microseconds to a sample number clamped to 0..totalSamples-1 (the FLAC stream
        // metadata's own conversion); at 90000 Hz, 2,000,000 us gives 180000 before clamping.
        return converter.getSampleNumber(timeUs)
    }
}
