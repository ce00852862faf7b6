/*
 * Builds a PhotoWidgetData from the fragment's position, selected photos and photoName and from
 * the binding's title and subtitle fields, then saves it through the photo widget DAO's update.
 */
package app.widget.edit

import app.ui.helpers2.DialogHelper
import app.viewbinding.DetailSettingsBinding
import app.widget.data.PhotoWidgetData

class VelroZaUpdater(private val fragment: VelroZaWidgetFragment, private val binding: DetailSettingsBinding) {
    suspend fun update() {
        // 确保 ViewModel 已创建
        val viewModel = fragment.viewModel.value
        val db = DialogHelper.getInstance().database.photoWidgetDao()
        val id = fragment.position
        val path = fragment.selectedPhotos
        val viewPath = fragment.photoName
        val desc = binding.etSubtitle.text.toString()
        val title = binding.etTitle.text.toString()
        val widget = PhotoWidgetData()
        widget.id = id
        widget.name = "音频照片"
        widget.photoPaths = path
        widget.subtitle = desc
        widget.audioPath = viewPath
        widget.title = title
        // Type and size are fixed strings, so every row written here is tagged as a small
        // audio-photo widget.
        widget.type = "audio-photo"
        widget.size = "small"
        db.update(widget)
    }
}
