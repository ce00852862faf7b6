/*
 * Builds a rounded dialog panel inside this ConstraintLayout from one inflated layout holding a
 * title, a scrollable body, an image, an input field and cancel and OK buttons. The init block
 * inflates the layout, finds all seven child views, wraps them in a DialogLayoutBinding, styles
 * them and attaches click listeners, in that order. Callers then fill the panel through
 * setDialogText and setupInput, each of which updates a view only when WidgetUtils.takeIfVisible
 * returns it.
 */
package io.belvinor.android.box.base

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common2.DimenUtils
import app.dispatch.WidgetLambdaDispatcher
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.setTextSafely
import app.explore3.addPressFeedback as setupTouchFeedback
import account.AccountCenter
import app.page.AdLogMessageSupplier
import app.page.CaseAction
import app.page.LazyMessage
import app.page.LogMessageSupplier
import app.viewability.ScreenMetrics
import app.viewbinding.DialogLayoutBinding
import app.widget.WidgetUtils
import io.belvinor.android.box.R
import com.blankj.utilcode.util.KeyboardUtils
import io.belvinor.android.box.util.widget.MaxHeightNestedScrollView

class CustomDialogView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: DialogLayoutBinding

    var onBtnOkClick: (String) -> Any? = CaseAction(4)
    var onBtnCancelClick: () -> Any? = AdLogMessageSupplier(0) as () -> Any?

    init {
        val topPadding = DimenUtils.dipIntToPxInt(context, 20)
        val bottomPadding = DimenUtils.dipIntToPxInt(context, 15)
        // Only the top and bottom padding are replaced, with 20 and 15 dip converted by
        // DimenUtils; left and right keep their current values.
        setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
        // Inflating with this as the root attaches the layout's children here, which the child
        // lookups below rely on.
        View.inflate(context, R.layout.dialog_layout, this)
        // Each of the seven lookups throws a NullPointerException naming the resource when the
        // layout lacks that id, so a mismatched layout fails during construction.
        val btn_cancel = ViewBindings.findChildViewById<TextView>(this, R.id.btn_cancel) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.btn_cancel)))
        val btn_ok = ViewBindings.findChildViewById<TextView>(this, R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.btn_ok)))
        val edit_text = ViewBindings.findChildViewById<AppCompatEditText>(this, R.id.edit_text) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.edit_text)))
        val img = ViewBindings.findChildViewById<ImageView>(this, R.id.img) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.img)))
        val scrollView = ViewBindings.findChildViewById<MaxHeightNestedScrollView>(this, R.id.scrollView) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.scrollView)))
        val txt_body = ViewBindings.findChildViewById<TextView>(this, R.id.txt_body) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.txt_body)))
        val txt_title = ViewBindings.findChildViewById<TextView>(this, R.id.txt_title) 
            ?: throw NullPointerException("Missing required view with ID: "
                    .plus(resources.getResourceName(R.id.txt_title)))
        // This must be assigned before the OK button's listener is built, because that listener
        // receives binding.
        this.binding = DialogLayoutBinding(this, btn_cancel, btn_ok, edit_text, img, scrollView, txt_body, txt_title)

        background = ImageHelper.createRoundedDrawable(R.color.colorWhite, 0, 20.0f)
        btn_cancel.background = ImageHelper.createRoundedDrawable(R.color.materialGray, 0, Float.MAX_VALUE, 0.5f)
        btn_ok.background = ImageHelper.createRoundedDrawable(R.color.colorPrimary, 0, Float.MAX_VALUE)
        edit_text.background = ImageHelper.createRoundedDrawable(R.color.materialGrey, 0, 10.0f)
        btn_cancel.setupTouchFeedback()
        btn_ok.setupTouchFeedback()
        btn_cancel.setClickListenerSafe(WidgetLambdaDispatcher(this, 3))
        btn_ok.setClickListenerSafe(AccountCenter(1, this, binding))
        // Caps the body's scroll area at 60 percent of the screen height, truncated by toInt: a
        // 1999 px screen gives 1199 px.
        scrollView.setMaxHeight((ScreenMetrics.screenHeight() * 0.6f).toInt())
    }

    fun setDialogText(title: String, content: String, isPicture: Boolean) {
        (binding.headerView as TextView).setTextSafely(title)
        // A null result from takeIfVisible skips both the body text update and the gravity update.
        val textView = with(WidgetUtils) { binding.detailView.takeIfVisible(LogMessageSupplier(content, 0) as () -> Boolean) } as TextView?
        if (textView != null) {
            // Non-empty content is shown as is, while empty content installs LinkMovementMethod
            // and clears the text.
            if (content.length > 0) {
                textView.text = content
            } else {
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = null
            }
            if (isPicture) {
                // Gravity is only ever set here, never reset, so a false isPicture leaves whatever
                // gravity the view already had.
                textView.gravity = 1
            }
        }
        val imageView = with(WidgetUtils) { binding.iconView.takeIfVisible(AdLogMessageSupplier(1) as () -> Boolean) } as ImageView?
        if (imageView != null) {
            // The icon is only cleared; nothing in this method sets an image from its arguments.
            imageView.setImageDrawable(null)
        }
    }

    fun setupInput(hint: String, content: String) {
        val et = with(WidgetUtils) { binding.contentView.takeIfVisible(LazyMessage(hint, content, 0) as () -> Boolean) } as AppCompatEditText?
        if (et != null) {
            et.setText(content)
            // Puts the cursor after the last character, for example at position 3 for "abc".
            et.setSelection(content.length)
            et.setHint(hint)
            // Opens the keyboard 500 ms later on the view's message queue, rather than
            // synchronously within this call.
            et.postDelayed({ KeyboardUtils.showSoftInput(et) }, 500)
        }
    }

}
