/*
 * Holds one captured object and an integer selector, and implements several unrelated
 * single-method callback interfaces. Each override casts OooOO0 to the type that its callback
 * needs, so an instance works only through the interface it was built for. Any other call throws
 * ClassCastException. The overrides cover media timing, codec scoring, database upkeep, packet
 * dispatch and listener notification. They share no state beyond these two fields.
 */
package androidx.compose.ui.graphics.colorspace

import android.database.sqlite.SQLiteDatabase
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import player.PlayerImpl
import player.TrackFormat
import player.MediaInfo
import player.Playback
import extractor.StreamInfo
import codec.CodecUtils
import client.ClientTask
import socket.SocketManager
import parser.PacketParser
import protocol.PacketEncoderCallback
import eventloop.EventThread
import app.cache2.ResultHandler
import util.Listeners
import util.ViewUtils

/**
 * OooOO0 is the captured object that every override casts, and OooO is read only by invoke(Any?)
 * to pick which listener call to make.
 */
public class Oooo000_2 public constructor(
    @JvmField public val OooOO0: Any,
    @JvmField public val OooO: Int
) : DoubleFunction, EventStore.DatabaseFunction, Listeners.Event, extractor.BinarySeeker.TimestampConverter, CodecUtils.ScoreProvider, OnSuccessListener, PacketEncoderCallback, PacketParser.EncodeCallback {

    @Override
    public override fun toTargetTime(conditionNumber: Long): Long {
        val lookupTableParams = this.OooOO0 as StreamInfo
        // Treats the input as a time with 1,000,000 units per second and converts it to a sample
        // index. Example: 2,000,000 at sampleRate 44100 gives 2000000*44100/1000000 = 88200.
        // Multiplying before dividing keeps sub-second precision in Long arithmetic.
        val normalized = conditionNumber * lookupTableParams.sampleRate / 1000000L
        // Clamping keeps the result a valid index from 0 to totalSamples-1, so a negative time
        // maps to 0.
        return ViewUtils.clamp(normalized, 0L, lookupTableParams.totalSamples - 1L)
    }

    @Override
    public override fun getScore(exception: Any?): Int {
        val viewLogSourceProxy = this.OooOO0 as TrackFormat
        val trackInfo = exception as codec.CodecInfo
        val viewLogSourceProxy2 = CodecUtils.PROFILE_PATTERN
        val formatId = viewLogSourceProxy.sampleMimeType
        val mimeType = trackInfo.mimeType
        // A codec matches if its MIME type equals the track's sample MIME type or the alternative
        // type that CodecUtils derives for that format.
        val containsFormatOrMimeType = mimeType.equals(formatId) || mimeType.equals(CodecUtils.getAlternativeMimeType(viewLogSourceProxy))
        // The score is 1 only when the MIME type matches and the codec reports support for the
        // format with the flag false; otherwise it is 0.
        return if ((if (containsFormatOrMimeType) 1 else 0) != 0 && trackInfo.isFormatSupported(viewLogSourceProxy, false)) 1 else 0
    }

    @Override
    public override fun apply(input: Any?): Any? {
        val viewLogUploader = this.OooOO0 as EventStore
        val db = input as SQLiteDatabase
        val viewLogUploader2 = EventStore.DEFAULT_CONFIG
        // Clears the dropped-event table first, then stamps the current clock time as the last
        // metrics upload, so dropped counts restart from this moment.
        db.compileStatement("DELETE FROM log_event_dropped").execute()
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + viewLogUploader.clock.now()).execute()
        // Returns null because this database function yields no value.
        return null
    }

    @Override
    public override fun call(t: Any?) {
        val list = this.OooOO0 as java.util.ArrayList<Any?>
        val array = t as ByteArray
        val eventBus = PacketParser.PROTOCOL
        // Each byte array is appended to the captured list in arrival order.
        list.add(array)
    }

    @Override
    public override fun invoke(x: Double): Double {
        return Rgb.OooOOO0(this.OooOO0 as TransferParameters, x)
    }

    @Override
    public override fun onSuccess(p0: Any?) {
        val function = this.OooOO0 as ResultHandler
        function.invoke(p0)
    }

    @Override
    public override fun call(p0: Array<Any?>) {
        val fallbackMethodCallObserver = this.OooOO0 as SocketManager
        val observerCompanion = SocketManager.LOGGER
        val encodedPackets = p0
        var index = 0
        val count = p0.size
        // Strings are queued on the event thread as a ClientTask with code 1, and byte arrays as
        // an EngineTask with code 3; other element types are skipped.
        while (index < count) {
            val arg = encodedPackets[index]
            if (arg is String) {
                val methodCallListener = fallbackMethodCallObserver.engine
                val TextString = arg as String
                EventThread.exec(ClientTask(methodCallListener, TextString, 1, null))
            } else if (arg is ByteArray) {
                val methodCallListener2 = fallbackMethodCallObserver.engine
                val decodeString = arg as ByteArray
                EventThread.exec(transport.EngineTask(methodCallListener2, decodeString, 3, null))
            }
            index += 1
        }
        // Clearing the encoding flag lets the head of packetBuffer be removed and handed to
        // sendPacket, so buffered packets go out one per completed encode.
        fallbackMethodCallObserver.encoding = false
        val isListUpdated = fallbackMethodCallObserver.packetBuffer
        if (!isListUpdated.isEmpty() && !fallbackMethodCallObserver.encoding) {
            fallbackMethodCallObserver.sendPacket(isListUpdated.removeAt(0) as Function1<Any?, Any?>)
        }
    }

    @Override
    public override fun invoke(p0: Any?) {
        // Selector 2 reports media info changed and 3 reports metadata, both to a playback
        // listener; any other value calls onActivated on a session listener.
        val variant = OooO
        if (variant != 2) {
            if (variant == 3) {
                val list = this.OooOO0 as Metadata
                (p0 as Playback.Listener).onMetadata(list)
                return
            }
            (p0 as session.SessionListener).onActivated()
        } else {
            val message = this.OooOO0 as MediaInfo
            val listener = p0 as Playback.Listener
            val viewHierarchy = PlayerImpl.SHARED_STATE
            listener.onMediaInfoChanged(message)
        }
    }
}
