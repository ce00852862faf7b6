/*
 * A retained, view-less fragment that asks the system for runtime permissions and reports the
 * outcome as an RxJava Single. Calling request clears the old results and creates a fresh subject.
 * The system dialog is requested only when someone subscribes. When the system answers,
 * onRequestPermissionsResult pairs each grant result with its permission, builds a Permission for
 * each and emits the list once.
 */
package app.permission2

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class PermissionFragment : Fragment() {
    /**
     * Results that arrive with any other request code are ignored.
     */
    private val REQUEST_CODE = 234
    private var permissionsSubject: SingleSubject<List<Permission>>? = null
    private val callbacks = mutableMapOf<String, (Boolean) -> Unit>()
    private val results = mutableListOf<Permission>()

    /**
     * Reads the permission's description through the package manager; gives an empty string when
     * it has none.
     */
    private fun getPermissionLabel(permission: String) = requireContext().packageManager.run {
        getPermissionInfo(permission, 128).loadDescription(this)?.toString() ?: ""
    }

    fun request(vararg permissions: String): Single<List<Permission>> {
        results.clear()
        permissionsSubject = SingleSubject.create()
        // The system dialog is asked for when the caller subscribes.
        return permissionsSubject!!.doOnSubscribe { requestPermissions(permissions, REQUEST_CODE) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its subject and results, across configuration changes so the
        // answer still reaches the subscriber.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE) {
            // zip stops at the shorter array, so an empty grantResults (an interrupted request)
            // emits an empty list.
            grantResults.zip(permissions)
                .forEach { (result, permission) ->
                    val granted = result == PERMISSION_GRANTED
                    // neverAsk is true only for a denied permission whose rationale the system no
                    // longer shows; granted always gives false.
                    results.add(
                        Permission(
                            permission,
                            getPermissionLabel(permission),
                            granted,
                            !(granted || shouldShowRequestPermissionRationale(permission))
                        )
                    )
                }
            // Callers receive a copy of the results list, so the next request does not change it.
            permissionsSubject?.onSuccess(results.toList())
        }
    }
}
