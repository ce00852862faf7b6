package app.car

import android.content.Context
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.ui2.ConfirmClickForwarder
import app.bluetooth.ui2.LocationPermission
import app.bluetooth.ui2.LocationPermissionRequest
import app.explore3.DialogFactory
import app.permission2.Permission
import app.widget.countdown.CountDownViewModel
import app.widget.edit.CommonWidgetEditFragment
import app.widget.edit.WatermarkPhotoFragment
import app.widget.edit.WatermarkRecordUpdater
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.settings.FolderActionDispatcher2
import io.belvinor.android.box.ui.folder.model.ShortcutData
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.viewbinding.ListItemWidgetBackgroundBinding
import app.widget.data.WidgetStyle
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R

/**
 * Kind-first callback (kind, first, second). Kind 26 is the crop result of the watermark photo
 * picker (PhotoPickResultCallback): first is the picked file's path, second the
 * CommonWidgetEditFragment, the value is the saved cropped image's path. Kind 27 is the same for
 * the watermark photo setting page (PhotoResultCallback), second being the WatermarkPhotoFragment.
 * Kind 9 is the countdown
 * list's delete (CountDownScreen): first the context, second the CountDownViewModel, the value the
 * event id, removed once the user confirms (as CountDownEventCallback 0 does on its activity).
 * Kind 5 is the coarse-location result of LocationPermissionRequest 1: first is the
 * LocationPermission, second the step after the location permissions; once coarse location is
 * granted, fine location is asked for next (LocationPermissionRequest 0), which then runs that step.
 * Kind 4 is the Bluetooth advanced setting page's enhanced-mode switch (BluetoothAdvancedSetting's
 * onEnhancedToggle): first the BluetoothAdvancedSettingActivity, second its BluetoothPopupViewModel,
 * the value the switch's new state, stored for the current headset.
 * Kind 16 is the folder settings' app sheet (FolderSheetLayout): first the sheet's dispatcher
 * (FolderActionDispatcher2 1: closes the sheet, then runs the step), second the folder's
 * FolderWidgetViewModel, the value the picked app, which replaces the shortcut being edited.
 * Kind 7 is the bind step of a card in the widget settings' background style list
 * (WidgetTypeAdapter.update): first the SelectorInfo holding the WidgetStyle, second the adapter,
 * the value the card's ListItemWidgetBackgroundBinding.
 */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            4 -> {
                val viewModel = second as BluetoothPopupViewModel
                viewModel.updateOutsideVoice(param as Boolean)
            }
            5 -> {
                val host = first as LocationPermission
                val next = second as ConfirmClickForwarder
                val permission = param as Permission
                if (permission.granted) {
                    LocationPermissionRequest(host, next, 0).invoke()
                }
            }
            7 -> {
                // The tree states no label or picture per background style: the card shows the
                // tree's own resources where one stands for the style (the widgets' default
                // background and "default_style" for DEFAULT, the transparent swatch for
                // TRANSPARENT, MIUI's default widget background for MIUI_13); other styles show
                // none. Every branch sets both views, as a recycled card keeps the old ones.
                val style = (first as SelectorInfo).info as WidgetStyle
                val binding = param as ListItemWidgetBackgroundBinding
                when (style) {
                    WidgetStyle.DEFAULT -> {
                        binding.icon.setImageResource(R.drawable.widget_bg)
                        binding.text.setText(R.string.default_style)
                    }
                    WidgetStyle.TRANSPARENT -> {
                        binding.icon.setImageResource(R.drawable.transparent_icon)
                        binding.text.text = ""
                    }
                    WidgetStyle.MIUI_13 -> {
                        binding.icon.setImageResource(R.drawable.bg_miui_default_widget)
                        binding.text.text = ""
                    }
                    else -> {
                        binding.icon.setImageDrawable(null)
                        binding.text.text = ""
                    }
                }
            }
            9 -> {
                val context = first as Context
                val viewModel = second as CountDownViewModel
                val id = param as Int
                DialogFactory.createConfirmDialog(
                    context,
                    message = "确定要删除事件吗？",
                    positiveCallback = { viewModel.removeEvent(id) }
                )
            }
            16 -> {
                val dispatcher = first as FolderActionDispatcher2
                val viewModel = second as FolderWidgetViewModel
                val app = param as ApplicationData
                val step: suspend () -> Unit = { viewModel.updateShortcut { ShortcutData(app) } }
                dispatcher.invoke(step)
            }
            26 -> {
                // Reading: the cropped image becomes the widget row's photo and the preview shows it.
                val fragment = second as CommonWidgetEditFragment
                val path = param as String
                WatermarkRecordUpdater.updatePhotoWatermark(fragment.position, path)
                fragment.activity?.runOnUiThread { fragment.renderPreview(path) }
            }
            27 -> {
                // The cropped image becomes the row's photo; the preview redraws with the row's sign.
                val fragment = second as WatermarkPhotoFragment
                val path = param as String
                WatermarkRecordUpdater.updatePhotoWatermark(fragment.position, path)
                fragment.activity?.runOnUiThread {
                    fragment.listener.imagePath = path
                    if (fragment.hasBinding()) fragment.showWatermarkPreview(path, fragment.listener.iconImagePath)
                }
            }
        }
        return Unit
    }
}
