/*
 * Forwards an activity result to a MaybeObserver. A result code of -1 delivers the intent's
 * extras, or an empty Bundle when there are none, and any other code completes without a value;
 * requestCode 233 is the code the launcher passes.
 */
package app.activity.result

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.MaybeObserver

class TransferResultFragment : Fragment() {
    val requestCode = 233
    lateinit var resultSubject: MaybeObserver<Bundle>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps its assigned resultSubject across configuration changes.
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Throws if resultSubject was never assigned.
        val s = resultSubject
        if (resultCode == -1) {
            s.onSuccess(data?.extras ?: Bundle())
        } else {
            s.onComplete()
        }
    }
}
