/*
 * Feeds each value of ComposeStateHolder's mapped state flow to a PriceTextUpdater over both
 * bindings; collectLatest cancels an unfinished update when a newer value arrives.
 */
package app.settings

import app.box.compose.ComposeStateHolder
import app.viewbinding.SettingsBinding3
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPriceText(
    detailBinding: SettingsBinding3,
    priceBinding: SettingsBinding3
) {
    ComposeStateHolder.mappedStateFlow.collectLatest(
        PriceTextUpdater(
            detailBinding,
            priceBinding
        )
    )
}
