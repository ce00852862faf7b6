/*
 * Depending on the constructor, the class acts as a playback form (context, coroutine scope and
 * lyric helper), a counter over three preference keys, or a bundle batcher for an uploader. The
 * same fields hold different types in each form, so each method casts them to what its constructor
 * stored and throws a cast exception on the wrong form. In the playback form, startTrack records a
 * new track, sets the shared trackChanged flag and relaunches a lyric job, while stopPlayback
 * cancels the helper's timer and job and the scope. In the batcher form, queueItem appends bundles
 * until an hour, size or count limit is hit.
 */
package app.measurement

import util.ResourceHelper
import app.actions.WidgetCallbackRunner
import app.island.LyricFetcher
import app.island.LyricSupplier
import app.island.SongLyricFetchJob
import app.island.MusicPositionLogger
import app.widget.action.ServiceValueSupplier
import app.widget9.WidgetManager
import android.content.Context
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzfs
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlaybackTracker
{
	// In the batcher form this is the running total of the queued zzbw values; in the counter form
	// it is the positive duration passed in.
	var queuedDuration: Long = 0L
	// Holds a Context, a preference key, or a list of times, depending on the form.
	var queueTimes: Any? = null
	var queueItems: Any? = null
	var currentName: Any? = null
	val owner: Any?
	
	fun stopPlayback()
	{
		val context = queueTimes as Context
		// WidgetManager.initializeOnce runs only when a track change was flagged since the last
		// stop.
		if (trackChanged)
		{
			trackChanged = false
			WidgetManager.initializeOnce()
		}
		trackChanged = false
		val fetcher = owner as LyricFetcher?
		if (fetcher != null) {
			ResourceHelper.log(null, LyricSupplier(1))
			fetcher.timerRunning = true
			val countdownTimer = fetcher.countDownTimer
			if (countdownTimer != null) {
				countdownTimer.cancel()
			}
			CoroutineLauncher.cancel(fetcher.dispatcher, null)
		}
		CoroutineLauncher.cancel(queueItems as Job?, null)
	}
	
	fun startTrack(position: Long, name: String, singer: String) {
		ResourceHelper.log(null, WidgetCallbackRunner(15, this, name))
		// Repeating the current name only logs; no lyric fetch restarts.
		if (currentName != name) {
			trackChanged = true
			currentName = name
			val fetcher = owner as LyricFetcher?
			if (fetcher != null) {
				ResourceHelper.log(null, MusicPositionLogger(fetcher, name, 0))
				// The reset happens only when lyrics are enabled and the helper holds a different
				// song.
				if (LyricFetcher.isLyricEnabled() && fetcher.songName != name) {
					fetcher.musicPosition = 0L
					// The shared saved position is cleared along with the instance position.
					LyricFetcher.savedPosition = 0L
					fetcher.songName = name
					if (fetcher.timerRunning) {
						fetcher.restartCountdown()
					}
					ResourceHelper.log(null, MusicPositionLogger(fetcher, name, 1))
					// The previous job is cancelled first, so each helper runs at most one fetch.
					CoroutineLauncher.cancel(fetcher.dispatcher, null)
					fetcher.dispatcher = CoroutineLauncher.launch(CoroutineLauncher.newScope(), null, null, SongLyricFetchJob(singer, name, fetcher, position, null), 3)
				}
			}
		}
	}
	
	fun queueItem(bundle: zzfs, time: Long): Boolean {
		val uploader = owner as BundleUploader
		Preconditions.checkNotNull(bundle)
		if (queueItems == null) {
			queueItems = java.util.ArrayList<Any?>()
		}
		if (queueTimes == null) {
			queueTimes = java.util.ArrayList<Any?>()
		}
		// Only bundles from the same hour are batched together
		if (!(queueItems as java.util.ArrayList<zzfs?>).isEmpty() && (queueItems as java.util.ArrayList<zzfs?>)[0]!!.zzd() / 1000 / 60 / 60 != bundle.zzd() / 1000 / 60 / 60) {
			// A false return here or at the size check means the bundle was not added.
			return false
		}
		val total = (queuedDuration + bundle.zzbw()).toLong()
		uploader.config()
		// For example, 900 queued plus a zzbw of 200 against a limit of 1000 gives 1100, so the
		// bundle is refused.
		return if (total >= maxOf(0, MeasurementFlags.uploadMaxBundleSize.get(null) as Int)) {
			false
		} else {
			queuedDuration = total
			(queueItems as java.util.ArrayList<zzfs?>).add(bundle)
			(queueTimes as java.util.ArrayList<Any?>).add(time)
			val size = (queueItems as java.util.ArrayList<zzfs?>).size
			uploader.config()
			// The bundle is already added, so false here means the batch is full; with a limit of
			// 3, the third add returns false.
			if (size < maxOf(1, MeasurementFlags.uploadMaxEventsPerBundle.get(null) as Int)) {
				true
			} else {
				false
			}
		}
	}
	
	fun clearStoredCounters() {
		val store = owner as AppPreferences
		store.ensureInitialized()
		// Fails if the host has no clock
		store.host.clock.javaClass
		val currentTimeMillis = java.lang.System.currentTimeMillis()
		val edit = store.getPreferences().edit()
		// Both counter keys are removed and the start key is set to now; apply writes
		// asynchronously.
		edit.remove(queueTimes as String)
		edit.remove(queueItems as String)
		edit.putLong(currentName as String, currentTimeMillis)
		edit.apply()
	}

	constructor(context: Context) {
		queueTimes = context
		lazy(ServiceValueSupplier(this, 1))
		currentName = ""
		queueItems = CoroutineLauncher.newScope()
		owner = LyricFetcher(context)
	}

	// A duration of zero or less fails checkArgument.
	constructor(store: AppPreferences, duration: Long) {
		owner = store
		Preconditions.checkNotEmpty("health_monitor")
		Preconditions.checkArgument(duration > 0)
		currentName = "health_monitor:start"
		queueTimes = "health_monitor:count"
		queueItems = "health_monitor:value"
		queuedDuration = duration
	}

	// The lists start as null, and queueItem creates them on its first call.
	constructor(uploader: BundleUploader) {
		owner = uploader
	}

	/** The lyric helper of the playback form. */
	val notifier: LyricFetcher? get() = owner as? LyricFetcher

	/** The scope the playback form runs its work in. */
	val scope: CoroutineScope get() = queueItems as CoroutineScope

	// The duration is passed on as the track position.
	fun updateMusicInfo(duration: Long, name: String, singer: String) = startTrack(duration, name, singer)

	companion object {
		// Shared by every instance, so a change in one instance is seen by all of them.
		var trackChanged: Boolean = false

		// Whether the tracked player is playing, as the media session callback names it.
		var owner: Boolean
			get() = trackChanged
			set(value) {
				trackChanged = value
			}
	}
}
