/*
 * Multiplexes many unrelated behaviours in one class: each constructor picks an integer kind and
 * fills three untyped slots (primary, auxiliary, secondary), and each method casts those slots to
 * the type its own behaviour expects. It covers a MediaCodec adapter, a WebVTT subtitle, a
 * timestamped metadata section reader, a Gson instance constructor, Coil request options, a
 * date-picker year listener, a tab selector for a detail fragment, EGL teardown, protobuf metrics
 * encoding, lazy factories and a Google Play purchase flow. A method only works on an instance
 * built by the constructor that stores the slot types it casts to; otherwise it fails with a cast
 * or null error. Some behaviours need calls in order: init before consume for the section reader,
 * and release before finalize for EGL state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.explore3

import app.user.UserSession as AccountManager
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.view.WheelTime
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.Gravity
import android.view.Surface
import auth.HttpFacade
import appmodule.ApplicationModule
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.SilenceSkippingAudioProcessor as SilenceSkippingProcessor
import com.google.android.exoplayer2.audio.SonicAudioProcessor as SonicProcessor
import billing.BillingConnection
import app.purchase.PurchaseProduct as PurchaseRequest
import coil.target.GenericViewTarget
import com.android.billingclient.api.Purchase
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import core.Backend
import core.Session
import core.Settings
import app.viewbinding.TitleSelectorBinding as HitokotoDetailBinding
import com.google.android.exoplayer2.decoder.CryptoInfo
import dependency.LazyFactory
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Format.Builder as FormatBuilder
import io.belvinor.android.box.ui.HitokotoDetailFragment
import coil.util.HardwareBitmapService
import coil.util.Logger as ImageLogger
import coil.util.SystemCallbacks
import coil.util.VALID_TRANSFORMATION_CONFIGS
import coil.util.allowInexactSize
import factory.InstanceFactory as InstanceProvider
import io.belvinor.android.box.data.ProductData
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.util.widget.Selector
import io.sentry.android.core.SentryLogcatAdapter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import app.logging.CompositeLogger
import app.util.withTag
import app.logging.AbstractLogger as Logger
import app.language.ui.ActionDispatcher as LogMessage
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import memory.MemoryStore
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.airbnb.lottie.model.content.Mask
import modules.ContextHolder
import app.billing2.GooglePayBilling as GoogleBillingClient
import app.billing2.GoogleInAppRequest as InAppProduct
import payment.ProductCache
import app.billing2.PurchaseLogMessage
import app.billing2.GoogleSubscriptionRequest as SubscriptionProduct
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import javax.inject.Provider
import com.contrarywind.listener.OnItemSelectedListener
import purchase.PurchaseDispatcher
import registry.Registry
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.request.Options
import coil.request.CachePolicy
import coil.size.Scale
import coil.RealImageLoader as ImageLoaderImpl
import factory.InstanceFactory as ValueProvider
import io.reactivex.Completable as RxCompletable
import app.picker.SelectionListener
import coil.size.Dimension
import coil.size.Size
import storage.Store
import factory.InstanceFactory as SchemaManagerFactory
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import app.result.UriRequest
import uri.UriResult
import urihandler.UriHandler
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util
import factory.InstanceFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.OnFrameRenderedListener
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo

/**
 * Slot contents change meaning per kind, so a maintainer changing what a constructor stores must
 * check every method that casts that slot; release, finalize and toString branch on kind
 * explicitly, and the other methods do not check it.
 */
