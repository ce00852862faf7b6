/*
 * Gathers unrelated static helpers in the companion of an abstract class, each exposed to Java
 * through @JvmStatic or @JvmField, and the file-level suppressions let the code reference
 * declarations the compiler would otherwise report as invisible. The helpers cover Compose
 * swipe-to-refresh and widget settings screens, Parcel optional values, integer range checks and
 * casts, RxJava error routing, TextView drawables and span text, app widget refreshes, spherical
 * mesh parsing and packet timestamp reading. Most helpers hold no state; onError reads the shared
 * errorHandler field, and readTimestampFromPacket returns TIME_UNSET as its sentinel. The only
 * call-order rules are that readOptionalParcelable must mirror writeOptionalParcelable, and that
 * SwipeRefresh is driven by a state from rememberSwipeRefreshState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.page.BaseFragment
import com.android.billingclient.api.BillingResult
import app.databinding.LayoutBinding
import com.google.android.exoplayer2.util.ParsableBitArray as BitReader
import com.google.common.base.Preconditions as Checks
import com.google.common.base.Strings
import androidx.core.content.ContextCompat
import app.widget.dao.DesktopWidgetDaoImpl as DesktopWidgetDao
import app.ui.helpers2.DialogHelper
import app.explore3.ImageHelper
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.zip.Inflater
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.util.ParsableByteArray as ByteReader
import com.google.android.exoplayer2.util.Util as CompressionUtil
import com.google.android.exoplayer2.video.spherical.Projection.SubMesh as MeshPart
import app.billing2.BillingException
import primitives.IntArrayView
import com.google.android.exoplayer2.video.spherical.Projection.Mesh
import app.db.migration.WidgetRepository
import io.reactivex.Scheduler
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.exceptions.MissingBackpressureException as BackpressureException
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException as ErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import io.reactivex.internal.util.ExceptionHelper as ExceptionUtils
import app.text.span.LinkSpan
import app.text.span.SpanTextBuilder
import app.subsidy.widget.SubsidyViewModel
import app.refresh.RefreshNestedScrollConnection
import app.refresh.SwipeIndicatorLambda
import app.refresh.resetSwipeRefresh
import app.refresh.CollectedState as SwipeRefreshState
// The setting page over an ExploreItemData with paged previews (widgetData, pagerState, data, ...).
import app.compose.components.widgetSettingPager as WidgetSetting
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.ui.theme.BoxColors
import app.ui.theme.boxTheme

/**
 * Subclasses supply process; the companion members below need no instance and are reached as
 * static members from Java.
 */
abstract class CoroutineUtils {

    abstract fun process(value: String)

