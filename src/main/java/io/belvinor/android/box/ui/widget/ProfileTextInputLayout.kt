/*
 * Wraps an EditText in an inflated layout with a character count and a clear button, set up from
 * styled attributes. Every edit, whether typed or from the clear button, goes through one
 * TextWatcher. It passes the full text to afterTextChangeListener, then rewrites the count and
 * refreshes the clear button. The count shows in tvTextCount or tvTextCountInput, chosen by the
 * inputMode attribute or a later setCountMode call. setMaxLength keeps the input filter and the
 * shown limit in step.
 */
package io.belvinor.android.box.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import io.belvinor.android.box.R
import app.widget.helper.AppIconUtils
import app.viewbinding.DialogLayoutBinding
import app.explore3.ImageHelper
import app.explore3.ViewUtils
import app.explore3.setClickListenerSafe

class ProfileTextInputLayout : ConstraintLayout {

    /**
     * Stays 0 without the maxLength attribute. setMaxLength(0) at the end of the constructor then
     * lets no characters in until a caller sets a larger limit.
     */
    private var maxLength = 0
    /**
     * Read once from attributes. 0 shows tvTextCount and lets the clear button follow the text;
     * any other value shows tvTextCountInput.
     */
    private var inputMode = 0

    private val binding = View.inflate(context, 2131558893, this).run {
        DialogLayoutBinding.bind(this)
    }

    // This layout's views in the shared binding's slots (layout type 5).
    private val DialogLayoutBinding.input get() = headerView
    private val DialogLayoutBinding.inputText get() = contentView as EditText
    private val DialogLayoutBinding.ivClose get() = iconView as ImageView
    private val DialogLayoutBinding.tvTextCount get() = titleText
    private val DialogLayoutBinding.tvTextCountInput get() = subtitleText

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        // In the layout editor the views are inflated, but no attributes, watcher, filter or clear
        // action are set up.
        if (isInEditMode) return

        AppIconUtils.useStyledAttrs(this, attrs, R.styleable.ProfileTextInputLayout) { arr ->
            inputMode = arr.getInt(R.styleable.ProfileTextInputLayout_inputMode, 0)
            binding.tvTextCountInput.visibility = if (inputMode == 0) GONE else VISIBLE
            binding.tvTextCount.visibility = if (inputMode == 0) VISIBLE else GONE
            val hint = arr.getString(R.styleable.ProfileTextInputLayout_android_hint)
            binding.inputText.hint = hint
            binding.tvTextCountInput.hint = hint
            maxLength = arr.getInt(R.styleable.ProfileTextInputLayout_maxLength, 0)
            binding.ivClose.visibility = if (arr.getBoolean(
                    R.styleable.ProfileTextInputLayout_showClearButton,
                    true
                )
            ) VISIBLE else GONE
        }

        setTag(2131362449, Any())
        binding.input.background = ImageHelper.createRoundRectDrawable(2131100793, 0, 26.0f, 0.5f, 24)

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                afterTextChangeListener.invoke(s.toString())
                setTextCount(s.toString().length)
                updateClearButtonVisibility()
            }
        })

        val clearButton = binding.ivClose
        ViewUtils.applyPressEffect(clearButton)
        clearButton.setClickListenerSafe {
            // Clearing the Editable also fires the watcher, which already passes "" to
            // afterTextChangeListener and updates the count and the button. The two calls below
            // repeat that work.
            binding.inputText.text.clear()
            setTextCount(0)
            updateClearButtonVisibility()
        }

        // In mode 0 this replaces the showClearButton choice with one based on whether the text is
        // empty. In other modes the attribute's choice stays.
        updateClearButtonVisibility()
        setMaxLength(maxLength)
    }

    private fun setTextCount(txLen: Int) {
        // Both views get the same text, so 5 characters with a limit of 12 give "5 / 12"; only the
        // visible view shows it.
        binding.tvTextCount.text = "$txLen / $maxLength"
        binding.tvTextCountInput.text = "$txLen / $maxLength"
    }

    /** The clear button's state after an edit (ProfileTextWatcher), as the built-in watcher refreshes it. */
    fun refreshState() = updateClearButtonVisibility()

    companion object {
        /** Shows [length] in the layout's count ("3 / 20"), for ProfileTextWatcher. */
        @JvmStatic
        fun updateTextLength(layout: ProfileTextInputLayout, length: Int) = layout.setTextCount(length)
    }

    fun updateClearButtonVisibility() {
        if (inputMode < 1) {
            val clearButton = binding.ivClose
            clearButton.visibility = if (text.isNotEmpty()) VISIBLE else GONE
        }
    }

    /**
     * Replaces all input filters with a single LengthFilter. Text already longer than the new
     * limit is not cut, so 15 characters under a limit of 10 show "15 / 10".
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        binding.inputText.apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        setTextCount(text.length)
    }

    /**
     * Changes only visibility. inputMode keeps its attribute value, so updateClearButtonVisibility
     * still follows the original mode. Values other than 0 and 1 hide both counts.
     */
    fun setCountMode(countMode: Int) {
        when (countMode) {
            0 -> {
                binding.tvTextCount.visibility = VISIBLE
                binding.tvTextCountInput.visibility = GONE
            }
            1 -> {
                binding.tvTextCount.visibility = GONE
                binding.tvTextCountInput.visibility = VISIBLE
                binding.ivClose.visibility = GONE
            }
            else -> {
                binding.tvTextCount.visibility = GONE
                binding.tvTextCountInput.visibility = GONE
            }
        }
    }

    val inputView: EditText
        get() = binding.inputText

    val text
        get() = binding.inputText.text.toString()

    fun setHint(hint: String) {
        binding.inputText.hint = hint
    }

    fun setTextAndSelection(content: String) {
        binding.inputText.setText(content)
        // setText passes through the LengthFilter. With maxLength 20, a 25-character string is
        // stored as 20 characters and the cursor lands at 20, the end of the kept text.
        binding.inputText.setSelection(minOf(content.length, maxLength))
    }

    /**
     * Assigned before the constructor body runs, so the watcher always has something to call. It
     * receives the whole text after each change.
     */
    var afterTextChangeListener: (String) -> Unit = { }
}
