package app.update

/** A running render job's cancel flag (DeepLinkIntents kind 0 sets it). */
class LargeRenderContinuation {
    @Volatile
    @JvmField
    var cancelled: Boolean = false
}