@Suppress("UNCHECKED_CAST")
class BillingContext : InstanceProvider, ObjectConstructor<Any?>, OnItemSelectedListener, SectionPayloadReader,
    MediaCodecAdapter, Subtitle, LazyFactory {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    var kind: Int = 0

    /**
     * Per kind this holds, for example, the sorted cue times, the TrackOutput, the purchase
     * logger, the HardwareBitmapService, the Sonic processor, the selection map or the pre-API-21
     * output buffers.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Per kind this holds the MediaCodec, the Format, the ProductCache, the cue list, the EGL
     * display, the allocator or the encoder map.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Per kind this holds the TimestampAdjuster, the PurchaseDispatcher, the SystemCallbacks, the
     * raw class, the cue time pairs or the EGL context.
     */
    @JvmField
    var auxiliary: Any? = null

    /**
     * Leaves all three slots null, so only methods that tolerate null slots (displayName returns
     * "" here) can run on such an instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The flag argument is not stored; parseToken uses this form with kind 16.
     */
    constructor(kind: Int, primary: Any?, auxiliary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.auxiliary = auxiliary
        this.secondary = secondary
    }

    /**
     * Same slots as the five-argument form, in a different argument order.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, auxiliary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
        this.auxiliary = auxiliary
    }

    /**
     * Kind 19 starts with an empty map in secondary; onSelectChanged fills it with one selector
     * per group tag.
     */
    constructor() {
        kind = 19
        secondary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 20 keeps the request, result and handler only for toString.
     */
    constructor(request: UriRequest?, result: UriResult, handler: UriHandler?) {
        kind = 20
        primary = request
        auxiliary = result
        secondary = handler
    }

    constructor(application: Application) {
        kind = 0
        primary = application.assets
    }

    /**
     * Bit 0 of defaults drops the request: defaults 1 stores a null request, defaults 0 keeps it;
     * the handler is always null here.
     */
    constructor(request: UriRequest?, result: UriResult, defaults: Int) :
        this(if ((defaults and 1) != 0) null else request, result, null as UriHandler?)

    /**
     * Kind 2 builds two lists parallel to the masks: index i of primary is the path animation of
     * mask i and index i of auxiliary is its opacity animation.
     */
    constructor(masks: List<*>) {
        kind = 2
        secondary = masks
        primary = ArrayList<Any?>(masks.size)
        auxiliary = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val maskAnimations = primary as ArrayList<Any?>
            val maskPath = (masks[i] as Mask).maskPath
            maskAnimations.add(maskPath.createAnimation())
            val opacity = (masks[i] as Mask).opacity
            (auxiliary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 17 is the shape purchase needs: product cache in primary, dispatcher in auxiliary,
     * tagged logger in secondary.
     */
    constructor(cache: ProductCache, dispatcher: PurchaseDispatcher) {
        kind = 17
        primary = cache
        auxiliary = dispatcher
        secondary = CompositeLogger.withTag("GoogleBillingPayment")
    }

    /**
     * Kind 1 is the shape options needs: SystemCallbacks in auxiliary for the online check, the
     * hardware bitmap service in secondary.
     */
    constructor(imageLoader: ImageLoaderImpl?, systemCallbacks: SystemCallbacks?, logger: ImageLogger?) {
        kind = 1
        primary = imageLoader
        auxiliary = systemCallbacks
        // Hardware bitmaps are limited on API 26 and 27, and off below API 26 or on a blocked device
        // (Coil's own factory makes that choice).
        secondary = HardwareBitmapService(logger)
    }

    /**
     * Kind 11 stores the cues unmodifiable in primary and, in auxiliary, a start/end pair per cue
     * in cue order; for cues [1000,3000] and [0,2000] auxiliary is [1000,3000,0,2000].
     */
    constructor(cueInfos: ArrayList<*>) {
        kind = 11
        primary = Collections.unmodifiableList(ArrayList(cueInfos))
        auxiliary = LongArray(cueInfos.size * 2)
        for (i in 0 until cueInfos.size) {
            val cueInfo = cueInfos[i] as WebvttCueInfo
            val index = i * 2
            val cueTimesUs = auxiliary as LongArray
            cueTimesUs[index] = cueInfo.startTimeUs
            cueTimesUs[index + 1] = cueInfo.endTimeUs
        }
        // The copy is assigned before sorting, but both names refer to one array, so secondary
        // ends up sorted: [0,1000,2000,3000] in the example above.
        val cueTimesUs = auxiliary as LongArray
        val sortedCueTimesUs = Arrays.copyOf(cueTimesUs, cueTimesUs.size)
        secondary = sortedCueTimesUs
        Arrays.sort(sortedCueTimesUs)
    }

    /**
     * Kind 9 starts from a Format carrying only the sample MIME type; init emits it and consume
     * replaces it when the subsample offset changes.
     */
    constructor(sampleMimeType: String?) {
        kind = 9
        primary = FormatBuilder().setSampleMimeType(sampleMimeType).build()
    }

    /**
     * Kind 10 wraps the codec; below API 21 there is no per-index buffer getter, so the buffer
     * arrays are cached here and read by getInputBuffer and getOutputBuffer.
     */
    constructor(codec: MediaCodec) {
        kind = 10
        primary = codec
        if (Util.SDK_INT < 21) {
            auxiliary = codec.inputBuffers
            secondary = codec.outputBuffers
        }
    }

    /**
     * Kind 15 falls back to a MemoryStore built with 26 when the dispatcher has no store, and gets
     * a fresh registry with a concurrent entry map and an empty listener list.
     */
    constructor(dispatcher: PurchaseDispatcher) {
        kind = 15
        auxiliary = dispatcher.connection as BillingConnection?
        val store: Any? = dispatcher.store as Store?
        secondary = store ?: MemoryStore(26)
        val registry = Registry()
        registry.entries = ConcurrentHashMap()
        registry.listeners = ArrayList()
        primary = registry
    }

    /**
     * Kind 8 builds a chain of n + 2 processors: the caller's n first, then silence skipping, then
     * Sonic; with two given processors, indices 0 and 1 are copied, 2 is silence skipping and 3 is
     * Sonic.
     */
    constructor(audioProcessors: Array<AudioProcessor>) {
        kind = 8
        val silenceSkipping = SilenceSkippingProcessor()
        val sonic = SonicProcessor()
        // Sonic starts at unit speed and pitch with every format unset and empty buffers (its
        // constructor sets them).
        val processors = arrayOfNulls<AudioProcessor>(audioProcessors.size + 2)
        primary = processors
        System.arraycopy(audioProcessors, 0, processors, 0, audioProcessors.size)
        auxiliary = silenceSkipping
        secondary = sonic
        processors[audioProcessors.size] = silenceSkipping
        processors[audioProcessors.size + 1] = sonic
    }

    /**
     * Kind 4: construct allocates rawType without running a constructor, and the declared type is
     * kept only for the error message.
     */
    constructor(type: Type, rawType: Class<*>) {
        kind = 4
        auxiliary = rawType
        secondary = type
        // Gson's own allocator is built the same way (Unsafe, then the two ObjectStreamClass /
        // ObjectInputStream routes, then one that always throws).
        val allocator: UnsafeAllocator = UnsafeAllocator.INSTANCE
        primary = allocator
    }

    /**
     * This and the other codec methods below delegate directly to the MediaCodec in primary.
     */
    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    /**
     * Emits each section as one whole sample stamped with the adjuster's last adjusted time, and
     * drops sections while either time is still unset; it needs init to have run first so
     * auxiliary holds the adjuster and secondary the track.
     */
    override fun consume(sectionData: ParsableByteArray) {
        // Throws IllegalStateException when init has not stored an adjuster yet.
        Assertions.checkStateNotNull(auxiliary as TimestampAdjuster?)
        val adjuster = auxiliary as TimestampAdjuster
        // -9223372036854775807 marks an unset time.
        val lastAdjustedTimestampUs = adjuster.lastAdjustedTimestampUs
        val timestampAdjuster = auxiliary as TimestampAdjuster
        // The offset is read under the adjuster's lock, as other threads may update it.
        val timestampOffsetUs = synchronized(timestampAdjuster) {
            timestampAdjuster.timestampOffsetUs
        }
        if (lastAdjustedTimestampUs != -9223372036854775807L && timestampOffsetUs != -9223372036854775807L) {
            val format = primary as Format
            // The format is only rebuilt and re-sent when the offset really changed, so
            // consecutive sections with the same offset do not emit a new format each time.
            if (timestampOffsetUs != format.subsampleOffsetUs) {
                val updated = format.buildUpon().setSubsampleOffsetUs(timestampOffsetUs).build()
                primary = updated
                (secondary as TrackOutput).format(updated)
            }
            // The sample has flag 1, offset 0 and no crypto data, and spans every remaining byte
            // of the section.
            val sampleSize = sectionData.bytesLeft()
            (secondary as TrackOutput).sampleData(sectionData, sampleSize)
            (secondary as TrackOutput).sampleMetadata(lastAdjustedTimestampUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * Stores the adjuster, opens a track of type 5 under a freshly generated id, and announces the
     * current Format before any sample is written.
     */
    override fun init(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TrackIdGenerator
    ) {
        auxiliary = timestampAdjuster
        // The id must be generated before trackId is read, or the track is requested with a stale
        // or unset id.
        idGenerator.generateNewId()
        val output = extractorOutput.track(idGenerator.trackId, 5)
        secondary = output
        output.format(primary as Format)
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    /**
     * Year wheel listener: index 0 maps to startYear, and the month wheel range is rebuilt for the
     * chosen year, its position clamped, then the day range recomputed via setReDay. Day bounds
     * narrow to startDay or endDay only on the boundary months of the boundary years; every other
     * month gets 1..31 and setReDay receives the big- and little-month lists.
     */
    override fun onItemSelected(index: Int) {
        val wheelTime = secondary as WheelTime
        val bigMonths = primary as List<String>?
        val littleMonths = auxiliary as List<String>?
        val year = index + wheelTime.startYear
        wheelTime.currentYear = year
        var currentItem = wheelTime.wvMonth.getCurrentItem()
        val startYear = wheelTime.startYear
        val endYear = wheelTime.endYear
        // Single-year range: months run from startMonth to endMonth.
        if (startYear == endYear) {
            wheelTime.wvMonth.setAdapter(NumericWheelAdapter(wheelTime.startMonth, wheelTime.endMonth, false))
            // Keeps the old month position when it still fits; with position 10 and a new range of
            // months 3..6 (four items), it clamps to item 3, which is month 6.
            if (currentItem > wheelTime.wvMonth.getAdapter().getItemsCount() - 1) {
                currentItem = wheelTime.wvMonth.getAdapter().getItemsCount() - 1
                wheelTime.wvMonth.setCurrentItem(currentItem)
            }
            val startMonth = wheelTime.startMonth
            val month = currentItem + startMonth
            val endMonth = wheelTime.endMonth
            // A one-month range bounds the days on both sides.
            if (startMonth == endMonth) {
                WheelTime.setReDay(wheelTime, year, month, wheelTime.startDay, wheelTime.endDay, bigMonths, littleMonths)
                return
            }
            if (month == startMonth) {
                WheelTime.setReDay(wheelTime, year, month, wheelTime.startDay, 31, bigMonths, littleMonths)
                return
            }
            if (month == endMonth) {
                WheelTime.setReDay(wheelTime, year, month, 1, wheelTime.endDay, bigMonths, littleMonths)
                return
            }
            WheelTime.setReDay(wheelTime, year, month, 1, 31, bigMonths, littleMonths)
            return
        }
        // First year of several: months start at startMonth and run to 12, and only startMonth
        // limits the first day.
        if (year == startYear) {
            wheelTime.wvMonth.setAdapter(NumericWheelAdapter(wheelTime.startMonth, 12, false))
            if (currentItem > wheelTime.wvMonth.getAdapter().getItemsCount() - 1) {
                currentItem = wheelTime.wvMonth.getAdapter().getItemsCount() - 1
                wheelTime.wvMonth.setCurrentItem(currentItem)
            }
            val startMonth = wheelTime.startMonth
            val month = currentItem + startMonth
            if (month == startMonth) {
                WheelTime.setReDay(wheelTime, year, month, wheelTime.startDay, 31, bigMonths, littleMonths)
                return
            }
            WheelTime.setReDay(wheelTime, year, month, 1, 31, bigMonths, littleMonths)
            return
        }
        // Last year of several: months 1..endMonth, so the month is position + 1 and only endMonth
        // limits the last day.
        if (year == endYear) {
            wheelTime.wvMonth.setAdapter(NumericWheelAdapter(1, wheelTime.endMonth, false))
            if (currentItem > wheelTime.wvMonth.getAdapter().getItemsCount() - 1) {
                currentItem = wheelTime.wvMonth.getAdapter().getItemsCount() - 1
                wheelTime.wvMonth.setCurrentItem(currentItem)
            }
            val month = currentItem + 1
            if (month == wheelTime.endMonth) {
                WheelTime.setReDay(wheelTime, year, month, 1, wheelTime.endDay, bigMonths, littleMonths)
                return
            }
            WheelTime.setReDay(wheelTime, year, month, 1, 31, bigMonths, littleMonths)
            return
        }
        // Middle years show all twelve months, so no clamp is needed and every month gets days
        // 1..31.
        wheelTime.wvMonth.setAdapter(NumericWheelAdapter(1, 12, false))
        WheelTime.setReDay(wheelTime, year, wheelTime.wvMonth.getCurrentItem() + 1, 1, 31, bigMonths, littleMonths)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    /**
     * API 21 and up asks the codec per index; older platforms index the array cached at
     * construction.
     */
    override fun getInputBuffer(index: Int): java.nio.ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (primary as MediaCodec).getInputBuffer(index)
        }
        return (auxiliary as Array<java.nio.ByteBuffer?>)[index]
    }

    /**
     * The framework callback is wrapped so the listener receives this adapter rather than the raw
     * codec.
     */
    override fun setOnFrameRenderedListener(listener: OnFrameRenderedListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener({ _, presentationTimeUs, nanoTime -> listener.onFrameRendered(this, presentationTimeUs, nanoTime) }, handler)
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * Timeout 0 makes this non-blocking: a negative result means no input buffer is free right
     * now.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun queueSecureInputBuffer(index: Int, offset: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, offset, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Loops past -3 so callers never see it; other codes, such as a format change or no buffer
     * ready, are returned as is.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        val codec = primary as MediaCodec
        var index: Int
        // -3 signals changed output buffers, which older platforms must fetch again.
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0L)
            if (index == -3 && Util.SDK_INT < 21) {
                secondary = codec.outputBuffers
            }
        } while (index == -3)
        return index
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    /**
     * Always reports that no reconfiguration is needed.
     */
    override fun needsReconfiguration(): Boolean = false

    /**
     * The codec metrics call exists only from API 26.
     */
    override fun getMetrics(): android.os.PersistableBundle = (primary as MediaCodec).metrics

    /**
     * Any exception from the allocator, including its failure for types it cannot create, is
     * wrapped with the declared type named in the message.
     */
    override fun construct(): Any? {
        try {
            return (primary as UnsafeAllocator).newInstance(auxiliary as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + secondary +
                    ". Registering an InstanceCreator with Gson for this type may fix this problem.", e
            )
        }
    }

    /**
     * Below API 21 this reads the array that the constructor cached and dequeueOutputBufferIndex
     * refreshes.
     */
    override fun getOutputBuffer(index: Int): java.nio.ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (primary as MediaCodec).getOutputBuffer(index)
        }
        return (secondary as Array<java.nio.ByteBuffer?>)[index]
    }

    /**
     * Requires an encoder for ClientMetrics in the primary map, else EncodingException; a new
     * ProtobufEncoder is then built on each call from every object encoder, the optional value
     * encoders in auxiliary and the optional fallback in secondary.
     */
    @Throws(IOException::class)
    fun encode(metrics: ClientMetrics, stream: ByteArrayOutputStream) {
        val objectEncoders = primary as HashMap<Any?, Any?>
        val encoder = objectEncoders[ClientMetrics::class.java] as ObjectEncoder<Any?>?
        if (encoder == null) {
            throw EncodingException(androidx.core.text.OooO00o_2.OooO0OO(ClientMetrics::class.java, "No encoder for "))
        }
        // the protobuf context is not public: ProtobufEncoder built from the same three encoder sets writes it
        val builder = ProtobufEncoder.builder()
        objectEncoders.forEach { (type, objectEncoder) -> builder.registerEncoder(type as Class<Any?>, objectEncoder as ObjectEncoder<Any?>) }
        (auxiliary as HashMap<*, *>?)?.forEach { (type, valueEncoder) -> builder.registerEncoder(type as Class<Any?>, valueEncoder as ValueEncoder<Any?>) }
        (secondary as ObjectEncoder<Any>?)?.let { builder.registerFallbackEncoder(it) }
        builder.build().encode(metrics, stream)
    }

    /**
     * Both slots null give the empty string; otherwise the prefix in auxiliary is passed through
     * its helper first and the name in secondary is then combined with that result.
     */
    fun displayName(): String {
        val name = secondary as String?
        val prefix = auxiliary as String?
        var result = ""
        if (prefix != null) {
            result = androidx.appcompat.view.menu.OooO00o_2.OooOOOO("", prefix)
        }
        if (name != null) {
            return androidx.compose.material3.OooO00o_2.OooOOO0(result, name)
        }
        return result
    }

    /**
     * Records a newly selected selector in the map under its group tag, replacing any earlier one
     * with that tag, and updates its state; only selection, not deselection, changes the fragment.
     */
    fun onSelectChanged(selected: Boolean, selector: Selector) {
        if (selected) {
            (secondary as HashMap<Any?, Any?>).put(selector.groupTag, selector)
        }
        selector.setSelected(selected)
        val listener = auxiliary as SelectionListener?
        if (listener != null) {
            selector.groupTag
            val selectorTag = selector.selectorTag
            val fragment = listener.owner as HitokotoDetailFragment
            if (selected) {
                var text = ""
                val formatted: String?
                when (selectorTag) {
                    "select1" -> {
                        fragment.selectedTab = 0
                        formatted = fragment.hitokotoData?.content?.split("\n")?.joinToString("\n\n")
                        if (formatted != null) {
                            text = formatted
                        }
                    }
                    "select2" -> {
                        fragment.selectedTab = 1
                        // Notes are joined with a blank line plus a two-character ideographic
                        // indent, and "&quot;" is turned back into a quote mark.
                        formatted = fragment.hitokotoData?.notes?.joinToString("\n\n\u3000\u3000")?.replace("&quot;", "\"")
                        if (formatted != null) {
                            text = formatted
                        }
                        // The indent is added even when no notes exist, so this tab's text is
                        // never empty and the fallback string is not shown for it.
                        text = "\u3000\u3000" + text
                    }
                    "select3" -> {
                        fragment.selectedTab = 2
                        formatted = fragment.hitokotoData?.translate?.replace("&quot;", "\"")?.split("\n")?.joinToString("\n\n")
                        if (formatted != null) {
                            text = formatted
                        }
                    }
                    "select4" -> {
                        fragment.selectedTab = 3
                        formatted = fragment.hitokotoData?.appreciation?.replace("&quot;", "\"")?.split("\n")
                            ?.joinToString("\n\n")
                        if (formatted != null) {
                            text = formatted
                        }
                    }
                    else -> {
                        fragment.selectedTab = 4
                        formatted = fragment.hitokotoData?.background?.replace("&quot;", "\"")?.split("\n")
                            ?.joinToString("\n\n")
                        if (formatted != null) {
                            text = formatted
                        }
                    }
                }
                // The selected tab's text is the detail page's hint text (title, subtitle and label hold the poem).
                val view = (fragment.binding as HitokotoDetailBinding).hintText
                // Empty text shows a string resource instead.
                val string = if (text.length == 0) view.context.getString(2131887244) else text
                view.text = string
                // A line with more than three full-width punctuation marks reads as prose and is start-aligned.
                val hasLongLine = text.split("\n").any { line ->
                    line.count { charAt ->
                        charAt == '\u3002' || charAt == '\uff1f' || charAt == '\uff01' || charAt == '\uff0c' ||
                            charAt == '\u3001' || charAt == '\uff1b' || charAt == '\u2014' || charAt == '\u2026'
                    } > 3
                }
                // Without a long line, only the notes tab stays start-aligned and the other tabs
                // are centred; a line with four of these marks makes any tab start-aligned.
                val gravity = if (hasLongLine) {
                    Gravity.START
                } else if (selectorTag != "select2") {
                    Gravity.CENTER
                } else {
                    Gravity.START
                }
                view.gravity = gravity
            }
        }
    }

    /**
     * Builds decoding Options from the request: the bitmap config falls back to ARGB_8888 when
     * transformations need a config they cannot use, or when a hardware config is not allowed for
     * this target or size.
     */
    fun options(request: ImageRequest, size: Size): Options {
        val config = if (!request.transformations.isEmpty() &&
            !VALID_TRANSFORMATION_CONFIGS.contains(request.bitmapConfig) ||
            Build.VERSION.SDK_INT >= 26 && request.bitmapConfig == Bitmap.Config.HARDWARE &&
            (!isConfigValidForHardware(request, request.bitmapConfig) ||
                !(secondary as HardwareBitmapService).allowHardwareMainThread(size))
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            request.bitmapConfig
        }
        // When the device is offline, the request's network policy is replaced with a fixed 4
        // (DISABLED).
        val networkCachePolicy = if ((auxiliary as SystemCallbacks).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = Dimension.Undefined
        // request.scale is used only when both dimensions are defined. Otherwise scale is 2 (FIT).
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB_565 is allowed only when the request allows it, no transformations run and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context, config, request.colorSpace, size, scale, request.allowInexactSize, allowRgb565,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags,
            request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy
        )
    }

    /**
     * Logs the attempt, starts the Play flow for the payload type, suspends until the dispatcher
     * delivers the matching purchase and returns its token; any payload that is neither a
     * subscription nor an in-app product throws IllegalArgumentException.
     */
    suspend fun purchase(activity: Activity, request: PurchaseRequest): String {
        val payload = request.payload
        // Login is checked before the user id is read, so the id passed to the Play flow belongs
        // to a logged-in account.
        AccountManager.checkLogin()
        val userId = AccountManager.getUserId()
        (secondary as Logger).info(LogMessage(7, payload, userId))
        if (payload is SubscriptionProduct) {
            val productInfo = payload.product
            val offer = payload.offer
            val products = ArrayList<ProductData>()
            // Backend ids missing from the cache are skipped, so only cached products take part in
            // the upgrade lookup.
            for (backendProductId in ProductCache.backendProductIds) {
                val cache = primary as ProductCache
                val data = cache.products.get(backendProductId) as ProductData?
                if (data != null) {
                    products.add(data)
                }
            }
            val productIds = products.map { it.googlePlayProductId }.toSet()
            val purchases = GoogleBillingClient.queryPurchasesByType("subs")
            // Only the first product id of each purchase is compared, and only purchased,
            // acknowledged subscriptions count; with none found the upgrade flow gets null.
            val existing = purchases.firstOrNull { purchase ->
                productIds.contains(purchase.products.first()) &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
            }
            if (existing != null) {
                (secondary as Logger).info(PurchaseLogMessage(existing, 0))
            }
            GoogleBillingClient.launchUpgradeFlow(activity, productInfo, offer, existing, userId)
            val purchase = (auxiliary as PurchaseDispatcher).awaitPurchase(productInfo)
            return purchase.purchaseToken
        }
        if (payload !is InAppProduct) {
            throw IllegalArgumentException(
                androidx.appcompat.view.menu.OooO00o_2.OooOO0o(payload, "Unknown product payload: ")
            )
        }
        val productInfo = payload.product
        val purchases = GoogleBillingClient.queryPurchasesByType("inapp")
        // An acknowledged purchase of the same in-app product is consumed before the new flow,
        // because Play does not sell an owned, unconsumed one-time product again.
        val existing = purchases.firstOrNull { purchase ->
            purchase.products.first() == productInfo.productId &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
        }
        if (existing != null) {
            (secondary as Logger).info(PurchaseLogMessage(existing, 1))
            GoogleBillingClient.consume(existing)
        }
        GoogleBillingClient.launchPurchaseFlow(activity, productInfo, userId)
        val purchase = (auxiliary as PurchaseDispatcher).awaitPurchase(productInfo)
        val purchaseToken = purchase.purchaseToken
        if (productInfo.productType == "inapp") {
            val offer = productInfo.oneTimePurchaseOfferDetails
            if (offer != null) {
                val tradeNo = purchase.purchaseToken
                // Micros are divided as integers before scaling, so 4990000 micros gives 4990000 /
                // 1000000 = 4, then 400.
                val amount = (offer.priceAmountMicros / 1000000 * 100).toInt()
                val currency = offer.priceCurrencyCode
                val builder = HttpFacade.shared.post(SuccessResponse::class.java, "/v1/payment/UpdateTradePrice")
                builder.param(tradeNo, "tradeNo")
                builder.param(amount, "amount")
                builder.param(currency, "currency")
                // The price report is fire-and-forget: subscribe has no handlers and the token is
                // returned without waiting for it.
                val completable: RxCompletable = builder.observe().ignoreElements()
                completable.subscribe()
                return purchaseToken
            }
        }
        return purchaseToken
    }

    /**
     * Only kind 14 acts here: a display still set means release was never called, so it logs a
     * warning and releases now.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            14 -> {
                if (primary !== EGL14.EGL_NO_DISPLAY) {
                    SentryLogcatAdapter.e(
                        "o0OoOoOo",
                        "WARNING: EglCore was not explicitly released - state may be leaked"
                    )
                    release()
                }
            }
            else -> {
            }
        }
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * Each call builds a new event store from fresh clocks, the config from primary and the schema
     * manager from auxiliary; the database name is resolved from secondary only when the store
     * asks its provider.
     */
    override fun get(): Any {
        val eventClock = TimeModule_EventClockFactory.eventClock()
        val uptimeClock = TimeModule_UptimeClockFactory.uptimeClock()
        val config = (primary as ValueProvider).get()
        val schemaManager = (auxiliary as SchemaManagerFactory).get()
        val databaseName = Provider { (secondary as InstanceFactory).get() as String }
        return SQLiteEventStore_Factory.newInstance(eventClock, uptimeClock, config, schemaManager, databaseName)
    }

    /**
     * A cue is active when start <= timeUs < end, so a cue spanning 1000..2000 is not active at
     * 2000. Cues with a set line are returned unchanged; those without one are sorted with the
     * helper comparator and given lines -1, -2 and so on in that order, with line type 1.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val cueInfos = primary as List<*>
        val currentCues = ArrayList<Cue>()
        val cuesWithUnsetLine = ArrayList<WebvttCueInfo>()
        for (i in 0 until cueInfos.size) {
            val cueTimesUs = auxiliary as LongArray
            val index = i * 2
            if (cueTimesUs[index] <= timeUs && timeUs < cueTimesUs[index + 1]) {
                val cueInfo = cueInfos[i] as WebvttCueInfo
                val cue = cueInfo.cue
                // -3.4028235E38 marks a cue without a line.
                if (cue.line == -3.4028235E38f) {
                    cuesWithUnsetLine.add(cueInfo)
                } else {
                    currentCues.add(cue)
                }
            }
        }
        Collections.sort(cuesWithUnsetLine, androidx.compose.ui.node.OooO00o_2(14))
        for (i in 0 until cuesWithUnsetLine.size) {
            val builder = cuesWithUnsetLine[i].cue.buildUpon()
            builder.setLine((-1 - i).toFloat(), 1)
            currentCues.add(builder.build())
        }
        return currentCues
    }

    /**
     * Indexes the sorted times; an index below 0 or past the end throws IllegalArgumentException.
     */
    override fun getEventTime(index: Int): Long {
        val sortedCueTimesUs = secondary as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < sortedCueTimesUs.size)
        return sortedCueTimesUs[index]
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    /**
     * Returns the index of the first sorted time strictly after timeUs, or -1 when none remains:
     * with [0,1000,2000,3000], time 1000 gives 2 and time 3000 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val sortedCueTimesUs = secondary as LongArray
        val index = Util.binarySearchCeil(sortedCueTimesUs, timeUs, false, false)
        if (index < sortedCueTimesUs.size) {
            return index
        }
        return -1
    }

    /**
     * Kind 10 drops the cached buffer arrays and releases the codec. Every other kind is treated
     * as EGL state: unbind the current context, destroy it, release the thread and terminate the
     * display, in that order; the slots are then reset to the no-display and no-context values, so
     * a second call or finalize skips the teardown.
     */
    override fun release() {
        when (kind) {
            10 -> {
                auxiliary = null
                secondary = null
                (primary as MediaCodec).release()
            }
            else -> {
                // Tears down the EGL context and display.
                val display = primary as EGLDisplay?
                if (display !== EGL14.EGL_NO_DISPLAY) {
                    val surface = EGL14.EGL_NO_SURFACE
                    EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)
                    EGL14.eglDestroyContext(primary as EGLDisplay?, auxiliary as EGLContext?)
                    EGL14.eglReleaseThread()
                    EGL14.eglTerminate(primary as EGLDisplay?)
                }
                primary = EGL14.EGL_NO_DISPLAY
                auxiliary = EGL14.EGL_NO_CONTEXT
                secondary = null
            }
        }
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (primary as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Kind 16 prints the token stored by parseToken; kind 20 lists its three parts.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> primary as String
            20 -> "UriResponse(request=" + primary + ", result=" + auxiliary + ", handler=" + secondary + ")"
            else -> super.toString()
        }
    }

    /**
     * Builds a Session on demand from the backend factory, the settings factory and the
     * application context held by the module in secondary.
     */
    override fun create(): Any {
        val backend = (primary as LazyFactory).create()
        val settings = (auxiliary as LazyFactory).create() as Settings?
        val context = ((secondary as ContextHolder).module as ApplicationModule).context
        return Session(backend as Backend?, settings, context)
    }

    companion object {
        /**
         * A single shared, mutable instance slot with no synchronisation.
         */
        @JvmField
        var instance: BillingContext? = null

        /**
         * A missing-data error prefers the request's fallback drawable and uses the error drawable
         * only when no fallback is set; every other error uses the error drawable.
         */
        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                drawable = request.fallback ?: request.error
            } else {
                drawable = request.error
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * Non-hardware configs and platforms below API 26 always pass; a hardware config needs
         * allowHardware, and for a view target the view must be detached or hardware accelerated.
         */
        @JvmStatic
        fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is GenericViewTarget<*>) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        // Reads a three-part token whose last part is a Base64 JSON policy with scope and deadline.
        @JvmStatic
        fun parseToken(token: String?): BillingContext? {
            // Returns null for a null token, a part count other than three, an empty scope, a zero
            // or missing deadline, or any decoding or JSON exception. On success it builds a
            // kind-16 instance: the token in primary for toString, the first part in auxiliary and
            // the scope's first segment in secondary, the two slots displayName reads.
            if (token == null) {
                return null
            }
            try {
                val parts = Pattern.compile(":").split(token)
                if (parts.size != 3) {
                    return null
                }
                val bytes = Base64.decode(parts[2], Base64.URL_SAFE or Base64.NO_WRAP)
                val policy = org.json.JSONObject(String(bytes))
                val scope = policy.optString("scope")
                if (scope == "") {
                    return null
                }
                val scopeParts = Pattern.compile(":").split(scope)
                // A scope such as "bkt:key" gives "bkt"; a scope of only ":" splits into no parts
                // and leaves the bucket null.
                val bucket = if (scopeParts.size > 0) scopeParts[0] else null
                if (policy.optInt("deadline") == 0) {
                    return null
                }
                policy.optString("returnUrl")
                return BillingContext(16, token, parts[0], bucket, false)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
