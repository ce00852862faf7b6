/*
 * Renders a 4x2 home-screen trend widget by building an ordinary view hierarchy off-screen,
 * drawing it into a bitmap and handing that bitmap to the widget's RemoteViews. queryWidgetData
 * loads the widget's stored row and starts a throttled refresh for its source. onRenderContent
 * then reads that source's cached response from preferences, picks one of two layouts by source
 * key, styles it, draws it at a fixed 329x155 dp and rounds its corners in loadBitmap. Because the
 * content is only a picture, clicks are wired on RemoteViews ids: four source-switch broadcasts
 * and one button that opens the detail screen.
 */
package io.belvinor.android.box.widget.trend

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import dimen.DimenUtils
import app.widget.data.TrendWidgetDbData
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Trend
import io.belvinor.android.box.data.TrendRepository
import io.belvinor.android.box.data.TrendResponse
import io.belvinor.android.box.ui.TrendDetailActivity
import io.belvinor.android.box.widget.clock.Base4x2Widget
import json.JsonUtils
import app.explore3.AppPrefs
import app.widget8.WidgetRenderData
import app.db.migration.WidgetRepository
import resources.ResourceHelper
import app.throttle.RequestThrottle

/**
 * Passes the widget's RemoteViews layout and the "trend" key to the base class; the content drawn
 * below lands in that layout's R.id.content image.
 */
