package support

/** Run once a login has gone through (UiLambda kind 3 calls it after a successful car-account login). */
fun interface LoginCallback {
    fun invoke()
}
