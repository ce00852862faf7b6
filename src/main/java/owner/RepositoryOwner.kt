package owner

import app.user.UserViewModel

/**
 * A page that keeps its user view model as a lazy value, as io.sentry.android.replay.OooO0OO_2
 * kind 23 reads it: the subscription (VIP) page posts that task to reload the signed-in user.
 */
interface RepositoryOwner {
    val repository: Lazy<UserViewModel>
}