    companion object {
        @JvmField
        var store: CommonStore? = null

        const val INITIAL_STATE = 0

        @JvmField
        var initialized = false

        @JvmField
        var lastTimestamp = 0L

        // Volatile so a handler installed on one thread is seen by onError on any other thread;
        // onError reads it once into a local, so the null check and the call see the same handler.
        @Volatile
        @JvmField
        var errorHandler: Consumer<in Throwable>? = null

        // Sentinel returned by readTimestampFromPacket whenever a packet carries no usable
        // timestamp.
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Returns the last element of the progression from [start] towards [end] with the given [step].
         */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Positive step: when start < end the result is end minus ((end mod step) − (start mod
            // step)) mod step, with every remainder normalized to [0, step). Example: start 0, end
            // 10, step 3 gives endMod 1, startMod 0, difference 1, result 9 (0, 3, 6, 9).
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference =
                        (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Only zero reaches the throw here, because positive steps took the branch above.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Negative step mirrors the positive case with -step, measuring up from end.
                // Example: start 10, end 0, step −3 gives startMod 1, endMod 0, difference 1,
                // result 1 (10, 7, 4, 1). An empty progression falls through and returns end.
                if (start > end) {
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference =
                        (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            return end
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun SubsidyWidgetSetting(viewModel: SubsidyViewModel) {
            // One pager page per preview drawable; the pager's page count follows this list's
            // size.
            val previews = listOf(2131232834, 2131232833)
            val pagerState = rememberPagerState(pageCount = { previews.size })
            // snapshotFlow turns each currentPage change into a flow item, so swiping the pager
            // reports the selected preview index to the view model; keying on pagerState restarts
            // the collector only if the pager state object changes.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { viewModel.selectPreview(it) }
            }
            val data = viewModel.itemData
            val needVip = data.config?.needVip == true
            // A non-negative widgetId marks an existing widget, so the page opens in editing mode
            // and onUpdate applies; otherwise onInsert saves a new one.
            val isEditing = viewModel.widgetId >= 0
            // The tree's setting page for an ExploreItemData widget (name and description come
            // from the item); each page shows its preview drawable.
            WidgetSetting(
                widgetData = data,
                pagerState = pagerState,
                data = previews,
                isSelected = needVip,
                isExpanded = isEditing,
                previewContent = { item -> Image(painterResource(item as Int), null) },
                settingContent = {},
                onInsert = { viewModel.saveWidget() as Int },
                onUpdate = { viewModel.updateWidget() }
            )
        }

        @Composable
        @JvmStatic
        internal fun SwipeRefresh(
            state: SwipeRefreshState,
            onRefresh: () -> Unit,
            modifier: Modifier = Modifier,
            swipeEnabled: Boolean = true,
            refreshTriggerDistance: Dp,
            indicatorAlignment: Alignment = Alignment.TopCenter,
            indicatorPadding: PaddingValues = PaddingValues(0.dp),
            indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit =
                SwipeIndicatorLambda.instance,
            clipIndicatorToPadding: Boolean = true,
            content: @Composable () -> Unit
        ) {
            // Remembered scope outlives recompositions, so the nested scroll connection can launch
            // work without being rebuilt.
            val coroutineScope = rememberCoroutineScope()
            // Holding onRefresh in updated state lets the remembered connection always call the
            // latest lambda without being recreated when the caller passes a new one.
            val updatedOnRefresh = rememberUpdatedState(onRefresh)

            val isSwipeInProgress = state.scaling
            // The effect restarts each time state.scaling flips; once a swipe is no longer in
            // progress the state is reset through resetSwipeRefresh.
            LaunchedEffect(isSwipeInProgress) {
                if (!state.scaling) {
                    resetSwipeRefresh(state)
                }
            }

            val refreshTriggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
            // The connection is built once per state and scope pair, but the apply block runs on
            // every recomposition, so enabled and accumulatedDrag always track the current
            // swipeEnabled flag and trigger distance converted to pixels.
            val nestedScrollConnection = remember(state, coroutineScope) {
                RefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value.invoke() }
            }.apply {
                enabled = swipeEnabled
                accumulatedDrag = refreshTriggerPx
            }

            // The indicator box is composed after content, so it draws on top; it fills the parent
            // minus indicatorPadding and is clipped to that area only when clipIndicatorToPadding
            // is true.
            Box(modifier.nestedScroll(connection = nestedScrollConnection)) {
                content()
                Box(
                    Modifier
                        .padding(indicatorPadding)
                        .matchParentSize()
                        .let { if (clipIndicatorToPadding) it.clipToBounds() else it }
                ) {
                    Box(Modifier.align(indicatorAlignment)) {
                        indicator(state, refreshTriggerDistance)
                    }
                }
            }
        }

        @JvmStatic
        fun readOptionalParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the presence flag written by writeOptionalParcelable; a non-zero int means the
            // creator consumes the payload that follows, zero means null with nothing more to
            // read.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        @JvmStatic
        fun writeOptionalParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            // Writes 1 then the object's own data, or just 0 for null, so the reader can tell the
            // two apart; both sides must use this exact layout and order.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
                return
            }
            parcel.writeInt(0)
        }

        @JvmStatic
        fun BillingResult.requireSuccess() {
            // Play Billing reports success as response code 0; any other code becomes a
            // BillingException carrying the result's debug message.
            if (responseCode != 0) {
                throw BillingException(debugMessage)
            }
        }

        @JvmStatic
        fun callRequireNonNull(callable: Callable<*>): Scheduler {
            // The null check sits inside the try, so both a throwing callable and a null result go
            // through ExceptionHelper.wrapOrThrow, which rethrows runtime exceptions and errors
            // and wraps checked exceptions.
            try {
                val result = callable.call()
                ObjectChecks.requireNonNull(result, "Scheduler Callable result can't be null")
                return result as Scheduler
            } catch (e: Throwable) {
                throw ExceptionUtils.wrapOrThrow(e)
            }
        }

        @JvmStatic
        fun checkedCast(value: Long): Int {
            // Truncate, then widen back; a mismatch means the long did not fit. Example:
            // 2147483648 becomes −2147483648 as an int, the round trip differs and checkArgument
            // throws IllegalArgumentException.
            val result = value.toInt()
            Checks.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        @JvmStatic
        fun constrainToMaxCapacity(value: Int, min: Int): Int {
            // The upper bound is fixed at 1073741823, so a min above it is rejected before
            // clamping.
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823)
                )
            }
            // Clamps value into [min, 1073741823]. Example: value 5 with min 10 gives 10; value
            // 2000000000 with min 0 gives 1073741823.
            return Math.min(Math.max(value, min), 1073741823)
        }

