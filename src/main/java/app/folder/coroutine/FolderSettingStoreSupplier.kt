/*
 * Supplies the activity's own ViewModelStore and default CreationExtras, so view models obtained
 * through these are scoped to the activity.
 */
package app.folder.coroutine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.belvinor.android.box.ui.folder.FolderSettingActivity

private fun FolderSettingActivity.widgetStoreProducer(): ViewModelStore {
    return viewModelStore
}

private fun FolderSettingActivity.widgetExtrasProducer(): CreationExtras {
    return this@widgetExtrasProducer.defaultViewModelCreationExtras
}
