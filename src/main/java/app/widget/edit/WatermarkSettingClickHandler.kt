/*
 * Dispatches clicks and callbacks of the watermark photo settings page by the id given at
 * construction. Id 0 opens the gallery, 1 draws the EXIF preview once permissions arrive, and 2
 * forwards a result bundle. Id 3 wires the four section rows to new handlers with ids 0, 4, 5 and
 * 6. Id 4 runs an Rx save chain behind a loading dialog, 5 builds the author dialog, and any other
 * id opens the sign dialog. The row clicks reach cases 0, 4, 5 and 6 only after case 3 has
 * attached them.
 */
package app.widget.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import io.belvinor.android.box.ui.photo.domain.WatermarkEditAuthorDialogView
import app.callback2.AppUtils
import app.callback2.inflateExifCard
import app.callback2.GetGalleryCallback
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.DialogFactory
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.dispatch.WidgetLambdaDispatcher
// The chain's last step closes the loading dialog, however the work ends.
import app.actions.lambda.DialogDismissRunnable
import app.actions.TrackerCloseAction
import app.car.AgreeClickListener
import bindings.WatermarkAuthorBinding
import app.confirm.ConfirmActionLambda
import app.ui.list.SettingsLambda
import app.web.PopupState
import app.web.ActionSheetDialog
import app.deeplink2.CountAction as IntentRouteHandler
import app.photo.ui.WatermarkEditAuthorHandler
// The dialog view's default close listener (replaced below once the dialog exists) is the
// shared no-argument lambda's kind 11, which only returns Unit.
import app.ui.material.ActivityInfo2 as SupplierLambda
import app.viewbinding.GenshinRoleBinding
import app.viewbinding.ScrollSectionsBinding
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showWatermarkEditSignDialog
import app.explore.actions.CallbackDispatcher
import app.permission2.Permissions
import app.preview.PreviewLayoutListener
import app.toast.ToastUtils
import app.observable.MappedObservable
// The Rx adapter of this page's steps: kind 3 the watermarked photo source, 4 the map, 5 and 1 the consumers.
import app.widget.edit.ActionFactory as DelegatingCallback
import app.eventbus.DefaultCropSettings
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import listeners.ArrayObservableSource
import io.belvinor.android.box.R

/**
 * Click and callback handler of the watermark photo widget settings page; [id] selects the action.
 */
