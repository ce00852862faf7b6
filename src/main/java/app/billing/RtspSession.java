/*
 * Gathers several roles behind three untyped fields, holder, counter and timestamps. The
 * constructor used fixes their types, and each method casts them as its role needs. Roles include
 * building, registering and resending RTSP-style requests, appending to a chain of blocks,
 * collecting pairs in a flat array, seeking in a transport stream by packet timestamps, posting
 * media load events to listeners on their handlers, cursor lookups in a SparseArray and splitting
 * text. A method must only be called on an instance built for its role.
 */
package app.billing;

import quota.QuotaExceededException;

import android.net.Uri;
import android.util.SparseArray;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sharemusic.UploadException;
import app.upload.TrackFormat;

import app.callbacks.CallbackListener;
import app.callbacks.EventListenerHolder;
import app.callbacks.LoadEventInfo;
import app.callbacks.LoadEventRunnable;
import app.callbacks.MediaFormat;

import app.core.MultiRoleHandler;

import common.CoroutineUtils;

import seeking.AdOwner;
import app.socket.ConnectionState;
import seeking.WidgetRenderContext;

import app.update.DeepLinkIntents;

import rtsp.EntityInsertionAdapter2;
import rtsp.ArrayUtils;
import rtsp.AppPrefs;
import app.parcel3.ColorContext;

import util.BatteryIslandBinding;
import util.MathUtil;
import com.google.android.exoplayer2.util.Assertions;
import util.TsPacketBuffer;

import collect.BluetoothHeadsetContentKt;
import collect.ComposeUiHelperM;
import collect.CarTabAdapter;
import collect.ErrorHolder;
import collect.Message;
import collect.StateEvent;
import collect.KeyIterator;
import collect.HeaderKeySet;

import records.SessionRecord;

import text.CountAction;
import text.LineIterator;

public final class RtspSession implements ConnectionState {
   /**
    * Role object, such as the request client, current block, error holder, packet buffer, listener
    * list or splitter.
    */
   public Object holder;
   /**
    * Role number, such as the next request number, block fill index, pair count or SparseArray
    * cursor.
    */
   public int counter;
   /**
    * Second role value, such as the last stored request, head block, timestamp adjuster, segments
    * or pair array.
    */
   public Object timestamps;

   public RtspSession(int counter, String holder, ArrayList timestamps) {
      this.counter = counter;
      this.holder = holder;
      this.timestamps = timestamps;
   }

   /**
    * Builds a request for the client in holder from the user agent, the path and the current
    * counter, then adds Authorization when an authenticator is set, then each caller header.
    */
   public ArrayUtils buildRequest(int method, String path, Map headers, Uri request) {
      // With counter 3 this request gets 3 and the next gets 4.
      MultiRoleHandler builder = new MultiRoleHandler(((EntityInsertionAdapter2)this.holder).userAgent, path, this.counter++);
      if (((EntityInsertionAdapter2)this.holder).authenticator != null) {
         Assertions.checkNotNull(((EntityInsertionAdapter2)this.holder).serverUri);

         try {
            builder.addHeader(
               "Authorization",
               ((EntityInsertionAdapter2)this.holder).authenticator.buildAuthorization(((EntityInsertionAdapter2)this.holder).serverUri, request, method)
            );
         } catch (UploadException e) {
            // Building continues after the report, so the request is returned without
            // Authorization.
            EntityInsertionAdapter2.reportAuthError((EntityInsertionAdapter2)this.holder, new QuotaExceededException(e));
         }
      }

      Iterator iterator = headers.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         builder.addHeader((String)entry.getKey(), (String)entry.getValue());
      }

