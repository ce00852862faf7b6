/*
 * Oooo000_2 holds four captured values (owner, target, kind, argument) and serves as the callback
 * for several interfaces. Each override casts those values to the types it needs and, where one
 * interface has more than one use, branches on kind. Most of the logic backs a SQLite event store:
 * execute logs an event and runs a kind-6 copy of this class inside the store's transaction, and
 * that copy's apply inserts the event. In apply, kind 5 reads stored events back from a cursor,
 * and other kinds build ClientMetrics from dropped-event counts. The remaining overrides forward
 * to static helpers, count down pending WebSocket sends, or derive theme colours from a Palette.
 */
package com.applovin.exoplayer2.a

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import android.util.Log

import androidx.palette.graphics.Palette

import com.applovin.exoplayer2.h.ad
import com.applovin.exoplayer2.j.h
import com.applovin.exoplayer2.l.p
import com.applovin.impl.mediation.debugger.ui.d.c
import com.applovin.impl.mediation.debugger.ui.d.d
import com.applovin.impl.sdk.n

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.android.core.internal.gestures.SentryGestureListener

import java.util.Arrays
import java.util.Collections

import kotlin.jvm.internal.o000000O_2
import kotlin.jvm.internal.Ref

import priority.AgreementUpdateScope

import app.viewbinding.MusicPlayerBinding
import app.viewbinding.MusicPlayerBinding2

import app.music.ui.BitmapSetRunnable
import app.music.ui.DispatchRunnable
import app.music.ui.FilmMusicFragment
import app.music.ui.MusicDetailFragment
import app.music.ui.ThemeApplyTask

import app.explore3.DeviceUtils

import app.socket.AvatarClickAction

import socket.FlushCallback
import socket.SocketTransport

import com.google.android.datatransport.runtime.logging.Logging

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

import app.widget.content.EventBuilder

import com.google.android.datatransport.Encoding

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig as StoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function as TransactionFunction

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder as ClientMetricsBuilder

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection

import okio.ByteString

/**
 * owner, target and argument are untyped, so their meaning is fixed only by the method that reads
 * them; a mismatch with that method's casts throws ClassCastException. kind is read by onClick,
 * apply and onGenerated to choose a branch.
 */
