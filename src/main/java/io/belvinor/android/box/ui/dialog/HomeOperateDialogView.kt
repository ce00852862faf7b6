package io.belvinor.android.box.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.widget.preview.HomeDialogHandler
import databinding.DialogHomeOperateBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HomeOperateDialogInfo

@SuppressLint("ViewConstructor")
class HomeOperateDialogView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit: invoking either before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var confirmClickListener: () -> Unit
    lateinit var closeClickListener: () -> Unit

    /** Closes the dialog (its click handler, HomeDialogHandler 8, dismisses before navigating). */
    lateinit var dismissAction: () -> Unit

    /**
     * Shows the popup [info]: its title, text and button (dialog_home_operate). The button runs
     * HomeDialogHandler 8 (close, track the click, open the landing page); the close mark runs
     * [closeClickListener].
     */
    fun bind(info: HomeOperateDialogInfo) {
        View.inflate(context, R.layout.dialog_home_operate, this)
        val binding = DialogHomeOperateBinding(this, findViewById<TextView>(R.id.tv_title)!!, findViewById<TextView>(R.id.tv_content)!!)
        binding.tvTitle.text = info.title
        binding.tvContent.text = info.text
        val button = findViewById<TextView>(R.id.tv_confirm)!!
        button.text = info.buttonText
        button.setOnClickListener { HomeDialogHandler(this, context, binding, info, 8).invoke(null) }
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { closeClickListener() }
    }
}
