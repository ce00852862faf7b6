/*
 * Gathers standalone helpers for several features: a sentence API request, FLAC seek-table and ID3
 * parsing for ExoPlayer extractors, view animators, calendar cell views, a JavaScript call into a
 * WebView, OkHttp header copying, Compose widget-setting wiring, and low-level coroutine and
 * RxJava plumbing. Most functions depend only on their arguments. isInstantApp2 caches its answer
 * in the mutable appContext and instantAppCache fields, and refreshZenteNix writes the shared
 * LyricFetcher.lyricEnabled flag. The parsers advance the caller's byte array or peek position, so
 * callers must pass input that is already positioned at the structure to read.
 */
@file:JvmName("FileUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.widget.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import io.belvinor.android.box.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo
import coil.ImageLoader
import coil.Coil
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.SentenceResponse
import io.belvinor.android.box.databinding.ItemCalendarBinding
import io.belvinor.android.box.databinding.ItemDetailedCalendarBinding
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import okhttp3.Headers
import okhttp3.Request
import app.box.compose.WidgetSettingBottomBar
import app.box.compose.WidgetSettingContent
import app.box.compose.WidgetSettingScaffold
import app.box.compose.WidgetSettingTitle
import app.island.AnimatorVisibilityListener
import app.island.LyricFetcher
import app.birth.BirthCardRenderer
import app.explore3.AppPrefs
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import app.sentry.AppContextHolder
import app.state.LoadState
import app.widget.WidgetUtils
import app.widget.helper.AppIconUtils
import vip.VipManager
import auth.HttpFacade
import com.google.android.exoplayer2.util.ParsableByteArray
import calendar.CalendarDate
import io.reactivex.internal.functions.ObjectHelper
import kotlinx.coroutines.internal.ScopeCoroutine
import io.reactivex.internal.disposables.EmptyDisposable
import com.google.android.exoplayer2.extractor.ExtractorInput
import net.RequestHeaders
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import java.io.Closeable
import lunar.LunarNames
import io.reactivex.functions.Function
import com.google.android.gms.common.util.PlatformVersion
import reactive.ApiSingleCall
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.operators.observable.ObservableScalarXMap

/**
 * Application context that instantAppCache was computed for. isInstantApp2 reuses the cache only
 * while the caller's application context is this same instance.
 */
@JvmField
var appContext: Context? = null

/**
 * Cached instant-app answer that isInstantApp2 reads and writes under its lock. Null means it has
 * not been computed yet.
 */
@JvmField
var instantAppCache: Boolean? = null

@JvmField
var reviewInfo: ReviewInfo? = null

@JvmField
var reviewManager: ReviewManager? = null

/**
 * Builds the sentence request and adds a single "date" parameter only when now is non-null. The
 * request's data observable is then wrapped as an ApiSingleCall for the caller to subscribe to.
 */
fun fetchSentence(now: String?): ApiSingleCall<SentenceResponse> {
    val params = if (now == null) null else mapOf("date" to now)
    return HttpFacade
            .getRequest("/v1/widgets/sentence/get", SentenceResponse::class)
            .run {
                params?.forEach { (key, value) ->
                    addParam(value, key)
                }
                // Returns the same request object, so dataObservable is called on the request that
                // carries the added parameter.
                return@run this
            }.dataObservable()
            .let { ApiSingleCall<SentenceResponse>(it) }
}

/**
 * Reads a seek-table block from source's current position and leaves source just past the block.
 * For example, a 24-bit length of 40 gives 2 whole 18-byte points (36 bytes), and the final skip
 * consumes the 4 remaining bytes.
 */
fun readSeekTable(source: ParsableByteArray): FlacStreamMetadata.SeekTable {
    // Skips one byte ahead of the 24-bit length field.
    source.skipBytes(1)
    val length: Int = source.readUnsignedInt24()
    // Remembered so the final skip can land on the block end, whether the loop stopped early or
    // the length was not a multiple of 18.
    val endPosition: Long = (source.position + length.toLong())
    val seekPointCount: Int = length / 18 // Each seek point takes 18 bytes of space.
    var offsets = LongArray(seekPointCount)
    var timesUs = LongArray(seekPointCount)
    for (i in 0 until seekPointCount) {
        val timeSamples: Long = source.readLong()
        // A point whose first long is -1 ends the table, and no further points are read.
        if (timeSamples == -0x1L) {
            // Keep only the points read so far.
            offsets = offsets.copyOf(i)
            timesUs = timesUs.copyOf(i)
            break
        }
        offsets[i] = timeSamples
        // Each point is two longs followed by 2 skipped bytes, which makes up the 18 bytes assumed
        // above.
        timesUs[i] = source.readLong()
        source.skipBytes(2)
    }
    // Consumes whatever the loop did not read, including the unread points after an early stop.
    source.skipBytes((endPosition - source.position).toInt())
    return FlacStreamMetadata.SeekTable(offsets, timesUs)
}

/**
 * Peeks the ID3 tags at the current position of [input], decodes the first one and leaves the
 * peek position behind all of them.
 *
 * @param parseFrames Whether the frames of the tag are decoded.
 * @return The decoded [Metadata], or null if no ID3 data with entries was found.
 */
fun readId3Metadata(input: ExtractorInput, parseFrames: Boolean): Metadata? {
    // A null predicate lets Id3Decoder decode every frame. NO_FRAMES_PREDICATE makes it skip all
    // frame bodies.
    val framePredicate = if (parseFrames) null else Id3Decoder.NO_FRAMES_PREDICATE
    val scratch = ParsableByteArray(10)
    var metadata: Metadata? = null
    // Total bytes of all tags seen, each header included. For example, tags with frame lengths 100
    // and 50 give 110 + 60 = 170.
    var peekedId3Bytes = 0
    while (true) {
        try {
            input.peekFully(scratch.data, 0, 10)
        } catch (e: EOFException) {
            // Less than a full header remains, so the end of the input has been reached.
            break
        }
        scratch.setPosition(0)
        val majorVersion = scratch.readUnsignedInt24()
        // The first three header bytes are compared with a fixed value, and any other value ends
        // the scan.
        if (majorVersion != 4801587) {
            // Not an ID3 tag.
            break
        }
        // Skips the remaining three header bytes before the 4-byte size field.
        scratch.skipBytes(3)
        // The size is read in synchsafe form and excludes the 10-byte header, which is why 10 is
        // added for the full tag length.
        val framesLength = scratch.readSynchSafeInt()
        val tagLength = framesLength + 10
        if (metadata == null) {
            // Only the first tag is decoded. The header already in scratch is copied in front of
            // the frames, because the decoder expects a complete tag.
            val frameData = ByteArray(tagLength)
            System.arraycopy(scratch.data, 0, frameData, 0, 10)
            input.peekFully(frameData, 10, framesLength)
            metadata = Id3Decoder(framePredicate).decode(frameData, tagLength)
        } else {
            // Later tags are only skipped over in the peek window.
            input.advancePeekPosition(framesLength)
        }
        peekedId3Bytes += tagLength
    }
    // Rewinds and then advances by the total, so the peek position ends after every ID3 tag while
    // the read position is left untouched.
    input.resetPeekPosition()
    input.advancePeekPosition(peekedId3Bytes)
    if (metadata != null) {
        // A tag that decodes to no entries is reported as null, the same as finding no tag.
        if (metadata.length() == 0) {
            return null
        }
    }
    return metadata
}

/**
 * Maps a widget position to a type through the small or medium table. It returns that type as a
 * one-element list only if it is in BirthCardRenderer.pastTypes, and an empty list otherwise.
 * Families other than "small" and "medium" look up an empty type.
 */
fun getSentenceIds(position: Int, widgetFamily: String): List<String> {
    val type = when (widgetFamily) {
        "small" -> {
            BirthCardRenderer.ageTypes[position]
        }
        "medium" -> {
            BirthCardRenderer.mediumTypes[position]
        }
        else -> {
            ""
        }
    }

    return if (BirthCardRenderer.pastTypes.contains(type)) {
        val sentenceId = listOf(type)
        sentenceId
    } else {
        emptyList()
    }
}

/**
 * Synchronized so that the two cache fields are read and updated together.
 */
@Synchronized
fun isInstantApp2(ctx: Context): Boolean {
    val applicationContext = ctx.applicationContext
    // The cached answer is reused only for the identical application context object, not for an
    // equal one.
    appContext?.also { ictx ->
        if (instantAppCache != null && ictx === applicationContext) {
            return instantAppCache!!
        }
    }
    // Cleared first, so a stale value is not kept if the checks below throw.
    instantAppCache = null
    // From Android O onward the package manager answers directly. Earlier versions count as
    // instant only when the named runtime class can be loaded.
    if (PlatformVersion.isAtLeastO()) {
        instantAppCache = applicationContext.packageManager.isInstantApp
    } else {
        try {
            ctx.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            instantAppCache = true
        } catch (e: ClassNotFoundException) {
            instantAppCache = false
        }
    }
    // Stored after the answer so that later calls with the same application context hit the cache.
    appContext = applicationContext
    return instantAppCache!!
}

/**
 * Because && binds tighter than ||, lyrics are enabled when all three preferences are on and the
 * user is VIP, or whenever a music widget exists regardless of the preferences. The defaults
 * passed in are false, true and false, in that order.
 */
fun refreshZenteNix() {
    LyricFetcher.lyricEnabled =
        (AppPrefs.getPref(false, "key_dynamic_island_music_lyric_is_open") as Boolean) && (
            AppPrefs.getPref(true, "key_dynamic_island_music_is_open") as Boolean) &&
                (AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open") as Boolean)
                && VipManager.isVip()
        || WidgetUtils.hasMusicWidget(AppContextHolder.instance.context)
}

/**
 * Encodes the UTF-8 bytes as URL-safe Base64 ('-' and '_' instead of '+' and '/') on one line,
 * keeping '=' padding. For example, "a" gives "YQ==". It returns null only if UTF-8 is reported
 * unsupported.
 */
fun base64Encode(encodeValue: String): String? {
    try {
        return Base64.encodeToString(
                encodeValue.toByteArray(charset("utf-8")),
                Base64.NO_WRAP or Base64.URL_SAFE
        )
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Builds unstarted X and Y scale animators over the same values and plays them together. Duration
 * and interpolator are left at the AnimatorSet defaults.
 */
fun View.scaleAnimatorSet(vararg scale: Float): AnimatorSet {
    val animatorSet = AnimatorSet()
    val X = ObjectAnimator.ofFloat(this, "scaleX", *scale)
    val Y = ObjectAnimator.ofFloat(this, "scaleY", *scale)
    animatorSet.playTogether(X, Y)
    return animatorSet
}

/**
 * Spins the view through the given angles once every 10 seconds at constant speed, restarting from
 * the first value forever. The animator keeps running until the caller cancels it.
 */
fun View.rotationAnimator(vararg rotation: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, View.ROTATION, *rotation).also {
        it.interpolator = LinearInterpolator()
        it.duration = 10000L
        it.repeatMode = ValueAnimator.RESTART
        it.repeatCount = ValueAnimator.INFINITE
    }
}

/**
 * Linear Y translation over the given values for animDuration milliseconds.
 */
fun View.translationYAnimator(animDuration: Long, vararg transitionValue: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, *transitionValue).also {
        it.interpolator = LinearInterpolator()
        it.duration = animDuration
    }
}

fun View.alphaAnimator(fromAlpha: Float, toAlpha: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, View.ALPHA, fromAlpha, toAlpha)
}

/**
 * Scale stays at 1 while alpha goes from 1 to fadeScale. The set's own duration and accelerating
 * interpolator are applied to both child animations.
 */
fun View.scaleFadeAnimator(fadeScale: Float, animDuration: Long): AnimatorSet {
    return AnimatorSet().apply {
        playTogether(
                scaleAnimatorSet(1f, 1f),
                alphaAnimator(1f, fadeScale)
        )
        duration = animDuration
        interpolator = AccelerateInterpolator()
        // Attaches a listener that receives the view and the value 2.
        addListener(AnimatorVisibilityListener(this@scaleFadeAnimator, 2))
    }
}

/**
 * @param date 日期
 * @param theme 日历主题，0 与其他值使用不同的文字颜色
 * @param cellStyle 0：农历样式 1：月历样式，其他值返回空 View
 */
fun createCalendarView(
        context: Context,
        date: Date,
        theme: Int,
        cellStyle: Int
): View {
    // The font is loaded from assets again on every call and is shared by all text views of the
    // cell.
    val calendarDate = CalendarDate(date)
    val typeface = Typeface.createFromAsset(context.assets, "fonts/jxzk.ttf")
    // Style 0 inflates the detailed layout and style 1 the simple one. Any other value returns a
    // blank View with no content.
    return when (cellStyle) {
        0 -> {
            ItemDetailedCalendarBinding.inflate(LayoutInflater.from(context)).run {
                tvNongliYear.apply {
                    paint.typeface = typeface
                    val yl = calendarDate.date
                    text = "${yl.year}年${yl.month}月${yl.day}日 ${calendarDate.yearName()}年"
                }
                tvNongliMonth.apply {
                    paint.typeface = typeface
                    text = "${calendarDate.monthNumber()}月 ${calendarDate.dayNumber()}日"
                }
                tvNongliDay.apply {
                    paint.typeface = typeface
                    text = "${LunarNames.moonPhaseNames[calendarDate.lunarDay]}月"
                }
                // Theme 0 and every other theme use two different color resources for all labels
                // and the background tint. Only theme 0 also dims btnLocat to 0.65 alpha, so other
                // themes keep the alpha from the layout.
                when (theme) {
                    0 -> {
                        tvNongliYear.setTextColor(context.getColor(2131099769))
                        tvNongliMonth.setTextColor(context.getColor(2131099769))
                        tvNongliDay.setTextColor(context.getColor(2131099769))
                        solartermLabel.setTextColor(context.getColor(2131099769))
                        flLocat.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        context,
                                        2131099769
                                )
                        )
                        btnLocat.alpha = 0.65f
                    }
                    else -> {
                        tvNongliYear.setTextColor(context.getColor(2131099770))
                        tvNongliMonth.setTextColor(context.getColor(2131099770))
                        tvNongliDay.setTextColor(context.getColor(2131099770))
                        solartermLabel.setTextColor(context.getColor(2131099770))
                        flLocat.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, 2131099770)
                        )
                    }
                }
                // Picks the icon by lunar day in ranges. A day outside 1..30 falls back to the
                // same image as day 15.
                when (calendarDate.lunarDay) {
                    1 -> {
                        btnLocat.setImageResource(2131232453)
                    }
                    in 2..6 -> {
                        btnLocat.setImageResource(2131232458)
                    }
                    in 7..8 -> {
                        btnLocat.setImageResource(2131232476)
                    }
                    in 9..14 -> {
                        btnLocat.setImageResource(2131232477)
                    }
                    15 -> {
                        btnLocat.setImageResource(2131232454)
                    }
                    in 16..21 -> {
                        btnLocat.setImageResource(2131232455)
                    }
                    in 22..23 -> {
                        btnLocat.setImageResource(2131232456)
                    }
                    in 24..29 -> {
                        btnLocat.setImageResource(2131232457)
                    }
                    30 -> {
                        btnLocat.setImageResource(2131232467)
                    }
                    else -> {
                        btnLocat.setImageResource(2131232454)
                    }
                }
                root
            }
        }
        1 -> {
            ItemCalendarBinding.inflate(LayoutInflater.from(context)).run {
                tvDate.apply {
                    paint.typeface = typeface
                    text = "${calendarDate.yearName()}年 ${calendarDate.monthName()}月${calendarDate.dayName()}"
                    // Resolves to the binding's calendarView, not to a member of tvDate, and
                    // passes the theme number through unchanged.
                    calendarView.setupTheme(theme)
                    setTextColor(context.getColor(if (theme == 0) 2131099769 else 2131099770))
                }
                root
            }
        }
        else -> View(context)
    }


}

