package mainthread

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The RxJava scheduler that runs work on Android's main thread, by posting it to the main
 * looper. Callers hand it to observeOn so results reach the UI thread.
 */
object MainThreadSchedulers {

    private val scheduler: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { runnable -> handler.post(runnable) }
    }

    @JvmStatic
    fun mainThread(): Scheduler = scheduler

    // Other callers read the same scheduler under these names.
    @JvmStatic
    fun main(): Scheduler = scheduler

    @JvmStatic
    fun get(): Scheduler = scheduler
}
