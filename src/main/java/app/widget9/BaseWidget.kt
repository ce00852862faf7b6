package app.widget9

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.db.migration.WidgetRepository
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget.dao.WidgetSlotDaoImpl
import app.widget.dao.WidgetStyleDaoImpl
import app.widget.data.CountWidgetData
import app.widget.data.WidgetAppearance
import app.widget.data.WidgetStyle
import app.widget8.BackgroundFactory
import app.widget8.IntentFactory
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.widget.base.BaseCommonWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * One home-screen widget kind: its provider, layout, type and family.
 *
 * A widget with its own provider loads its data in [onRequest] (kept in [cachedData]) and draws it
 * in [onRenderData], or [onRenderDefault] when there is none. A widget served by a shared common
 * provider (see [BaseCommonWidgetProvider]) is refreshed one appWidgetId at a time ("ForCommon"
 * calls). Each render of a placed id runs [prepareRenderData]: it reads that id's setting row
 * ([queryWidgetData], by default [requestCachedData]) and stored appearance, the background is drawn by
 * [defaultBackgroundBitmapFactory] unless the appearance is transparent, and [onRenderContent]
 * fills the content before the data or default rendering.
 */
abstract class BaseWidget<T>(
    val context: Context,
    val provider: KClass<*>,
    @LayoutRes open val layoutId: Int,
    widgetType: String,
) {
    /** The name the kind was registered under (the fourth constructor argument). */
    val widgetName: String = widgetType

    val scope = MainScope()

    /** Scale for decoded images against the full size (1 = full size); a widget may lower it to save memory. */
    var bitmapRatio: Float = 1f

    val manager: AppWidgetManager
        get() = AppWidgetManager.getInstance(context)

    /** The provider class, for intents addressed to it. */
    fun provider(): Class<*> = provider.java

    open fun isMiui(): Boolean = false

    /** True when the provider is one of the shared common providers. */
    val isCommonWidget: Boolean
        get() = BaseCommonWidgetProvider::class.java.isAssignableFrom(provider.java)

    val key: String
        get() = WidgetKeyUtils.buildKey(widgetType(), widgetFamily(), isMiui())

    /** The ids the host has placed for this widget's provider. */
    val appWidgetIds: IntArray
        get() = manager.getAppWidgetIds(ComponentName(context, provider.java))

    abstract fun widgetType(): String

    abstract fun widgetFamily(): String

    open val cachedData: T?
        get() = null

    /** Draws the background of a placed common widget when its appearance asks for the default one. */
    open val defaultBackgroundBitmapFactory: BackgroundFactory?
        get() = null

    /** Builds the intent a tap opens while the widget needs a VIP membership; null when it needs none. */
    open val requireVipClickIntentFactory: IntentFactory?
        get() = null

    open fun pattern(appWidgetId: Int): String = ""

    abstract suspend fun onRequest(id: Int?)

    abstract suspend fun onRenderData(views: RemoteViews, data: T, appWidgetId: Int)

    abstract suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int)

    /** The setting row [widgetId] (a desktop row's position, a saved widget's widgetDataId); none by default. */
    open suspend fun queryWidgetData(widgetId: Int): T? = null

    /** The setting row of the placed id [widgetId], for widgets that look its desktop row up themselves. */
    open fun requestCachedData(widgetId: Int): T? = null

    /** Fills the content of one placed widget from its [WidgetRenderData]. */
    open suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<T>) {
    }

    /** The VIP features the placed widget uses (none by default). */
    open fun usedVipFeatures(widgetId: Int?): List<String> = emptyList()

    /** Whether a placed id gets a desktop row naming what it shows: a common provider resolves its ids only through it. */
    open fun needInsertToDb(): Boolean = isCommonWidget

    open fun needPartiallyUpdateAppWidget(): Boolean = false

    open fun isSupportWidgetAppearance(): Boolean = false

    open fun clearCache() {
    }

    open fun onWidgetDisabled() {
    }

    open fun onAppDestroy() {
    }

    open fun onAppForeground() {
    }

    open fun trackDelete(dataId: Int) {
    }

    open fun onRenderException(appWidgetId: Int, e: Throwable) {
        Log.e("BaseWidget", "${javaClass.simpleName} render failed, appWidgetId=$appWidgetId", e)
    }

    fun isSmallWidget(): Boolean = widgetFamily() == "small"

    fun isMediumWidget(): Boolean = widgetFamily() == "medium"

    fun isLargeWidget(): Boolean = widgetFamily() == "large"

    /** The desktop row stored for a placed id (count = appWidgetId, position = setting row id). */
    fun getDesktopDbData(appWidgetId: Int): CountWidgetData? {
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        return dao.getWidgetByAppWidgetId(appWidgetId)
    }

    /** The background style stored for the setting row of a placed id, or null. */
    fun getWidgetStyle(appWidgetId: Int): WidgetStyle? {
        val dataId = getDesktopDbData(appWidgetId)?.position ?: return null
        val dao = WidgetRepository.getInstance().database.widgetStyleDao() as WidgetStyleDaoImpl
        return dao.findByWidgetAndType(dataId, widgetType())?.style
    }

    /** The size in px of this widget's family: small 155x155, medium 329x155, otherwise 329x345 dp. */
    open fun getWidgetSize(): Size = familySize(context, widgetFamily())

    /**
     * The size in px the host gives a placed id (its portrait width and height options); the
     * family size while the host has reported none.
     */
    fun getWidgetSize(appWidgetId: Int): Size {
        val options = manager.getAppWidgetOptions(appWidgetId)
        val width = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) ?: 0
        val height = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0
        if (width <= 0 || height <= 0) return getWidgetSize()
        val density = context.resources.displayMetrics.density
        return Size((width * density).toInt(), (height * density).toInt())
    }

    /** Whether a showing widget slot (a recommendation shown in a placed widget) names this id. */
    suspend fun requireWidgetSlot(appWidgetId: Int): Boolean = withContext(Dispatchers.IO) {
        val dao = WidgetRepository.getInstance().database.widgetSlotDao() as WidgetSlotDaoImpl
        dao.getAll().any { it.showing && it.displayedWidgetId == appWidgetId }
    }

    /** The setting row and stored appearance of one placed id. */
    suspend fun prepareRenderData(appWidgetId: Int): WidgetRenderData<T> {
        val dataId = getDesktopDbData(appWidgetId)?.position
        val data = dataId?.let { queryWidgetData(it) } ?: requestCachedData(appWidgetId) ?: cachedData
        var appearance: WidgetAppearance? = null
        if (isSupportWidgetAppearance()) {
            if (dataId != null) {
                appearance = WidgetRepository.getInstance().database.widgetAppearanceDao()
                    .query(widgetType(), dataId) as WidgetAppearance?
            }
        }
        return WidgetRenderData(appWidgetId, data, appearance)
    }

    /**
     * The ids of this widget: for a common widget those whose desktop row names this type and
     * family, otherwise every id of the provider.
     */
    fun widgetIds(): IntArray {
        val ids = appWidgetIds
        if (!isCommonWidget) return ids
        val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
        val stored = dao.getWidgetsByTypeAndFamily(widgetType(), widgetFamily()).map { it.count }
        return ids.filter { it in stored }.toIntArray()
    }

    fun isAdded(): Boolean = widgetIds().isNotEmpty()

    /** With an id, whether the host has that id placed for this provider; with null, [isAdded]. */
    fun isAdded(widgetId: Int?): Boolean {
        if (widgetId == null) return isAdded()
        return widgetId in appWidgetIds
    }

    /** Loads fresh data, then renders every id of this widget. */
    fun requestUpdate() {
        scope.launch {
            try {
                onRequest(null)
            } catch (e: Throwable) {
                onRenderException(0, e)
            }
            widgetIds().forEach { renderWidget(it) }
        }
    }

    /**
     * The extras a click intent of this widget carries for the open-from-widget event that
     * BaseActivity tracks: the widget's type and family and, when known, its data id.
     */
    fun clickIntentBundle(requestCode: Int, index: Int?): Bundle {
        val bundle = Bundle()
        bundle.putString("widget_track_name", widgetType())
        bundle.putString("widget_family", widgetFamily())
        if (index != null) bundle.putInt("id", index)
        return bundle
    }

    /** The same as query parameters, to append to a scheme link that already has a query. */
    fun schemeSuffix(index: Int?): String {
        val dataId = if (index != null) "&widget_data_id=$index" else ""
        return "&widget_track_name=${widgetType()}&widget_family=${widgetFamily()}$dataId"
    }

    /** Renders every placed id of this widget from the data it holds now. */
    suspend fun loadDataAndRender() {
        widgetIds().forEach { renderWidget(it) }
    }

    /** Whether periodic refreshes should wait: none of this widget is placed, or the screen is off. */
    val isPaused: Boolean
        get() = !isAdded() || context.getSystemService(PowerManager::class.java)?.isInteractive == false

    /** Drops the data held in memory ([clearCache]), so the next render reads it again. */
    fun clearWidgetCache() {
        clearCache()
    }

    /** Renders the given ids, or every id of this widget for null, from the cached data. */
    fun requestRender(ids: IntArray?) {
        scope.launch {
            (ids ?: widgetIds()).forEach { renderWidget(it) }
        }
    }

    fun renderWidgets(ids: IntArray) {
        requestRender(ids)
    }

    /** Loads data for one placed id and renders it; ids no longer placed are skipped unless forced. */
    fun requestUpdateForCommon(appWidgetId: Int, isForce: Boolean = false) {
        scope.launch {
            try {
                if (!isAdded(appWidgetId) && !isForce) return@launch
                onRequest(appWidgetId)
                renderWidget(appWidgetId)
            } catch (e: Throwable) {
                onRenderException(appWidgetId, e)
            }
        }
    }

    fun requestRenderForCommon(appWidgetId: Int) {
        scope.launch { renderWidget(appWidgetId) }
    }

    fun requestAllForCommon() {
        widgetIds().forEach { requestUpdateForCommon(it) }
    }

    /**
     * Fills [views] for one id: the background and [onRenderContent] from [prepareRenderData],
     * then [onRenderData] with the data or [onRenderDefault] without.
     */
    private suspend fun fillViews(views: RemoteViews, appWidgetId: Int, renderData: WidgetRenderData<T>?) {
        if (renderData != null) {
            val background = renderData.appearance?.background
            val factory = defaultBackgroundBitmapFactory
            if (factory != null && background !is WidgetBackgroundAppearance.Transparent) {
                views.setImageViewBitmap(R.id.background, drawBackground(factory, renderData))
            }
            onRenderContent(views, renderData)
        }
        val data = renderData?.setting ?: cachedData
        if (data != null) {
            onRenderData(views, data, appWidgetId)
        } else {
            onRenderDefault(views, appWidgetId)
        }
    }

    /** Builds the views of one id and hands them to the AppWidgetManager. */
    suspend fun renderWidget(appWidgetId: Int) {
        try {
            val views = RemoteViews(context.packageName, layoutId)
            val renderData = prepareRenderData(appWidgetId)
            fillViews(views, appWidgetId, renderData)
            if (needPartiallyUpdateAppWidget()) {
                manager.partiallyUpdateAppWidget(appWidgetId, views)
            } else {
                manager.updateAppWidget(appWidgetId, views)
            }
        } catch (e: Throwable) {
            onRenderException(appWidgetId, e)
        }
    }

    /** Fetches the widget slots (/v1/widget-slot/list) into the cache the slot renders read; true when stored. */
    suspend fun fetchWidgetSlotResponse(): Boolean = WidgetSlotCacheLoader().load()

    /** The views this widget shows for [data] with [appearance], for a preview outside the launcher. */
    @JvmOverloads
    suspend fun renderPreview(data: T, size: Size, appearance: WidgetAppearance? = null): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        fillViews(views, 0, WidgetRenderData(0, data, appearance))
        return views
    }

    /** A bitmap of this widget drawn from [currentDbData] with [requireWidgetAppearance]. */
    suspend fun renderPreview(requireWidgetAppearance: WidgetAppearance?, currentDbData: T?): ImageBitmap {
        val views = RemoteViews(context.packageName, layoutId)
        fillViews(views, 0, WidgetRenderData(0, currentDbData, requireWidgetAppearance))
        val size = getWidgetSize()
        return withContext(Dispatchers.Main) {
            // Applied as a launcher applies it: in the application's context, not a page's (an
            // AppCompat page inflates AppCompat views, which take no RemoteViews calls).
            val parent = FrameLayout(context.applicationContext)
            val view = views.apply(context.applicationContext, parent)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, size.width, size.height)
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            bitmap.asImageBitmap()
        }
    }

    /**
     * This factory's background for [renderData] as a bitmap of the widget's size (the same drawing
     * the base render uses), for widgets that set the background themselves (SubsidyWidget).
     */
    suspend fun BackgroundFactory.loadBackgroundBitmap(renderData: WidgetRenderData<T>): Bitmap =
        drawBackground(this, renderData)

    /** The family-sized background bitmap, clipped to the widget's rounded corners. */
    private suspend fun drawBackground(factory: BackgroundFactory, renderData: WidgetRenderData<T>): Bitmap {
        return roundedBitmap(context, getWidgetSize()) { canvas -> factory.draw(canvas, renderData) }
    }

    /**
     * Loads [image] (a url, file path, File, Uri, drawable resource id or Bitmap) through Glide at
     * [size], centre-cropped when [centerCrop], run through [transforms] and rounded by [radius] px.
     * Null when it can't be loaded.
     */
    suspend fun loadRoundedBitmap(
        image: Any?,
        size: Size?,
        radius: Int = 0,
        transforms: List<Transformation<Bitmap>>? = null,
        centerCrop: Boolean = false,
    ): Bitmap? {
        if (image == null) return null
        val target = size ?: getWidgetSize()
        val steps = ArrayList<Transformation<Bitmap>>()
        if (centerCrop) steps.add(CenterCrop())
        transforms?.let { steps.addAll(it) }
        if (radius > 0) steps.add(RoundedCorners(radius))
        return withContext(Dispatchers.IO) {
            runCatching {
                var request = Glide.with(context).asBitmap().load(image)
                if (steps.isNotEmpty()) request = request.transform(MultiTransformation(steps))
                request.submit(target.width.coerceAtLeast(1), target.height.coerceAtLeast(1)).get()
            }.getOrNull()
        }
    }

    /**
     * Shows [image] in [viewId], centre-cropped to [size] (the placed widget's size when null), run
     * through [transforms] and rounded by [radius] px. When the image can't be loaded, [placeholder]
     * is shown instead (if not 0).
     */
    suspend fun renderRoundedImage(
        views: RemoteViews,
        appWidgetId: Int,
        viewId: Int,
        image: Any?,
        radius: Int,
        size: Size? = null,
        placeholder: Int = 0,
        transforms: List<Transformation<Bitmap>>? = null,
    ) {
        val bitmap = loadRoundedBitmap(image, size ?: getWidgetSize(appWidgetId), radius, transforms, centerCrop = true)
        if (bitmap == null) {
            if (placeholder != 0) views.setImageViewResource(viewId, placeholder)
            return
        }
        views.setImageViewBitmap(viewId, bitmap)
    }

    /** [renderRoundedImage] into these views. */
    @JvmName("renderRoundedImageInto")
    suspend fun RemoteViews.renderRoundedImage(
        appWidgetId: Int,
        viewId: Int,
        image: Any?,
        radius: Int,
        size: Size? = null,
        placeholder: Int = 0,
        transforms: List<Transformation<Bitmap>>? = null,
    ) {
        renderRoundedImage(this, appWidgetId, viewId, image, radius, size, placeholder, transforms)
    }

    /** Draws [bitmap] scaled to cover the whole [canvas], centred, cropping what overflows. */
    fun drawBitmapCenterCrop(canvas: Canvas, bitmap: Bitmap?) {
        bitmap ?: return
        val scale = maxOf(canvas.width.toFloat() / bitmap.width, canvas.height.toFloat() / bitmap.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((canvas.width - bitmap.width * scale) / 2f, (canvas.height - bitmap.height * scale) / 2f)
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }

    /** [drawBitmapCenterCrop] on this canvas. */
    @JvmName("drawBitmapCenterCropOn")
    fun Canvas.drawBitmapCenterCrop(bitmap: Bitmap) {
        drawBitmapCenterCrop(this, bitmap)
    }

    /**
     * Opens [cls] (an activity, or a receiver when [isBroadcast]) when [viewId] is tapped. The
     * intent carries the widget id as "widget_id", the kind as "widget_type" and "widget_family",
     * the data id as "id" (the stored row the setting pages edit and BaseActivity's widget tracking
     * read) and [extras].
     */
    fun setClickAction(
        views: RemoteViews,
        viewId: Int,
        cls: Class<*>,
        requestCode: Int = 0,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        appWidgetId: Int = 0,
        dataId: Int? = null,
        extras: Bundle? = null,
        isBroadcast: Boolean = false,
        newTask: Boolean = true,
        isTrusted: Boolean = true,
    ) {
        // A PendingIntent must state its mutability from Android 12 on; callers that pass 0 (the
        // MIUI fish widgets) ask for no other flag, so theirs is immutable like the default.
        val flags = if (flags and (PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_IMMUTABLE) == 0) {
            flags or PendingIntent.FLAG_IMMUTABLE
        } else {
            flags
        }
        // Each placed widget keeps its own pending intent, or the last one's extras answer every tap.
        val requestCode = if (requestCode == 0) appWidgetId else requestCode
        val intent = Intent(context, cls)
        intent.putExtra("widget_id", appWidgetId)
        // The kind, as the setting page (WidgetSettingViewModel.loadFromIntent) finds its handler.
        intent.putExtra("widget_type", widgetType())
        intent.putExtra("widget_family", widgetFamily())
        if (dataId != null) intent.putExtra("id", dataId)
        if (extras != null) intent.putExtras(extras)
        val pendingIntent = if (isBroadcast) {
            PendingIntent.getBroadcast(context, requestCode, intent, flags)
        } else if (!isTrusted) {
            // A launcher not trusted to start the page: the click goes to the app's widget click
            // receiver, which starts the same page.
            val click = Intent(context, WidgetClickReceiver::class.java)
            click.putExtra(WidgetClickReceiver.EXTRA_TARGET, intent)
            PendingIntent.getBroadcast(context, requestCode, click, flags)
        } else {
            // The caller may leave the activity flags as they are (newTask = false).
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(context, requestCode, intent, flags)
        }
        views.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /** [setClickAction] on these views. */
    @JvmName("setClickActionOn")
    fun RemoteViews.setClickAction(
        viewId: Int,
        cls: Class<*>,
        requestCode: Int = 0,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        appWidgetId: Int = 0,
        dataId: Int? = null,
        extras: Bundle? = null,
        isBroadcast: Boolean = false,
        newTask: Boolean = true,
        isTrusted: Boolean = true,
    ) {
        setClickAction(this, viewId, cls, requestCode, flags, appWidgetId, dataId, extras, isBroadcast, newTask, isTrusted)
    }

    override fun toString(): String = "${javaClass.simpleName}($key)"

    companion object {
        /** The size in px of a widget [family]: small 155x155, medium 329x155, otherwise 329x345 dp. */
        @JvmStatic
        fun familySize(context: Context, family: String): Size {
            val density = context.resources.displayMetrics.density
            val dp = when (family) {
                "small" -> Size(155, 155)
                "medium" -> Size(329, 155)
                else -> Size(329, 345)
            }
            return Size((dp.width * density).toInt(), (dp.height * density).toInt())
        }

        /** A [size] bitmap painted by [draw], clipped to the widgets' rounded corners. */
        inline fun roundedBitmap(context: Context, size: Size, draw: (Canvas) -> Unit): Bitmap {
            val corner = context.resources.getDimension(2131165308)
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val path = Path()
            path.addRoundRect(0f, 0f, size.width.toFloat(), size.height.toFloat(), corner, corner, Path.Direction.CW)
            val count = canvas.save()
            canvas.clipPath(path)
            try {
                draw(canvas)
            } finally {
                canvas.restoreToCount(count)
            }
            return bitmap
        }
    }
}
