package app.bluetooth.ui

/**
 * Kotlin callers' copy of DialogUiState: each flag keeps its current value unless given.
 */
fun DialogUiState.copy(
    showDeviceSelectDialog: Boolean = this.showDeviceSelectDialog,
    showCustomDeviceNameDialog: Boolean = this.showCustomDeviceNameDialog,
    showUploadMediaDialog: Boolean = this.showUploadMediaDialog,
    showThemeSelectDialog: Boolean = this.showThemeSelectDialog,
    showImportWindowDialog: Boolean = this.showImportWindowDialog,
    showMatchingDialog: Boolean = this.showMatchingDialog,
) = DialogUiState(
    showDeviceSelectDialog, showCustomDeviceNameDialog, showUploadMediaDialog,
    showThemeSelectDialog, showImportWindowDialog, showMatchingDialog,
)
