package explore

import android.content.Context
import android.widget.Toast

// Reading: the error step of ActionLambda's redeem requests (kinds 17 and 27): it toasts the
// failed request's message in the page's context.
class ErrorToastLambda(private val context: Context, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        val message = (error as Throwable?)?.message
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