        @JvmStatic
        fun indexOf(array: IntArray, target: Int, start: Int, end: Int): Int {
            // Searches the half-open range [start, end) and returns the first match, or −1 if
            // none; indices outside the array throw.
            for (i in start until end) {
                if (array[i] == target) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun LayoutBinding.bindTab(tabIcon: StateListDrawable, content: String) {
            (firstView as ImageView).setImageDrawable(tabIcon)
            (fifthView as TextView).text = content
            (fourthView as TextView).background =
                ImageHelper.createShapeDrawable(2131099746, 2131100884, Float.MAX_VALUE, 2.0f, 16)
        }

        @JvmStatic
        fun CoroutineScope.launchInDefaultScope(block: suspend CoroutineScope.() -> Unit) {
            // An empty context adds nothing, so the coroutine runs in the receiver scope's own
            // context, and DEFAULT start schedules it at once.
            launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { block() }
        }

        /**
         * Parses the projection meshes of a spherical video box, inflating the payload first when it is compressed.
         * Returns null when the data is malformed.
         */
        @JvmStatic
        fun parseProjectionMeshes(input: ByteReader): ArrayList<Mesh>? {
            // A non-zero leading byte is rejected at once; the seven bytes after it are skipped
            // unread before the encoding tag.
            if (input.readUnsignedByte() != 0) {
                return null
            }
            input.skipBytes(7)
            var reader = input
            val encoding = input.readInt()
            // One tag marks a raw deflate payload, which is inflated into a fresh reader
            // (Inflater(true) expects no zlib header); a second tag means the data is used as is;
            // any other tag fails. The inflater is ended in finally so its native memory is freed
            // on every path.
            if (encoding == 1684433976) {
                reader = ByteReader()
                val inflater = Inflater(true)
                try {
                    if (!CompressionUtil.inflate(input, reader, inflater)) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
            } else if (encoding != 1918990112) {
                return null
            }
            val meshes = ArrayList<Mesh>()
            var position = reader.position
            val limit = reader.limit()
            // Walks child boxes: each begins with a 4-byte size counted from the box start. The
            // end must move strictly forward and stay within the limit, which stops both endless
            // loops on a zero size and reads past the data.
            while (position < limit) {
                val boxEnd = reader.readInt() + position
                if (boxEnd <= position || boxEnd > limit) {
                    return null
                }
                // Only boxes with the mesh tag are decoded; all others are skipped by the jump to
                // boxEnd below.
                if (reader.readInt() == 1835365224) {
                    val mesh: Mesh? = run parse@{
                        val vertexCount = reader.readInt()
                        // Caps of 10000 vertices and 32000 coordinates bound the arrays allocated
                        // from untrusted counts.
                        if (vertexCount < 0 || vertexCount > 10000) {
                            return@parse null
                        }
                        val vertices = FloatArray(vertexCount)
                        for (i in 0 until vertexCount) {
                            vertices[i] = Float.fromBits(reader.readInt())
                        }
                        val coordinateCount = reader.readInt()
                        if (coordinateCount < 0 || coordinateCount > 32000) {
                            return@parse null
                        }
                        val log2 = ln(2.0)
                        // Index width is ceil(log2(2 × vertexCount)) bits, one extra bit for the
                        // zig-zag sign. Example: 100 vertices gives ln 200 / ln 2 ≈ 7.64, so 8
                        // bits.
                        val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
                        val data = reader.data
                        // The bit reader shares the byte array and starts at the byte reader's
                        // position converted to bits; the byte reader itself does not advance,
                        // which is why it is moved to boxEnd after the box.
                        val bitReader = BitReader(data, data.size)
                        bitReader.setPosition(reader.position * 8)
                        // Each coordinate holds five floats looked up from the vertex list: three
                        // position values then two texture values, as the part loop below splits
                        // them.
                        val coordinates = FloatArray(coordinateCount * 5)
                        val lastIndices = IntArray(5)
                        var coordinateOffset = 0
                        for (i in 0 until coordinateCount) {
                            for (j in 0 until 5) {
                                // Indices are zig-zag encoded deltas of the previous index.
                                val encoded = bitReader.readBits(vertexIndexBits)
                                // Zig-zag decoding: even codes are positive, odd codes negative,
                                // then added to the previous index of the same column j. Example:
                                // code 3 gives 1 xor −1 = −2, so a previous index of 10 becomes 8;
                                // code 4 gives +2.
                                val index = (encoded shr 1 xor -(encoded and 1)) + lastIndices[j]
                                if (index >= vertexCount || index < 0) {
                                    return@parse null
                                }
                                coordinates[coordinateOffset] = vertices[index]
                                lastIndices[j] = index
                                coordinateOffset++
                            }
                        }
                        // Realign to the next byte boundary.
                        bitReader.setPosition((bitReader.getPosition() + 7) and 7.inv())
                        // Read as a signed 32-bit value, so a count with its top bit set arrives
                        // negative and is rejected by the check below.
                        val partCount = bitReader.readBits(32)
                        // Each part header takes at least 48 bits, so the count cannot exceed what is left.
                        val remainingBits = data.size.toLong() * 8 - bitReader.getPosition()
                        if (partCount < 0 || partCount.toLong() * 48 > remainingBits) {
                            return@parse null
                        }
                        // A failed check inside this initializer returns null from the whole parse
                        // block, so no partial mesh is ever built.
                        val parts = Array(partCount) {
                            val textureId = bitReader.readBits(8)
                            val mode = bitReader.readBits(8)
                            val indexCount = bitReader.readBits(32)
                            if (indexCount < 0 || indexCount > 128000) {
                                return@parse null
                            }
                            // Same width rule as vertex indices, applied to the coordinate count;
                            // the running coordinateIndex restarts at zero for each part.
                            val coordinateIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
                            val positions = FloatArray(indexCount * 3)
                            val textureCoordinates = FloatArray(indexCount * 2)
                            var coordinateIndex = 0
                            for (k in 0 until indexCount) {
                                val encoded = bitReader.readBits(coordinateIndexBits)
                                coordinateIndex += (encoded shr 1 xor -(encoded and 1))
                                if (coordinateIndex < 0 || coordinateIndex >= coordinateCount) {
                                    return@parse null
                                }
                                val positionOffset = k * 3
                                val coordinateStart = coordinateIndex * 5
                                positions[positionOffset] = coordinates[coordinateStart]
                                positions[positionOffset + 1] = coordinates[coordinateStart + 1]
                                positions[positionOffset + 2] = coordinates[coordinateStart + 2]
                                val textureOffset = k * 2
                                textureCoordinates[textureOffset] = coordinates[coordinateStart + 3]
                                textureCoordinates[textureOffset + 1] = coordinates[coordinateStart + 4]
                            }
                            MeshPart(textureId, positions, textureCoordinates, mode)
                        }
                        Mesh(*parts)
                    }
                    // One bad mesh box makes the whole result null instead of returning the meshes
                    // parsed so far.
                    if (mesh == null) {
                        return null
                    }
                    meshes.add(mesh)
                }
                reader.setPosition(boxEnd)
                position = boxEnd
            }
            return meshes
        }

        @JvmStatic
        fun onError(error: Throwable?) {
            val handler = errorHandler
            var e = error
            // A null error becomes an NPE with an explanatory message; anything outside the listed
            // exception types is wrapped in UndeliverableException, while those listed types pass
            // through unchanged.
            if (e == null) {
                e = NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
                )
            } else if (e !is ErrorNotImplementedException && e !is BackpressureException &&
                e !is IllegalStateException && e !is NullPointerException &&
                e !is IllegalArgumentException && e !is CompositeException
            ) {
                e = UndeliverableException(e)
            }
            // Delivery to the handler ends the call. If the handler itself throws, its error is
            // printed and sent to the thread's uncaught handler, and control falls through so the
            // original error is reported the same way.
            if (handler != null) {
                try {
                    handler.accept(e)
                    return
                } catch (handlerError: Throwable) {
                    handlerError.printStackTrace()
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, handlerError)
                }
            }
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        @JvmStatic
        fun BufferedReader.readAllLines(): ArrayList<String> {
            val lines = ArrayList<String>()
            // forEachLine reads through useLines, which closes the reader when done, so the
            // receiver cannot be read again afterwards.
            forEachLine { lines.add(it) }
            return lines
        }

        @JvmStatic
        fun Reader.readAll(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            // Copies in 8192-char chunks until read returns −1; a read of zero chars keeps
            // looping. The reader is left open for the caller to close.
            var read = read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun readTimestampFromPacket(reader: ByteReader, packetStart: Int, pid: Int): Long {
            reader.setPosition(packetStart)
            // At least five bytes must remain: the four header bytes plus the adaptation field
            // length byte.
            if (reader.bytesLeft() < 5) {
                return TIME_UNSET
            }
            // Header bits follow the MPEG transport stream layout: 0x800000 is the error
            // indicator, bits 8–20 hold the PID, and 0x20 flags an adaptation field.
            val header = reader.readInt()
            if ((0x800000 and header) != 0) {
                return TIME_UNSET
            }
            if ((0x1fff00 and header) shr 8 != pid) {
                return TIME_UNSET
            }
            // Short-circuit order matters because each readUnsignedByte advances the reader: the
            // adaptation length must be at least 7, seven bytes must remain, and flag 0x10 must
            // announce the timestamp before its bytes are read.
            if ((header and 0x20) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 &&
                (reader.readUnsignedByte() and 0x10) == 16
            ) {
                val timestampBytes = ByteArray(6)
                reader.readBytes(timestampBytes, 0, 6)
                // Builds the 33-bit base from the first four bytes plus the top bit of the fifth;
                // the remaining bits are ignored. Example: bytes 00 00 00 01 80 give (1 shl 1) or
                // 1 = 3.
                return ((timestampBytes[0].toLong() and 0xffL) shl 25) or
                    ((timestampBytes[1].toLong() and 0xffL) shl 17) or
                    ((timestampBytes[2].toLong() and 0xffL) shl 9) or
                    ((timestampBytes[3].toLong() and 0xffL) shl 1) or
                    ((timestampBytes[4].toLong() and 0xffL) shr 7)
            }
            return TIME_UNSET
        }

        @Composable
        @JvmStatic
        internal fun rememberSwipeRefreshState(isRefreshing: Boolean): SwipeRefreshState {
            // The state is created once with the first value; assigning on every recomposition
            // keeps refreshing in step with the caller's current flag.
            val state = remember { SwipeRefreshState(isRefreshing) }
            state.refreshing = isRefreshing
            return state
        }

        @JvmStatic
        fun BaseFragment.createTabIconDrawable(drawableRes: Int): StateListDrawable {
            val drawable = StateListDrawable()
            // Both the selected and unselected states use the same resource, each loaded as its
            // own drawable instance; a missing drawable throws through the not-null assertion.
            drawable.addState(intArrayOf(android.R.attr.state_selected), requireContext().getDrawable(drawableRes)!!)
            drawable.addState(intArrayOf(-android.R.attr.state_selected), requireContext().getDrawable(drawableRes)!!)
            return drawable
        }

        @JvmStatic
        fun Context.sendAppBroadcast(action: String) {
            // setPackage limits delivery to receivers in this app's own package, and
            // FLAG_INCLUDE_STOPPED_PACKAGES lets them receive it even while the app is in the
            // stopped state.
            sendBroadcast(
                Intent().setAction(action).setPackage(packageName).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            )
        }

        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // Clamps instead of wrapping. Example: 3000000000 returns Int.MAX_VALUE, whereas a
            // plain toInt would give a negative number.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun TextView.setDrawableRight(drawableRes: Int) {
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            val compoundDrawables = compoundDrawables
            // setCompoundDrawables uses bounds as given, so they are set to the drawable's minimum
            // size first; the left, top and bottom slots (0, 1, 3) keep their current drawables.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
        }

        @JvmStatic
        fun TextView.setSpanText(callback: SpanTextBuilder.() -> Unit) {
            val spanTextBuilder = SpanTextBuilder()
            spanTextBuilder.callback()
            val items = spanTextBuilder.spans
            // When any piece is clickable, LinkMovementMethod is installed so taps reach the click
            // spans, and highlightColor 0 removes the tint drawn over a pressed span.
            if (items.any { it.clickListener != null }) {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
            }
            // Pieces are appended in the order the builder collected them; a bold style span is
            // added only when isBold is true and a normal one otherwise, while color, size,
            // underline and click spans are added only when set.
            val builder = SpannableStringBuilder()
            for (item in items) {
                val string = SpannableString(item.spanText)
                item.textColor?.let { item.applySpan(string, ForegroundColorSpan(it)) }
                item.textSize?.let { item.applySpan(string, AbsoluteSizeSpan(it, true)) }
                item.applySpan(string, StyleSpan(if (item.isBold) Typeface.BOLD else Typeface.NORMAL))
                if (item.underline) {
                    item.applySpan(string, UnderlineSpan())
                }
                item.clickListener?.let { click -> item.applySpan(string, LinkSpan { click(it) }) }
                builder.append(string)
            }
            text = builder
        }

        @JvmStatic
        fun Context.partiallyUpdateWidgets(remoteViews: RemoteViews, widgetType: String) {
            // Only widgets of the fixed "small" family and the given type are refreshed; each
            // row's count value is passed as the app widget id.
            val widgetFamily = "small"
            // runCatching swallows any failure from the widget manager or database, so a failed
            // refresh never reaches the caller.
            runCatching {
                val manager = AppWidgetManager.getInstance(this)
                val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDao
                for (widget in dao.getWidgetsByTypeAndFamily(widgetType, widgetFamily)) {
                    manager.partiallyUpdateAppWidget(widget.count, remoteViews)
                }
            }
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // An IntArrayView is copied straight from its backing range; other collections are
            // converted element by element.
            if (collection is IntArrayView) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (i in 0 until length) {
                // Each element must be a non-null Number: null throws NullPointerException, any
                // other type throws ClassCastException, and fractions are truncated (2.9 becomes
                // 2).
                result[i] = (values[i]!! as Number).toInt()
            }
            return result
        }

        // Set once the hidden MIUI widget page was opened from the settings screen.
        @JvmField
        var pendingFlag = false

        @Composable
        @JvmStatic
        fun themeColors(): BoxColors = boxTheme()

        @Composable
        @JvmStatic
        internal fun rememberRefreshState(isRefreshing: Boolean): SwipeRefreshState = rememberSwipeRefreshState(isRefreshing)

        @Composable
        @JvmStatic
        internal fun RefreshLayout(
            state: SwipeRefreshState,
            onRefresh: () -> Unit,
            modifier: Modifier = Modifier,
            dragStart: Dp,
            content: @Composable () -> Unit
        ) {
            // Forwards dragStart as the refresh trigger distance and keeps every other
            // SwipeRefresh default.
            SwipeRefresh(state, onRefresh, modifier, refreshTriggerDistance = dragStart, content = content)
        }

        @JvmStatic
        fun setIconResource(textView: TextView, drawableRes: Int) {
            // Places the icon in the right-hand compound slot through setDrawableRight.
            textView.setDrawableRight(drawableRes)
        }

        @JvmStatic
        fun setStartDrawable(textView: TextView, drawableRes: Int) {
            // Mirror of setDrawableRight for the left slot (index 0): bounds come from the minimum
            // size and the other three drawables are kept.
            val drawable = textView.context.getDrawable(drawableRes)!!
            val compoundDrawables = textView.compoundDrawables
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        }

        // Java callers get the builder as a plain parameter; the distinct JVM name is needed
        // because the extension above compiles to the same static signature (TextView, Function1).
        @JvmStatic
        @JvmName("setSpanTextOf")
        fun setSpanText(textView: TextView, callback: (SpanTextBuilder) -> Any?) {
            textView.setSpanText { callback(this) }
        }
    }
}
