/*
 * Builds the EditText for one of two input fields and is passed around as a function from Context
 * to EditText. The field it builds is fixed at construction by kind, and the public constructors
 * choose kind only by argument order. Each call makes a new view with the same hint colour, text
 * colour, 16 text size and background, then attaches an InputTextWatcher tied to the same view
 * model and state.
 */
package app.bluetooth.ui

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.bluetooth.popup.UploadViewModel
import app.bluetooth.ui.InputTextWatcher as ZalbeNiaRenderHelper
import helpers.ResourceHelper
import utils.DimenUtils

class EditTextFactory private constructor(
    private val viewModel: UploadViewModel,
    private val state: MutableState<String>,
    private val kind: Int
) : Function1<Context, EditText> {
    /**
     * Taking state first selects kind 1, and any kind other than 0 builds the multi-line field.
     */
    constructor(state: MutableState<String>, viewModel: UploadViewModel) : this(viewModel, state, 1)

    /**
     * Taking the view model first selects kind 0, the single-line field.
     */
    constructor(viewModel: UploadViewModel, state: MutableState<String>) : this(viewModel, state, 0)

    override fun invoke(context: Context): EditText = when (kind) {
        // Single-line input limited to 11 characters
        0 -> {
            val editText = EditText(context)
            editText.maxLines = 1
            editText.isSingleLine = true
            editText.hint = editText.context.getString(2131886557)
            editText.setHintTextColor(ResourceHelper.getColorCompat(context, 2131100115))
            editText.setTextColor(ContextCompat.getColor(context, 2131099989))
            editText.textSize = 16.0f
            editText.ellipsize = TextUtils.TruncateAt.END
            editText.setBackgroundColor(ResourceHelper.getColorCompat(editText.context, 2131099919))
            // Padding is 15 dp left and right and 12 dp top and bottom, each converted to pixels
            // for the current density.
            editText.setPadding(DimenUtils.dpToPx(editText.context, 15), DimenUtils.dpToPx(editText.context, 12), DimenUtils.dpToPx(editText.context, 15), DimenUtils.dpToPx(editText.context, 12))
            // The watcher takes the view model and then the state here, the reverse of the
            // multi-line field, matching the argument order of the factory's own constructor for
            // this kind.
            editText.addTextChangedListener(ZalbeNiaRenderHelper(viewModel, state))
            // Assigning filters replaces the whole array, so the length limit is the only filter,
            // and typed or pasted input past the limit is cut off.
            editText.filters = arrayOf(InputFilter.LengthFilter(11))
            editText
        }
        // Top-aligned multi-line input limited to 100 characters
        else -> {
            val editText2 = EditText(context)
            editText2.gravity = 48
            editText2.hint = editText2.context.getString(2131886556)
            editText2.setHintTextColor(ResourceHelper.getColorCompat(context, 2131100115))
            editText2.setTextColor(ContextCompat.getColor(context, 2131099989))
            editText2.textSize = 16.0f
            editText2.setPadding(0, 0, 0, 0)
            editText2.setBackgroundColor(ResourceHelper.getColorCompat(editText2.context, 2131099919))
            editText2.addTextChangedListener(ZalbeNiaRenderHelper(state, viewModel))
            editText2.filters = arrayOf(InputFilter.LengthFilter(100))
            editText2
        }
    }
}
