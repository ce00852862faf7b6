/*
 * Builds the drift-bottle widget. queryWidgetData returns the stored row for a widget and, at most
 * once per 30 seconds per instance, fetches fresh counts from the server and writes them into
 * every stored row. onRenderContent fills a RenleVelView with count, maxCount and the next
 * recovery time, lays it out off-screen as a fixed square and draws it into a bitmap. It then
 * places that bitmap in the RemoteViews, with a click that opens the detail screen.
 */
package io.belvinor.android.box.widget.renlevel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget.drawing.BackgroundDrawer
import io.belvinor.android.box.R
import core.logD
import app.widget.dao.RenleVelWidgetDaoImpl
import app.common2.DimenUtils
import auth.HttpFacade
import io.belvinor.android.box.data.BottleResponse
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import io.belvinor.android.box.ui.RenleVelDetailActivity
import io.belvinor.android.box.ui.renlevel.RenleVelView
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import app.links.WebUrls
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.db.migration.WidgetRepository
import app.widget.WidgetUtils
import kotlinx.coroutines.rx2.awaitFirstOrNull
import app.user.UserSession
import app.widget9.BaseWidget
import app.widget.data.RenleVelWidgetDbData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Draws RenleVelView into a bitmap for the widget, using counts fetched from the server and
 * copied into every stored drift-bottle row.
 */
