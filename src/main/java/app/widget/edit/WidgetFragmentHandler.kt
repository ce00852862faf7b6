/*
 * Dispatches callbacks for CommonWidgetEditFragment, with the constructor's kind choosing which
 * action runs against the fragment's shared fields. Kind 1 fills item, anchor and position from
 * the arguments bundle. Kind 2 wires up the toolbar-scroll binding and compose content, creating
 * kind 3 and 4 handlers for its clicks. Kind 0 records a chosen image path and re-renders the
 * preview, and any other kind checks that an image has been chosen.
 */
package app.widget.edit

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.core.view.ViewCompat
import app.zentenix.ActivityFinisher
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.alvadex.PictureCallbacks
import app.ui.helpers2.DialogHelper
import app.viewbinding.ToolbarScrollBinding2
import app.widget.data.WatermarkPhotoDBData
import app.widget.settings.ClickDispatchListener
import bundles.BundleHelper
import io.belvinor.android.box.data.ExploreItemData
import toast.ToastUtils

// One callback class for the edit fragment; kind selects which action runs.
class WidgetFragmentHandler(
    val fragment: CommonWidgetEditFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                // A null event still re-renders with the current widgetType, so the preview
                // refreshes whether or not a new image arrived.
                val watermarkPhotoDBData = event as WatermarkPhotoDBData?
                if (watermarkPhotoDBData != null) {
                    fragment.widgetType = watermarkPhotoDBData.imagePath
                    fragment.renderPreview(fragment.widgetType)
                } else {
                    fragment.renderPreview(fragment.widgetType)
                }
                return Unit
            }
            1 -> {
                val bundle = event as Bundle
                fragment.item = BundleHelper.readValue(bundle, "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui", false, "widget_data") as ExploreItemData<*>?
                if (fragment.isAdded()) {
                    // The helper is only created while the fragment is attached.
                    fragment.actionHelper = fragment.createHelper()
                }
                // Both IDs default to -1 when absent from the bundle. In kind 2, a position of 0
                // or more is treated as editing an existing widget.
                fragment.anchor = bundle.getInt("widget_id", -1)
                fragment.position = bundle.getInt("id", -1)
                // Without a stored item, one is built from the type and family strings, where
                // family defaults to medium and type to an empty string.
                if (fragment.item == null) {
                    fragment.widgetSize = bundle.getString("widget_type", "")
                    fragment.widgetTitle = bundle.getString("widget_family", "medium")
                    val data = ExploreDataHolder.WidgetDataFactory.getInstance().create(fragment.widgetSize, fragment.widgetTitle, "")
                    fragment.item = data
                }
                return Unit
            }
            2 -> {
                val binding = event as ToolbarScrollBinding2
                ViewCompat.setOnApplyWindowInsetsListener(fragment.binding.content, PictureCallbacks(5))
                binding.topBar.setNavigationOnClickListener(ClickDispatchListener(fragment, 7))
                binding.nestedScroll.background = ImageHelper.createColorRoundedDrawable(20f, 0f, 2131100884)
                binding.toolbarTitle.text = fragment.item?.config?.description ?: ""
                binding.toolbarSubtitle.setClickListenerSafe(WidgetFragmentHandler(fragment, 3))
                binding.backdropImage.setClickListenerSafe(WidgetFragmentHandler(fragment, 4))
                val item = fragment.item
                // For example, position -1 gives isEditing false, while 0 or any higher id gives
                // true. Both values are read into locals before setContent, so the content
                // receives this snapshot.
                val isEditing = fragment.position >= 0
                binding.composeView.setContent {
                    WatermarkPhotoSettingContent(fragment, item, isEditing).invoke(currentComposer, 0)
                }
                fragment.loadWatermarkPhoto()
            }
            3 -> {
                DialogHelper.requestAllPermissions(fragment.getRootContext(), ActivityFinisher(fragment, 23))
            }
            4 -> {
                ActivityLauncher.openUrl(fragment.getRootContext(), "https://tutorial.example/widget-upload-tips")
            }
            else -> {
                // Returns false and shows a toast when no image path is set, and true otherwise.
                // Kinds 2, 3 and 4 fall through and return Unit instead.
                return if (!fragment.widgetType.isNotEmpty()) {
                    ToastUtils.showToast(2131888124)
                    false
                } else true
            }
        }
        return Unit
    }
}
