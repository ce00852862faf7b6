/*
 * Fetches the lifetime product from the billing manager and stores it on the fragment; a null
 * result leaves vipInfo unchanged.
 */
package vip

import app.sentry.LazyServices

class VipInfoLoader(val fragment: VipInfoFragment) {

    suspend fun load() {
        val manager = LazyServices.getBillingManager()
        val product = manager.fetchLifetimeProduct()
        product?.let {
            fragment.vipInfo = it
        }
    }
}