class CommonRenleVelWidget constructor(
    context: Context
) : BaseWidget<RenleVelWidgetDbData>(
    context,
    provider = Common2x2WidgetProvider::class,
    layoutId = 2131558480,
    widgetType = "drift-bottle"
) {
    private val TAG: String = "CommonRenleVelWidget"
    override val defaultBackgroundBitmapFactory: BackgroundFactory =
        BackgroundDrawer(context, 6)

    override fun widgetFamily(): String = "small"

    override fun widgetType(): String = "drift-bottle"

    /**
     * Returns null when no user is logged in. Otherwise the stored row is the result unless a
     * response arrives and parses. Throttling, a network error or a null body all leave the stored
     * row as the result.
     */
    override suspend fun queryWidgetData(widgetId: Int): RenleVelWidgetDbData? {
        if (!UserSession.isLogin) return null
        val repo = WidgetRepository.instanceLazy
        val dao = repo.database.renleVelWidgetDao() as RenleVelWidgetDaoImpl
        var data: RenleVelWidgetDbData? = dao.findById(widgetId)
        runCatching {
            // For example, 10,000 ms after the last request, 10,000 < 30,000, so the thrown
            // exception is caught by runCatching, logged in onFailure, and no request is made.
            if ((System.currentTimeMillis() - lastRequestTime) < requestInterval) {
                logD(TAG) { "最小请求时间30秒" }
                throw IllegalAccessException("最小请求时间30秒")
            }
            logD(TAG) { "开始请求漂流瓶数据" }
            // The time is stamped before the request, so a failing request still blocks retries
            // for 30 seconds; each instance keeps its own stamp.
            lastRequestTime = System.currentTimeMillis()
            HttpFacade.getRequest("/v1/widgets/drift-bottle/get", BottleResponse::class).build().awaitFirstOrNull() as BottleResponse?
        }.onFailure {
            logD(TAG) { "请求出错$it" }
        }.onSuccess {
            logD(TAG) { "请求漂流瓶数据成功" }
            it?.run {
                runCatching {
                    val c = entry.count
                    val cm = entry.maxCount
                    // nextRecoverAt is read as a UTC timestamp with milliseconds and a literal Z,
                    // and a missing value becomes 0L. A string in another shape makes parse throw,
                    // and the inner runCatching catches that before any row is written.
                    val recoverTime = entry.nextRecoverAt?.let { recoverTimeStr ->
                        val isoDateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        isoDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        isoDateFormat.parse(recoverTimeStr)?.time
                    } ?: 0L
                    val newData = RenleVelWidgetDbData(0, c, cm, recoverTime)
                    logD(TAG) { "批量更新漂流瓶数据" }
                    // Every stored row gets the same server values under its own id, so all placed
                    // widgets show the same counts; null entries are skipped.
                    dao.all.forEach { item ->
                        item?.apply {
                            val cDb = RenleVelWidgetDbData(
                                id = item.id,
                                count = newData.count,
                                maxCount = newData.maxCount,
                                nextRecoverAt = newData.nextRecoverAt,
                            )
                            dao.update(cDb)
                        }
                    }
                    data = newData
                }.onFailure {
                    logD(TAG) { "更新漂流瓶数据出错:$it" }
                }
            }
        }
        return data
    }

    override fun isSupportWidgetAppearance(): Boolean = true
    override suspend fun onRenderDefault(
        remoteViews: RemoteViews,
        widgetId: Int
    ) {
    }

    override suspend fun onRenderData(
        remoteViews: RemoteViews,
        data: RenleVelWidgetDbData,
        widgetId: Int
    ) {

    }

    private var lastRequestTime = 0L
    private val requestInterval = 30_000

    override suspend fun onRequest(widgetId: Int?) {

    }

    override var cachedData: RenleVelWidgetDbData? = null

    override suspend fun onRenderContent(
        remoteViews: RemoteViews,
        renderData: WidgetRenderData<RenleVelWidgetDbData>
    ) {
        val data = renderData.setting
        logD(TAG) { "当前使用数据：$data" }
        // 155 dp converted to pixels is used for both sides, so the drawn image is square.
        val width = DimenUtils.dipIntToPxInt(context, 155)
        val view = RenleVelView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                width,
                width,
            )
        }

        logD(TAG) { "设置颜色：$data" }
        // Common and Solid foregrounds both apply their colour; any other appearance, or none,
        // falls back to white.
        val fg = renderData.appearance?.foreground
        if (fg is WidgetForegroundAppearance.Common) {
            view.setColor(fg.color)
        } else if (fg is WidgetForegroundAppearance.Solid) {
            view.setColor(fg.color)
        } else {
            view.setColor(Color.WHITE)
        }

        data?.run {
            val progress = count
            val maxProgress = maxCount
            val recoverTime = nextRecoverAt ?: 0L
            view.apply {
                this.maxProgress = maxProgress
                this.currentProgress = progress
                this.animationStartTime = recoverTime
                binding.apply {
                    titleText.text = String.format(context.getString(2131886959), view.currentProgress)
                    // The subtitle shows --:-- when the count is full or the recovery time has
                    // passed, which includes the 0L used when no time was sent.
                    if (view.currentProgress == view.maxProgress || view.animationStartTime < System.currentTimeMillis()) {
                        subtitleText.text = "--:--"
                    } else {
                        logD { (System.currentTimeMillis() - view.animationStartTime) }
                        // Otherwise it shows whole minutes left, truncated by integer division:
                        // 150,000 ms remaining gives 2.
                        subtitleText.text =
                            String.format(
                                context.getString(2131886960),
                                (view.animationStartTime - System.currentTimeMillis()) / (1000 * 60)
                            )
                    }
                }
            }
        }

        // Render the view off-screen into a bitmap for the RemoteViews
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        )
        // Layout must follow measure and come before createBitmap. Until then view.width and
        // view.height are 0, and createBitmap rejects a zero size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        remoteViews.setImageViewBitmap(R.id.content, bitmap)

        val widgetId = renderData.widgetId
        // Tapping the image opens RenleVelDetailActivity with extras carrying the floater URL, web
        // sharing and toolbar off, and hybrid mode on.
        setClickAction(
            remoteViews,
            R.id.content,
            RenleVelDetailActivity::class.java,
            widgetId,
            0,
            widgetId,
            null,
            bundleOf(
                "url" to WebUrls.floaterUrl,
                "web_share" to false,
                "web_tool_bar" to false,
                "web_hybrid" to true
            ),
            false
        )

        with(WidgetUtils) { context.startWidgetServiceIfAllowed() }
    }

}
