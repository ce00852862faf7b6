package app.permission2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

class PermissionRequester {

    val fragmentManager: FragmentManager
    /**
     * Reuses a fragment already added under TAG, else adds one synchronously so request can be
     * called on it at once.
     */
    private val fragment by lazy {
        fragmentManager.findFragmentByTag(TAG) as? PermissionFragment
            ?: PermissionFragment().also {
                fragmentManager
                    .beginTransaction()
                    .add(it, TAG)
                    .commitNowAllowingStateLoss()
            }
    }

    constructor(activity: FragmentActivity) {
        fragmentManager = activity.supportFragmentManager
    }

    constructor(fragment: Fragment) {
        // Uses the host activity's manager, so calls from a fragment and from its activity share
        // one PermissionFragment.
        fragmentManager = fragment.requireActivity().supportFragmentManager
    }


    /**
     * Takes the first result; only valid when one permission is requested. An interrupted request
     * (no results) gives the permission as denied.
     */
    fun request(
        permission: String
    ) = fragment
        .request(permission)
        .toObservable()
        .map { it.firstOrNull() ?: Permission(permission, "", false, false) }

    fun requestAll(
        vararg permissions: String
    ): Observable<Permissions> = fragment
        .request(*permissions)
        .toObservable()
        .map { Permissions(it) }

    companion object {
        @JvmField
        val TAG: String = PermissionFragment::class.java.simpleName

        /** The tag the permission fragment is added under ([TAG]). */
        @JvmStatic
        val tag: String get() = TAG

        /** A requester for the activity (LocationPermissionRequest asks its location permissions through it). */
        @JvmStatic
        fun from(activity: FragmentActivity): PermissionRequester = PermissionRequester(activity)

        /** Whether [permission] is already granted (the headset guide checks BLUETOOTH_CONNECT with it). */
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
