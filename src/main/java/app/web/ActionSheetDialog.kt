/*
 * Builds a bottom-sheet dialog from a PopupState in the constructor, so show can be called right
 * away. If the state carries its own anchorView, that view becomes the whole content. Otherwise a
 * vertical layout is built with an optional title, a list of text items, and an optional message
 * row. The state's alpha and scale then set the layout's height and corner radius. dismiss, show
 * and setDismissListener all act on the one wrapped dialog.
 */
package app.web

import app.ui.selector.AppItemAdapter
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.DefaultLayoutParams
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import device.ScreenMetrics
import dimens.DimenUtils
import app.fliptime.UiActionHandler
import io.belvinor.android.box.R
import app.widget.WidgetUtils

class ActionSheetDialog(context: Context, builder: PopupState) {

    val dialog = BottomSheetDialog(context, R.style.MyBottomSheetDialogTheme)

    init {
        // A peek height equal to the screen height lets the collapsed sheet show as much of the
        // content as the screen allows.
        dialog.behavior.peekHeight = ScreenMetrics.getScreenHeight()
        // The one cancelable flag controls swipe-to-hide, touch-outside and the cancel key
        // together.
        dialog.behavior.isHideable = builder.cancelable
        dialog.setCanceledOnTouchOutside(builder.cancelable)
        dialog.setCancelable(builder.cancelable)
        if (builder.dismissAction != null) {
            // A key listener is only installed when there is a dismissAction to pass to it.
            dialog.setOnKeyListener(BackKeyListener(builder))
        }

        val customContent = builder.anchorView
        if (customContent != null) {
            // With custom content, title, items, message, alpha and scale are all ignored.
            dialog.setContentView(customContent)
        } else {
            val context = dialog.context
            val rootLayout = LinearLayout(context)
            rootLayout.orientation = LinearLayout.VERTICAL

            // title
            if (builder.title.isNotEmpty()) {
                val titleView = TextView(context)
                titleView.text = builder.title
                val dp16 = DimenUtils.dp(context, 16)
                titleView.setPadding(dp16, dp16, dp16, dp16)
                titleView.textSize = 18f
                titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color))
                titleView.gravity = Gravity.CENTER
                rootLayout.addView(titleView, DefaultLayoutParams.rowParams)
            }

            // 操作列表
            val items = builder.items
            val itemClickCallback = builder.itemClickAction
            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = LinearLayoutManager(context)
            @Suppress("UNCHECKED_CAST")
            val currentItems = ArrayList(items as Collection<String>)
            val adapter: AppItemAdapter = TextItemAdapter(currentItems)
            // The state's click callback is wrapped before it is handed to the adapter.
            adapter.onItemClick = androidx.activity.result.OooO00o_2(itemClickCallback, 16)
            recyclerView.adapter = adapter
            rootLayout.addView(recyclerView)

            // 取消选项
            if (builder.message.isNotEmpty()) {
                val messageView = TextView(context)
                messageView.text = builder.message
                val dp16 = DimenUtils.dp(context, 16)
                messageView.setPadding(dp16, dp16, dp16, dp16)
                messageView.textSize = 16f
                messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_gray_text_color,
                    ),
                )
                messageView.gravity = Gravity.CENTER
                messageView.background = ImageHelper.createRippleDrawable()
                messageView.setClickListenerSafe(UiActionHandler(dialog, 7))
                rootLayout.addView(messageView, DefaultLayoutParams.rowParams)
            }

            dialog.setContentView(rootLayout)
            // alpha is a fraction of the screen height. For example, 0.5 on a 2000 px screen gives
            // a 1000 px layout, and 0 leaves the height unchanged.
            if (builder.alpha != 0f) {
                val height = (ScreenMetrics.getScreenHeight() * builder.alpha).toInt()
                WidgetUtils.updateSizeOptional(rootLayout, childHeight = height)
            }

            val roundedCornerRadius = builder.scale
            // scale is used as the corner radius, in white. Zero or negative values keep the
            // default background.
            if (roundedCornerRadius > 0f) {
                val roundedBackground =
                    ImageHelper.createColorRoundedDrawable(
                        roundedCornerRadius,
                        0f,
                        R.color.app_white,
                    )
                rootLayout.background = roundedBackground
            }
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setDismissListener(listener: () -> Unit) {
        // Dialog keeps a single dismiss listener, so each call replaces the one set before.
        dialog.setOnDismissListener(
            DismissListener(listener, 0),
        )
    }

    fun show() {
        dialog.show()
    }
}
