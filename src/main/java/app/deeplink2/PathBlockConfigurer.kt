/*
 * Acts as a configuration lambda that installs an interceptor on a PathHandler receiver, choosing
 * the interceptor class and its arguments by kind.
 */
package app.deeplink2

import app.explore.actions.CallbackDispatcher
import app.network.ShortcutIntentHandler
import app.router.PathHandler
// The deep-link interceptors of (context, intent) with a path handler: CountAction's kinds 0-10.
import app.deeplink2.CountAction as IntentRouteHandler

class PathBlockConfigurer(
    val block: DeepLinkHandler,
    val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        // Any kind other than 0 to 3 takes the else branch, which builds IntentRouteHandler with
        // code 3; a null receiver throws at the !! cast.
        when (kind) {
            3 -> (receiver!! as PathHandler).apply { setInterceptor(CallbackDispatcher(block, 8)) }
            2 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(block)) }
            1 -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(this, block, 10)) }
            0 -> (receiver!! as PathHandler).apply { setInterceptor(ShortcutIntentHandler(this, block)) }
            else -> (receiver!! as PathHandler).apply { setInterceptor(IntentRouteHandler(this, block, 3)) }
        }
        // The result is Unit for every kind, so callers use this lambda only for its side effect
        // on the handler.
        return Unit
    }
}