class Oooo000_2(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) :
    p.a_2,
    d.a_2,
    Scope.IWithTransaction,
    CriticalSection,
    TransactionFunction,
    Palette.PaletteAsyncListener,
    AvatarClickAction {

  /**
   * Unpacks the gesture listener, the scope and the previously active transaction, then hands them
   * with the new transaction to a static helper on SentryGestureListener.
   */
  override fun accept(transaction: ITransaction?) {
    val owner = owner as SentryGestureListener
    val scope = target as IScope
    val activeTransaction = argument as ITransaction
    SentryGestureListener.OooO0O0(owner, scope, activeTransaction, transaction)
  }

  /**
   * kind 1 sends the click to the helper on ui.a.c with an n and a mediation a_2. Every other kind
   * goes to ui.a.d with a List and an n, so the target and argument slots change roles between the
   * branches.
   */
  override fun onClick(item: com.applovin.impl.mediation.debugger.ui.d.a_2?, cell: c?) {
    when (kind) {
      1 -> {
        com.applovin.impl.mediation.debugger.ui.a.c.OooO00o(
            owner as com.applovin.impl.mediation.debugger.ui.a.c,
            target as n,
            argument as com.applovin.impl.mediation.debugger.b.a.a_2,
            item,
            cell)
      }
      else -> {
        com.applovin.impl.mediation.debugger.ui.a.d.OooO0OO(
            owner as com.applovin.impl.mediation.debugger.ui.a.d,
            target as List<*>,
            argument as n,
            item,
            cell)
      }
    }
  }

  override fun apply(input: Any?): Any? {
    // Reason code 2 in the last branch maps to this value, and kind 6 records it when the store is
    // full.
    val failureReason = DropReason.CACHE_FULL
    val sQLiteEventStore = owner as SQLiteEventStore
    // kind 5 reads events for one transport context, kind 6 writes one event and returns its row
    // id (or -1 when the store is full), and any other kind returns a ClientMetrics.
    when (kind) {
      5 -> {
        val list = target as ArrayList<PersistedEvent>
        val transportContext = argument as TransportContext
        // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
        // encoding, 5 inline payload, 6 code, 7 inline flag. The query that produces this cursor
        // must select them in that order.
        val cursor = input as Cursor

        while (cursor.moveToNext()) {
          val id = cursor.getLong(0)
          // Column 7 holds the inline flag written by kind 6; nonzero means the whole payload is
          // in column 5.
          val z = cursor.getInt(7) != 0

          val createBuilder = EventBuilder()
          createBuilder.metadata = HashMap()
          val transportName = cursor.getString(1)
          // A missing transport name aborts the whole read with NullPointerException, and events
          // already added to list stay there.
          if (transportName == null) {
            throw NullPointerException("Null transportName")
          }
          createBuilder.transportName = transportName
          createBuilder.eventMillis = cursor.getLong(2)
          createBuilder.uptimeMillis = cursor.getLong(3)

          if (z) {
            val encodingName = cursor.getString(4)
            // A null encoding column falls back to the store's DEFAULT_ENCODING.
            val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING
                else Encoding(encodingName)
            val byteString = cursor.getBlob(5)
            createBuilder.payload = EncodedPayload(encoding, byteString)
          } else {
            val encodingName = cursor.getString(4)
            val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING
                else Encoding(encodingName)
            // 非内联载荷：按 sequence_num 顺序拼接 event_payloads 中的分块
            val payloadCursor = sQLiteEventStore.getDb()
                .query("event_payloads", arrayOf("bytes"), "event_id = ?",
                    arrayOf(id.toString()), null, null, "sequence_num")
            // Chunks are collected first so the total length is known, then copied back to back.
            // With chunks of 100, 100 and 50 bytes, the merged array is 250 bytes and the offsets
            // run 0, 100 and 200. If there are no rows, the payload is empty.
            val bytes: ByteArray = try {
              val chunks = ArrayList<ByteArray>()
              var totalSize = 0
              while (payloadCursor.moveToNext()) {
                val chunk = payloadCursor.getBlob(0)
                chunks.add(chunk)
                totalSize += chunk.size
              }
              val merged = ByteArray(totalSize)
              var offset = 0
              for (index in 0 until chunks.size) {
                val chunk = chunks[index]
                System.arraycopy(chunk, 0, merged, offset, chunk.size)
                offset += chunk.size
              }
              merged
            } finally {
              payloadCursor.close()
            }
            createBuilder.payload = EncodedPayload(encoding, bytes)
          }

          // The code column may be null, so the builder's code is set only when it has a value.
          if (!cursor.isNull(6)) {
            createBuilder.code = cursor.getInt(6)
          }

          val event = createBuilder.build()
          // Results go into the caller's list, and the method itself returns null.
          list.add(PersistedEvent(id, transportContext, event))
        }
        return null
      }
      6 -> {
        val event = target as EventInternal
        val payload = event.payload
        val transportName = event.transportName
        val transportContext = argument as TransportContext
        val database = input as SQLiteDatabase

        // Database size is page_count times page_size; for example, 1000 pages of 4096 bytes give
        // 4,096,000 bytes.
        val pageCount = sQLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val dbSize = sQLiteEventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() *
            pageCount

        val options = sQLiteEventStore.config

        // Once that size reaches the configured limit, one CACHE_FULL drop is recorded for the
        // transport name and -1 is returned without writing any row.
        if (dbSize >= options.maxStorageBytes) {
          sQLiteEventStore.recordDropped(1L, failureReason, transportName)
          return -1L
        }

        // Reuses the transport_contexts row for this context when one exists. Otherwise a new row
        // is inserted, and its row id becomes context_id.
        val existingId = SQLiteEventStore.getContextId(database, transportContext)

        val targetId: Long = existingId ?: run {
          val contentValues = ContentValues()
          contentValues.put("backend_name", transportContext.backendName)
          contentValues.put("priority",
              AgreementUpdateScope.toInt(transportContext.priority))
          // A new context starts with next_request_ms 0, and extras are stored as Base64 text only
          // when present.
          contentValues.put("next_request_ms", 0)
          val extras = transportContext.extras
          if (extras != null) {
            contentValues.put("extras",
                Base64.encodeToString(extras, 0))
          }
          database
              .insert("transport_contexts", null, contentValues)
        }

        val maxDbBlobSize = options.maxBlobBytes
        val bArr = payload.bytes

        // Payloads up to maxBlobBytes are stored inline in the events row. Larger ones leave an
        // empty payload there and are split into event_payloads.
        val isPlainText = (bArr.size <= maxDbBlobSize)

        val contentValues2 = ContentValues()
        contentValues2.put("context_id", targetId)
        contentValues2.put("transport_name", transportName)
        contentValues2.put("timestamp_ms", event.eventMillis)
        contentValues2.put("uptime_ms", event.uptimeMillis)
        contentValues2.put("payload_encoding",
            payload.encoding.name)
        contentValues2.put("code", event.code)
        contentValues2.put("num_attempts", 0)
        contentValues2.put("inline", isPlainText)
        contentValues2.put("payload",
            if (isPlainText) bArr else ByteArray(0))
        val rowId = database.insert("events", null, contentValues2)

        // 超过单行上限的载荷分块写入 event_payloads
        if (isPlainText.not()) {
          // The chunk count rounds up. With maxBlobBytes 100 and a 250-byte payload, ceil is 3 and
          // the ranges are 0-100, 100-200 and 200-250, written with sequence_num 1, 2 and 3. Kind
          // 5 reads them back in that order.
          val ceil = Math.ceil(
              (bArr.size.toDouble() / maxDbBlobSize.toDouble()))
              .toInt()
          for (i in 1..ceil) {
            val copyOfRange = Arrays.copyOfRange(bArr,
                (i - 1) * maxDbBlobSize,
                Math.min((i * maxDbBlobSize), (bArr.size)))

            val contentValues3 = ContentValues()
            contentValues3.put("event_id", rowId)
            contentValues3.put("sequence_num", i)
            contentValues3.put("bytes", copyOfRange)
            database.insert(
                "event_payloads",
                null, contentValues3)
          }
        }

        // Each metadata entry becomes one event_metadata row keyed by the new event id, with keys
        // and values cast to String.
        for (entry in Collections.unmodifiableMap(event.metadata).entries) {
          val keyString = entry.key as String
          val valueString = entry.value as String

          val contentValues3 = ContentValues()

          contentValues3.put("event_id", rowId)
          contentValues3.put("name", keyString)
          contentValues3.put("value", valueString)

          database.insert(
              "event_metadata", null, contentValues3)
        }
        // This events row id is the value that inTransaction hands back to execute.
        return rowId
      }
      else -> {
        // This branch fills map with dropped counts per log source and returns ClientMetrics built
        // on argument's builder.
        val map = target as HashMap<String, MutableList<LogEventDropped>>
        val metricsBuilder = argument as ClientMetricsBuilder
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
          val logSource = cursor.getString(0)
          val reasonCode = cursor.getInt(1)
          // Stored codes 1 to 6 map to their LogEventDropped reasons and 0 stays REASON_UNKNOWN.
          // Any other value is logged as a warning and also treated as REASON_UNKNOWN.
          var dropReason = DropReason.REASON_UNKNOWN
          if (reasonCode != 0) {
            if (reasonCode == 1) {
              dropReason = DropReason.MESSAGE_TOO_OLD
            } else if (reasonCode == 2) {
              dropReason = failureReason
            } else if (reasonCode == 3) {
              dropReason = DropReason.PAYLOAD_TOO_BIG
            } else if (reasonCode == 4) {
              dropReason = DropReason.MAX_RETRIES_REACHED
            } else if (reasonCode == 5) {
              dropReason = DropReason.INVALID_PAYLOD
            } else if (reasonCode == 6) {
              dropReason = DropReason.SERVER_ERROR
            } else {
              Logging.warn("SQLiteEventStore",
                  "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                  reasonCode)
            }
          }
          val eventDroppedCount = cursor.getLong(2)
          // Rows with the same log source are grouped, so two rows for one source add two
          // LogEventDropped entries to a single list.
          if (!map.containsKey(logSource)) {
            map.put(logSource, ArrayList())
          }
          (map[logSource] as MutableList<LogEventDropped>).add(LogEventDropped(eventDroppedCount, dropReason))
        }

        for (entry in map.entries) {
          LogSourceMetrics.DEFAULT_CAPACITY
          ArrayList<Any?>()
          val key = entry.key
          val droppedList = Collections.unmodifiableList(entry.value)
          val sourceMetrics = LogSourceMetrics(key, droppedList)
          (metricsBuilder.sources as ArrayList<LogSourceMetrics>).add(sourceMetrics)
        }

        val now = sQLiteEventStore.clock.getTime()
        val db = sQLiteEventStore.getDb()
        // The last metrics upload time is read in its own transaction, and the window runs from
        // that time to now.
        db.beginTransaction()
        val timeWindow: TimeWindow = try {
          val stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
              arrayOf<String>())
          val window = try {
            stateCursor.moveToNext()
            val lastUploadMs = stateCursor.getLong(0)
            TimeWindow(lastUploadMs, now)
          } finally {
            stateCursor.close()
          }
          db.setTransactionSuccessful()
          window
        } finally {
          db.endTransaction()
        }
        metricsBuilder.window = timeWindow

        // Storage is measured as in kind 6 and paired with the default configuration's
        // maxStorageBytes.
        val pageCount = sQLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val dbSize = sQLiteEventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() *
            pageCount
        val maxSize = StoreConfig.DEFAULT.maxStorageBytes
        val storageMetrics = StorageMetrics(dbSize, maxSize)
        metricsBuilder.globalMetrics = GlobalMetrics(storageMetrics)
        metricsBuilder.appNamespace = sQLiteEventStore.appNamespaceProvider.get() as String
        return ClientMetrics(metricsBuilder.window as TimeWindow,
            Collections.unmodifiableList(metricsBuilder.sources as ArrayList<LogSourceMetrics>),
            metricsBuilder.globalMetrics as GlobalMetrics,
            metricsBuilder.appNamespace as String)
      }
    }
  }

  /**
   * Sends one message, text or binary, over the transport's WebSocket and counts it off.
   */
  override fun call(value: Any?) {
    val transport = owner as SocketTransport
    val pendingCount = target as IntArray
    val onDrained = argument as FlushCallback
    try {
      if (value is String) {
        transport.webSocket.send(value)
      } else if (value is ByteArray) {
        transport.webSocket.send(ByteString.of(*value))
      }
    } catch (e: IllegalStateException) {
      SocketTransport.logger.fine("websocket closed before we could write")
    }
    // 全部消息发送完毕后回调
    if (--pendingCount[0] == 0) {
      onDrained.run()
    }
  }

  /**
   * Logs at debug level when enabled, stores the event inside the store's transaction, then
   * schedules upload work for the context with attempt number 1.
   */
  override fun execute(): Any? {
    val scheduler = owner as EventScheduler
    val transportContext = target as TransportContext
    val event = argument as EventInternal
    val eventStore = scheduler.eventStore as SQLiteEventStore
    val priority = transportContext.priority
    val transportName = event.transportName
    val backendName = transportContext.backendName
    val tag = Logging.getTag("SQLiteEventStore")
    if (Log.isLoggable(tag, 3)) {
      Log.d(tag, "Storing event with priority=$priority, name=$transportName for destination $backendName")
    }
    (eventStore.inTransaction(Oooo000_2(eventStore, event, 6, transportContext)) as Long).toLong()
    scheduler.workScheduler.schedule(transportContext, 1, false)
    return null
  }

  override fun onGenerated(palette: Palette?) {
    when (kind) {
      8 -> {
        val filmMusicFragment = owner as FilmMusicFragment
        val musicPlayerBinding = target as MusicPlayerBinding
        val bitmap = argument as Bitmap
        // Without a palette, only the fallback runnable with mode 0 is posted. isAdded is checked
        // first because requireActivity throws once the fragment is detached.
        if (palette == null) {
          if (filmMusicFragment.isAdded) {
            filmMusicFragment
                .requireActivity()
                .runOnUiThread(DispatchRunnable(filmMusicFragment, musicPlayerBinding, 0, bitmap))
          }
          return
        }

        val clrPrimaryDef: Int =
            filmMusicFragment.getRootContext().getColor(2131099970)
        // The colour falls back in steps: vibrant if found, otherwise muted, otherwise the
        // resource colour.
        val other = palette.getMutedColor(clrPrimaryDef)
        val bestSwatch = palette.getVibrantColor(other)

        filmMusicFragment.playbackStatus = bestSwatch
        val red = Color.red(bestSwatch)
        val green = Color.green(bestSwatch)
        val blue = Color.blue(bestSwatch)

        // 各通道平方后除以 255，使颜色变深
        val boostedRed = (red * red / 255)
        val boostedGreen = (green * green / 255)
        val boostedBlue = (blue * blue / 255)

        val bubbleColor = Color.rgb(boostedRed, boostedGreen, boostedBlue)

        val colorRef = o000000O_2()
        colorRef.OooO0oO = bubbleColor
        // ✅ 转换为 HSV，调整亮度
        val r = Color.red(colorRef.OooO0oO)
        val g = Color.green(colorRef.OooO0oO)
        val b = Color.blue(colorRef.OooO0oO)
        var h: Float
        val s: Float
        val v: Float
        val max: Int = Math.max(r, Math.max(g, b))
        val min: Int = Math.min(r, Math.min(g, b))
        // Standard RGB-to-HSV conversion: v is the largest channel over 255, s is (max - min) /
        // max, and h is a fraction of the colour circle in 0..1.
        v = max / 255.0f
        s = if (max != 0) (max - min) / max.toFloat() else 0.0f
        if (s == 0.0f) {
          h = 0.0f
        } else {
          val delta = (max - min).toFloat()
          val rc = (max - r) / delta
          val gc = (max - g) / delta
          val bc = (max - b) / delta
          // For r=156, g=100, b=50, max is r, bc is 1.0 and gc is about 0.528. So h is about 0.472
          // / 6 = 0.079, s is about 0.68 and v is about 0.61.
          h = when (max) {
            r -> bc - gc
            g -> 2.0f + rc - bc
            else -> 4.0f + gc - rc
          }
          h /= 6.0f
          if (h < 0.0f) h += 1.0f
        }

        // Brightness is clamped to 0.25..0.7 while hue and saturation are kept. A largest channel
        // of 40 gives v of about 0.16, which is raised to 0.25; the 0.61 above is left as it is.
        if (v < 0.25f) {
          colorRef.OooO0oO = DeviceUtils.hsvToArgb(h, s, 0.25f) // 太深时提高亮度
        } else if (v > 0.7f) {
          colorRef.OooO0oO = DeviceUtils.hsvToArgb(h, s, 0.7f)  // 太亮时降低
        }

        // The runnable receives both the adjusted colour in colorRef and the unadjusted
        // bestSwatch.
        if (filmMusicFragment.isAdded) {
          filmMusicFragment
              .requireActivity()
              .runOnUiThread(ThemeApplyTask(musicPlayerBinding, colorRef, bestSwatch, filmMusicFragment, bitmap))
        }
      }
      else -> {
        val musicDetailFragment = owner as MusicDetailFragment
        val musicPlayerBinding = target as MusicPlayerBinding2
        val loResObjectRef = argument as Ref.ObjectRef<*>

        // As in kind 8, a null palette posts mode 0. Otherwise loadedId gets the same vibrant,
        // muted, resource fallback colour and mode 1 is posted.
        if (palette == null) {
          if (musicDetailFragment.isAdded) {
            musicDetailFragment.requireActivity()
                .runOnUiThread(BitmapSetRunnable(musicDetailFragment, musicPlayerBinding, loResObjectRef, 0))
          }
          return
        }
        musicDetailFragment.loadedId = palette.getVibrantColor(palette.getMutedColor(
            musicDetailFragment.getRootContext().getColor(
                2131099970)))
        if (musicDetailFragment.isAdded) {
          musicDetailFragment.requireActivity()
              .runOnUiThread(BitmapSetRunnable(musicDetailFragment, musicPlayerBinding, loResObjectRef, 1))
        }
      }
    }

    return
  }

  /**
   * Casts the four values and forwards them to a static helper on a_2, with the listener as the
   * last argument.
   */
  override fun invoke(listener: Any?) {
    val DEVICE_POWER = owner as b.a_2
    val adSignalsOperation = target as ad
    val adSelectionInput = argument as h
    val voidFuture = listener as b
    a_2.OooooOO(DEVICE_POWER, adSignalsOperation, adSelectionInput, voidFuture)
  }

}
