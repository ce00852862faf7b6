package vip

import app.sentry.ServiceLocator

class VipInfoLoader(val fragment: VipInfoFragment) {

    /**
     * When no lifetime product is returned, vipInfo keeps its previous value.
     */
    suspend fun load() {
        val manager = ServiceLocator.billingManager()
        val product = manager.fetchLifetimeProduct()
        product?.let {
            fragment.vipInfo = it
        }
    }
}
