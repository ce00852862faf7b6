/*
 * One callback class drives the widget edit page, and kind picks the job. Kind 2 reads the launch
 * arguments into fragment fields, and kind 3 sets up the binding, the time preview and the
 * composed style bar. Kind 0 applies a stored time widget row, or the fragment's displayMode when
 * there is none. Kind 1 makes the preview layout small, and any other kind wires the tracking
 * reporter, giving its widget part a kind-1 handler. Kind 3 reads fragment.item and
 * fragment.position, which kind 2 sets.
 */
package app.fliptime

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import bundles.BundleHelper as BundleReader
import app.explore.actions.ExploreDataHolder
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.alvadex.PictureCallbacks
import app.compose.host.BoxCompose
import app.resources.ResourceHelper
import app.ui.helpers.concatWithInt
import app.viewbinding.ColorBarBinding
import app.widget.data.TimeWidgetData
import app.widget.edit.PhotoActionLambda
import app.widget.edit.WidgetEditCallback
// The page's tracking reporter: its page and widget parts (kind 4 and the other kinds fill them).
import analytics.events.EventReporter as ListHolder
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import app.widget.settings.ClickDispatchListener
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import java.util.Calendar

// 根据 kind 分发
class WidgetConfigHandler(
    private val fragment: WidgetEditFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its own type and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // 时间小组件配置变化
            0 -> {
                // A null row means the widget has no saved data yet, so the fragment's current
                // displayMode is applied as the style instead.
                val timeConfig = p1 as TimeWidgetData?
                val vb = fragment.binding as ColorBarBinding
                if (timeConfig != null) {
                    fragment.applyStyle(vb, timeConfig.style)
                    // A textColor of -1 means no stored colour: the style is still applied, but
                    // the colour bar and the hour labels keep the colour they already have.
                    if (timeConfig.textColor != -1) {
                        vb.colorBar.setCurrentColor(timeConfig.textColor)
                        vb.labelFour.setTextColor(timeConfig.textColor)
                        vb.labelFive.setTextColor(timeConfig.textColor)
                    }
                } else {
                    fragment.applyStyle(vb, fragment.displayMode)
                }
                return Unit
            }
            // 预览布局：小尺寸并显示当前样式
            1 -> {
                val preview = p1 as PreviewLayoutHolder
                preview.setSize(WidgetSizeType.SMALL)
                // The type sent is displayMode as a number string, so a displayMode of 1 sends
                // "1".
                preview.setType(fragment.displayMode.toString())
                return Unit
            }
            // 读取初始化参数
            2 -> {
                val args = p1 as Bundle
                // The item comes from the parcelled "widget_data" entry; the other strings are
                // passed to BundleReader as they stand.
                fragment.item = BundleReader.readParcelable(
                    args, "<this>", "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data"
                ) as ExploreItemData<*>?
                if (fragment.isAdded) {
                    // When the fragment is not attached, this is skipped and actionHelper keeps
                    // its earlier value.
                    fragment.actionHelper = fragment.createHelper()
                }
                // -1 marks a missing id; kind 3 treats position >= 0 as editing an existing
                // widget.
                fragment.anchor = args.getInt("widget_id", -1)
                fragment.position = args.getInt("id", -1)
                // Without a parcelled item, the item is looked up by widget type and family, which
                // default to an empty type and "medium".
                if (fragment.item == null) {
                    fragment.nameText = args.getString("widget_type", "")
                    fragment.contentText = args.getString("widget_family", "medium")
                    fragment.item = ExploreDataHolder.WidgetDataFactory.dataSource().findItem(
                        fragment.nameText, fragment.contentText, ""
                    )
                }
                return Unit
            }
            // binding 初始化：toolbar、样式切换、时间预览
            3 -> {
                val vb = p1 as ColorBarBinding
                // The insets listener goes on containerTwo of the fragment's stored binding, not
                // on vb.
                ViewCompat.setOnApplyWindowInsetsListener((fragment.binding as ColorBarBinding).containerTwo, PictureCallbacks(7))
                vb.toolbar.navigationIcon = DeviceUtils.tintDrawable(
                    ResourceHelper.getDrawable(fragment.rootContext, R.drawable.vector_back),
                    Color.BLACK
                )
                // Back navigation goes through ClickDispatchListener kind 8.
                vb.toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 8))

                // Both style buttons share one binding through VipClickListener, kinds 0 and 1.
                vb.tvStyle1.setClickListenerSafe(VipClickListener(fragment, vb, 0))
                vb.tvStyle2.setClickListenerSafe(VipClickListener(fragment, vb, 1))

                // The current time fills two label sets: the hour goes in labelFour and labelFive,
                // the minute in labelSix and labelSeven, and AM/PM in labelOne and labelTwo.
                // Values under 10 go through concatWithInt with "0", and larger values show as
                // they are. HOUR_OF_DAY runs 0 to 23, so 14:30 shows 14 and 30 beside Pm.
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val amPm = calendar.get(Calendar.AM_PM)
                vb.labelFour.text = if (hour >= 10) hour.toString() else concatWithInt(hour, "0")
                vb.labelSix.text = if (minute >= 10) minute.toString() else concatWithInt(minute, "0")
                vb.labelOne.text = if (amPm == 0) "Am" else "Pm"
                vb.labelFive.text = if (hour >= 10) hour.toString() else concatWithInt(hour, "0")
                vb.labelSeven.text = if (minute >= 10) minute.toString() else concatWithInt(minute, "0")
                vb.labelTwo.text = if (amPm == 0) "Am" else "Pm"
                vb.labelThree.background = ImageHelper.createRoundedDrawable(R.color.bgW, 0, 12.0f, 0.0f, 28)
                vb.containerOne.background = ImageHelper.createColorRoundedDrawable(
                    20.0f,
                    0.0f,
                    R.color.root_bg
                )
                // Colour changes on the bar go to WidgetEditCallback together with the binding and
                // the fragment.
                vb.colorBar.setOnColorChangerListener(WidgetEditCallback(vb, fragment))

                // The stored row is loaded before the bar is composed. data and isExisting are
                // captured here, so later changes to item or position do not reach this
                // composition.
                fragment.loadWidgetData()
                val data = fragment.item
                val isExisting = fragment.position >= 0
                // Inside the page's content host, which provides the tracked page the bar reads.
                vb.composeView.setContent {
                    fragment.BoxCompose { WidgetStylePreview(fragment, data, isExisting) }
                }
                return Unit
            }
            // 列表配置
            else -> {
                val config = p1 as ListHolder
                // The widget part gets a new kind-1 handler, so whatever it is called with is cast
                // to PreviewLayoutHolder and set to small with the current displayMode.
                config.pageBuilder = PhotoActionLambda(26)
                config.widgetBuilder = WidgetConfigHandler(fragment, 1)
                return Unit
            }
        }
    }
}
