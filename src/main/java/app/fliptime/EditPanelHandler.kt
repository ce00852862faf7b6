/*
 * Acts as a one-argument callback whose behavior is fixed by caseId: case 0 flips the edit panel
 * between shown and gone, and any other case treats the argument as a photo path, applies it as
 * the background and stores it.
 */
package app.fliptime

import android.view.View
import app.image.ImageLoader
import io.belvinor.android.box.databinding.FragmentStandbyPictureTimeBinding
import app.widget.edit.PhotoActionLambda
import app.explore3.AppPrefs

/**
 * Standby picture handlers:
 * 0 - toggles the edit panel on click
 * else - applies a picked photo path as background and stores it
 */
internal class EditPanelHandler(
    private val binding: FragmentStandbyPictureTimeBinding,
    private val caseId: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseId) {
            0 -> {
                binding.managerView.visibility =
                    if (binding.managerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            else -> {
                val path = p1 as String
                // An empty path is ignored, which leaves the panel, the background and the stored
                // preference unchanged.
                if (path.length > 0) {
                    binding.managerView.visibility = View.GONE
                    ImageLoader.loadImage(binding.ivBackground, path, PhotoActionLambda(25))
                    AppPrefs.putPref("key_standby_picture_time_selected_photo_path", path)
                }
            }
        }
    }
}
