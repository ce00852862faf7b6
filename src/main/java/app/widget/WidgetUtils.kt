/*
 * Holds the helpers behind the home-screen widgets: Parcel and byte helpers, WAV header probing,
 * content-URI path lookup, text-to-bitmap rendering, view sizing, GL shader and buffer setup,
 * mapping billing products, checks for placed widgets, PendingIntent builders, and starting and
 * stopping the widget services. Many Context and View extensions come with a @JvmName twin that
 * takes the receiver as its first argument, so both call forms work. The object's fields hold
 * state shared across the process: lastIp, expectedIncome, the two service start timestamps and
 * uiModeManager. Only hasIpChanged takes a lock, on the object itself, around its field.
 * startWidgetService allows at most one start per second, and startWidgetServiceIfAllowed checks
 * first that the service is not running.
 */
package app.widget

import android.app.Activity
import android.app.PendingIntent
import android.app.UiModeManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import io.belvinor.android.box.BuildConfig
import io.belvinor.android.box.data.ProductData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.ShortcutSettingActivity
import io.belvinor.android.box.ui.TranslucentActivity
import io.belvinor.android.box.widget.MiuiTeldeMexCountdownWidgetProvider
import io.belvinor.android.box.widget.MiuiTeldeMexMoneyWidgetProvider
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import io.belvinor.android.box.widget.dailymood.DailyMood4x2Widget
import io.belvinor.android.box.widget.domain.MiuiWidgetService
import io.belvinor.android.box.widget.domain.WidgetService

import java.io.File
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.time.Period
import java.util.Currency

import kotlin.math.roundToInt

import app.user.UserSession
import app.sentry.AppContextHolder
import com.android.billingclient.api.ProductDetails
import app.purchase.BillingPeriod
import app.purchase.PurchaseProduct
import app.billing2.GoogleInAppRequest
import app.billing2.GoogleSubscriptionRequest
import standby.StandbyExploreManager
import app.rallanex.AppSettings
import app.widget3.WidgetViewModel
import app.widget4.DailyMoodViewModel
import app.widget4.WidgetSettingContent
import app.widget4.BitmapLambda
import app.widget4.PreviewLoader
import app.widget4.WidgetIdLoader
import app.widget4.WidgetUpdater
import androidx.compose.ui.graphics.ImageBitmap
import io.belvinor.android.box.widget.dailymood.DailyMood2x2Widget
import app.sysinfo.network.NetworkInfoBoxLambda
import sysinfo.widget.InfoWrapper
import app.widget9.BaseWidget
import app.widget9.PathCommandList
import app.widget9.ReleaseChannelCheck
import io.belvinor.android.box.widget.genshin.GenshinResinWidgetProvider
import io.belvinor.android.box.widget.genshin.GenshinNoteWidgetProvider
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.FontManager
import app.viewbinding.MineSettingsBinding
import app.widget.mywidget.WidgetTypeFragment
import app.db.migration.WidgetRepository
import app.compose.components.widgetSettingPager
import auth.HttpFacade
import com.google.android.exoplayer2.ParserException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.extractor.ExtractorInput
import json.JsonUtils
import resource.ResourceHelper
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import util.DimenUtils
import wav.ChunkHeader

object WidgetUtils {

    /**
     * Reads the int marker that writeNullableBundle writes first. Any non-zero marker means a
     * Bundle follows, and zero gives null. The two methods must be used as a pair, in the same
     * order in the parcel, or every later read is shifted.
     */
    fun readNullableBundle(parcel: Parcel): Bundle? {
        return if (parcel.readInt() != 0) Bundle.CREATOR.createFromParcel(parcel) else null
    }

    /**
     * Writes 1 and then the bundle, or only 0 for null. This is the layout readNullableBundle
     * expects. flags are passed through unchanged to Bundle.writeToParcel.
     */
    fun writeNullableBundle(parcel: Parcel, bundle: Bundle?, flags: Int) {
        if (bundle != null) {
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    // The network section of the system info: its rows (NetworkInfoBoxLambda) in the info wrapper.
    @Composable
    fun NetworkInfo() =
        InfoWrapper(
            content = { NetworkInfoBoxLambda()(this) },
        )

    /**
     * Builds the settings screen for the mood widget. Rendered previews fill a pager, and the page
     * that settles becomes the theme. The insert and update buttons delegate to WidgetIdLoader and
     * WidgetUpdater, each built from both view models.
     */
    @Composable
    fun DailyMoodSetting(viewModel: DailyMoodViewModel, appearanceViewModel: WidgetViewModel) {
        val widgetFamily = viewModel.widgetData.widgetFamily
        val context = LocalContext.current
        // remember keeps one widget instance per composition, so recompositions do not rebuild it.
        // The application context is used so the widget holds no reference to the screen's
        // activity.
        val widget = remember { DailyMood4x2Widget(context.applicationContext) }
        // Wrapped in lazy so the small widget is built only if PreviewLoader actually reads it.
        val smallWidget = remember { lazy { DailyMood2x2Widget(context.applicationContext) } }
        val previewBitmapList = remember { mutableStateOf<List<ImageBitmap>>(emptyList()) }
        val appearanceSettings = appearanceViewModel.combinedState.collectAsState()

        // Re-render the previews whenever the appearance settings change
        LaunchedEffect(appearanceSettings.value) {
            // The effect is keyed on the combined settings value. A new value cancels the load
            // still running and starts another, which writes its bitmaps into previewBitmapList.
            PreviewLoader(widgetFamily, widget, smallWidget, appearanceSettings, previewBitmapList).load()
        }

        val items = previewBitmapList.value

        // The page count comes from the current preview list, which starts empty until
        // PreviewLoader fills it.
        val pagerState = rememberPagerState { items.size }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits only when settledPage changes to a new value. updateTheme
            // therefore runs once for the first settled page and again only after the user settles
            // on a different page.
            snapshotFlow { pagerState.settledPage }.collect { page ->
                // The settled page is the mood theme (DailyMoodViewModel: a pager page updates it).
                viewModel.updateTheme(page)
            }
        }

        val widgetState by appearanceViewModel.widgetStateFlow.collectAsState()
        // The VIP flag is true when the appearance view model's state flow says so or the widget
        // config marks needVip. A null config counts as false.
        val needVip = widgetState || (viewModel.widgetData.config?.needVip == true)
        // initialIndex below zero turns isExpanded off. Zero or any positive index turns it on.
        val showCrop = viewModel.initialIndex >= 0

        // The pager receives ImageBitmap items, and previewContent casts each back to ImageBitmap
        // before drawing it. Any other item type would throw a ClassCastException here.
        widgetSettingPager(
            widgetData = viewModel.widgetData,
            pagerState = pagerState,
            data = items,
            isSelected = needVip,
            isExpanded = showCrop,
            previewContent = { BitmapLambda.instance(it as ImageBitmap) },
            settingContent = {
                with(WidgetSettingContent(0, appearanceViewModel)) { WidgetSetting() }
            },
            onInsert = { WidgetIdLoader(viewModel, appearanceViewModel).load() },
            onUpdate = { WidgetUpdater(viewModel, appearanceViewModel).update() },
        )
    }

    /**
     * Reads the first chunk header into an 8-byte scratch buffer, then peeks the next 4 bytes as
     * the form type. It returns true only when the header id is one of two accepted values and the
     * form type matches the one accepted value. Any other form type is logged under the
     * WavHeaderReader tag.
     */
    fun isWavFile(input: ExtractorInput): Boolean {
        val scratch = ParsableByteArray(8)
        val chunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        // Two container ids are accepted here. Every other id is rejected at once, with no log
        // entry.
        if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
            return false
        }
        // peekFully does not move the read position, so the caller still reads the stream from
        // where readChunkHeader left it. scratch is reset to 0 so readInt reads the four peeked
        // bytes in big-endian order.
        input.peekFully(scratch.data, 0, 4)
        scratch.position = 0
        val formType = scratch.readInt()
        if (formType != 1463899717) {
            Log.w("WavHeaderReader", "Unsupported form type: " + formType)
            return false
        }
        return true
    }

