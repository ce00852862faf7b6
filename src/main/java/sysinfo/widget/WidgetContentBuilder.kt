/*
 * Fills preview holders for the setting activity, with a mode that picks the job. Mode 0 sets up a
 * list holder and gives it a mode 1 builder as its content. Mode 1 sizes a preview holder and tags
 * it with the selected index. Any other mode builds a view for a context.
 */
package sysinfo.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.widget.edit.PhotoActionLambda
import app.widget.edit.ListHolder
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

class WidgetContentBuilder(private val activity: SystemInfoWidgetSettingActivity,
                           private val mode: Int) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (p1 as ListHolder).also {
                    it.photoAction = PhotoActionLambda(20)
                    it.widgetContent =
                        WidgetContentBuilder(
                            activity,
                            1
                        )
                }
            }
            1 -> {
                (p1 as PreviewLayoutHolder).also {
                    it.setSize(WidgetSizeType.SMALL)
                    // The type is the selected index as text; for example, index 3 becomes "3".
                    it.setType(activity.viewModel.value.getSelectedIndex().toString())
                }
            }
            else -> {
                // The frame fills its parent, and the activity draws preview 0 into it. Only this
                // branch returns a view; modes 0 and 1 return Unit.
                var frameLayout = (p1 as Context).let {
                    FrameLayout(it).apply {
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).also {
                            layoutParams = it
                        }
                        activity.updateWidgetPreview(this, 0)
                    }
                }
                return frameLayout
            }
        }
        return Unit
    }
}
