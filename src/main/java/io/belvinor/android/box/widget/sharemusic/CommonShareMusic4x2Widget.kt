/*
 * Renders the medium (4x2) share-music widget. It shares the layout, type name and data loading
 * with the 2x2 variant. It differs in its provider, the "medium" family string and the number
 * passed to WidgetDrawer. queryWidgetData loads the widget's record through MusicWidgetRenderer.
 * onRenderContent lets the same renderer fill the views for "medium", then binds the content area
 * to ShareMusicFlowActivity. onRequest and the other render hooks do nothing.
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
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

/**
 *类型用途: 音乐 { 4x2 }
 */
class CommonShareMusic4x2Widget(context: Context) :
    BaseWidget<ShareMusicWidgetDbData>(
        context,
        Common4x2WidgetProvider::class,
        R.layout.widget_layout_share_music,
        "share-music"
    ) {
    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(
        this,
        context,
        11
    )

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    /**
     * onRenderContent forwards this value to updateRemoteViews; it is the only size hint the
     * renderer receives from this class.
     */
    override fun widgetFamily(): String {
        return "medium"
    }

    override fun widgetType(): String {
        return "share-music"
    }

    val renderHelper: MusicWidgetRenderer by lazy {
        MusicWidgetRenderer()
    }

    companion object {
        /** The renderHelper initializer (widget11 MessageProvider kinds 17 and 18 call it). */
        @JvmStatic
        fun createRenderHelper(): MusicWidgetRenderer = MusicWidgetRenderer()
    }

    /**
     * The setter is private, so other classes can read the cache but only this class can replace
     * it.
     */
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
        // A null setting ends rendering early and leaves the click target unbound.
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
