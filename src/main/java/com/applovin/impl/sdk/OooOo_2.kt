package com.applovin.impl.sdk

import app.widget9.WidgetManager

/**
 * An R8-merged runnable of the app, named into this package (not AppLovin's). Kind 3 is posted by
 * the weather page 30 minutes after its location permissions were granted (ComposeCallback 22):
 * reading: the placed weather widgets are drawn again then, with the weather of the granted
 * location.
 */
class OooOo_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> WidgetManager.refreshWidgetsOfType("weather")
            else -> throw UnsupportedOperationException("OooOo_2 kind $kind")
        }
    }
}
