package uri

/**
 * The outcome of handling a UriRequest. BillingContext's UriResponse (kind 20) keeps it beside the
 * request and the handler that produced it; no caller reads a member.
 */
interface UriResult
