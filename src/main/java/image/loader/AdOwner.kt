package image.loader

/** Holds the pull listener a page hands its offset changes to (DeepLinkIntents kind 13 reads it). */
class AdOwner {
    var agreeListener: Any? = null
}
