/*
 * Opens the permission item dialog for a stored list when invoked with no arguments. It casts the
 * stored context to AppCompatActivity to reach its supportFragmentManager. It then passes the
 * context, that manager, the list and a DialogCallback built with code 4 to
 * PermissionItemRow.show.
 */
package app.actions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ads.PermissionItemRow
import app.callbacks.DialogCallback

public class PermissionRequestAction2(
    @JvmField public final val context: Context,
    @JvmField public final val type: Int,
    @JvmField public final val list: List<*>
) : Function0<Unit> {

    override fun invoke() {
        // Every type code, listed or falling to else, makes the identical call, so the outcome
        // does not depend on type. A context that is not an AppCompatActivity makes the cast throw
        // before the dialog is shown.
        when (type) {
            0 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            1 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            2 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            3 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            4 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            5 -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
            else -> {
                PermissionItemRow.show(context, (context as AppCompatActivity).supportFragmentManager, list, DialogCallback(4))
            }
        }
    }
}
