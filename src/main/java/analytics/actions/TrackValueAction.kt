/*
 * Fills an EventReporter with a price: content gets price and amount, and the added content gets
 * TrackingAction(priceTitle, 2).
 */
package analytics.actions

import analytics.events.EventReporter

class TrackValueAction(
    private val price: Double,
    private val amount: String,
    private val priceTitle: String,
) : (EventReporter) -> Unit {

    override fun invoke(reporter: EventReporter) {
        reporter.contentBuilder = PriceTrackingAction(
            price,
            amount,
        )
        reporter.contentAddBuilder = TrackingAction(
            priceTitle,
            2,
        )
    }
}
