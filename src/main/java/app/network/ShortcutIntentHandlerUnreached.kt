package app.network

/*
 * Case 10 of app.network.ShortcutIntentHandler (the merged-lambda class), moved out of its
 * `when (id)`: nothing in the tree constructs a ShortcutIntentHandler of id 10 (every constructor
 * call passes a literal id: 0, 2, 4, 6-9, 11, 13-18, 20, 22, 23, 25-29, the two secondary
 * constructors give 19 and 21; http.NetworkConfig.errorHandler is declared but never set).
 * It is written against classes that stand nowhere in the tree: app.router.PageRouter (open) and
 * app.sentry.AppConfig (current), a page router and its current config, never stated.
 * The case lines stand as they were, in one private function.
 */

import android.content.Context
import app.router.PageRouter
import app.sentry.AppConfig

private fun shortcutIntentHandlerCase10(first: Any?, second: Any?): Any? {
            // case 10
                val context = first as Context
                PageRouter.open(AppConfig.current(), context)
                return Unit
}
