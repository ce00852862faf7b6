package ui.health

import app.widget.data.NucleicAcidDBData
import app.widget.data.ShortcutToolDbData
import kotlinx.coroutines.CoroutineScope

// The refresh NucleicAcidSettingsAction (type 4) launches after it stores a new report delay on a
// row: the screen's expiry is worked out again from that row's sample time, as addWidget does
// after its insert.

/** For a shortcut-tool widget row. */
class ShortcutToolRefreshCoroutine(
    private val viewModel: ShortcutViewModel,
    private val row: ShortcutToolDbData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateExpiry(row.time)
    }
}

/** For a nucleic acid widget row. */
class NucleicAcidRefreshCoroutine(
    private val viewModel: ShortcutViewModel,
    private val row: NucleicAcidDBData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateExpiry(row.time)
    }
}
