package app.push2

/**
 * A small two-value builder shared by several callers, told apart by [kind]. Kind 6 builds Google
 * sign-in's auth.api.ApiOptions: [first] the enabled flag (starting as [initial]), [second] the
 * account name.
 */
class PurchaseManager(@JvmField val kind: Int, initial: Boolean) {
    @JvmField
    var first: Any? = initial

    @JvmField
    var second: Any? = null
}
