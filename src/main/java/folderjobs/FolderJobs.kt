package folderjobs

import android.net.Uri
import folder.FolderEditorViewModel
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlin.coroutines.Continuation

// The folder editor's jobs in the suspend-lambda shape launchers run ((scope, continuation) -> result).

/** Sets the folder icon. */
class SaveIconJob(val viewModel: FolderEditorViewModel, val uri: Uri, val completion: Continuation<*>?) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        viewModel.saveIcon(uri)
        return Unit
    }
}

/** Adds an app to the folder. */
class AddAppJob(val viewModel: FolderEditorViewModel, val app: ApplicationData, val completion: Continuation<*>?) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        viewModel.addApp(app)
        return Unit
    }
}
