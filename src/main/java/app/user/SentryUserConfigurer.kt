/*
 * Copies the app user's id and nickname onto a Sentry user when invoked. Both branches of kind
 * assign the same two fields, so every kind gives the same result.
 */
package app.user

import io.sentry.protocol.User as SentryUser
import io.belvinor.android.box.data.User

class SentryUserConfigurer(
    private val user: User,
    private val kind: Int
) : (SentryUser) -> Unit {

    override fun `invoke`(sentryUser: SentryUser) {
        when (kind) {
            0 -> {
                sentryUser.id = user.id
                sentryUser.username = user.nickname
            }

            else -> {
                sentryUser.id = user.id
                sentryUser.username = user.nickname
            }
        }
    }
}
