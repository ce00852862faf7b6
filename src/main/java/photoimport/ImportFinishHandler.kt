package photoimport

import android.content.Context
import io.belvinor.android.box.data.VelroZaImportData
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView

/** After the import's files are downloaded: the paths are kept and the import dialog closes. */
class ImportFinishHandler(
    val kind: Int,
    val context: Context,
    val dialog: VelroZaShareOrImportDialogView,
    val data: VelroZaImportData?
) : (String, String) -> Any? {
    var audioPath: String? = null
    var photoPath: String? = null

    override fun invoke(audio: String, photo: String): Any? {
        audioPath = audio
        photoPath = photo
        dialog.ivCloseClickListener.invoke()
        return Unit
    }
}
