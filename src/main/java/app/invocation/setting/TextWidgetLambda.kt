/*
 * Callback class with three roles chosen by kind, all built on the text in the shared
 * TextSettingViewModel. Kind 0 turns a Context into a preview FrameLayout by building the widget's
 * RemoteViews and letting InvocationTextWidget render the text into them. Kind 1 refreshes the
 * text view of such a frame. Any other kind stores shortened input text.
 */
package app.invocation.setting

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.invocation.InvocationTextWidget

internal class TextWidgetLambda(
    private val viewModel: TextSettingViewModel,
    private var kind: Int
    ) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val context = p1 as Context
                // Render the widget's remote views into a regular layout for the preview
                val frameLayout = FrameLayout(context).apply {
                    // The preview fills its container in both directions.
                    this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    val layout = R.layout.text_message_widget_plan
                    val view = RemoteViews(
                        context.packageName,
                        layout
                    )
                    InvocationTextWidget(context).render(view, viewModel.getText())
                    // The remote views are inflated with this frame as parent, and the resulting
                    // view is added to it.
                    addView(view.apply(context, this))
                }
                return frameLayout
            }
            1 -> {
                val res = p1 as FrameLayout
                // The !! throws if the frame has no view with this id.
                res.findViewById<TextView>(R.id.text_widget_text)!!
                    .setText(viewModel.getText())
            }
            else -> {
                // Example: "\nHello" becomes "\nHell" after take(5), then "Hell" after trim, so
                // the stored text can be shorter than five characters.
                val it = p1 as String
                // Keep at most 5 characters of the input
                it.take(5).trim('\n').let { text ->
                    viewModel.text.value = text
                }
            }
        }
        // Only kind 0 returns a real value, and the other kinds return Unit.
        return Unit
    }
}
