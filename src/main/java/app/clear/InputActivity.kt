package app.clear

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

/**
 * The input page of the lifetime-VIP page's limit banner (PurchaseLifeVipScreen's button): one
 * single-line text field; the keyboard's done key returns the typed text to the page that started
 * it (result RESULT_OK, extra [EXTRA_TEXT]) and closes. Back closes it without a result.
 */
class InputActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = EditText(this)
        field.isSingleLine = true
        field.imeOptions = EditorInfo.IME_ACTION_DONE
        field.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TEXT, view.text.toString()))
            finish()
            true
        }
        setContentView(field)
        field.requestFocus()
    }

    companion object {
        /** The result extra holding the typed text. */
        const val EXTRA_TEXT = "text"

        /** The request code the page is started with when [startPageInput] is given an activity. */
        const val REQUEST_CODE = 0x1f

        /**
         * Opens the input page; from an activity it is started for a result (REQUEST_CODE), from
         * any other context as a new task.
         */
        @JvmStatic
        fun startPageInput(context: Context) {
            val intent = Intent(context, InputActivity::class.java)
            if (context is Activity) {
                @Suppress("DEPRECATION")
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