class WatermarkSettingClickHandler(
    val page: PhotoWidgetFragment,
    val id: Int
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit or throws. p1 is cast to the type each branch expects, so a wrong
     * argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.id) {
            0 -> {
                val page = page
                // The picker shows images only, with the camera tile hidden; the picked result
                // goes to GetGalleryCallback with kind 6.
                PictureSelector.create(page)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(DeviceUtils.lock)
                    .forResult(GetGalleryCallback(page, 6))
                return Unit
            }

            1 -> {
                val permissions = p1 as Permissions
                // The preview is drawn only when every permission is granted; otherwise a toast
                // explains that album access is needed.
                if (permissions.allGranted) {
                    val context = page.getRootContext()
                    val photoPath = page.photoPath
                    val sign = AppPrefs.getPref("", "key_water_photo_widget_sign") as String
                    // Without a saved sign the default sign drawable is used
                    val signImage = sign.ifEmpty { 2131231873 }
                    val author = page.buildAuthorCaption()
                    val model = PhotoWidgetFragment.loadWaterPhotoModel()

                    val preview = AppUtils.inflateExifCard(context, photoPath, signImage, author, model)

                    val container = (page.getBinding() as ScrollSectionsBinding).bottomFrame
                    // The old preview is removed first, so the frame holds only the new card. The
                    // layout listener is added before the card so that the card's first layout
                    // reaches it.
                    container.removeAllViews()
                    container.addOnLayoutChangeListener(PreviewLayoutListener(page, 1))
                    container.addView(preview)
                } else {
                    ToastUtils.showToast("需要您的读取您的相册来设置预览")
                }
                return Unit
            }

            2 -> {
                val bundle = p1 as Bundle
                // Each call builds a new dispatcher with kind 13; this handler keeps no state of
                // its own.
                WidgetLambdaDispatcher(page, 13).invoke(bundle)
                return Unit
            }

            3 -> {
                val binding = p1 as ScrollSectionsBinding
                // Runs once the binding exists; the rows get their click listeners only here.
                page.refreshWidgetIfChanged()
                // The four rows by id (as the widget-setting layout names two of them): download
                // 0x7f0a0416, author 0x7f0a041a, photo 0x7f0a041b, sign 0x7f0a0476.
                binding.sectionThree.setClickListenerSafe(WatermarkSettingClickHandler(page, 0))
                binding.sectionOne.setClickListenerSafe(WatermarkSettingClickHandler(page, 4))
                binding.sectionTwo.setClickListenerSafe(WatermarkSettingClickHandler(page, 5))
                binding.sectionFour.setClickListenerSafe(WatermarkSettingClickHandler(page, 6))
                return Unit
            }

            4 -> {
                val page = page

                // The loading dialog is built before the chain so the final step can dismiss it.
                val dialog: AlertDialog = DialogFactory.create(page.getRootContext(), 7, null)
                // Work runs on the io scheduler, results are handled on the main thread
                val loader = DelegatingCallback(page, 3)
                // Nothing runs until subscribe at the end; from then on the source work runs on
                // the io scheduler.
                val source = ArrayObservableSource(loader, 3)

                val subscribed = source.subscribeOn(Schedulers.io())

                val mapLambda = PhotoActionLambda(0)
                val mapper = DelegatingCallback(mapLambda, 4)
                // The source emits the one watermarked bitmap, never null.
                @Suppress("UNCHECKED_CAST")
                val mapped = (subscribed as Observable<Any>).map(mapper)
                // Everything after this point, including onNext, the error handling and the
                // dismissal, runs on the main thread.
                val observed = mapped.observeOn(AndroidSchedulers.mainThread())
                val nextLambda = PhotoActionLambda(1)

                val onNext = DelegatingCallback(nextLambda, 5)
                val emptyConsumer = DefaultCropSettings.emptyConsumer
                val errorHandler = DefaultCropSettings.errorHandler
                // Wraps the observed stream with the page's onNext together with the shared
                // consumer and error handler from DefaultCropSettings.
                val withCallbacks = MappedObservable(observed, onNext, emptyConsumer, errorHandler)
                val errorLambda = PhotoActionLambda(2)

                val onError = DelegatingCallback(errorLambda, 1)
                // Adds page-side handling of failures ahead of the finisher.
                val handled = withCallbacks.doOnError(onError)
                val finisher = DialogDismissRunnable(dialog, 1)
                // A subscribe() with no arguments starts the chain; results reach the page only
                // through the callbacks attached above.
                handled.doFinally(finisher).subscribe()
                return Unit
            }

            5 -> {
                val page = page
                val context = page.getRootContext()
                val authorText = page.buildAuthorCaption()
                val model = PhotoWidgetFragment.loadWaterPhotoModel()
                // Kept until the ActionSheetDialog exists, because the final confirm listener
                // needs both of them.
                val confirmListener = CallbackDispatcher(page, 9)

                // The custom view is the inflate parent, so the layout's children become its own
                // and the lookups below search it.
                val view = WatermarkEditAuthorDialogView(context, null, 0)

                LayoutInflater.from(context).inflate(2131559182, view)
                // Id reported when a required child view is missing
                var missingId = 2131362284
                // Uses the same stepwise lookup as the settings inflater: missingId moves ahead
                // before each find, so the exception names the first absent child.
                val etAuthor: EditText? = ViewBindings.findChildViewById<EditText>(view, 2131362284)
                if (etAuthor != null) {
                    missingId = 2131362286
                    val etModel: EditText? = ViewBindings.findChildViewById<EditText>(view, 2131362286)
                    if (etModel != null) {
                        missingId = R.id.iv_close
                        val ivClose: ImageView? = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                        if (ivClose != null) {
                            missingId = R.id.tv_confirm
                            val tvConfirm: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.tv_confirm)
                            if (tvConfirm != null) {
                                missingId = 2131364235
                                // The fifth view is checked for presence only; the binding keeps
                                // the other four.
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364235) != null) {
                                    val binding = GenshinRoleBinding(view, etAuthor, etModel, ivClose, tvConfirm)

                                    view.closeClickListener = SupplierLambda(11) as () -> Unit
                                    // A temporary confirm listener; both listeners are overwritten
                                    // below once the dialog instance exists.
                                    view.confirmClickListener = IntentRouteHandler(11) as (String, String) -> Unit
                                    view.setBackground(ImageHelper.createColorRoundedDrawable(16.0f, 0.0f, 2131100884))
                                    ivClose.setClickListenerSafe(WatermarkEditAuthorHandler(view, 0))

                                    // Apply author and model text to the input fields
                                    etAuthor.setText(authorText)
                                    // Each field gets its own drawable instance, because one
                                    // Drawable shared by two views would share its state.
                                    val roundedBg1 = ImageHelper.createRoundedDrawable(2131100884, 2131099916, 12.0f, 1.0f, 16)
                                    etAuthor.setBackground(roundedBg1)
                                    etModel.setText(model)
                                    val roundedBg2 = ImageHelper.createRoundedDrawable(2131100884, 2131099916, 12.0f, 1.0f, 16)
                                    etModel.setBackground(roundedBg2)

                                    val bgLeft = ImageHelper.createRoundedDrawable(2131099742, 0, 12.0f, 0.0f, 28)
                                    tvConfirm.setBackground(bgLeft)

                                    // Case 29 of the shared click callback hands the author and model to the view's confirm.
                                    tvConfirm.setClickListenerSafe(AgreeClickListener(29, view, WatermarkAuthorBinding(view, etAuthor, etModel)))

                                    // states is filled with defaults and passed to this handler
                                    // before ActionSheetDialog is built from it, so any changes
                                    // the handler makes are already in place.
                                    val configurePopup = WatermarkEditAuthorHandler(view, 1)

                                    val states = PopupState()
                                    states.title = ""
                                    states.items = ArrayList<Any?>()
                                    states.message = ""
                                    states.itemClickAction = SettingsLambda(4)
                                    states.scale = 16.0f
                                    states.cancelable = true
                                    configurePopup.invoke(states)
                                    val dialog = ActionSheetDialog(context, states)
                                    // The listeners are replaced only now because these two need
                                    // the dialog instance.
                                    view.confirmClickListener = ConfirmActionLambda(6, confirmListener, dialog)
                                    view.closeClickListener = TrackerCloseAction(dialog, 8) as () -> Unit

                                    dialog.show()
                                    return Unit
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup failed; the resource name of missingId identifies the
                // absent view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Any id outside 0 to 5, including the 6 given to the sign row, opens the sign
                // dialog with WaterPhotoWidgetAction callbacks of kinds 0 and 1.
                DialogHelper.showWatermarkEditSignDialog(
                    page.getRootContext(),
                    WaterPhotoWidgetAction(page, 0),
                    WaterPhotoWidgetAction(page, 1),
                )
                return Unit
            }
        }
    }
}