fun File.child(name: String) =  File(this, name)

/**
 * Builds and runs a "javascript:" URL that calls omidBridge.methodName only if window.omidBridge
 * is defined. For example, args ("a\"b", 3, null) give omidBridge.m("a\"b",3,""), while a string
 * beginning with "{" is inserted as-is.
 */
fun callOmidBridge(webView: WebView?, methodName: String, vararg args: Any?) {
    if (webView == null) return
    val argsJs = StringBuilder(128)
    argsJs.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
            .append(methodName)
            .append("(")
    if (args.isNotEmpty()) {
        for (arg in args) {
            when (arg) {
                // A null argument becomes an empty JavaScript string, so the argument count is
                // kept.
                null -> argsJs.append("\"\"")
                is String -> {
                    var s = arg.toString()
                    if (!s.startsWith("{")) {
                        // Escape the value so it stays a single JavaScript string literal.
                        s = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
                    }
                    argsJs.append(s)
                }
                else -> argsJs.append(arg)
            }
            argsJs.append(",")
        }
        // Drops the comma that the loop appended after the last argument.
        argsJs.setLength(argsJs.length - 1)
    }
    argsJs.append(")}")
    val js = argsJs.toString()
    // Loads the URL directly on the WebView handler's own thread and posts it there from any other
    // thread. When the handler is null, the URL is loaded on the calling thread.
    webView.handler?.apply {
        if (Looper.myLooper() == looper) {
            webView.loadUrl(js)
        } else {
            post { webView.loadUrl(js) }
        }
    } ?: webView.loadUrl(js)
}