    /**
     * Totals the input sizes first, then copies the arrays in order into one heap ByteBuffer. For
     * example, [1, 2] and [3] give a 3-byte array [1, 2, 3].
     */
    fun concatBytes(arrays: Array<ByteArray>): ByteArray {
        var totalSize = 0
        for (arr in arrays) {
            totalSize += arr.size
        }
        return if (arrays.isEmpty()) {
            ByteArray(0)
        } else if (arrays.size == 1) {
            // A single input is returned as the same array instance, not copied. Changing the
            // result therefore also changes the caller's input.
            arrays[0]
        } else {
            val result = ByteBuffer.allocate(totalSize)
            for (arr in arrays) {
                result.put(arr)
            }
            result.array()
        }
    }

    /**
     * Queries only the _data column of uri and returns the string in the first row. It returns
     * null when the resolver gives no cursor or the cursor is empty. A null uri throws at the !!
     * before any query runs.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): String? {
        var cursor: Cursor? = null
        val strArr = arrayOf("_data")
        try {
            cursor = context.getContentResolver()
                .query(uri!!, strArr, selection, selectionArgs as Array<out String>?, null)
            // Returning from inside try still runs the finally block, so the cursor is closed on
            // every path.
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            } else {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // _data column, and that exception is not caught here.
                val columnIndex = cursor.getColumnIndexOrThrow("_data")
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns the bytes the bitmap occupies. A recycled bitmap fails the check with an
     * IllegalStateException whose message gives its size and config. Otherwise allocationByteCount
     * is used, which may exceed width × height × bytes per pixel after a reconfigure.
     */
    fun getBitmapSize(bitmap: Bitmap): Int {
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: " +
                bitmap +
                " [" +
                bitmap.width +
                " x " +
                bitmap.height +
                "] + " +
                bitmap.config
        }
        try {
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            val width = bitmap.width
            val height = bitmap.height
            val config = bitmap.config
            // If allocationByteCount throws, the size is estimated from pixel count times bytes
            // per pixel. ALPHA_8 uses 1 byte, RGB_565 and ARGB_4444 use 2, RGBA_F16 (API 26 and
            // later) uses 8, and anything else uses 4. For example, a 100 × 50 RGB_565 bitmap
            // gives 5000 × 2 = 10000.
            val i = width * height
            return if (config == Bitmap.Config.ALPHA_8) {
                i
            } else if (config == Bitmap.Config.RGB_565 ||
                config == Bitmap.Config.ARGB_4444
            ) {
                i * 2
            } else if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
                i * 8
            } else {
                i * 4
            }
        }
    }

    /**
     * Collects the placed widget ids of four providers and looks up each id's database record.
     * Only records of type genshin-resin or genshin-note get a cookie, loaded by the record's
     * position. The result groups widget ids that share the same non-empty cookie. Database calls
     * run on the caller's thread.
     */
    fun Context.groupWidgetIdsByType(): List<List<Int>> {
        val widgetIds4x2 = getWidgetIds(this, Common4x2WidgetProvider::class.java)
        val widgetIds2x2 = getWidgetIds(this, GenshinNoteWidgetProvider::class.java)
        val widgetIds2x3 = getWidgetIds(this, Common2x2WidgetProvider::class.java)
        val widgetIds4x4 = getWidgetIds(this, GenshinResinWidgetProvider::class.java)
        val db = WidgetRepository.getInstance().appDb

        // Ids are appended provider by provider, in the order of the four getWidgetIds calls.
        // groupBy later keeps the groups in the order each cookie first appears.
        val allWidgetIds = mutableListOf<Int>().apply {
            addAll(widgetIds4x2.asList())
            addAll(widgetIds2x2.asList())
            addAll(widgetIds2x3.asList())
            addAll(widgetIds4x4.asList())
        }

        return allWidgetIds.map { widgetId ->
            val countWidget = db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
            // A missing record, any other type or a missing row from the second table all give a
            // null cookie, so that id is dropped by the filter.
            val cookie = if (
                countWidget != null &&
                (countWidget.type == "genshin-resin" || countWidget.type == "genshin-note")
            ) {
                db.genshinWidgetDao()
                    .loadById(countWidget.position)
                    ?.cookie
            } else {
                null
            }
            // Example: ids 5 and 9 with cookie "a" and id 7 with cookie "b" give [[5, 9], [7]].
            // Ids with a null or empty cookie appear in no group.
            cookie to widgetId
        }
            .filter { it.first?.isNotEmpty() == true }
            .groupBy({ it.first }, { it.second })
            .values
            .toList()
    }

    /**
     * Creates and compiles a shader of the given type, such as GLES20.GL_VERTEX_SHADER, and
     * returns its handle. It returns 0 when creation or compilation fails. It must run on a thread
     * with a current GL context, or glCreateShader returns 0.
     */
    fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            return 0
        } else {
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val queryCompileStatus: (IntArray) -> Unit = {
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, it, 0)
            }
            val compileStatus = IntArray(1)
            queryCompileStatus(compileStatus)
            // A failed compile deletes the shader object before returning 0, so no handle is left
            // behind for the caller to free.
            if (compileStatus[0] == 0) {
                val errorMessage = "Could not compile shader: " + type + ", error: " +
                    GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                return 0
            } else {
                return shader
            }
        }
    }

    /**
     * Returns the local interface address the system would use for outbound UDP, or an empty
     * string when an IOException occurs. Other exception types are not caught.
     */
    fun getLocalIpAddress(): String {
        return try {
            val socket = DatagramSocket()
            try {
                // Connecting a UDP socket sends no packet. It only makes the system choose a route
                // and bind a local address, which localAddress then reports.
                socket.connect(InetAddress.getByName("114.114.114.114"), 53)
                val localAddress = socket.localAddress
                localAddress.hostAddress
            } finally {
                socket.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the ids of every placed instance of the given provider class, or an empty array when
     * none is placed.
     */
    fun getWidgetIds(context: Context, widgetProviderClass: Class<*>): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, widgetProviderClass)
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    /**
     * Turns a URI into a filesystem path. Document URIs are handled by authority: external
     * storage, downloads, or media. Other content URIs go straight to the _data lookup, and file
     * URIs return their path. Anything else, including external-storage documents on a volume
     * other than primary, returns null.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val isDocumentUri = DocumentsContract.isDocumentUri(context, uri)
        val externalContentUri = null
        if (isDocumentUri) {
            // The document id has the form "volume:relative/path". For example,
            // "primary:DCIM/a.jpg" becomes the external storage directory followed by
            // "/DCIM/a.jpg".
            if ("com.android.externalstorage.documents" == uri.authority) {
                val split =
                    ((DocumentsContract.getDocumentId(uri)).split((":").toRegex())).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() +
                        "/" +
                        split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The downloads document id is parsed as a Long and appended to the public
                // downloads URI. A non-numeric id throws NumberFormatException.
                val id = DocumentsContract.getDocumentId(uri)
                return getDataColumn(
                    context,
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id).toLong()
                    ),
                    null,
                    null
                )
            } else if ("com.android.providers.media.documents" == uri.authority) {
                // Media ids have the form "kind:rowId". For example, "image:42" queries the images
                // table with _id=? and the argument "42".
                val documentId =
                    ((((DocumentsContract.getDocumentId(uri)).split((":").toRegex())).dropLastWhile { it.isEmpty() }
                        .toTypedArray()))
                val str = documentId[0]
                val uri2 = if ("image" == str) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == str) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == str) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    externalContentUri
                }
                return getDataColumn(
                    context,
                    uri2,
                    "_id=?",
                    arrayOf<String>(documentId[1].toString())
                )
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A plain content URI is queried as it stands, with no selection.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Follows the chain of ContextWrapper base contexts and returns the first Activity found. It
     * returns null when the chain ends in a context that is neither an Activity nor a wrapper.
     */
    fun Context.findActivity(): Context? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }

    /**
     * Maps ProductData and its store details to a PurchaseProduct.
     */
    fun buildProductItem(data: ProductData, details: ProductDetails): PurchaseProduct {
        // Maps each BillingPeriod by its productId, so the backend product's id picks the period.
        // An id that is not in the map falls back to life for subscriptions.
        val billingPeriodMap = BillingPeriod.values().associateBy { it.productId }
        return when (details.productType) {
            "subs" -> {
                // Subscriptions need offer details. A missing list throws
                // IllegalArgumentException, which the caller must handle.
                val offerDetails = details.subscriptionOfferDetails
                    ?: throw IllegalArgumentException("no offer details")
                // The offer whose id equals googlePlayOfferId is preferred. Failing that, the last
                // offer in the list is used. An empty list throws.
                val offer =
                    (offerDetails.find { it.offerId == data.googlePlayOfferId })
                        ?: offerDetails.lastOrNull()
                        ?: throw IllegalArgumentException("no valid offer detail")
                val phaseList = offer.pricingPhases.pricingPhaseList
                val first = phaseList.first()
                val last = phaseList.last()
                // A last pricing phase priced at zero counts as a free trial, while the amount is
                // always taken from the first phase.
                val isFreeTrial = last.priceAmountMicros == 0L
                // The trial length is the phase's ISO-8601 period times its cycle count. For
                // example, P1W with 1 cycle gives 7 days. A period that cannot be parsed gives a
                // null trial instead of an error.
                val freeTrialPeriod =
                    if (isFreeTrial) {
                        runCatching {
                                Period.parse(last.billingPeriod)
                                    .multipliedBy(last.billingCycleCount)
                            }
                            .getOrNull()
                    } else {
                        null
                    }
                // The amount is in hundredths of the currency unit. For example, 12,990,000 micros
                // ÷ 1,000,000 × 100 = 1299. The float division can round values with many digits.
                // The currency symbol comes from java.util.Currency for the ISO code.
                PurchaseProduct(
                    name = details.title,
                    amount = (first.priceAmountMicros / 1000_000f * 100).roundToInt(),
                    currency = Currency.getInstance(first.priceCurrencyCode).symbol,
                    currencyCode = first.priceCurrencyCode,
                    period = billingPeriodMap[data.productId] ?: BillingPeriod.life,
                    trial = freeTrialPeriod,
                    backend = data,
                    payload = GoogleSubscriptionRequest(details, offer),
                )
            }
            "inapp" -> {
                // One-time products must have one-time offer details, or IllegalArgumentException
                // is thrown. They always get the life period and no trial.
                val offer =
                    details.oneTimePurchaseOfferDetails ?: throw IllegalArgumentException("no offer details")
                PurchaseProduct(
                    name = details.title,
                    amount = (offer.priceAmountMicros / 1000_000f * 100).roundToInt(),
                    currency = Currency.getInstance(offer.priceCurrencyCode).symbol,
                    currencyCode = offer.priceCurrencyCode,
                    period = BillingPeriod.life,
                    trial = null,
                    backend = data,
                    payload = GoogleInAppRequest(details),
                )
            }
            else -> throw IllegalArgumentException("unknown product type: ${details.productType}")
        }
    }

    /**
     * Renders text split on "\n" into an ARGB_4444 bitmap. The width is the widest line, and the
     * height is the line count times one integer line height. Content must measure wider than zero
     * pixels, since a zero width makes Bitmap.createBitmap throw.
     */
    fun Context.createShadowTextBitmap(
        content: String,
        textSize: Float,
        textColor: Int,
        typeface: Typeface?,
        shadow: PathCommandList?,
    ): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isSubpixelText = true
        if (typeface != null) {
            paint.typeface = typeface
        }
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT
        if (shadow != null) {
            // The shadow has radius 4 px with no offset, in shadow.color. Without a shadow the
            // paint has no shadow layer.
            paint.setShadowLayer(4f, 0f, 0f, shadow.color)
        }
        val fontMetrics = paint.getFontMetrics()
        var maxWidth = 0f
        var textH = 0f
        val split = content.split("\n")

        for (itemStr in split) {
            val textW = paint.measureText(itemStr)
            maxWidth = if (textW > maxWidth) textW else maxWidth
            // Each line adds descent − ascent truncated to an Int. For example, a 27.6 px line
            // height adds 27, so two lines give a 54 px tall bitmap.
            textH += (fontMetrics.descent - fontMetrics.ascent).toInt()
        }
        val bitmap =
            Bitmap.createBitmap(
                maxWidth.toInt(),
                textH.toInt(),
                Bitmap.Config.ARGB_4444
            )
        val bmpCanvas = Canvas(bitmap)
        // The first baseline sits at −ascent so the tops of the glyphs touch y = 0. Each later
        // line moves down by the same truncated height used for the bitmap size.
        var nextY = -fontMetrics.ascent
        for (itemStr in split) {
            bmpCanvas.drawText(itemStr, 0f, nextY, paint)
            nextY += (fontMetrics.descent - fontMetrics.ascent).toInt().toFloat()
        }
        return bitmap
    }

    /**
     * Fetches the current local address and compares it with lastIp while holding the object's
     * lock. It stores the new value and returns true when they differ. Because lastIp starts empty
     * and a failed lookup also gives "", a first call that fails returns false.
     */
    fun hasIpChanged(): Boolean {
        synchronized(this) {
            val currentIp = getLocalIpAddress()
            if (currentIp != lastIp) {
                lastIp = currentIp
                return true
            }
        }
        return false
    }

    /**
     * Holds the last address seen by hasIpChanged. Only that method's synchronized block reads and
     * writes it.
     */
    var lastIp: String = ""

    /**
     * True when DimenUtils has a config for this type and family pair, for example ("film-music",
     * "small").
     */
    fun hasWidget(widgetType: String, widgetFamily: String): Boolean {
        return DimenUtils.findWidgetConfig(widgetType, widgetFamily) != null
    }

    /**
     * The negated AND of negations is an OR. The result is true as soon as any of the six music
     * type and family configs exists, or when StandbyExploreManager reports film-music.
     */
    fun Context.hasMusicWidget(): Boolean =
        ((!hasWidget("film-music", "small")) &&
            (!hasWidget("film-music", "medium")) &&
            (!hasWidget("ipod-music", "small")) &&
            (!hasWidget("ipod-music", "medium")) &&
            (!hasWidget("share-music", "small")) &&
            (!hasWidget("share-music", "medium"))).not() ||
            StandbyExploreManager.hasWidget("film-music")

    /**
     * Same OR shape as hasMusicWidget: two config checks, placed instances of either provider, or
     * the standby check for fiwoco.
     */
    fun Context.hasTeldeMexWidget(): Boolean =
        (!hasWidget("fiwoco", "small") &&
            !hasWidget("fiwomo", "small") &&
            !hasWidgetInstances(MiuiTeldeMexCountdownWidgetProvider::class.java) &&
            !hasWidgetInstances(MiuiTeldeMexMoneyWidgetProvider::class.java)).not()
			||
            StandbyExploreManager.hasWidget("fiwoco")

    /**
     * Read by updateIncomeHeader. A value of zero or less shows the tips row and hides the income
     * text.
     */
    var expectedIncome = 0.0

    /** [hasWidgetInstances] for [context]. */
    @JvmName("hasWidgetInstancesOf")
    fun hasWidgetInstances(context: Context, clazz: Class<*>): Boolean = context.hasWidgetInstances(clazz)

    /**
     * True when at least one instance of the provider class is placed on a home screen.
     */
    fun Context.hasWidgetInstances(
        clazz: Class<*>,
    ): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val componentName = ComponentName(this, clazz)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
        return widgetIds.isNotEmpty()
    }

    fun isTimeInRange(
        currentHour: Int,
        currentMinute: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
    ): Boolean {
        // A window that wraps past midnight is handled by lifting the end hour into the next day.
        // For example, 22:00 to 06:00 gives an end of 30, so hour 23 falls in 23..29. Hours after
        // midnight and before the end hour, such as 2, are accepted by their own branch.
        val endHourConsideringOvernight =
            if (endHour < startHour) {
                endHour + 24
            } else {
                endHour
            }
        // Same-day example with a window of 09:30 to 17:15: hour 12 lies in 10..16 and is
        // accepted, 09:20 fails the start-minute test, and 17:10 passes the end-hour branch.
        return when {
            endHour < startHour && currentHour < endHour -> true
            currentHour in (startHour + 1)..<endHourConsideringOvernight -> true
            // When the window starts and ends in the same hour, both minute limits apply here. For
            // example, 09:10 to 09:50 at 09:30 gives 30 ≥ 10 and 30 < 50.
            currentHour == startHour ->
                currentMinute >= startMinute && (currentHour != endHour || currentMinute < endMinute)

            // An overnight end hour also lands here. For example, 22:00 to 06:30 at 06:15 gives 15
            // < 30, which is true.
            currentHour == endHour -> currentMinute < endMinute
            else -> false
        }
    }

    /**
     * Runs block once, sets the view to VISIBLE or GONE from its answer, and returns the view only
     * when the answer was true. Visibility changes even when the caller ignores the result.
     */
    fun View.takeIfVisible(block: () -> Boolean): View? = takeIf {
		visibleOrGone(block)
	}

    /** [takeIfVisible] for [view] with a condition that answers a Boolean as Any (a merged Function0). */
    fun takeIfMatches(view: View, condition: () -> Any): View? = view.takeIfVisible { condition() as Boolean }

    /**
     * Folds a Long into an Int by XOR of its high and low 32 bits, the same mix Java uses for
     * Long.hashCode. For example, 0x1_0000_0001 gives 1 xor 1 = 0.
     */
    fun Long.hashLong(): Int {
        return (this xor (this ushr 32)).toInt()
    }

    /**
     * True when no Activity is found behind the view's context, or when that Activity is already
     * destroyed.
     */
    fun ImageView.isActivityGone(): Boolean {
        val activity = context.findActivity() as? Activity
        return !(activity != null && !activity.isDestroyed)
    }

    /**
     * Applies block's answer as visibility (true means VISIBLE, false means GONE) and passes the
     * answer back so it can be used in conditions.
     */
    fun View.visibleOrGone(block: () -> Boolean): Boolean {
        val result = block()
        visibility = if (result) View.VISIBLE else View.GONE
        return result
    }

    /**
     * The HARDWARE config exists only from API 26, so the version check comes first and keeps the
     * enum constant from being touched on older releases.
     */
    fun Bitmap.Config.isHardware(): Boolean =
        Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

    /**
     * Copies the floats into a direct buffer in native byte order, which is the layout GL vertex
     * calls read. Each float takes java.lang.Float.BYTES, so 3 floats need 12 bytes.
     */
    fun floatBufferOf(vararg elements: Float): FloatBuffer {
        val data = elements.copyOf()
        val byteBuffer = ByteBuffer.allocateDirect(data.size * java.lang.Float.BYTES)
        byteBuffer.order(ByteOrder.nativeOrder())
        val floatBuffer = byteBuffer.asFloatBuffer()
        floatBuffer.put(data)
        // put leaves the position at the end. rewind sets it back to 0 so readers start at the
        // first float.
        floatBuffer.rewind()
        return floatBuffer
    }

    /**
     * Null arguments keep the current width or height. layoutParams are changed in place, and
     * requestLayout then makes the new size take effect.
     */
    fun View.updateSize(width: Int? = null, height: Int? = null) {
        width?.let { layoutParams.width = it }
        height?.let { layoutParams.height = it }
        requestLayout()
    }

    /**
     * Sets all four margins to the same pixel value through updateMargin.
     */
    fun View.updateAllMargin(margin: Int) {
        updateMargin(margin, margin, margin, margin)
    }

    /**
     * Changes only the margins given and keeps the rest. Views whose layoutParams are not
     * MarginLayoutParams are left untouched.
     */
    fun View.updateMargin(
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null,
    ) {
        val params = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = start ?: marginStart
            topMargin = top ?: topMargin
            marginEnd = end ?: marginEnd
            bottomMargin = bottom ?: bottomMargin
        }
        // Assigning layoutParams back, even the same object, makes the view request a new layout
        // so the margins apply.
        params?.let { layoutParams = it }
    }

    /**
     * Renders content wrapped to targetWidth with the shared asset font. The bitmap is exactly
     * targetWidth wide and as tall as the wrapped layout.
     */
    fun createTextLayoutBitmap(
        textColor: Int,
        targetWidth: Int,
        content: String,
        textSize: Float,
    ): Bitmap {
        val application = AppContextHolder.context
        // Double-checked creation: the second null test inside the lock keeps two threads from
        // both creating a FontManager.
        if (FontManager.instance == null) {
            synchronized(FontManager::class.java) {
                if (FontManager.instance == null) {
                    FontManager.instance = FontManager(application)
                }
            }
        }
        // The asset typeface is loaded once and cached on the FontManager. Only a
        // NullPointerException falls back to the default typeface, so other failures from
        // createFromAsset propagate to the caller.
        val typeface =
            try {
                val fontManager = FontManager.instance
                    ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
                if (fontManager.typeface == null) {
                    fontManager.typeface =
                        Typeface.createFromAsset(fontManager.assetManager, "fonts/fontzipMin.ttf")
                }
                fontManager.typeface
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.isSubpixelText = true
        if (typeface != null) {
            textPaint.typeface = typeface
        }
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.LEFT
        // The StaticLayout line spacing multiplier is 1.2 with no extra spacing and no padding, so
        // its height is the text block's height and nothing more.
        val staticLayout =
            StaticLayout(
                content,
                textPaint,
                targetWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.2f,
                0f,
                false
            )
        val bitmap =
            Bitmap.createBitmap(
                targetWidth,
                staticLayout.height,
                Bitmap.Config.ARGB_4444
            )
        staticLayout.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Renders one line into a bitmap that is 2 dp wider than the text's tight bounds and exactly
     * textHeight tall. textHeight is required: a null throws at the !! below. It uses the same
     * lazily loaded font as createTextLayoutBitmap.
     */
    fun Context.createTextBoundsBitmap(
        content: String,
        textSize: Float,
        textColor: Int,
        textHeight: Int?,
    ): Bitmap {
        val application = AppContextHolder.context
        if (FontManager.instance == null) {
            synchronized(FontManager::class.java) {
                if (FontManager.instance == null) {
                    FontManager.instance = FontManager(application)
                }
            }
        }
        val typeface =
            try {
                val fontManager = FontManager.instance
                    ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
                if (fontManager.typeface == null) {
                    fontManager.typeface =
                        Typeface.createFromAsset(fontManager.assetManager, "fonts/fontzipMin.ttf")
                }
                fontManager.typeface
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isSubpixelText = true
        if (typeface != null) {
            paint.typeface = typeface
        }
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT
        val rect = Rect()
        paint.getTextBounds(content, 0, content.length, rect)
        val textW = rect.width()
        // getTextBounds measures inked pixels only, so the 2 dp added to the width leaves room for
        // glyph overhang at the right edge.
        val bitmap =
            Bitmap.createBitmap(
                DimenUtils.dp(this, 2) + textW,
                textHeight!!,
                Bitmap.Config.ARGB_4444
            )
        val bmpCanvas = Canvas(bitmap)
        val fontMetrics = paint.getFontMetrics()
		// The baseline is placed at descent − top. top is negative, so this equals the font's full
		// top extent plus its descent.
		val startY =	 (fontMetrics.descent - fontMetrics.top)
        bmpCanvas.drawText(content, 0f, startY, paint)
        return bitmap
    }

    /**
     * Reads chunk headers one after another until one has chunkId, logging and skipping each chunk
     * that does not match. The loop ends only by returning the match or by an exception from
     * reading or skipping.
     */
    @Throws(ParserException::class)
    fun findWavChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
        var chunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        while (true) {
            val id = chunkHeader.id
            if (id == chunkId) {
                return chunkHeader
            }
            com.google.android.gms.internal.play_billing.OooO00o_2.logWarning(
                chunkHeader.id,
                "Ignoring unknown WAV chunk: ",
                "WavHeaderReader"
            )
            // The amount skipped is the chunk's size plus 8 bytes for the header. It is held as a
            // Long so that the sum cannot overflow an Int.
            val bytesToSkip = chunkHeader.size + 8L
            // skipFully takes an Int, so a larger skip is rejected with a ParserException. For
            // example, a size of 2147483640 plus 8 exceeds Int.MAX_VALUE.
            if (bytesToSkip > Int.MAX_VALUE.toLong()) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + id)
            }
            input.skipFully(bytesToSkip.toInt())
            chunkHeader = ChunkHeader.readChunkHeader(input, scratch)
        }
    }

    /**
     * Returns a uniform value from first to last, both inclusive. An empty range throws
     * IllegalArgumentException.
     */
    fun randomInRange(range: IntRange): Int {
        val end = range.last
        val start = range.first
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        // nextInt excludes its upper bound, so end + 1 is passed. For example, 1..6 calls
        // nextInt(1, 7).
        return if (end < Int.MAX_VALUE) {
            kotlin.random.Random.nextInt(start, end + 1)
        } else if (start > Int.MIN_VALUE) {
            kotlin.random.Random.nextInt(start - 1, end) + 1
        } else {
            kotlin.random.Random.nextInt()
        }
    }

    /**
     * Scans 1, 2 and 3 and returns the first n where n − 1 equals minSize, so 0 gives 1, 1 gives 2
     * and 2 gives 3. Any other minSize leaves the loop at the end and returns 1.
     */
    fun getMatchingSize(minSize: Int): Int {
        val sizeArray = intArrayOf(
            1,
            2,
            3
        )
        val arraySize = sizeArray.size
        var i = 0
        var n: Int

        while (true) {
            if (i >= arraySize) {
                n = 1
                break
            }
            n = sizeArray[i]
            ++i
            val index = n - 1
            if (n == 0) {
                throw NullPointerException()
            }

            if (index == minSize) {
                break
            }
        }
        return n
    }

    /**
     * Passes sizeType to the new fragment under the "widget_family" argument key.
     */
    fun createSizeFragment(sizeType: String): WidgetTypeFragment {
        val fragment = WidgetTypeFragment()
        fragment.arguments = bundleOf((("widget_family" to sizeType)))
        return fragment
    }

    /**
     * Opens TranslucentActivity with the payCode url in the extras, and the request code is scaled
     * by 3.
     */
    fun Context.payCodePendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, TranslucentActivity::class.java).apply {
                putExtra("url", "ifbox://page.box/payCode")
            }
        // The system reuses a PendingIntent when the request code matches and the intents match on
        // action, data, component and categories. Extras are not part of that match, so
        // FLAG_UPDATE_CURRENT overwrites the url extra of any existing PendingIntent that matches.
        return PendingIntent.getActivity(
            this,
            requestCode * 3,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null
        )
    }

    /** [homeTabPendingIntent] for [context], opening home tab [liveTabIndex]. */
    @JvmName("homeTabPendingIntentFor")
    fun homeTabPendingIntent(context: BaseWidget<*>, appWidgetId: Int, localId: Int?, liveTabIndex: Int): PendingIntent =
        context.homeTabPendingIntent(appWidgetId, localId, liveTabIndex)

    /**
     * Opens the home-tab link with tab as its index query parameter. The default tab is 1. For
     * example, requestCode 7 gives request code 42 and a URI ending in "?index=1".
     */
    fun BaseWidget<*>.homeTabPendingIntent(requestCode: Int, index: Int? = null, tab: Int = 1): PendingIntent {
        val intent =
            Intent(
                "android.intent.action.VIEW",
                ("${"ifbox://page.box/startHomeTab"}?index=$tab").toUri()
            )
        // The extras come from clickIntentBundle, built from the caller's requestCode and index.
        // They are separate from the tab value in the URI.
        intent.putExtras(clickIntentBundle(requestCode, index))
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode * 6,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
        return pendingIntent
    }

    /** [schemePendingIntent] for [widget]. */
    @JvmName("schemePendingIntentFor")
    fun schemePendingIntent(widget: BaseWidget<*>, context: Context, requestCode: Int, index: Int?, scheme: String): PendingIntent =
        widget.schemePendingIntent(context, requestCode, index, scheme)

    /**
     * Builds a VIEW intent for scheme followed by schemeSuffix(index), using the request code
     * unchanged.
     */
    fun BaseWidget<*>.schemePendingIntent(
        context: Context,
        requestCode: Int,
        index: Int?,
        scheme: String,
    ): PendingIntent {
        val intent =
            Intent(
                "android.intent.action.VIEW",
                (scheme + schemeSuffix(index)).toUri()
            )
        // Restricting the intent to this package means only this app's activities can receive it.
        intent.setPackage(context.packageName)
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
        return pendingIntent
    }

    /**
     * Opens ShortcutSettingActivity with the fixed link as its data, in a new task, using the
     * request code unchanged.
     */
    fun Context.alipayShortcutPendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, ShortcutSettingActivity::class.java)
                .apply {
                    data =
                        Uri.parse("alipays://platformapi/startapp?appId=10000007&chInfo=ch_widgetbox&sceneCode=KF_CHANGSHANG&shareUserId=YOUR_SHARE_USER_ID&partnerId=ch_widgetbox&pikshemo=YES")
                            .buildUpon()
                            .build()
                }
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_ACTIVITY_NEW_TASK is set because the PendingIntent can be sent from outside any
        // activity's task, for example from a widget.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
        return pendingIntent
    }

    /**
     * Opens TranslucentActivity with the healthCode url and uses requestCode unscaled. Its intent
     * matches payCode's and scanCode's on everything but extras, so a matching scaled code makes
     * them share one PendingIntent.
     */
    fun Context.healthCodePendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, TranslucentActivity::class.java).apply {
                putExtra("url", "ifbox://page.box/healthCode")
            }
        return PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null
        )
    }

    /**
     * Opens TranslucentActivity with the vehicleCode url, and the request code is scaled by 4.
     */
    fun Context.vehicleCodePendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, TranslucentActivity::class.java).apply {
                putExtra("url", "ifbox://page.box/vehicleCode")
            }
        return PendingIntent.getActivity(
            this,
            requestCode * 4,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null
        )
    }

    /**
     * Opens TranslucentActivity with the routeCode url, and the request code is scaled by 3.
     */
    fun Context.routeCodePendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, TranslucentActivity::class.java).apply {
                putExtra("url", "ifbox://page.box/routeCode")
                // Setting the action makes this intent differ from payCode's in the PendingIntent
                // match, even when both end up with the same scaled request code.
                action = "ifbox://page.box/routeCode"
            }
        return PendingIntent.getActivity(
            this,
            requestCode * 3,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null
        )
    }

    /**
     * Opens the lockScreen link with id set to index, and the request code is scaled by 5.
     */
    fun Context.lockScreenPendingIntent(requestCode: Int, index: Int): PendingIntent {
        val intent =
            Intent(
                "android.intent.action.VIEW",
                ("${"ifbox://page.box/lockScreen"}?id=${index}").toUri()
            )
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                requestCode * 5,
                intent,
                PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT,
                null
            )
        return pendingIntent
    }

    /**
     * Opens TranslucentActivity with the scanCode url, and the request code is scaled by 2.
     */
    fun Context.scanCodePendingIntent(requestCode: Int): PendingIntent {
        val intent =
            Intent(this, TranslucentActivity::class.java).apply {
                putExtra("url", "ifbox://page.box/scanCode")
            }
        return PendingIntent.getActivity(
            this,
            requestCode * 2,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            null
        )
    }

    /**
     * Time in milliseconds of the last start accepted by startWidgetService. It starts at 0, so
     * the first call always passes the one-second check.
     */
    var lastServiceStartTime: Long = 0

    /**
     * Starts WidgetService when the widgetBridge setting is on and the previous accepted start is
     * more than a second old. It returns the start intent or null. For example, calls at 5000 ms
     * and 5800 ms give a start and then null, and a further call at 6001 ms starts again.
     */
    @JvmStatic
    fun Context.startWidgetService(): Intent? {
        ResourceHelper.log(3, null, null) { "sb_widget_startWidgetService" }
        // runCatching is inline, so each return inside it leaves startWidgetService directly. Any
        // exception thrown inside is swallowed, and the final null is returned.
        runCatching {
            val enable = AppSettings.widgetBridge.value
            if (enable) {
                val currentTime = System.currentTimeMillis()
                // Ignore start requests that arrive within a second of the previous one
                if (currentTime - lastServiceStartTime > 1000) {
                    ResourceHelper.logLazy(null) { "sb_widget_startWidgetService 开始启动" }
                    // The timestamp is taken before the service is started, so a start that fails
                    // still blocks retries for one second.
                    lastServiceStartTime = currentTime
                    val intent = Intent(this, WidgetService::class.java)
                    // When a foreground start is allowed from API 26, the start is posted to the
                    // main looper through ReleaseChannelCheck. Otherwise startService is called
                    // directly. (Reading: the service goes foreground only while the foreground
                    // notification setting is on, see NotificationCancelLifecycle.)
                    if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        AppPrefs.shouldShowForegroundNotification()
                    ) {
                        val startCheck =
                            ReleaseChannelCheck(
                                this@startWidgetService,
                                intent,
                                0
                            )
                        Handler(Looper.getMainLooper()).post(startCheck)
                    } else {
                        startService(intent)
                    }
                    // This flag makes startWidgetServiceIfAllowed return null on later calls for
                    // as long as the flag stays true.
                    AppContextHolder.serviceStarted = true
                    // The preview images are saved on the IO dispatcher without waiting. The
                    // intent is returned before the save finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveWidgetPreviewImage()
                    }
                    return intent
                } else {
                    ResourceHelper.logLazy(null) { "startWidgetService 频率过高，" }
                }
                return null
            }
            return null
        }
        return null
    }

    /**
     * Time in milliseconds of the last start accepted by startMiuiWidgetService. It is kept apart
     * from lastServiceStartTime, so the two services are throttled separately.
     */
    var lastMiuiServiceStartTime: Long = 0

    /**
     * Starts MiuiWidgetService at most once per second, with no check of the widgetBridge setting.
     * Exceptions are printed and give null.
     */
    fun Context.startMiuiWidgetService(): Intent? {
        runCatching {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastMiuiServiceStartTime > 1000) {
                    ResourceHelper.logLazy(null) { "startMiuiWidgetService 开始启动" }
                    lastMiuiServiceStartTime = currentTime
                    val intent = Intent(this, MiuiWidgetService::class.java)
                    // Every start is posted to the main looper through ReleaseChannelCheck with
                    // mode 1, whatever the API level.
                    Handler(Looper.getMainLooper()).post(ReleaseChannelCheck(this, intent, 1))
                    return intent
                } else {
                    ResourceHelper.logLazy(null) { "startMiuiWidgetService 频率过高，" }
                }
                return null
            }
            .getOrElse {
				// Reached only when the block above throws. Its returns otherwise leave the
				// function before getOrElse runs.
				it.printStackTrace()
                return null
            }
    }

    /**
     * Calls startWidgetService, not startMiuiWidgetService, and only when hasTeldeMexWidget is
     * true. Otherwise it returns null without starting anything.
     */
    fun Context.getMiuiWidgetIntent(): Intent? = if (hasTeldeMexWidget())
            startWidgetService()
        else null

    /**
     * Builds a FileProvider URI under the authority packageName + ".fileprovider" and tries to
     * grant read access to the default home-screen app. The file must lie under a path the
     * provider is configured to share, or getUriForFile throws before the try block.
     */
    fun Context.getFileUri(file: File): Uri {
        val authority = this.packageName + ".fileprovider"
        val fileUri = FileProvider.getUriForFile(this, authority, file)
        // A MAIN intent with the HOME category resolves to the current launcher activity, and that
        // activity's package receives the read grant.
        val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.HOME")
        try {
            val resInfo =
                this.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            grantUriPermission(
                resInfo?.activityInfo?.packageName,
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: Exception) {
            // Failures while resolving or granting are printed only, so the URI is returned even
            // when no grant was made.
            e.printStackTrace()
        }
        return fileUri
    }

    /**
     * The stop is sent as a start command carrying the ACTION_STOP_SERVICE action. What happens
     * next depends on how WidgetService handles that action.
     */
    @JvmStatic
    fun Context.stopWidgetService() {
        val stopIntent = Intent(this, WidgetService::class.java)
        stopIntent.setAction("ACTION_STOP_SERVICE")
        startService(stopIntent)
    }

    /** [startWidgetServiceIfAllowed] for [context]. */
    @JvmName("startWidgetServiceIfAllowedFor")
    fun startWidgetServiceIfAllowed(context: Context): Intent? = context.startWidgetServiceIfAllowed()

    /**
     * Returns null unless widgetBridge is on, ActivityLauncher reports that WidgetService is not
     * running, and no start has been flagged in this process. Only then does it go through
     * startWidgetService and its one-second throttle.
     */
    fun Context.startWidgetServiceIfAllowed(): Intent? {
        val enable = AppSettings.widgetBridge.value
        if (enable) {
            val isServiceRunning = ActivityLauncher.isRunning(this, WidgetService::class.java.name)
            if ((!isServiceRunning) && !AppContextHolder.serviceStarted) {
                return this.startWidgetService()
            }
        }

        return null
    }

    // The Context helpers above for callers that pass the context as the first argument.
    @JvmName("createShadowTextBitmapFor")
    fun createShadowTextBitmap(context: Context, content: String, textSize: Float, textColor: Int, typeface: Typeface?, shadow: PathCommandList?): Bitmap =
        context.createShadowTextBitmap(content, textSize, textColor, typeface, shadow)

    /**
     * An extension on Context compiles to a static method with the Context as its first parameter.
     * Each wrapper therefore needs its own JVM name so it does not clash with the extension it
     * calls.
     */
    @JvmName("createTextBoundsBitmapFor")
    fun createTextBoundsBitmap(context: Context, content: String, textSize: Float, textColor: Int, textHeight: Int?): Bitmap =
        context.createTextBoundsBitmap(content, textSize, textColor, textHeight)

    @JvmName("findActivityFor")
    fun findActivity(context: Context): Context? = context.findActivity()

    @JvmName("getFileUriFor")
    fun getFileUri(context: Context, file: File): Uri = context.getFileUri(file)

    @JvmName("getMiuiWidgetIntentFor")
    fun getMiuiWidgetIntent(context: Context): Intent? = context.getMiuiWidgetIntent()

    @JvmName("groupWidgetIdsByTypeFor")
    fun groupWidgetIdsByType(context: Context): List<List<Int>> = context.groupWidgetIdsByType()

    @JvmName("hasMusicWidgetFor")
    fun hasMusicWidget(context: Context): Boolean = context.hasMusicWidget()

    @JvmName("hasTeldeMexWidgetFor")
    fun hasTeldeMexWidget(context: Context): Boolean = context.hasTeldeMexWidget()

    @JvmName("lockScreenPendingIntentFor")
    fun lockScreenPendingIntent(context: Context, requestCode: Int, index: Int): PendingIntent =
        context.lockScreenPendingIntent(requestCode, index)

    @JvmName("healthCodePendingIntentFor")
    fun healthCodePendingIntent(context: Context, requestCode: Int): PendingIntent = context.healthCodePendingIntent(requestCode)

    @JvmName("routeCodePendingIntentFor")
    fun routeCodePendingIntent(context: Context, requestCode: Int): PendingIntent = context.routeCodePendingIntent(requestCode)

    /** [takeIfVisible] for [view]; [block] is a merged lambda answering a Boolean. */
    @JvmName("takeIfVisibleFor")
    fun takeIfVisible(view: View, block: () -> Any?): View? = view.takeIfVisible { block() as Boolean }

    @JvmName("payCodePendingIntentFor")
    fun payCodePendingIntent(context: Context, requestCode: Int): PendingIntent = context.payCodePendingIntent(requestCode)

    @JvmName("scanCodePendingIntentFor")
    fun scanCodePendingIntent(context: Context, requestCode: Int): PendingIntent = context.scanCodePendingIntent(requestCode)

    @JvmName("vehicleCodePendingIntentFor")
    fun vehicleCodePendingIntent(context: Context, requestCode: Int): PendingIntent = context.vehicleCodePendingIntent(requestCode)

    @JvmName("startWidgetServiceFor")
    fun startWidgetService(context: Context): Intent? = context.startWidgetService()

    /**
     * Registers a page (its @Subscribe handlers, e.g. the distance setting page's finish event) on
     * the event bus; a page already registered stays registered once.
     */
    @JvmStatic
    fun registerReceiver(subscriber: Any) = helpers.ResourceHelper.registerPage(subscriber)

    @JvmName("startMiuiWidgetServiceFor")
    fun startMiuiWidgetService(context: Context): Intent? = context.startMiuiWidgetService()

    @JvmName("stopWidgetServiceFor")
    fun stopWidgetService(context: Context) = context.stopWidgetService()

    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiModeManager: UiModeManager

    /**
     * The view when [predicate] accepts it, else null: a takeIf that its callers (VipPurchaseMaskView)
     * hand a merged predicate, using the result only when it is not null.
     */
    @JvmStatic
    fun <T> findView(view: T, predicate: (T) -> Boolean): T? = if (predicate(view)) view else null

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally and is dropped.
     */
    fun rethrowFatal(e: Throwable) {
        when (e) {
            is VirtualMachineError -> throw e
            is ThreadDeath -> throw e
            is LinkageError -> throw e
            else -> {} // 其他错误不需要重新抛出
        }
    }

    // Shows the income header or the membership tip depending on the login state and expected income
    fun updateIncomeHeader(binding: MineSettingsBinding) {
        // Each of the three blocks below refreshes the account and works out the login state again
        // before choosing its own view state.
        val layHeaderIncome = binding.layHeaderIncome
        val layHeaderPyramidTips = binding.layHeaderPyramidTips
        val accountManager = UserSession.manager
        accountManager.refresh()
        var hasIncomeAccount = false
        if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            // The cached user is preferred. Otherwise the user is parsed from the stored JSON, and
            // a parse failure counts as no user.
            val user = ResourceHelper.user ?: runCatching {
                JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
            }.getOrNull()
            hasIncomeAccount = user != null && HttpFacade.getInstance().token.isNotEmpty()
        }
        // The income row needs a stored user and a non-empty token, and it is always hidden in the
        // Google Play build.
        layHeaderIncome.isVisible = hasIncomeAccount && !BuildConfig.RELEASE_GOOGLE_PLAY
        // The tips row depends only on expectedIncome being zero or less, and the Google Play
        // build flag. Login state plays no part.
        layHeaderPyramidTips.isVisible = expectedIncome <= 0.0 && !BuildConfig.RELEASE_GOOGLE_PLAY
        if (layHeaderPyramidTips.isVisible) {
            val tvPyramidTips = binding.tvPyramidTips
            tvPyramidTips.text = "免费领取会员专属功能"
            // The two parsed colors serve as the gradient stops, and the first one is also the
            // plain text color under the shader.
            val colors = listOf("#FFF9EB", "#EABD96").map { Color.parseColor(it) }.toIntArray()
            tvPyramidTips.setTextColor(colors.first())
            tvPyramidTips.paint.measureText(tvPyramidTips.text.toString())
            // A vertical gradient from y = 0 to y = textSize in pixels, so it spans one line of
            // text. For example, a 42 px text size gives 0 to 42. CLAMP extends the end colors
            // past that band.
            val gradient = LinearGradient(
                0f,
                0f,
                0f,
                tvPyramidTips.textSize,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            tvPyramidTips.paint.shader = gradient
        }

        val tvHeaderIncome = binding.tvHeaderIncome
        accountManager.refresh()
        var showIncome = false
        if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            val user = ResourceHelper.user ?: runCatching {
                JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
            }.getOrNull()
            // The income text also needs expectedIncome above zero. The Google Play flag does not
            // apply to it, unlike the income row above.
            showIncome = user != null && HttpFacade.getInstance().token.isNotEmpty() && expectedIncome > 0.0
        }
        tvHeaderIncome.isVisible = showIncome

        val tvHeaderTitle = binding.tvHeaderTitle
        accountManager.refresh()
        var showIncomeTitle = false
        if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            val user = ResourceHelper.user ?: runCatching {
                JsonUtils.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
            }.getOrNull()
            showIncomeTitle = user != null && HttpFacade.getInstance().token.isNotEmpty() && expectedIncome > 0.0
        }
        // The same login, token and positive-income test picks between the two title strings.
        tvHeaderTitle.text = if (showIncomeTitle) "累计预估收益" else "免费领取 会员 专属功能"
    }


    /** Sets [view]'s layout width and/or height in pixels; a null value keeps that dimension. */
    @JvmStatic
    fun updateSizeOptional(view: View, childWidth: Int? = null, childHeight: Int? = null) =
        view.updateSizeOptional(childWidth, childHeight)
}
