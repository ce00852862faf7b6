package urihandler

/**
 * Handles a UriRequest. BillingContext's UriResponse (kind 20) names the handler that answered the
 * request (null when none did); no caller calls a member.
 */
interface UriHandler
