/*
 * Supplies an observable source that runs the audio track extraction on subscribe, emits its
 * single result and then completes. Both kind branches do the same work. A null value throws at
 * the assertion. Through Observable.create, that exception or an IOException from extraction
 * reaches onError instead of onNext.
 */
package app.actions.lambda

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.IOException
// The emitter ObservableCreate hands in (emit/complete are its onNext/onComplete).
import io.reactivex.ObservableEmitter as StreamEmitter
import util.AudioUtils

class ValueSubscriber(@JvmField val key: String?, @JvmField val value: String?, @JvmField val kind: Int) :
    ObservableOnSubscribe<Any?> {
    @Throws(IOException::class)
    override fun subscribe(it: ObservableEmitter<Any?>) {
        when (kind) {
            0 -> { val result = AudioUtils.extractAudioTrack(key, value!!)
                val cache = it as StreamEmitter
                cache.onNext(result)
                // Completing right after onNext means subscribers see exactly one item.
                cache.onComplete()
            }
            else -> { val result = AudioUtils.extractAudioTrack(key, value!!)
                val cache = it as StreamEmitter
                cache.onNext(result)
                cache.onComplete()
            }
        }
    }
}