class Trend4x2Widget(context: Context) : Base4x2Widget<TrendWidgetDbData>(
    context, R.layout.widget_trend_4x2, "trend"
) {

    /**
     * Builds the picture first and attaches the click handlers afterwards. Every handler uses
     * renderData.widgetId and dbData.id, so both must belong to the same widget row.
     */
    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<TrendWidgetDbData>,
    ) {
        // With no stored setting the method returns before touching views, so nothing is drawn and
        // no clicks are attached.
        val dbData = renderData.setting ?: return
        val widgetId = renderData.widgetId
        val source = dbData.dataSource
        // The cache key is built from the source string, so each source has its own cached JSON.
        // Switching source reads a different entry, and it may be absent until the refresh started
        // in queryWidgetData has stored it.
        val json: String = AppPrefs.get("", "key_widget_trend_data_${source}")
        // 没有缓存数据时使用默认热搜
        val response: TrendResponse = JsonUtils.get().fromJson(TrendResponse::class.java, json)
            ?.takeIf { !it.data.isNullOrEmpty() }
            ?: TrendResponse(
                listOf(
                    Trend(title = "专家称人民币12月可能进入正式升值通道"),
                    Trend(title = "警号043940由牺牲民警女儿重启"),
                    Trend(title = "央媒称该管管所谓的明星祝福视频了"),
                    Trend(title = "都美竹写手"),
                    Trend(title = "白敬亭工作室辟谣"),
                    Trend(title = "曾志伟回应拍片为缅北诈骗头目庆生"),
                    Trend(title = "国内小区寿命有多短"),
                )
            )
        // Two source keys go to the shared grid layout and two to their own two-title layouts. Any
        // other key yields a blank View, which still passes through measure and draw and gives an
        // empty picture.
        val contentView = when (source) {
            "weibo" -> inflateSourceLayout(dbData, response)
            "zhihu" -> inflateTrendLayout(R.layout.layout_trend_zhihu, dbData, response)
            "bilibili" -> inflateSourceLayout(dbData, response)
            "36kr" -> inflateTrendLayout(R.layout.layout_trend_36kr, dbData, response)
            else -> View(context)
        }

        // These must equal the target size in loadBitmap; otherwise the drawn content is scaled or
        // cropped when it is copied into the rounded bitmap.
        val width: Int = DimenUtils.dp2px(context, 329)
        val height: Int = DimenUtils.dp2px(context, 155)

        // The view was inflated with no parent and is never attached to a window, so nothing
        // measures it. Without this exact measure and the layout call below, its width and height
        // stay 0, and Bitmap.createBitmap rejects a zero size.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )

        contentView.layout(0, 0, contentView.measuredWidth, contentView.measuredHeight)

        // Uses the laid-out size; with EXACTLY specs this is the same 329x155 dp converted to
        // pixels.
        val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
        contentView.draw(Canvas(bitmap))
        // Hands off to loadBitmap, which does not draw this bitmap directly but copies it through
        // a rounded-corner clip.
        loadBitmap(views, bitmap)

        // 数据源按钮 & 查看热搜详情按钮点击
        views.setOnClickPendingIntent(
            R.id.trend_data_source_weibo,
            Intent("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_WEIBO").setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES).apply {
                    // The receiver gets the database row id, not the app widget id, under the "id"
                    // extra.
                    putExtra("id", dbData.id)
                }.let {
                    // All four broadcasts share widgetId as the request code. They stay separate
                    // PendingIntents because their actions differ. FLAG_UPDATE_CURRENT rewrites
                    // the "id" extra on any existing match, and FLAG_IMMUTABLE stops the launcher
                    // from changing the intent.
                    PendingIntent.getBroadcast(
                        context, widgetId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
        )
        // Same pattern as the handler above with a different action string. The target id must
        // exist in the RemoteViews layout, not only in the inflated content, because that content
        // reaches the screen only as a bitmap.
        views.setOnClickPendingIntent(
            R.id.trend_data_source_zhihu,
            Intent("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_ZHIHU").setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES).apply {
                    putExtra("id", dbData.id)
                }.let {
                    PendingIntent.getBroadcast(
                        context, widgetId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
        )
        views.setOnClickPendingIntent(
            R.id.trend_data_source_36kr,
            Intent("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_36KR").setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES).apply {
                    putExtra("id", dbData.id)
                }.let {
                    PendingIntent.getBroadcast(
                        context, widgetId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
        )
        views.setOnClickPendingIntent(
            R.id.trend_data_source_bilibili,
            Intent("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_BILIBILI").setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES).apply {
                    putExtra("id", dbData.id)
                }.let {
                    PendingIntent.getBroadcast(
                        context, widgetId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
        )
        // setClickAction comes from the base class or an extension. Here it opens the detail
        // activity for this widget and row, passing the page address for the current source
        // together with display options.
        views.setClickAction(
            R.id.more,
            TrendDetailActivity::class.java,
            appWidgetId = widgetId,
            dataId = dbData.id,
            extras = bundleOf(
                "url" to "https://rebang.today/?tab=${source}", // 网页地址
                "web_share" to false, // false web页面不展示分享按钮
                "web_tool_bar" to false, // false web页面不展示工具栏
                "web_hybrid" to true,
            )
        )
        return
    }

    /**
     * Looks up a descendant by id and fails at once with the resource name if it is missing. A
     * layout change that drops an id therefore throws during rendering rather than silently
     * skipping a view.
     */
    private inline fun <reified T : View> View.findRequired(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(
                id
            )
        )
    }

    /**
     * Builds the two-title layout used for two of the sources. The layout's root must be a
     * ConstraintLayout, because the cast below throws otherwise.
     */
    private fun inflateTrendLayout(
        @LayoutRes layoutId: Int,
        dbData: TrendWidgetDbData,
        trendResponse: TrendResponse,
    ): View {
        // Inflating with a null parent ignores the root's XML layout params; size comes only from
        // the measure specs applied in onRenderContent.
        val contentView = LayoutInflater.from(context).inflate(layoutId, null, false)

        val baseLine = contentView.findRequired<View>(R.id.base_line)
        val source36kr = contentView.findRequired<ImageView>(R.id.data_source_36kr)
        val sourceBilibili = contentView.findRequired<ImageView>(R.id.data_source_bilibili)
        val bg = contentView.findRequired<ImageView>(R.id.bg)
        val sourceWeibo = contentView.findRequired<ImageView>(R.id.data_source_weibo)
        val sourceZhihu = contentView.findRequired<ImageView>(R.id.data_source_zhihu)
        val linear36kr = contentView.findRequired<LinearLayout>(R.id.trend_data_source_36kr)
        val linearBilibili = contentView.findRequired<LinearLayout>(R.id.trend_data_source_bilibili)
        val linearWeibo = contentView.findRequired<LinearLayout>(R.id.trend_data_source_weibo)
        val linearZhihu = contentView.findRequired<LinearLayout>(R.id.trend_data_source_zhihu)
        // 仅校验布局中存在该视图
        contentView.findRequired<LinearLayout>(R.id.content_grid)
        val source36krText = contentView.findRequired<TextView>(R.id.data_source_36kr_text)
        val sourceBilibiliText = contentView.findRequired<TextView>(R.id.data_source_bilibili_text)
        val title1 = contentView.findRequired<TextView>(R.id.title1)
        val title2 = contentView.findRequired<TextView>(R.id.title2)
        val sourceWeiboText = contentView.findRequired<TextView>(R.id.data_source_weibo_text)
        val sourceZhihuText = contentView.findRequired<TextView>(R.id.data_source_zhihu_text)
        val root = contentView as ConstraintLayout
        // Only "light" and "dark" change anything; any other style keeps the colours and images
        // defined in the XML.
        when (dbData.style) {
            "light" -> {
                root.setBackgroundResource(R.color.white)
                sourceWeibo.setImageResource(R.drawable.ic_data_source_weibo_light)
                sourceZhihu.setImageResource(R.drawable.ic_data_source_zhihu_light)
                source36kr.setImageResource(R.drawable.ic_data_source_zhihu_light)
                sourceBilibili.setImageResource(R.drawable.ic_data_source_bilibili_light)
                sourceBilibiliText.setTextColor(context.getColor(R.color.colorTextPrimary))
                sourceWeiboText.setTextColor(context.getColor(R.color.colorTextPrimary))
                sourceZhihuText.setTextColor(context.getColor(R.color.colorTextPrimary))
                source36krText.setTextColor(context.getColor(R.color.colorTextPrimary))
                baseLine.setBackgroundColor(context.getColor(R.color.colorDefault))
                bg.setImageResource(R.drawable.widget_bg_trend_light)
            }

            "dark" -> {
                sourceZhihu.setImageResource(R.drawable.ic_data_source_zhihu_dark)
                sourceBilibili.setImageResource(R.drawable.ic_data_source_bilibili_dark)
                source36kr.setImageResource(R.drawable.ic_data_source_zhihu_dark)
                sourceWeibo.setImageResource(R.drawable.ic_data_source_weibo_dark)
                root.setBackgroundResource(R.color.colorBackgroundDark)
                sourceBilibiliText.setTextColor(context.getColor(R.color.white))
                sourceWeiboText.setTextColor(context.getColor(R.color.white))
                sourceZhihuText.setTextColor(context.getColor(R.color.white))
                source36krText.setTextColor(context.getColor(R.color.white))
                baseLine.setBackgroundColor(context.getColor(R.color.colorTextPrimary))
                bg.setImageResource(R.drawable.widget_bg_trend_dark)
            }
        }
        val titles = listOf(title1, title2)
        // take(2) keeps the index within the two title views. With one trend, title2 keeps its XML
        // text; with null data, neither title changes. In the fallback list of seven, only the
        // first two are shown.
        trendResponse.data?.take(2)?.forEachIndexed { i, trend ->
            titles[i].text = trend.title
            titles[i].setTextColor(
                context.getColor(
                    if (dbData.style == "light") R.color.colorTextPrimary else R.color.white
                )
            )
        }
        // The tab for the current source shows its icon, and the other three tabs are dimmed to
        // 25% alpha. For example, the first key leaves the first tab at full opacity and dims the
        // other three. An unknown key changes nothing.
        when (dbData.dataSource) {
            "weibo" -> {
                sourceWeibo.isVisible = true
                linear36kr.alpha = 0.25f
                linearBilibili.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }

            "zhihu" -> {
                sourceZhihu.isVisible = true
                linear36kr.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearBilibili.alpha = 0.25f
            }

            "bilibili" -> {
                sourceBilibili.isVisible = true
                linear36kr.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }

            "36kr" -> {
                source36kr.isVisible = true
                linearBilibili.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }
        }
        return root
    }

    /**
     * Builds the grid layout shared by the remaining two sources. It uses the same styling and tab
     * dimming as inflateTrendLayout, but fills a GridLayout with item rows instead of two fixed
     * titles.
     */
    private fun inflateSourceLayout(
        dbData: TrendWidgetDbData,
        trendResponse: TrendResponse,
    ): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_trend, null, false)

        val source36kr = contentView.findRequired<ImageView>(R.id.data_source_36kr)
        val sourceBilibili = contentView.findRequired<ImageView>(R.id.data_source_bilibili)
        val bg = contentView.findRequired<ImageView>(R.id.bg)
        val sourceWeibo = contentView.findRequired<ImageView>(R.id.data_source_weibo)
        val sourceZhihu = contentView.findRequired<ImageView>(R.id.data_source_zhihu)
        val linear36kr = contentView.findRequired<LinearLayout>(R.id.trend_data_source_36kr)
        val linearBilibili = contentView.findRequired<LinearLayout>(R.id.trend_data_source_bilibili)
        val linearWeibo = contentView.findRequired<LinearLayout>(R.id.trend_data_source_weibo)
        val linearZhihu = contentView.findRequired<LinearLayout>(R.id.trend_data_source_zhihu)
        val contentGrid = contentView.findRequired<GridLayout>(R.id.content_grid)
        val source36krText = contentView.findRequired<TextView>(R.id.data_source_36kr_text)
        val sourceBilibiliText = contentView.findRequired<TextView>(R.id.data_source_bilibili_text)
        val sourceWeiboText = contentView.findRequired<TextView>(R.id.data_source_weibo_text)
        val sourceZhihuText = contentView.findRequired<TextView>(R.id.data_source_zhihu_text)
        val root = contentView as ConstraintLayout
        when (dbData.style) {
            "light" -> {
                root.setBackgroundResource(R.color.white)
                sourceWeibo.setImageResource(R.drawable.ic_data_source_weibo_light)
                sourceZhihu.setImageResource(R.drawable.ic_data_source_zhihu_light)
                source36kr.setImageResource(R.drawable.ic_data_source_zhihu_light)
                sourceBilibili.setImageResource(R.drawable.ic_data_source_bilibili_light)
                sourceBilibiliText.setTextColor(context.getColor(R.color.colorTextPrimary))
                sourceWeiboText.setTextColor(context.getColor(R.color.colorTextPrimary))
                sourceZhihuText.setTextColor(context.getColor(R.color.colorTextPrimary))
                source36krText.setTextColor(context.getColor(R.color.colorTextPrimary))
                bg.setImageResource(R.drawable.widget_bg_trend_light)
            }

            "dark" -> {
                sourceZhihu.setImageResource(R.drawable.ic_data_source_zhihu_dark)
                sourceBilibili.setImageResource(R.drawable.ic_data_source_bilibili_dark)
                source36kr.setImageResource(R.drawable.ic_data_source_zhihu_dark)
                sourceWeibo.setImageResource(R.drawable.ic_data_source_weibo_dark)
                root.setBackgroundResource(R.color.colorBackgroundDark)
                sourceBilibiliText.setTextColor(context.getColor(R.color.white))
                sourceWeiboText.setTextColor(context.getColor(R.color.white))
                sourceZhihuText.setTextColor(context.getColor(R.color.white))
                source36krText.setTextColor(context.getColor(R.color.white))
                bg.setImageResource(R.drawable.widget_bg_trend_dark)
            }
        }

        // The first source key gets its own corner icon, and every other key gets the second one,
        // including keys that never reach this method.
        val topIconRes = when (dbData.dataSource) {
            "weibo" -> R.drawable.ic_data_source_weibo_item
            else -> R.drawable.ic_data_source_bilibili_item
        }
        //设置layout
        contentGrid.rowCount = 4
        // 4 rows by 2 columns gives 8 cells: at most 7 trend items plus the icon added after the
        // loop. With 7 items the icon lands in the last cell (row 3, column 1); with fewer items
        // it moves up into the next free cell.
        contentGrid.columnCount = 2

        // Items are added in list order, filling each row left to right before moving down.
        trendResponse.data?.take(7)?.forEach { trend ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_trend, contentGrid, false)
            val image = item.findRequired<ImageView>(R.id.title_icon)
            val title = item.findRequired<TextView>(R.id.title)
            // Four label values each map to a badge drawable; any other or null label leaves
            // whatever image the item layout defines.
            when (trend.label_name) {
                "新" -> image.setImageResource(R.drawable.ic_item_label_new)
                "沸" -> image.setImageResource(R.drawable.ic_item_label_burst)
                "热" -> image.setImageResource(R.drawable.ic_item_label_hot)
                "爆" -> image.setImageResource(R.drawable.ic_item_label_up)
            }

            title.text = trend.title
            title.setTextColor(
                context.getColor(
                    if (dbData.style == "light") R.color.colorTextPrimary else R.color.white
                )
            )
            // The item layout's root must be a LinearLayout, or this cast throws.
            contentGrid.addView(item as LinearLayout)
        }

        // Added after the trend items, so it always takes the cell that follows the last item.
        ImageView(context).apply {
            setImageResource(topIconRes)
        }.let { contentGrid.addView(it) }

        when (dbData.dataSource) {
            "weibo" -> {
                sourceWeibo.isVisible = true
                linear36kr.alpha = 0.25f
                linearBilibili.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }

            "zhihu" -> {
                sourceZhihu.isVisible = true
                linear36kr.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearBilibili.alpha = 0.25f
            }

            "bilibili" -> {
                sourceBilibili.isVisible = true
                linear36kr.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }

            "36kr" -> {
                source36kr.isVisible = true
                linearBilibili.alpha = 0.25f
                linearWeibo.alpha = 0.25f
                linearZhihu.alpha = 0.25f
            }
        }

        return root
    }

    /**
     * Creates a fresh 329x155 dp bitmap and copies the content into it through a rounded-rectangle
     * clip of the widget_content_radius dimension, so the corners outside the clip stay
     * transparent.
     */
    private fun loadBitmap(views: RemoteViews, bm: Bitmap) {
        val radius = ResourceHelper.getDimension(context, R.dimen.widget_content_radius)
        val bitmap = Bitmap.createBitmap(
            DimenUtils.dp2px(context, 329), DimenUtils.dp2px(context, 155), Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).apply {
            // width and height here are the Canvas's, which match the new bitmap, so the rounded
            // rectangle covers the whole picture.
            val path = Path().apply {
                addRoundRect(
                    0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW
                )
            }
            // save/restore in try/finally removes the clip even if drawing throws. The canvas is
            // discarded afterwards, so this only matters if more drawing is added after the call.
            val saveCount = save()
            clipPath(path)
            try {
                drawBitmapCenterCrop(bm)
            } finally {
                restoreToCount(saveCount)
            }
        }
        // The rounded bitmap replaces the image in the widget's R.id.content view; the original
        // content bitmap is not used after this.
        views.setImageViewBitmap(R.id.content, bitmap)
    }

    /**
     * Loads the widget's row and, when it has a non-empty source, asks RequestThrottle to run
     * TrendRepository.refresh for that source. The throttle key contains the source, so each
     * source keeps its own timer. With a window of 30 * 60 * 1000 = 1,800,000 ms, a second call
     * for the same source within that time should not trigger another refresh.
     */
    override suspend fun queryWidgetData(widgetId: Int): TrendWidgetDbData? {
        val dbData = WidgetRepository.instance.database.trendWidgetDao().findById(widgetId)
        val source = dbData?.dataSource
        if (!source.isNullOrEmpty()) {
            RequestThrottle.throttleRequest(
                "key_last_trend_request_time_${source}", 30 * 60 * 1000L, // 30mins
            ) {
                TrendRepository.refresh(source)
            }
        }
        // Returns the row whether or not a refresh ran; a null row leads onRenderContent to return
        // early.
        return dbData
    }

    /**
     * Reports the stored style for the widget, or an empty string when no row exists.
     */
    override fun pattern(widgetId: Int): String {
        val dbData = WidgetRepository.instance.database.trendWidgetDao().findById(widgetId)
        return dbData?.style ?: ""
    }

}
