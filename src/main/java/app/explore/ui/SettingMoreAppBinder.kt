/*
 * Binds a "more apps" settings row and handles its click; the constructor used decides the kind.
 * Binding (kind 0) fills the two texts, queues a Coil request for the icon and installs a kind 1
 * binder as the click listener. That binder opens the app link and records an app_download_click
 * event.
 */
package app.explore.ui

import app.explore3.ActivityLauncher
import app.explore3.setClickListenerSafe
import app.viewbinding.TitleSubtitleBinding
import coil.target.ImageViewTarget
import io.belvinor.android.box.BuildConfig
import image.loader.ImageLoaderHolder
import coil.request.ImageRequest
import io.belvinor.android.box.data.SettingMoreAppData
import util.DimenUtils

class SettingMoreAppBinder : Function1<Any?, Any?> {

    val kind: Int
    val appData: SettingMoreAppData
    /**
     * Supplies the context for launching and tracking when the row is clicked.
     */
    val callback: MoreAppItemBinder

    // Binds a "more apps" list item
    constructor(appData: SettingMoreAppData, callback: MoreAppItemBinder) {
        kind = 0
        this.appData = appData
        this.callback = callback
    }

    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val binding = obj as TitleSubtitleBinding

                binding.subtitleView.text = appData.title
                binding.titleView.text = appData.content

                // The request is enqueued, so the icon arrives later in iconView through
                // ImageViewTarget; a null icon is left for Coil to handle.
                val image = appData.icon

                ImageLoaderHolder.getImageLoader(binding.iconView.context).enqueue(
                    ImageRequest.Builder(binding.iconView.context)
                        .data(image)
                        .target(ImageViewTarget(binding.iconView))
                        .build()
                )

                binding.rootLayout.setClickListenerSafe(SettingMoreAppBinder(callback, appData))
            }

            else -> {
                val ctx = callback.context
                BuildConfig.RELEASE_GOOGLE_PLAY
                val webUrl = appData.link
                ActivityLauncher.launch(ctx, 4, webUrl)
                // Tracking is skipped when no trackable is found for the context; the link has
                // already been opened by then.
                val tracker = DimenUtils.getWidgetTrackable(callback.context)
                if (tracker != null) {
                    DimenUtils.trackClick(
                        "app_download_click",
                        tracker,
                        SettingMoreAppTracker(appData = appData, kind = 0)
                    )
                }
            }
        }
        return Unit
    }

    // Handles a click on the item: opens the app link and tracks it
    constructor(callback: MoreAppItemBinder, appData: SettingMoreAppData) {
        kind = 1
        this.callback = callback
        this.appData = appData
    }
}
