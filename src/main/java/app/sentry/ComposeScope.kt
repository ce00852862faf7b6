/*
 * Holds the application instance in a lateinit property that must be set before use.
 */
package app.sentry

import io.belvinor.android.box.MainApplication

object ComposeScope {
    lateinit var context: MainApplication
}
