/*
 * Renders a 2x2 music widget, choosing artwork by a stored pattern and wiring clicks either to
 * activities or to broadcasts for background, play, next and previous. onRenderData and
 * onRenderDefault both look up the widget record by app widget id, use its position to fetch
 * IpodMusicWidgetData (or a default instance), and pass it to onRender. onRender sets the images
 * and padding, works out whether a track name is stored, and then, outside request mode, calls
 * setOnClickAction. The noMusic field is written by onRender and read by setOnClickAction, so it
 * must be set before the click wiring runs.
 */
package io.belvinor.android.box.widget.music

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Size
import android.widget.RemoteViews
import app.widget9.BaseWidget
import dimen.DimenUtils
import app.widget.data.ClickActionType
import app.widget.data.IpodMusicWidgetData
import helper.ResourceHelper
import app.widget8.IntentFactory
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.IpodMusicSettingActivity
import io.belvinor.android.box.ui.music.MusicJumpActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import kotlin.math.min
import app.widget.music.MusicPreviewData
import app.widget.music.MusicSettingIntentFactory2
import app.db.migration.WidgetRepository
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import utils.toggleNotificationListener

internal class IpodMusic2x2Widget(context: Context) : BaseWidget<String>(context, Common2x2WidgetProvider::class, R.layout.ipod_music_2x2_layout, "ipod-music") {
    override val requireVipClickIntentFactory: IntentFactory = MusicSettingIntentFactory2(arrayOf(), 0)

    companion object {

        // onRender compares only against PATTERN_LIGHT, so PATTERN_DARK, an empty pattern or any
        // other value all take the else branch.
        const val PATTERN_DARK = "DARK"
        const val PATTERN_LIGHT = "LIGHT"
    }

    override var cachedData: String? = null
    /**
     * Set on the first render and never reset here, so the notification listener toggle runs at
     * most once per widget instance.
     */
    private var isToggle = false
    /**
     * Holds the result of the latest onRender; setOnClickAction uses it to choose between the
     * no-music jump and the playback controls.
     */
    private var noMusic = false

    /**
     * cachedSize defaults to getWidgetSize(id), evaluated at each call; a null size is treated as
     * 0 by 0 in the padding check below.
     */
    private suspend fun onRender(
        remoteViews: RemoteViews,
        id: Int,
        isRequest: Boolean = false,
        data: IpodMusicWidgetData,
        previewData: MusicPreviewData? = null,
        cachedSize: Size? = getWidgetSize(id)
    ) {
        if (!isToggle) {
            isToggle = true
            context.toggleNotificationListener()
        }
        val pattern = data.pattern
        if (pattern == PATTERN_LIGHT) {
            remoteViews.setImageViewResource(R.id.image, R.drawable.music_dark)
            remoteViews.setImageViewResource(R.id.ivPlay, R.drawable.play_dark)
        } else {
            remoteViews.setImageViewResource(R.id.image, R.drawable.music_light)
            remoteViews.setImageViewResource(R.id.ivPlay, R.drawable.play)
        }
        ResourceHelper.log(null) {
            "IpodMusic2x2Widget ${min(cachedSize?.width ?: 0, cachedSize?.height ?: 0)} ${DimenUtils.dpToPx(context, 140)}"
        }
        // Small widgets get a tighter padding
        if (min(cachedSize?.width ?: 0, cachedSize?.height ?: 0) <= DimenUtils.dpToPx(context, 140)) {
            // A null size counts as 0 and is always padded; e.g. if 140 dp comes to 280 px, a
            // 400x260 widget has min 260 ≤ 280 and gets the 5 dp padding on every side.
            val padding = DimenUtils.dpToPx(context, 5)
            remoteViews.setViewPadding(R.id.layout, padding, padding, padding, padding)
        }
        // Request mode takes the preview name (empty if there is no preview), while normal renders
        // read the stored notification track name.
        val musicName = if (isRequest) {
            previewData?.name ?: ""
        } else {
            AppPrefs.getPrefString("", "key_notification_music_name")
        }
        // Only a missing stored track name outside a request counts as no music
        noMusic = musicName.isEmpty() && !isRequest
        // In request mode no click actions are set and noMusic stays false.
        if (isRequest.not()) {
            setOnClickAction(remoteViews, data, id)
        }
    }

