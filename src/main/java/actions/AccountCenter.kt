/*
 * Fills purchase fields on an event reporter from a shared State holding a PurchaseProduct. Kind 0
 * is the entry point and installs kinds 1 and 2 as the page and content builders. Those builders
 * read state.value only when invoked, so they see the product current at that moment, not at
 * installation.
 */
package actions

import androidx.compose.runtime.State
import app.widget.content.AudioBuilder
import app.widget.content.ConfigSetter
import analytics.events.EventReporter
import app.purchase.PurchaseProduct

class AccountCenter(
    state: State<*>,
    kind: Int,
) : Function1<Any?, Any?> {
    val state: State<*>
    val kind: Int

    init {
        this.kind = kind
        this.state = state
    }

    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            // Kind 0 installs kinds 1 and 2 on the reporter, sharing the same state
            val eventReporter = o as EventReporter
            val state = state
            eventReporter.pageBuilder = AccountCenter(state, 1)
            eventReporter.contentBuilder = AccountCenter(state, 2)
            Unit
        }

        1 -> {
            val audioBuilder = o as AudioBuilder
            val value = state.value as PurchaseProduct?
            if (value != null) {
                val productId = value.backend.productId
                // Only null is skipped here; an empty productId is still written, unlike the offer
                // id below.
                if (productId != null) {
                    audioBuilder.setValue(productId)
                }
            }
            Unit
        }

        else -> {
            val configSetter = o as ConfigSetter
            val googlePlayOfferId = (state.value as PurchaseProduct?)?.backend?.googlePlayOfferId
            if (googlePlayOfferId != null && googlePlayOfferId.length > 0) {
                configSetter.setValue(googlePlayOfferId)
            }
            Unit
        }
    }
}
