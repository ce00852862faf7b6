package app.router

import app.result.UriRequest

/**
 * A link handler of the router's chain: [matches] says whether a request is this handler's. The
 * base has no scheme/host rule, so it matches every request (DeepLinkHandler narrows it).
 */
open class HandlerChain {
    open fun matches(uriRequest: UriRequest): Boolean = true
}
