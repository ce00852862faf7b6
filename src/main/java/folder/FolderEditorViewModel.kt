package folder

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.flow.MutableStateFlow

/** The folder editor: the folder's icon and its apps. */
class FolderEditorViewModel : ViewModel() {
    val iconUri = MutableStateFlow<Uri?>(null)
    val apps = mutableStateListOf<ApplicationData>()

    fun saveIcon(uri: Uri) {
        iconUri.value = uri
    }

    fun addApp(app: ApplicationData) {
        if (apps.none { it.appPackage == app.appPackage }) apps.add(app)
    }
}
