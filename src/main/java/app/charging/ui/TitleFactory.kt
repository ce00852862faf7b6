package app.charging.ui

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.explore.UploadViewModel

/**
 * The native title field of the charging upload page (ChargingTitleInput's AndroidView factory):
 * each edit goes into the page's input state, which the 24-character counter reads, and into the
 * view model's title, which the publish check reads.
 */
class TitleFactory(
    private val inputText: MutableState<String>,
    private val viewModel: UploadViewModel
) : (Context) -> EditText {

    override fun invoke(context: Context): EditText {
        val editText = EditText(context)
        // Text starts at the top of the 100 dp field.
        editText.gravity = Gravity.TOP
        editText.setText(inputText.value)
        editText.setTextColor(ContextCompat.getColor(context, 2131099989))
        editText.textSize = 16.0f
        editText.setPadding(0, 0, 0, 0)
        // The rounded card behind the field gives the background.
        editText.setBackgroundColor(Color.TRANSPARENT)
        // The counter's limit: input past 24 characters is dropped.
        editText.filters = arrayOf(InputFilter.LengthFilter(24))
        editText.doAfterTextChanged {
            val title = it?.toString() ?: ""
            inputText.value = title
            viewModel.uiStateHolder.value = viewModel.uiState.copy(title = title)
        }
        return editText
    }
}
