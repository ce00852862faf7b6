/*
 * Runs one of eleven widget-edit actions on a WidgetEditFragment, chosen by the integer id fixed
 * at construction, or a preview-list check for any other id. Handlers build further handlers:
 * branch 0 installs 8 and 1 on an EventReporter, and branch 5 wires 6 into the preview adapter, 7
 * into the count text and 2 into the pattern selector. Branch 4 reads the arguments bundle into
 * selectedItem, title, subtitle, pattern, widgetId and itemId, which branches 1, 5 and 8 later
 * read. Branches 3, 6 and 10 keep previewItems and previewAdapter in step and then refresh the
 * preview and title.
 */
package app.widget.edit

import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
// The merged tracking block of this package; kind 1 adds nothing to the event.
import analytics.events.ActionHandler
import analytics.events.EventReporter
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import bundles.BundleHelper as BundleArgs
import app.widget.edit.PhotoSettingComposable
import app.zentenix.ActivityFinisher
import app.explore.actions.ExploreDataHolder
import app.explore3.ImageHelper
import app.explore3.WidgetFamilyMapper
import app.explore3.setClickListenerSafe
import app.alvadex.PictureCallbacks
import tracking.EventTracker.track as launchPicker
import app.toast.ToastUtils
import app.ui.helpers2.DialogHelper
import app.ui.list.PatternSelectorAdapter
import app.viewbinding.SelectorPageBinding
import app.widget.data.PhotoWidgetData
import app.widget.item.SelectorInfo
import app.widget.settings.ClickDispatchListener
import com.yalantis.ucrop.UCrop
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

