/*
 * Renders the small (2x2) share-music widget on top of BaseWidget. queryWidgetData asks the lazily
 * built MusicWidgetRenderer for the record tied to a widget id. onRenderContent hands that record,
 * the views and the family "small" to the same renderer, then makes the content area open
 * ShareMusicFlowActivity. onRequest, onRenderDefault and onRenderData are empty, so
 * onRenderContent is the only place these views get filled.
 */
package io.belvinor.android.box.widget.sharemusic

import android.content.Context
import android.widget.RemoteViews
import app.widget.bitmap.MusicWidgetRenderer
import app.widget.alive.WidgetDrawer
import app.widget.data.ShareMusicWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.sharemusic.ShareMusicFlowActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

/**
 *类型用途: 音乐{ 2x2 }
 */
class CommonShareMusic2x2Widget(context: Context) :
    BaseWidget<ShareMusicWidgetDbData>(
        context,
        Common2x2WidgetProvider::class,
        R.layout.widget_layout_share_music,
        "share-music"
    ) {

    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(
        this,
        context,
        10
    )

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "share-music"
    }

    /**
     * Built on first use by queryWidgetData or onRenderContent, then reused by this instance.
     */
    val renderHelper: MusicWidgetRenderer by lazy {
        MusicWidgetRenderer()
    }

    /**
     * createRenderHelper returns a new renderer on every call; it never hands out the lazy
     * renderHelper above.
     */
    companion object {
        /** The renderHelper initializer (widget11 MessageProvider kinds 17 and 18 call it). */
        @JvmStatic
        fun createRenderHelper(): MusicWidgetRenderer = MusicWidgetRenderer()
    }

    override var cachedData: ShareMusicWidgetDbData? = null
        private set

    override suspend fun onRequest(requestId: Int?) {
    }

    override suspend fun queryWidgetData(widgetId: Int): ShareMusicWidgetDbData? {
        return renderHelper.loadShareMusic(widgetId)
    }

    override suspend fun onRenderContent(
        views: RemoteViews,
        renderData: WidgetRenderData<ShareMusicWidgetDbData>
    ) {
        // With no stored setting the method returns before touching the views, so neither content
        // nor click action is set.
        val data = renderData.setting ?: return
        renderHelper.updateRemoteViews(context, data, views, widgetFamily())
        setClickAction(
            views,
            R.id.content,
            ShareMusicFlowActivity::class.java,
            renderData.widgetId,
            201326592,
            renderData.widgetId,
            data.id
        )
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: ShareMusicWidgetDbData, size: Int) {
    }
}
