/*
 * An immutable value holding six flags, one per dialog the screen may show. copy builds a new
 * state from an old one, a set of replacement flags and a bitmask. equals, hashCode and toString
 * all cover the six fields, so states compare by value.
 */
package app.bluetooth.ui;

import androidx.compose.foundation.OooO0O0_2;

public final class DialogUiState {
    public final boolean showDeviceSelectDialog;
    public final boolean showCustomDeviceNameDialog;
    public final boolean showUploadMediaDialog;
    public final boolean showThemeSelectDialog;
    public final boolean showImportWindowDialog;
    public final boolean showMatchingDialog;

    public DialogUiState(boolean showDeviceSelectDialog, boolean showCustomDeviceNameDialog, boolean showUploadMediaDialog,
            boolean showThemeSelectDialog, boolean showImportWindowDialog, boolean showMatchingDialog) {
        this.showDeviceSelectDialog = showDeviceSelectDialog;
        this.showCustomDeviceNameDialog = showCustomDeviceNameDialog;
        this.showUploadMediaDialog = showUploadMediaDialog;
        this.showThemeSelectDialog = showThemeSelectDialog;
        this.showImportWindowDialog = showImportWindowDialog;
        this.showMatchingDialog = showMatchingDialog;
    }

    // A set bit in mask keeps the current value of that field; the import-window dialog is otherwise hidden.
    public static DialogUiState copy(DialogUiState state, boolean showDeviceSelectDialog, boolean showCustomDeviceNameDialog,
            boolean showUploadMediaDialog, boolean showThemeSelectDialog, boolean showMatchingDialog, int mask) {
        // Bit values by field: 1 device select, 2 custom device name, 4 upload media, 8 theme
        // select, 0x10 import window, 0x20 matching. Example: mask 0x21 keeps
        // showDeviceSelectDialog and showMatchingDialog from state and takes the other three
        // dialog flags from the arguments. Because bit 0x10 is clear, showImportWindowDialog
        // becomes false.
        boolean newShowDeviceSelectDialog = (mask & 1) != 0 ? state.showDeviceSelectDialog : showDeviceSelectDialog;
        boolean newShowCustomDeviceNameDialog = (mask & 2) != 0 ? state.showCustomDeviceNameDialog : showCustomDeviceNameDialog;
        boolean newShowUploadMediaDialog = (mask & 4) != 0 ? state.showUploadMediaDialog : showUploadMediaDialog;
        boolean newShowThemeSelectDialog = (mask & 8) != 0 ? state.showThemeSelectDialog : showThemeSelectDialog;
        boolean newShowImportWindowDialog = (mask & 0x10) != 0 ? state.showImportWindowDialog : false;
        boolean newShowMatchingDialog = (mask & 0x20) != 0 ? state.showMatchingDialog : showMatchingDialog;
        return new DialogUiState(newShowDeviceSelectDialog, newShowCustomDeviceNameDialog, newShowUploadMediaDialog,
                newShowThemeSelectDialog, newShowImportWindowDialog, newShowMatchingDialog);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // A null other fails instanceof and returns false.
        if (other instanceof DialogUiState != true) {
            return false;
        }

        // Uses non-short-circuit & so all six comparisons run; the result is true only when every
        // pair matches.
        return (showDeviceSelectDialog == ((DialogUiState) other).showDeviceSelectDialog) & 
               (showCustomDeviceNameDialog == ((DialogUiState) other).showCustomDeviceNameDialog) & 
               (showUploadMediaDialog == ((DialogUiState) other).showUploadMediaDialog) & 
               (showThemeSelectDialog == ((DialogUiState) other).showThemeSelectDialog) & 
               (showImportWindowDialog == ((DialogUiState) other).showImportWindowDialog) & 
               (showMatchingDialog == ((DialogUiState) other).showMatchingDialog);
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode of the first flag (1231 for true, 1237 for false) times 31.
        // It then folds the next four flags through OooO0O0_2.hashBoolean with multiplier 31 and
        // adds the last flag's hash without a final multiply. The result depends only on the six
        // fields, so states that are equal by equals hash alike.
        int result = Boolean.hashCode(this.showDeviceSelectDialog) * 31;
        result = OooO0O0_2.hashBoolean(result, 31, this.showCustomDeviceNameDialog);
        result = OooO0O0_2.hashBoolean(result, 31, this.showUploadMediaDialog);
        result = OooO0O0_2.hashBoolean(result, 31, this.showThemeSelectDialog);
        result = OooO0O0_2.hashBoolean(result, 31, this.showImportWindowDialog);
        return Boolean.hashCode(this.showMatchingDialog) + result;
    }

    @Override
    public final String toString() {
        // Lists every field by name, in declaration order.
        return "DialogUiState(showDeviceSelectDialog=" + this.showDeviceSelectDialog + 
               ", showCustomDeviceNameDialog=" + this.showCustomDeviceNameDialog + 
               ", showUploadMediaDialog=" + this.showUploadMediaDialog + 
               ", showThemeSelectDialog=" + this.showThemeSelectDialog + 
               ", showImportWindowDialog=" + this.showImportWindowDialog + 
               ", showMatchingDialog=" + this.showMatchingDialog + ")";
    }
}