    private fun setOnClickAction(remoteViews: RemoteViews, data: IpodMusicWidgetData, id: Int) {
        if (noMusic) {
            // With no stored track, the whole background opens MusicJumpActivity in a new task,
            // and no play, next or previous intents are attached.
            val flag = WidgetConstants.getRequestFlag()
            remoteViews.setClickAction(
                android.R.id.background,
                MusicJumpActivity::class.java,
                flags = flag or PendingIntent.FLAG_UPDATE_CURRENT or Intent.FLAG_ACTIVITY_NEW_TASK,
                appWidgetId = id,
                dataId = data.id
            )
        } else {
            // WIDGET_APP opens the settings activity on a background tap; any other click type
            // sends a background-click broadcast to this widget's provider.
            if (data.clickActionType == ClickActionType.WIDGET_APP) {
                remoteViews.setClickAction(
                    android.R.id.background,
                    IpodMusicSettingActivity::class.java,
                    appWidgetId = id,
                    dataId = data.id
                )
            } else {
                val flag = WidgetConstants.getRequestFlag()
                val intent = Intent(context, provider())
                intent.action = "io.belvinor.android.box.widget.music.ACTION_WIDGET_BG_CLICK"
                // Every broadcast here uses remoteViews.layoutId as request code, so the
                // PendingIntents stay distinct only because their intent actions differ.
                remoteViews.setOnClickPendingIntent(
                    android.R.id.background,
                    PendingIntent.getBroadcast(
                        context,
                        remoteViews.layoutId,
                        intent,
                        flag or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            // Play, next and previous are wired only when a track name exists, each as a broadcast
            // to the provider with its own action.
            var flag = WidgetConstants.getRequestFlag()
            var intent = Intent(context, provider())
            intent.action = "io.belvinor.android.box.widget.music.MUSIC_PLAY_CLICK"
            remoteViews.setOnClickPendingIntent(
                R.id.play,
                PendingIntent.getBroadcast(context, remoteViews.layoutId, intent, flag or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            flag = WidgetConstants.getRequestFlag()
            intent = Intent(context, provider())
            intent.action = "io.belvinor.android.box.widget.music.ACTION_MUSIC_NEXT_CLICK"
            remoteViews.setOnClickPendingIntent(
                R.id.next,
                PendingIntent.getBroadcast(context, remoteViews.layoutId, intent, flag or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            flag = WidgetConstants.getRequestFlag()
            intent = Intent(context, provider())
            intent.action = "io.belvinor.android.box.widget.music.ACTION_MUSIC_PREVIOUS_CLICK"
            remoteViews.setOnClickPendingIntent(
                R.id.previous,
                PendingIntent.getBroadcast(context, remoteViews.layoutId, intent, flag or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
    }

    /**
     * Returns an empty string when no music record is found for this id.
     */
    override fun pattern(appWidgetId: Int): String {
        return WidgetRepository.getIpodMusicById(appWidgetId)?.pattern.orEmpty()
    }

    override fun needPartiallyUpdateAppWidget(): Boolean {
        return true
    }

    override suspend fun onRenderData(remoteViews: RemoteViews, entity: String, appWidgetId: Int) {
        // The record's position is used as the music data id; a missing record gives -1, and a
        // missing music entry falls back to IpodMusicWidgetData().
        val countWidgetData = WidgetRepository.getWidgetByAppWidgetId(appWidgetId)
        onRender(
            remoteViews,
            appWidgetId,
            false,
            WidgetRepository.getIpodMusicById(countWidgetData?.position ?: -1) ?: IpodMusicWidgetData()
        )
    }

    /**
     * Same lookup as onRenderData, so default and data renders produce the same views.
     */
    override suspend fun onRenderDefault(remoteViews: RemoteViews, widgetId: Int) {
        val countWidgetData = WidgetRepository.getWidgetByAppWidgetId(widgetId)
        onRender(
            remoteViews,
            widgetId,
            false,
            WidgetRepository.getIpodMusicById(countWidgetData?.position ?: -1) ?: IpodMusicWidgetData()
        )
    }

    override suspend fun onRequest(widgetId: Int?) {
    }

    override fun widgetFamily(): String {
        return "small"
    }

    override fun widgetType(): String {
        return "ipod-music"
    }
}