      return new ArrayUtils(request, method, new ColorContext(builder), "");
   }

   /**
    * Blocks have five slots, four for elements; counter is the fill index of the block in holder.
    */
   public void append(Object element) {
      // A full block keeps a link to the next block in its last slot.
      if (this.counter == 4) {
         // Example: the fifth append links a new block from slot 4 and stores the element in its
         // slot 0, leaving counter at 1.
         Object[] newLast = new Object[5];
         ((Object[])this.holder)[4] = newLast;
         this.holder = newLast;
         this.counter = 0;
      }

      ((Object[])this.holder)[this.counter++] = element;
   }

   /**
    * Reads holder as the string, timestamps as a Long and counter as the int of the record.
    */
   public SessionRecord build() {
      String missing = "";
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:" + missing);
      } else {
         return new SessionRecord((String)this.holder, (Long)this.timestamps, this.counter);
      }
   }

   /**
    * A recorded error in holder is thrown before any message is created.
    */
   public Message finish() {
      if (this.holder != null) {
         throw ((ErrorHolder)this.holder).toException();
      } else {
         Message result = Message.create(this.counter, (Object[])this.timestamps, this);
         // Checked again because create receives this object, so an error recorded during creation
         // is thrown instead of the result.
         if (this.holder != null) {
            throw ((ErrorHolder)this.holder).toException();
         } else {
            return result;
         }
      }
   }

   /**
    * Peeks up to 600 packets of 188 bytes (112800) from the current position. It returns -1 with
    * the time if the first timestamp is past the target, 0 with a byte offset to land on, -2 with
    * the last time if all are earlier, or UNSET if none is found.
    */
   @Override
   public AdOwner seekPosition(WidgetRenderContext input, long targetTimeUs) {
      long initialInputPosition = input.getPosition();
      int bytesToSearch = (int)Math.min(112800L, input.getLength() - initialInputPosition);
      TsPacketBuffer buffer = (TsPacketBuffer)this.holder;
      buffer.ensureCapacity(bytesToSearch);
      buffer.setData(buffer.data, bytesToSearch);
      input.peekFully(buffer.data, 0, bytesToSearch);
      int searchEndIndex = buffer.limit;
      long recentTimestampBytePosition = -1L;
      long recentStreamPosition = -1L;
      // -9223372036854775807L marks no timestamp yet; the -1 positions are only read after one is
      // recorded.
      long recentTimestampUs = -9223372036854775807L;

      // Walk 188-byte packets, each starting at a 0x47 sync byte.
      while (buffer.bytesLeft() >= 188) {
         byte[] data = buffer.data;
         int startOfPacketIndex = buffer.position;

         // If no sync byte is left, the start reaches searchEndIndex and the bound check ends the
         // scan.
         while (startOfPacketIndex < searchEndIndex && data[startOfPacketIndex] != 71) {
            startOfPacketIndex++;
         }

         int endOfPacketIndex = startOfPacketIndex + 188;
         // A packet cut off by the end of the peeked bytes is not parsed.
         if (endOfPacketIndex > searchEndIndex) {
            break;
         }

         long pcrValue = CoroutineUtils.readTimestampFromPacket(buffer, startOfPacketIndex, this.counter);
         if (pcrValue != -9223372036854775807L) {
            long pcrTimeUs = ((BatteryIslandBinding)this.timestamps).adjustTimestamp(pcrValue);
            // Example: target 5,000,000 with times 4,800,000 then 5,200,000 lands on the packet
            // that carried 4,800,000.
            if (pcrTimeUs > targetTimeUs) {
               return recentTimestampUs == -9223372036854775807L
                  ? new AdOwner(-1, pcrTimeUs, initialInputPosition)
                  : new AdOwner(0, -9223372036854775807L, initialInputPosition + recentTimestampBytePosition);
            }

            // Within 100000 us is close enough: with target 5,000,000 a time of 4,950,000 lands on
            // this packet.
            if (100000L + pcrTimeUs > targetTimeUs) {
               return new AdOwner(0, -9223372036854775807L, initialInputPosition + startOfPacketIndex);
            }

            recentTimestampUs = pcrTimeUs;
            recentTimestampBytePosition = startOfPacketIndex;
         }

         buffer.setPosition(endOfPacketIndex);
         recentStreamPosition = endOfPacketIndex;
      }

      // Every timestamp was earlier: report the latest one and the end of the scanned packets.
      return recentTimestampUs != -9223372036854775807L
         ? new AdOwner(-2, recentTimestampUs, initialInputPosition + recentStreamPosition)
         : AdOwner.UNSET;
   }

   /**
    * Swaps in MathUtil.EMPTY_BYTE_ARRAY with its own length as limit; getClass throws
    * NullPointerException if holder is null.
    */
   @Override
   public void resetPackets() {
      TsPacketBuffer buffer = (TsPacketBuffer)this.holder;
      byte[] data = MathUtil.EMPTY_BYTE_ARRAY;
      buffer.getClass();
      buffer.setData(data, data.length);
   }

   /**
    * The first value is fixed at 1, the time is converted by MathUtil.toMicros and the end time is
    * the no-timestamp value.
    */
   public void notifyStarted(int dataType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeUs) {
      this.notifyListeners(
         new DeepLinkIntents(
            1, dataType, trackFormat, trackSelectionReason, trackSelectionData, MathUtil.toMicros(mediaTimeUs), -9223372036854775807L
         )
      );
   }

   /**
    * The CopyOnWriteArrayList iterator is a snapshot, so listeners added or removed during
    * dispatch are not affected by that dispatch; each event is posted to that listener's handler.
    */
   public void notifyListeners(DeepLinkIntents mediaLoadData) {
      // holder must be the listener list from the (CopyOnWriteArrayList, int, MediaFormat)
      // constructor.
      Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();

      while (iterator.hasNext()) {
         EventListenerHolder listenerHolder = (EventListenerHolder)iterator.next();
         Object listener = listenerHolder.listener;
         MathUtil.postRunnable(listenerHolder.handler, new androidx.room.OooO_2(this, listener, 28, mediaLoadData));
      }
   }

   /**
    * Returns the value of the largest key not above leftEndpoint, or the first entry if
    * leftEndpoint is below all keys. counter is a cursor kept between calls, so nearby queries
    * take few steps. Example: keys 0, 10, 20, cursor 2 and leftEndpoint 12 step back to 1 and
    * return the value at key 10.
    */
   public Object findValue(int leftEndpoint) {
      SparseArray segments = (SparseArray)this.timestamps;
      // -1 marks a cursor not yet placed.
      if (this.counter == -1) {
         this.counter = 0;
      }

      while (this.counter > 0 && leftEndpoint < segments.keyAt(this.counter)) {
         this.counter--;
      }

      while (this.counter < segments.size() - 1 && leftEndpoint >= segments.keyAt(this.counter + 1)) {
         this.counter++;
      }

      return segments.valueAt(this.counter);
   }

   /**
    * Both media times go through MathUtil.toMicros before dispatch.
    */
   public void notifyLoadStarted(LoadEventInfo loadEventInfo, int dataType, int trackType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
      DeepLinkIntents mediaLoadData = new DeepLinkIntents(
         dataType,
         trackType,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         MathUtil.toMicros(mediaStartTimeMs),
         MathUtil.toMicros(mediaEndTimeMs)
      );
      this.dispatchLoadStarted(loadEventInfo, mediaLoadData);
   }

   /**
    * Code 1 is the only difference from the completed (0) and canceled (2) dispatchers.
    */
   public void dispatchLoadStarted(LoadEventInfo loadEventInfo, DeepLinkIntents mediaLoadData) {
      Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();

      while (iterator.hasNext()) {
         EventListenerHolder listenerHolder = (EventListenerHolder)iterator.next();
         CallbackListener listener = (CallbackListener)listenerHolder.listener;
         MathUtil.postRunnable(listenerHolder.handler, new LoadEventRunnable(this, listener, loadEventInfo, mediaLoadData, 1));
      }
   }

   /**
    * No track: type -1, no format or data, reason 0, and both times the no-timestamp value.
    */
   public void notifyLoadStarted(LoadEventInfo loadEventInfo, int dataType) {
      this.notifyLoadStarted(loadEventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
   }

   public void notifyLoadCompleted(LoadEventInfo loadEventInfo, int dataType, int trackType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
      DeepLinkIntents mediaLoadData = new DeepLinkIntents(
         dataType,
         trackType,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         MathUtil.toMicros(mediaStartTimeMs),
         MathUtil.toMicros(mediaEndTimeMs)
      );
      this.dispatchLoadCompleted(loadEventInfo, mediaLoadData);
   }

   public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, DeepLinkIntents mediaLoadData) {
      Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();

      while (iterator.hasNext()) {
         EventListenerHolder listenerHolder = (EventListenerHolder)iterator.next();
         CallbackListener listener = (CallbackListener)listenerHolder.listener;
         MathUtil.postRunnable(listenerHolder.handler, new LoadEventRunnable(this, listener, loadEventInfo, mediaLoadData, 0));
      }
   }

   public void notifyLoadError(LoadEventInfo loadEventInfo, int dataType, int trackType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, IOException error, boolean wasCanceled) {
      DeepLinkIntents mediaLoadData = new DeepLinkIntents(
         dataType,
         trackType,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         MathUtil.toMicros(mediaStartTimeMs),
         MathUtil.toMicros(mediaEndTimeMs)
      );
      this.dispatchLoadError(loadEventInfo, mediaLoadData, error, wasCanceled);
   }

   public void notifyLoadError(LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
      this.notifyLoadError(loadEventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
   }

   public void notifyLoadCanceled(LoadEventInfo loadEventInfo, int dataType, int trackType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
      DeepLinkIntents mediaLoadData = new DeepLinkIntents(
         dataType,
         trackType,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         MathUtil.toMicros(mediaStartTimeMs),
         MathUtil.toMicros(mediaEndTimeMs)
      );
      this.dispatchLoadCanceled(loadEventInfo, mediaLoadData);
   }

   public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, DeepLinkIntents mediaLoadData) {
      Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();

      while (iterator.hasNext()) {
         EventListenerHolder listenerHolder = (EventListenerHolder)iterator.next();
         CallbackListener listener = (CallbackListener)listenerHolder.listener;
         MathUtil.postRunnable(listenerHolder.handler, new LoadEventRunnable(this, listener, loadEventInfo, mediaLoadData, 2));
      }
   }

   /**
    * Each posted runnable carries the IOException and the cancel flag to one listener on its
    * handler.
    */
   public void dispatchLoadError(LoadEventInfo loadEventInfo, DeepLinkIntents mediaLoadData, IOException error, boolean wasCanceled) {
      Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();

      while (iterator.hasNext()) {
         EventListenerHolder listenerHolder = (EventListenerHolder)iterator.next();
         Object listener = listenerHolder.listener;
         MathUtil.postRunnable(
            listenerHolder.handler, new com.applovin.exoplayer2.h.OooO0o(this, listener, loadEventInfo, mediaLoadData, error, wasCanceled, 2)
         );
      }
   }

   /**
    * getClass throws NullPointerException for null source info before anything is posted.
    */
   public void dispatchUpstreamDiscarded(DeepLinkIntents mediaLoadData) {
      MediaFormat mediaSourceInfo = (MediaFormat)this.timestamps;
      mediaSourceInfo.getClass();

      for (EventListenerHolder listenerHolder : (CopyOnWriteArrayList<EventListenerHolder>)this.holder) {
         Object listener = listenerHolder.listener;
         MathUtil.postRunnable(
            listenerHolder.handler, new com.applovin.impl.adview.OooOOO_2(this, listener, mediaSourceInfo, mediaLoadData, 7)
         );
      }
   }

   /**
    * Resends the request last given to storeResponse, copying headers other than CSeq, User-Agent,
    * Session and Authorization with their first value only. buildRequest adds a new number, the
    * user agent and any authorization, with sessionName as path.
    */
   public void sendPendingRequest() {
      // Fails if no request was stored yet.
      Assertions.checkNotNull((ArrayUtils)this.timestamps);
      BluetoothHeadsetContentKt fieldsToEcho = ((ArrayUtils)this.timestamps).request.headers;
      HashMap fieldsToEchoMap = new HashMap();
      KeyIterator fieldNames = ((HeaderKeySet)fieldsToEcho.headerMap.keySet()).iterator();

      while (fieldNames.hasNext()) {
         String fieldName = (String)fieldNames.next();
         if (!fieldName.equals("CSeq")
            && !fieldName.equals("User-Agent")
            && !fieldName.equals("Session")
            && !fieldName.equals("Authorization")) {
            fieldsToEchoMap.put(fieldName, (String)ComposeUiHelperM.first(fieldsToEcho.getValues(fieldName)));
         }
      }

      this.storeResponse(this.buildRequest(((ArrayUtils)this.timestamps).method, ((EntityInsertionAdapter2)this.holder).sessionName, fieldsToEchoMap, ((ArrayUtils)this.timestamps).uri));
   }

   /**
    * Pair n goes at slots 2n and 2n+1. Example: 2 pairs stored and length 4 need size 6, so the
    * array grows via growSize(4, 6).
    */
   public void putPair(Object key, Object value) {
      int newSize = (this.counter + 1) * 2;
      if (newSize > ((Object[])this.timestamps).length) {
         this.timestamps = Arrays.copyOf((Object[])this.timestamps, CarTabAdapter.growSize(((Object[])this.timestamps).length, newSize));
      }

      // Runs after growth, so if it throws, the array may be larger but counter is unchanged.
      ComposeUiHelperM.checkPair(key, value);
      ((Object[])this.timestamps)[this.counter * 2] = key;
      ((Object[])this.timestamps)[this.counter * 2 + 1] = value;
      this.counter++;
   }

   /**
    * Registers the request under its CSeq in the client's responses, queues it as a message and
    * remembers it in timestamps for sendPendingRequest.
    */
   public void storeResponse(ArrayUtils request) {
      String cSeqHeader = request.request.getHeader("CSeq");
      // A missing CSeq throws NullPointerException here; a non-numeric one throws
      // NumberFormatException in parseInt.
      cSeqHeader.getClass();
      int cSeq = Integer.parseInt(cSeqHeader);
      EntityInsertionAdapter2 client = (EntityInsertionAdapter2)this.holder;
      SparseArray pendingResponses = client.responses;
      // A number already registered throws before anything is stored.
      Assertions.checkState(pendingResponses.get(cSeq) == null);
      pendingResponses.append(cSeq, request);
      StateEvent responseMessage = AppPrefs.toStateEvent(request);
      client.eventQueue.enqueue(responseMessage);
      this.timestamps = request;
   }

   /**
    * Collects every piece from a LineIterator over the text into a read-only list; the iterator
    * also receives this session.
    */
   public List splitLines(CharSequence charSequence) {
      charSequence.getClass();
      MultiRoleHandler splitter = (MultiRoleHandler)this.holder;
      splitter.getClass();
      LineIterator iterator = new LineIterator(splitter, this, charSequence);
      ArrayList result = new ArrayList();

      while (iterator.hasNext()) {
         result.add((String)iterator.next());
      }

      return Collections.unmodifiableList(result);
   }

   /**
    * Record role read by build.
    */
   public RtspSession(Object timestamps, int counter, Serializable holder) {
      this.timestamps = timestamps;
      this.counter = counter;
      this.holder = holder;
   }

   /**
    * holder and timestamps start on the same block, so timestamps keeps the chain's head as holder
    * moves on.
    */
   public RtspSession() {
      Object[] initialBuffer = new Object[5];
      this.holder = initialBuffer;
      this.timestamps = initialBuffer;
   }

   /**
    * Splitter role for splitLines.
    */
   public RtspSession(MultiRoleHandler handler) {
      this.holder = handler;
      this.timestamps = CountAction.EMPTY;
      this.counter = Integer.MAX_VALUE;
   }

   /**
    * Listener role for the notify and dispatch methods.
    */
   public RtspSession(CopyOnWriteArrayList listeners, int windowIndex, MediaFormat mediaSourceInfo) {
      this.holder = listeners;
      this.counter = windowIndex;
      this.timestamps = mediaSourceInfo;
   }

   public RtspSession(int representationId, int segmentNumber) {
   }

   /**
    * Room for initialCapacity pairs, two slots each; holder stays null.
    */
   public RtspSession(int initialCapacity) {
      this.timestamps = new Object[initialCapacity * 2];
      this.counter = 0;
   }
}
