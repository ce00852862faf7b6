/*
 * Wraps one delegate, kept in clock, and shifts positions and times by offsetUs. As an extractor
 * input it reports the delegate's position, peek position and length less offsetUs. As a chunk
 * index it searches timestamps moved forward by offsetUs and reports them moved back. As a
 * subtitle it has one event at offsetUs. Each method casts clock to the type it needs, so only the
 * methods matching the object supplied at construction work. deleteRecord and recordLoadError
 * reuse the same two fields as a record id, an error and a millisecond deadline, which changes
 * what the other methods read.
 */
package media.extractor.adapter

import android.os.SystemClock
import collect.CueList
import collect.EmptyCues
import com.google.android.gms.common.internal.Preconditions
import extractor.ChunkIndex
import com.google.android.exoplayer2.extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.SeekOutput
import httpwatcher.HttpDaoImpl
import httpwatcher.RoomDatabaseHolder
import io.sentry.Sentry
import io.sentry.SpanStatus
import record.Record
import seekpoint.SeekPointPair
import segment.SegmentIndex
import service.ServiceComponent
import subtitle.Subtitle
import com.google.android.exoplayer2.util.Assertions
import util.MediaUtil
import wrapper.Wrapper

class OffsetExtractorAdapter : ExtractorInput,
    ExtractorOutput,
    Subtitle,
    SegmentIndex {

    var offsetUs: Long = 0

    var clock: Any? = null

    constructor(offsetUs: Long, clock: Any?) {
        this.offsetUs = offsetUs
        this.clock = clock
    }

    /**
     * Both this constructor and the one above set the same two fields; only the parameter order
     * differs.
     */
    constructor(clock: Any?, offsetUs: Long) {
        this.clock = clock
        this.offsetUs = offsetUs
    }

    /**
     * offsetUs stays 0 here, and a null component throws in checkNotNull.
     */
    constructor(component: ServiceComponent) {
        Preconditions.checkNotNull(component)
        clock = component
    }

    constructor(input: ExtractorInput, offsetUs: Long) {
        clock = input
        // The offset may not exceed the input's current position, so getPosition starts
        // non-negative. A position of 100 with an offset of 40 reads as 60.
        Assertions.checkArgument(input.position >= offsetUs)
        this.offsetUs = offsetUs
    }

    constructor()

    /**
     * The delegate's timestamps are searched for timeUs + offsetUs. With an offset of 1,000,000, a
     * request for 500,000 searches for 1,500,000.
     */
    override fun getChunkIndex(timeUs: Long, periodDurationUs: Long): Long {
        val chunkIndex = clock as ChunkIndex
        val targetUs = timeUs + offsetUs
        return MediaUtil.binarySearchFloor(chunkIndex.timestampsUs, targetUs, true).toLong()
    }

    override fun getStartTimeUs(timeUs: Long, periodDurationUs: Long): Long = 0L

    override fun getChunkOffset(index: Long, periodDurationUs: Long): Long {
        val chunkIndex = clock as ChunkIndex
        return chunkIndex.offsets[index.toInt()]
    }

    override fun getUnsetTime(index: Long, nowUs: Long): Long = -9223372036854775807L

    override fun getTotalDurationUs(index: Long): Long =
        (clock as ChunkIndex).durationUs

    override fun advancePeekPosition(length: Int) =
        (clock as ExtractorInput).advancePeekPosition(length)

    override fun endTracks() = (clock as ExtractorOutput).endTracks()

    /**
     * No cues show before offsetUs; from offsetUs onward the delegate's whole cue list is
     * returned.
     */
    override fun getCues(timeUs: Long): List<*> =
        if (timeUs >= this.offsetUs) clock as CueList
        else EmptyCues.EMPTY

    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index == 0)
        return this.offsetUs
    }

    override fun getEventTimeCount() = 1

    override fun getLength(): Long = (clock as ExtractorInput).getLength() - this.offsetUs

    /**
     * With offsetUs at 2,000,000, a time of 1,000,000 gives index 0 because the single event is
     * still ahead. A time of 2,000,000 gives -1, the same instant at which getCues starts
     * returning cues.
     */
    override fun getNextEventTimeIndex(timeUs: Long) = if (this.offsetUs > timeUs) 0 else -1

    override fun getPeekPosition(): Long =
        (clock as ExtractorInput).getPeekPosition() - this.offsetUs

    override fun getPosition(): Long =
        (clock as ExtractorInput).getPosition() - this.offsetUs

    /**
     * The parameter serves as an index into timestampsUs, and the timestamp found is shifted back
     * by offsetUs. For example, timestampsUs[2] = 4,000,000 with an offset of 1,000,000 gives
     * 3,000,000.
     */
    override fun getTimeUs(offsetUs: Long): Long {
        val chunkIndex = clock as ChunkIndex
        return chunkIndex.timestampsUs[offsetUs.toInt()] - this.offsetUs
    }

    override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEof: Boolean) =
        (clock as ExtractorInput).peekFully(target, offset, length, allowEof)

    override fun read(target: ByteArray, offset: Int, length: Int) = clock.run {
        (this as ExtractorInput).read(target, offset, length)
    }

    override fun readFully(target: ByteArray, offset: Int, length: Int, allowEof: Boolean) =
        (clock as ExtractorInput).readFully(target, offset, length, allowEof)

    override fun resetPeekPosition() =
        (clock as ExtractorInput).resetPeekPosition()

    override fun skip(offset: Int) =
        (clock as ExtractorInput).skip(offset)

    override fun skipFully(length: Int) =
        (clock as ExtractorInput).skipFully(length)

    override fun track(id: Int, type: Int) =
        (clock as ExtractorOutput).track(id, type)

    override fun peekFully(target: ByteArray, offset: Int, length: Int) =
        (clock as ExtractorInput).peekFully(target, offset, length)

    override fun readFully(target: ByteArray, offset: Int, length: Int) {
        (clock as ExtractorInput).readFully(target, offset, length)
    }

    override fun getInitialPosition(): Long = 0L

    override fun getDurationUs(timeUs: Long, nowUs: Long): Long =
        (clock as ChunkIndex).durationUs

    /**
     * The search runs in the shifted time base, and the chunk's start time is then moved back into
     * the caller's base. With an offset of 1,000,000, a seek to 500,000 whose floor chunk starts
     * at 1,200,000 reports 200,000 together with that chunk's byte offset.
     */
    override fun getSeekPoints(timeUs: Long): SeekPointPair {
        val chunkIndex = clock as ChunkIndex
        val offset = MediaUtil.binarySearchFloor(chunkIndex.timestampsUs, timeUs + offsetUs, true)
        val position = chunkIndex.offsets[offset]
        val timeUs1 = chunkIndex.timestampsUs[offset] - this.offsetUs
        return SeekPointPair(null, position, timeUs1)
    }

    override fun isSeekable() = true

    /**
     * The delegate is handed a Wrapper around this adapter and the given output, not the bare
     * output.
     */
    override fun setOutput(output: SeekOutput) {
        (clock as ExtractorOutput).setOutput(Wrapper(this, output))
    }

    override fun readData(target: ByteArray, offset: Int, length: Int): Int =
        (clock as ExtractorInput).readData(target, offset, length)

    // Deletes the stored HTTP record whose id is offsetUs, traced as a Sentry child span.
    fun deleteRecord(it: Record) {
        val holder = clock as RoomDatabaseHolder
        val id = offsetUs
        val dao = holder.daoHolder as HttpDaoImpl
        val statement = dao.statement
        val db = dao.database
        val span = Sentry.getSpan()
        // Without an active Sentry span, childSpan is null and the delete runs untraced.
        val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.sdk.watcher.http.room.HttpDao")
        db.assertNotSuspendingTransaction()
        // The finally block ends the transaction, finishes the span and returns the statement
        // whatever the outcome. The span is marked OK only after the delete has run.
        val boundStatement = statement.acquire()
        boundStatement.bindLong(1, id)
        db.beginTransaction()
        try {
            boundStatement.executeUpdateDelete()
            db.setTransactionSuccessful()
            childSpan?.status = SpanStatus.OK
        } finally {
            db.endTransaction()
            childSpan?.finish()
            statement.release(boundStatement)
        }
    }

    // Keeps the first error in clock and a deadline 100 ms later in offsetUs;
    // once the deadline has passed, the first error is thrown with later ones suppressed.
    fun recordLoadError(e: Exception) {
        val now = SystemClock.elapsedRealtime()
        // Only the first error since the last throw is kept, and later errors before the deadline
        // are dropped. For example, an error at 5,000 ms sets a deadline of 5,100 and returns, one
        // at 5,050 returns, and one at 5,120 throws the first error with the 5,120 one suppressed.
        if ((clock as Exception?) == null) {
            clock = e
            offsetUs = now + 100
        }
        if (now >= offsetUs) {
            val lastError = clock as Exception
            // addSuppressed rejects an exception suppressing itself, so the identity check covers
            // the same error arriving again.
            if (lastError !== e) {
                lastError.addSuppressed(e)
            }
            // Clearing clock before the throw lets the next error open a new 100 ms window.
            clock = null
            throw lastError
        }
    }
}
