/*
 * A message-only subtype of QuotaExceededException, so code that catches that type also catches
 * it.
 */
package app.error

import quota.QuotaExceededException

class ErrorMessageException(message: String) : QuotaExceededException(message)
