/*
 * Runs one of four actions chosen by caseIndex, casting receiver and argument to the types that
 * action needs. Case 0 launches the fragment's intent for a result, case 1 removes a pending
 * runnable from a handler, and case 2 passes the argument to a lock's fail. Any other index stores
 * the incoming Call on the request, enqueues it and ties the emitter's disposal to the request.
 * The casts throw ClassCastException when the index does not match the objects supplied.
 */
package app.activity.result

import action.ActionEvent
import android.content.Intent
import androidx.fragment.app.Fragment
import io.reactivex.ObservableEmitter
import cancellation.CancellableDisposable
import cancellation.Emitters
import com.safedk.android.utils.Logger
import handlers.HandlerScheduler
import app.http.HttpRequest
import app.sync.LockState
import okhttp3.Call
import scheduling.PendingRunnable
import analytics.EventTracker

class DispatchLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as ActionEvent
                val f = receiver as TransferResultFragment
                // The intent may be null; the helper below then launches nothing.
                val intent = argument as Intent?
                safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(f, intent, f.requestCode)
            }
            
            1 -> {
                p1 as Throwable
                val ctx = receiver as HandlerScheduler
                val task = argument as PendingRunnable
                // The incoming Throwable is not used; it only triggers removing the task from the
                // handler's queue.
                ctx.handler.removeCallbacks(task)
            }
            
            2 -> {
                p1 as Throwable
                val lock = receiver as LockState
                lock.fail(argument)
            }
            
            else -> {
                p1 as Call
                val request = receiver as HttpRequest
                // The request stores the live Call before it is enqueued.
                request.call = p1
                val store = argument as ObservableEmitter<Any?>
                p1.enqueue(EventTracker(4, store, request))
                Emitters.attach(store, CancellableDisposable(request))
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(p0: Fragment, p1: Intent?, p2: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // With a null intent nothing is started, so no result comes back for this call.
            if (p1 == null) {
                return
            }
            p0.startActivityForResult(p1, p2)
        }
    }
}
