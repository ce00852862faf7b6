/*
 * Holds the state of the publish-settings page: the photo path, whether the camera took it, the
 * title and the visibility. Page setup is delegated to PublishPageHandler instances built with 2
 * and 3.
 */
package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.TitleBarBinding

class AlbumPublishSettingsFragment : BaseBindingFragment<TitleBarBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> TitleBarBinding = PublishReadyInflater
    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return PageType.ALBUM_PUBLISH
    }

    override fun createBindingCallback(): PublishPageHandler {
        return PublishPageHandler(this, 2)
    }

    override fun createAltTrackingParams(): PublishPageHandler {
        return PublishPageHandler(this, 3)
    }

    /** The photo to publish and whether the camera took it; read from the arguments (PublishPageHandler 3). */
    var imagePath = ""
    var isFromCamera = true

    /**
     * The title starts empty and the visibility starts public until something changes them.
     */
    var title = ""
    var isPublic = true
}