/**
 * Ignores a null stream and swallows only IOException from close. Any other exception still
 * propagates.
 */
fun closeQuietly(stream: Closeable?) {
    if (stream != null) {
        try {
            stream.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

/**
 * Folds a context that holds just this element, so operation runs exactly once, on initial and
 * element.
 */
fun <R> elementFold(
        element: CoroutineContext.Element,
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
): R {
    return operation(initial, element)
}

@Composable
fun WidgetSetting(
        widgetData: ExploreItemData<*>,
        isAdded: Boolean,
        isEdited: Boolean,
        previewContent: @Composable () -> Unit,
        settingContent: @Composable () -> Unit,
        onRemove: ((ExploreItemData<*>) -> Unit)?,
        onInsert: (ExploreItemData<*>) -> Unit,
        onUpdate: (ExploreItemData<*>) -> Unit
) {
    // Fills the scaffold's slots: the title and content read widgetData, and the bottom bar
    // receives the edit and add flags together with the remove, insert and update callbacks.
    WidgetSettingScaffold(
            previewContent = previewContent,
            title = { WidgetSettingTitle(widgetData) },
            content = { WidgetSettingContent(widgetData, settingContent) },
            bottomBar = {
                WidgetSettingBottomBar(widgetData, isEdited, isAdded, onRemove, onInsert, onUpdate)
            }
    )
}

/**
 * With an empty map the builder is returned untouched, keeping any headers it already has.
 * Otherwise builder.headers replaces all existing headers with the map's entries.
 */
fun applyHeaders(builder: Request.Builder, headers: RequestHeaders): Request.Builder {
    if (headers.headerMap.isEmpty()) {
        return builder
    }
    val headersBuilder = Headers.Builder()
    for ((key, value) in headers.headerMap) {
        headersBuilder.add(key, value)
    }
    builder.headers(headersBuilder.build())
    return builder
}

fun bindLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadState) {
    // Dispatches on the enum's declaration order, so reordering LoadState changes which view
    // shows. Each of the ordinals 0 to 3 makes exactly one of the four views visible, and any
    // other ordinal leaves their visibility unchanged.
    when (loadMoreStatus.ordinal) {
        0 -> {
            holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
        }
        1 -> {
            holder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
        }
        2 -> {
            holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
        }
        3 -> {
            holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
            holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <E : CoroutineContext.Element> elementGet(
        element: CoroutineContext.Element,
        key: CoroutineContext.Key<E>
): E? {
    // Matches on key equality, so a context holding one element returns it only for its own key
    // and returns null for any other key.
    return if (element.key == key) element as E else null
}

@Composable
fun currentImageLoader(local: ProvidableCompositionLocal<ImageLoader?>): ImageLoader {
    // A value provided through the composition local wins. When none is provided, Coil's shared
    // loader for the current context is used.
    return local.current ?: Coil.imageLoader(LocalContext.current)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Returns the class the KClass wraps. For primitive types such as Int::class this is the
    // primitive class, not the boxed one.
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<*> {
    // Primitive classes are mapped to their boxed counterparts by name. For example, Int::class
    // gives java.lang.Integer and "void" gives java.lang.Void, while non-primitive classes come
    // back unchanged.
    val type = (this as ClassBasedDeclarationContainer).jClass
    if (type.isPrimitive) {
        when (type.name) {
            "double" -> return Double::class.javaObjectType
            "int" -> return Int::class.javaObjectType
            "byte" -> return Byte::class.javaObjectType
            "char" -> return Char::class.javaObjectType
            "long" -> return Long::class.javaObjectType
            "void" -> return Void::class.java
            "boolean" -> return Boolean::class.javaObjectType
            "float" -> return Float::class.javaObjectType
            "short" -> return Short::class.javaObjectType
        }
    }
    return type
}

/**
 * Replaces each `%s` in [template] with the next argument; arguments left over are appended in
 * square brackets. The arguments are replaced by their string forms in place.
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // A null argument prints as "null". An argument whose toString throws is logged at WARNING
        // and shown as "<Name@hash threw ExceptionName>", so formatting itself never fails on it.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = StringBuilder(arg.javaClass.name.length + 1 + Integer.toHexString(System.identityHashCode(arg)).length)
                        .append(arg.javaClass.name)
                        .append('@')
                        .append(Integer.toHexString(System.identityHashCode(arg)))
                        .toString()
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity estimate allows 16 characters per argument on top of the template.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // Placeholders are consumed left to right. If they run out first, the loop stops and the
        // leftover arguments go into the bracketed tail.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    // Copies the rest of the template, including any unmatched "%s". For example, ("%s + %s", 1)
    // gives "1 + %s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
    builder.append(template, templateStart, template.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (rest in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun File.mkdirsIfNeed() {
    // A regular file standing at the path is deleted first, so a directory can be created in its
    // place.
    if (exists() && !isDirectory) {
        delete()
    }
    if (!exists()) {
        mkdirs()
    }
}

fun elementMinusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    // Removing this element's own key leaves an empty context. Any other key leaves the element as
    // it is.
    return if (element.key == key) EmptyCoroutineContext else element
}

fun elementPlus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // Folds every element of context onto element. Since + replaces same-key elements with the
    // right-hand one, context's elements override element when their keys match.
    return if (context !== EmptyCoroutineContext) {
        context.fold(element as CoroutineContext) { acc, item -> acc + item }
    } else {
        element
    }
}

/**
 * Runs [block] directly in the caller's thread and returns its result, or
 * [COROUTINE_SUSPENDED] when it suspended or still waits for children.
 */
fun startUndispatchedOrReturn(
        coroutine: ScopeCoroutine<Any?>,
        receiver: ScopeCoroutine<Any?>,
        block: (ScopeCoroutine<Any?>, ScopeCoroutine<Any?>) -> Any?
): Any? {
    // An exception thrown by block becomes a CompletedExceptionally result, so it passes through
    // the same completion path as a normal value.
    val result: Any? = try {
        block(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    // Checked before completing, because the suspension marker is not a result and must not be
    // handed to makeCompletingOnce.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.makeCompletingOnce(result)
    // The coroutine still waits for children, so the caller is told it suspended.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        // A failure is rethrown here in the caller's thread. Any other state is unboxed and
        // returned as the value.
        throw state.cause
    }
    return state.unboxState()
}

/**
 * Subscribes [observer] directly when [source] is a scalar [Callable] and reports whether it did.
 */
fun tryScalarXMapSubscribe(source: Observable<*>, observer: Observer<Any?>, mapper: Function<Any?, Any?>): Boolean {
    val emptyDisposable = EmptyDisposable.INSTANCE
    // Takes the fast path only when the source is a Callable. Every signal below is preceded by
    // onSubscribe, as the Observer protocol requires before any other call.
    if (source is Callable<*>) {
        val value: Any?
        try {
            value = source.call()
        } catch (e: Throwable) {
            // throwIfFatal rethrows errors that must not be delivered, such as
            // VirtualMachineError. Other errors go to the observer.
            Exceptions.throwIfFatal(e)
            observer.onSubscribe(emptyDisposable)
            observer.onError(e)
            return true
        }
        // A null value from the source counts as empty and completes at once, without calling the
        // mapper.
        if (value == null) {
            observer.onSubscribe(emptyDisposable)
            observer.onComplete()
            return true
        }
        val mapped: Observable<Any?>
        try {
            val result = mapper.apply(value)
            ObjectHelper.requireNonNull(result, "The mapper returned a null ObservableSource")
            mapped = result as Observable<Any?>
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            observer.onSubscribe(emptyDisposable)
            observer.onError(e)
            return true
        }
        // When the mapped source is also a Callable, its value is read synchronously.
        // ScalarDisposable.run then delivers that value to the observer unless the observer has
        // disposed it first.
        if (mapped is Callable<*>) {
            val scalar: Any?
            try {
                scalar = mapped.call()
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                observer.onSubscribe(emptyDisposable)
                observer.onError(e)
                return true
            }
            if (scalar == null) {
                observer.onSubscribe(emptyDisposable)
                observer.onComplete()
                return true
            }
            val scalarDisposable = ObservableScalarXMap.ScalarDisposable(observer, scalar)
            observer.onSubscribe(scalarDisposable)
            scalarDisposable.run()
            return true
        }
        // A mapped source that is not a Callable is subscribed to normally.
        mapped.subscribe(observer)
        return true
    }
    // False means nothing was subscribed, and the caller must subscribe to source by other means.
    return false
}
