/*
 * Stores an app choice for the bluetooth popup and then closes the sheet. The view model state
 * always takes the new MusicApp. It is saved to the database only when a device is set and a
 * notice row exists for its address. In every case the sheet is hidden last.
 */
package app.bluetooth.ui

import androidx.compose.material.ModalBottomSheetState
import app.bluetooth.popup.BluetoothPopupViewModel
import io.belvinor.android.box.data.MusicApp
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import json.JsonUtils
import app.db.migration.WidgetRepository

/**
 * Remembers the chosen app as the music app of the current bluetooth device, then hides the sheet.
 */
suspend fun selectAppAndHide(
    viewModel: BluetoothPopupViewModel,
    it: ApplicationData,
    sheetState: ModalBottomSheetState,
) {
    val musicApp = MusicApp(name = it.name, packageName = it.appPackage)
    viewModel.musicAppState.value = musicApp
    // With no device set, only the in-memory state changes and nothing is written.
    viewModel.bluetooth?.let { bluetooth ->
        val db = WidgetRepository.getInstance().db
        // copy keeps every other column of the found row and replaces only musicApp with the JSON
        // form.
        db.noticeDao()
            .findByAddress(bluetooth.address)?.let { animation ->
                db.noticeDao()
                    .update(
                        animation.copy(
                            musicApp = JsonUtils.toJson(
                                musicApp
                            )
                        )
                    )

            }
    }

    // hide suspends until the sheet's hide animation ends.
    sheetState.hide()
}