/** Callbacks of the widget edit screen; [id] selects which one runs. */
class GenerateActionHandler(
  private val fragment: WidgetEditFragment,
  private val id: Int
) : (Any?) -> Any? {
  /**
   * Each branch casts its argument to the type it expects and throws ClassCastException on
   * anything else; ids 0 to 10 return Unit, and only the fallback returns a value.
   */
  override operator fun invoke(it: Any?): Any? {
    when (id) {
      0 -> {
        val mutate = it as EventReporter
        mutate.pageBuilder = GenerateActionHandler(fragment, 8)
        mutate.widgetBuilder = GenerateActionHandler(fragment, 1)
      }
      1 -> {
        val mutate = it as PreviewLayoutHolder
        // The size comes from the family string in subtitle, which branch 4 sets from the item or
        // defaults to "medium".
        val widgetInfo = WidgetFamilyMapper.resolve(fragment.subtitle)
        mutate.setSize(widgetInfo)
        mutate.setStyle(fragment.pattern)
      }
      2 -> {
        val pattern = it as String
        fragment.pattern = pattern
        // loading is recomputed from isVipPhotoWidget() after every pattern assignment, here and
        // in branches 4 and 5.
        fragment.viewModel.loading.value = fragment.isVipPhotoWidget()
        // lastOrNull passes null when there are no preview images.
        fragment.renderPreview(fragment.previewItems.lastOrNull())
      }
      3 -> {
        val widgetData = it as PhotoWidgetData?
        if (widgetData != null) {
          fragment.previewAdapter.setList(widgetData.imagePaths)
          // previewItems is cleared and refilled in place so it holds the same paths as the
          // adapter list.
          fragment.previewItems.clear()
          fragment.previewItems.addAll(widgetData.imagePaths)
          fragment.renderPreview(widgetData.imagePaths.firstOrNull())
          fragment.bindTitle(widgetData.imagePaths.size)
        } else {
          val items = fragment.previewItems
          fragment.renderPreview(items.firstOrNull())
          fragment.bindTitle(items.size)
        }
      }
      4 -> {
        val bundle = it as Bundle
        fragment.selectedItem = BundleArgs.readParcelable(
          bundle,
          "<this>",
          "show_widget_add_tutorial_if_need_is_from_miui",
          false,
          "widget_data"
        ) as ExploreItemData<ExploreItemDefaultEntry>?
        if (fragment.isAdded) {
          fragment.actionHelper = fragment.createHelper()
        }
        // -1 marks a missing value; branch 5 treats itemId >= 0 as editing an existing widget.
        fragment.widgetId = bundle.getInt("widget_id", -1)
        fragment.itemId = bundle.getInt("id", -1)
        // Without a parcelled item, the type, family and pattern come from string extras with
        // defaults "photo", "medium" and "", and a matching item is looked up from them.
        if (fragment.selectedItem == null) {
          fragment.title = bundle.getString("widget_type", "photo")
          fragment.subtitle = bundle.getString("widget_family", "medium")
          fragment.pattern = bundle.getString("widget_pattern", "")
          fragment.viewModel.loading.value = fragment.isVipPhotoWidget()
          fragment.selectedItem = ExploreDataHolder.WidgetDataFactory.dataSource()
            .findItem(fragment.title, fragment.subtitle, fragment.pattern)
          // A found item whose family differs is overwritten with subtitle; for example, a
          // requested "small" replaces a stored "medium".
          fragment.selectedItem?.let { existItem ->
            if (existItem.widgetFamily != fragment.subtitle) {
              existItem.widgetFamily = fragment.subtitle
            }
          }
        } else {
          // With a parcelled item, type and family come from it, falling back to "photo" and
          // "medium" when the item or field is null.
          val exploreItemData = fragment.selectedItem
          fragment.title = exploreItemData?.widgetType ?: "photo"
          fragment.subtitle = exploreItemData?.widgetFamily ?: "medium"
        }
        fragment.standbyId = bundle.getParcelable("standby_id_data")
      }
      5 -> {
        val mutate = it as SelectorPageBinding
        ViewCompat.setOnApplyWindowInsetsListener(
          fragment.binding.contentContainer,
          PictureCallbacks(3)
        )
        fragment.applyDimensionRatio(mutate)
        mutate.toolbar.setNavigationOnClickListener(
          ClickDispatchListener(
            fragment,
            6
          )
        )
        mutate.scrollView.let {
          it.background =
            ImageHelper.createColorRoundedDrawable(20f, 0f, 2131100884)
        }
        mutate.recyclerView.apply {
          // Orientation 0 is horizontal; removals from this list go through branch 6 via
          // pendingUpdate.
          setLayoutManager(LinearLayoutManager(fragment.context, 0, false))
          adapter = fragment.previewAdapter
          fragment.previewAdapter.pendingUpdate = GenerateActionHandler(fragment, 6)
        }
        mutate.hintText.text = fragment.selectedItem?.name ?: ""
        mutate.titleText.text = fragment.selectedItem?.config?.description ?: ""
        mutate.countText.setClickListenerSafe(
          GenerateActionHandler(
            fragment,
            7
          )
        )
        val exploreItemData = fragment.selectedItem
        val isEditing = fragment.itemId >= 0
        mutate.composeView.setContent {
          PhotoSettingComposable(
            fragment,
            exploreItemData,
            isEditing,
            2
          ).invoke(currentComposer, 0)
        }
        fragment.refreshWidgetData()
        // patternItems is changed in place: each item in every classify with the same type and
        // family is added unless its pattern is already present, so the first item per pattern
        // wins.
        val allowedWidgets = fragment.patternItems
        // The pattern is read from selectedItem before the merge, so the selector marks the item
        // the screen opened with.
        fragment.pattern = fragment.selectedItem?.entry?.pattern ?: ""
        fragment.viewModel.loading.value = fragment.isVipPhotoWidget()
        fragment.patternSelectorAdapter = PatternSelectorAdapter(GenerateActionHandler(fragment, 2) as (String) -> Unit)
        ExploreDataHolder.WidgetDataFactory.dataSource().classifies?.forEach { widgetClassify ->
          widgetClassify.items?.filter { existData ->
            existData.widgetType == fragment.selectedItem?.widgetType &&
                existData.widgetFamily == fragment.selectedItem?.widgetFamily
          }?.forEach { existData ->
            val isExisted = allowedWidgets.any { data ->
              data.entry?.pattern == existData.entry?.pattern
            }
            if (!isExisted) {
              allowedWidgets.add(existData)
            }
          }
        }
        val matchedItem = allowedWidgets.firstOrNull { it.entry?.pattern == fragment.pattern }
        // With no item of the current pattern, selectedItem is left as it was.
        if (matchedItem != null) {
          fragment.selectedItem = matchedItem
        }
        // The style picker is shown only when there is more than one pattern to choose from.
        // The style title is the text view both edit layouts share (id 0x7f0a096d, actionText here).
        mutate.actionText.isVisible = allowedWidgets.size > 1
        mutate.easySelector.isVisible = allowedWidgets.size > 1
        fragment.patternSelectorAdapter.run {
          val dataItems = allowedWidgets.map {
            // Exactly the items whose pattern equals the current one are flagged as selected.
            SelectorInfo(it, it.entry?.pattern == fragment.pattern)
          }
          submitItems(dataItems.toMutableList())
        }
        mutate.easySelector.adapter = fragment.patternSelectorAdapter
      }
      6 -> {
        // The index comes from the adapter; the same path is removed from both lists, and an index
        // out of range throws.
        val index = it as Int
        val previewItems = fragment.previewItems
        fragment.previewAdapter.remove(previewItems[index])
        previewItems.removeAt(index)
        fragment.renderPreview(previewItems.firstOrNull())
        fragment.bindTitle(previewItems.size)
      }
      7 -> {
        // Photos are capped at 20: with 19 the picker opens, and with 20 nothing happens.
        if (20 > fragment.previewItems.size) {
          DialogHelper.requestAllPermissions(fragment.hostContext(), ActivityFinisher(fragment, 22))
          launchPicker("choose_photo", fragment, ActionHandler(1))
        }
      }
      8 -> {
        val mutate = it as AudioBuilder
        mutate.setWidgetType(fragment.title)
      }
      9 -> {
        val mutate = it as UCrop.Options
        // Medium widgets crop at 329:155; every other family crops square at 155:155.
        mutate.withAspectRatio(
          if (fragment.selectedItem?.widgetFamily == "medium") 329f else 155f,
          155f
        )
        mutate.setCompressionFormat(Bitmap.CompressFormat.PNG)
      }
      10 -> {
        val image = it as String?
        val previewAdapter = fragment.previewAdapter
        previewAdapter.data.add(image)
        val size = previewAdapter.data.size
        // The position is shifted by one when the adapter shows a leading item
        previewAdapter.notifyItemInserted((if (previewAdapter.hasHeaderLayout()) 1 else 0) + size - 1)
        // The first image also triggers a full refresh.
        if (previewAdapter.data.size == 1) {
          previewAdapter.notifyDataSetChanged()
        }
        val previewItems = fragment.previewItems
        // image must be non-null here, or the assertion throws.
        previewItems.add(image!!)
        fragment.renderPreview(image)
        fragment.bindTitle(previewItems.size)
      }
      else -> {
        // Any other id acts as a check: with no preview images a short toast is shown and false is
        // returned, otherwise true.
        return if (fragment.previewItems.isEmpty()) {
          ToastUtils.showShort(2131888124)
          false
        } else {
          true
        }
      }
    }
    return Unit
  }
}
