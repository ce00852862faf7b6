/*
 * Pairs an image id with its URL for the redirect lookups.
 */
package app.explore.actions

data class ExploreImageRequest(
    val id: String,
    val url: String,
)
