/*
 * Shows a vertical card with a top image, a title, span-built content and either a
 * cancel-and-confirm pair or a single confirm button. The init blocks inflate the layout into the
 * view, bind it and style it; the binding slots are reached through the renamed extension
 * properties. Callers set the public fields and then call updateViews, show or setupViews to push
 * them into the views. Every call re-reads all the fields, so later changes need another call.
 * Each button gets a BackgroundPermissionClickListener that holds this view and the binding, told
 * apart by index.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.glide2.RadiusImageBinder
import app.actions.lambda.ProviderLambda
import app.ads.BackgroundPermissionClickListener
import app.ui.list.SettingsLambda
import common.CoroutineUtils.Companion.setSpanText
import app.viewbinding.DialogHostBinding
import app.image.ImageLoader
import android.widget.ImageView
import android.widget.TextView

// This layout's views in the shared binding's slots (type 0).
private val DialogHostBinding.ivTopTips get() = contentView as ImageView
private val DialogHostBinding.layBottom get() = firstLayout
private val DialogHostBinding.layBottomWithoutCancel get() = frameLayout
/**
 * These three aliases are public, so code outside this file can reach the cancel, confirm and
 * title views.
 */
val DialogHostBinding.tvCancel get() = titleView
val DialogHostBinding.tvConfirm get() = firstTextView
private val DialogHostBinding.tvConfirmWithoutCancel get() = secondTextView
private val DialogHostBinding.tvContent get() = thirdTextView
val DialogHostBinding.tvTitle get() = secondLayout as TextView

class BackgroundPermissionDialogView(context: Context) : LinearLayout(context, null, 0) {

    var pageId = ""

    var topImageRes = 2131232164

    var title: String = context.getString(2131886839)

    var contentSpanBuilder: Function1<Any?, Any?> = SettingsLambda(8)

    var cancelString: String = context.getString(2131886822)

    var confirmString: String = context.getString(2131886826)

    var confirmClickListener: () -> Unit = ProviderLambda(24) as () -> Unit

    var cancelClickListener: () -> Unit = ProviderLambda(24) as () -> Unit

    init {
        LayoutInflater.from(context).inflate(2131559164, this)
    }

    /**
     * Initializers and init blocks run in textual order, so this bind runs after the inflate
     * above; placing it before that init block would bind a layout with no children.
     */
    private val binding = DialogHostBinding.bind(this)

    fun updateViews() {

        binding.apply {
            ImageLoader.loadImage(ivTopTips, topImageRes, RadiusImageBinder(10f))
            // The two button areas are exclusive and chosen by cancelString: an empty string shows
            // only the footer with its single confirm button, while any other text shows the panel
            // with both cancel and confirm.
            layBottom.isVisible = cancelString.isNotEmpty()
            layBottomWithoutCancel.isVisible = cancelString.isEmpty()
            tvTitle.text = title
            tvConfirm.text = confirmString
            tvCancel.text = cancelString
            // Both confirm views get the same text, so switching between the two areas never shows
            // a stale label.
            tvConfirmWithoutCancel.text = confirmString
            // The content is rebuilt from contentSpanBuilder on every update, so replacing that
            // function before calling updateViews changes the text.
            tvContent.setSpanText { contentSpanBuilder.invoke(this) }
        }
    }

    /** Callers that fill the fields and then show the views call it under these names too. */
    fun show() = updateViews()

    fun setupViews() = updateViews()

    init {
        orientation = VERTICAL

        binding.apply {
            // The landscape check runs only once, at construction; updateViews still loads into
            // the hidden image view.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivTopTips.isGone = true
            }
            // 背景
            root.background = ImageHelper.createColorRoundedDrawable(16f, 0f, 2131099720)
            //按钮
            // 确定-面板
            tvConfirm.background =
                ImageHelper.createRoundedDrawable(2131099724, 0, 12f, 0f, 28)
            // 取消-面板
            tvCancel.background = ImageHelper.createRoundedDrawable(
                2131099722,
                2131099721,
                12f,
                1f,
                16
            )
            // 确定-页脚
            tvConfirmWithoutCancel.background =
                ImageHelper.createRoundedDrawable(2131099742, 0, 12f, 0f, 28)
            // The last constructor argument tells the shared listener type which button was
            // tapped: 0 for cancel, 1 for panel confirm and 2 for footer confirm.
            tvCancel.setClickListenerSafe(
                BackgroundPermissionClickListener(
                    this@BackgroundPermissionDialogView,
                    context,
                    binding,
                    0
                )
            )
            tvConfirm.setClickListenerSafe(
                BackgroundPermissionClickListener(
                    this@BackgroundPermissionDialogView,
                    context,
                    binding,
                    1
                )
            )
            tvConfirmWithoutCancel.setClickListenerSafe(
                BackgroundPermissionClickListener(
                    this@BackgroundPermissionDialogView,
                    context,
                    binding,
                    2
                )
            )
        }
    }
}
