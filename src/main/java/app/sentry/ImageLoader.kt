package app.sentry

/**
 * The image loader slot that app start fills in app.glide2.GlideConfig next to the shared OkHttp
 * client. No caller in the tree loads through it, so it declares no members.
 */
interface ImageLoader
