/*
 * Buffers UploadLog rows in memory and writes them to dao in batches. offer queues a row, and
 * either 30 queued rows or a 30-second timer sends a signal on a one-slot channel. A collector
 * started in init runs flushPendingLogs for each signal, and collectLatest cancels a flush still
 * running when a newer signal arrives. Each flush cancels the timer, drains the queue, inserts the
 * rows and starts a new timer, so the timer chain keeps itself going. Init also deletes stored
 * rows older than three days, once.
 */
package app.upload3

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ResourceHelper

class LogManager(
    private val dao: UploadLogDao,
    private val config: UploadLogConfig,
    private val scope: CoroutineScope,
) {

    private val pendingLogs = ConcurrentLinkedQueue<UploadLog>()

    // Flush signal; at most one signal is kept pending
    private val uploadDispatcher = Channel<Unit>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val channel: Channel<Unit> get() = uploadDispatcher

    // Timer that sends the next flush signal
    private var uploadJob: Job? = null

    private val batchSize = 30
    private val uploadIntervalMillis = TimeUnit.SECONDS.toMillis(30)

    init {
        scope.launch {
            uploadDispatcher.receiveAsFlow().collectLatest {
                flushPendingLogs()
            }
        }
        scope.launch {
            try {
                // The cutoff is now minus 259,200,000 ms; for example, now = 1,000,000,000 gives
                // 740,800,000.
                val threeDaysAgo =
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
                dao.delete(threeDaysAgo)
            } catch (e: Throwable) {
                ResourceHelper.log(
                    throwable = e,
                    debugFriendlyInformation = LogMessage.DELETE_FAILED_MESSAGE
                )
            }
        }
        // This first timer is replaced by each flush.
        uploadJob = scope.launch {
            try {
                delay(uploadIntervalMillis)
                uploadDispatcher.send(Unit)
            } catch (_: Throwable) {
            }
        }
    }

    // Queues a row for the next flush; a full batch signals the flush at once.
    fun offer(log: UploadLog) {
        pendingLogs.add(log)
        // trySend never suspends, and with DROP_OLDEST many triggers collapse into one pending
        // signal.
        if (pendingLogs.size >= batchSize) uploadDispatcher.trySend(Unit)
    }

    suspend fun flushPendingLogs() {
        // Stops the old timer from signalling right after this flush.
        uploadJob?.cancel()
        // Draining under one lock stops two flushes from taking the same entries.
        val logsCopy = synchronized(pendingLogs) {
            val list = generateSequence { pendingLogs.poll() }.toList()
            list
        }
        if (logsCopy.isNotEmpty()) {
            try {
                dao.insert(logsCopy)
            } catch (_: Throwable) {
                // Keep the entries for the next flush
                pendingLogs.addAll(logsCopy)
            }
        }
        // Restarts the interval after every flush, including one that found nothing queued.
        uploadJob = scope.launch {
            try {
                delay(uploadIntervalMillis)
                uploadDispatcher.send(Unit)
            } catch (_: Throwable) {
            }
        }
    }

}
