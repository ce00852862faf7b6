/*
 * Summarises one batch of permission results into flags and filtered lists, each computed once on
 * first read.
 */
package app.permission2

data class Permissions(val permissionList: List<Permission>) {

    /**
     * An empty list counts as not all granted.
     */
    val allGranted: Boolean by lazy {
        permissionList.isNotEmpty() && permissionList.all { it.granted }
    }
    /**
     * Stays false for an empty list, as does allGranted.
     */
    val anyNeverAsk: Boolean by lazy {
        permissionList.any { it.neverAsk }
    }

    val neverAskLazy by lazy {
        permissionList.filter { it.neverAsk }
    }

    val rationaleLazy by lazy {
        if (shouldShowRationale) {
            permissionList.filter { it.granted.not() }
        } else {
            emptyList()
        }
    }

    /**
     * True when some permission is denied and none is marked never-ask; rationaleLazy then lists
     * the denied ones.
     */
    val shouldShowRationale by lazy {
        anyNeverAsk.not() && permissionList.any { it.granted.not() }
    }
}
