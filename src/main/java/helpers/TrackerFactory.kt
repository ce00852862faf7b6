package helpers

import tracking.ExposureTracker

/** Makes the exposure tracker a view keeps for the items it shows (VipPurchaseMaskView). */
object TrackerFactory {
    fun create(): ExposureTracker = ExposureTracker()
}
