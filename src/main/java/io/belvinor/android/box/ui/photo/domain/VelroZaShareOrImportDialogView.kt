/*
 * Builds a dialog that either shows a generated share key or takes a code to import, chosen once
 * by isShareMode. init inflates the layout into this ConstraintLayout, wraps the views in a shared
 * CameraBinding and styles them. It then fills the title, button text and content from the mode
 * and shareInfo. The operation button hands this view, shareInfo, the context and the binding to a
 * HomeDialogHandler, and the cancel button goes to a VelroZaShareOrImportHandler built with this
 * view. The host sets onSuccessListener, onImport and ivCloseClickListener to receive results.
 */
package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.explore.actions.ExploreActionHandler
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.utils.setupTouchFeedback
import app.photo.ui.VelroZaShareOrImportHandler
// The merged Function0 (kind 9: the paste entry's condition), as SentenceViewModel re-points it.
import app.ui.material.ActivityInfo2 as ValueSupplier
import app.viewbinding.CameraBinding
import app.widget.WidgetUtils
import app.widget.edit.PhotoActionLambda
import app.widget.preview.HomeDialogHandler
import io.belvinor.android.box.R
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import util.DimenUtils

@SuppressLint("ViewConstructor")
class VelroZaShareOrImportDialogView(
    context: Context,
    val isShareMode: Boolean,
    shareInfo: VelroZaShareSuccessResponse?
) : ConstraintLayout(context, null, 0) {

    private val vb = LayoutInflater.from(context).inflate(R.layout.dialog_velro_za_share_or_import, this).let {
        CameraBinding(
            this,
            findViewById<EditText>(R.id.edit_code),
            findViewById<ImageView>(R.id.iv_paste),
            findViewById<TextView>(R.id.tv_title),
            findViewById<TextView>(R.id.tv_content),
            findViewById<TextView>(R.id.tv_operation),
            findViewById<TextView>(R.id.tv_cancel)
        )
    }

    // This layout's views in the shared binding (variant 14 keeps the code input as contentView).
    private val CameraBinding.editCode get() = contentView as EditText
    /**
     * Each getter searches the root again on every access; !! throws if the id is absent.
     */
    private val CameraBinding.ivPaste get() = root.findViewById<ImageView>(R.id.iv_paste)!!
    private val CameraBinding.tvTitle get() = root.findViewById<TextView>(R.id.tv_title)!!
    private val CameraBinding.tvContent get() = root.findViewById<TextView>(R.id.tv_content)!!
    private val CameraBinding.tvOperation get() = root.findViewById<TextView>(R.id.tv_operation)!!
    private val CameraBinding.tvCancel get() = root.findViewById<TextView>(R.id.tv_cancel)!!

    // The default close listener does nothing until the host sets one.
    var ivCloseClickListener: Function0<Any?> = {}

    /**
     * This starts as a PhotoActionLambda with kind 12 rather than a no-op, so a host that does not
     * replace it gets that lambda's behavior.
     */
    var onSuccessListener: Function1<VelroZaShareSuccessResponse, Any?> = PhotoActionLambda(12)

    // The import's result (title, subtitle, chosen audio and photo), for the host to take over.
    var onImport: Function1<VelroZaImportFinalData, Any?> = {}

    init {
        // Only the bottom padding changes, to 150 dp in pixels; the other sides keep their current
        // values.
        setPadding(paddingLeft, paddingTop, paddingRight, DimenUtils.dpToPx(this.context, 150))
        background = ImageHelper.createColorRoundedDrawable(16f, 0f, R.color.color_FFFFFF)
        vb.editCode.background = ImageHelper.createRoundedDrawable(
            R.color.edit_code_background,
            radius = 12f
        )
        vb.tvContent.background = ImageHelper.createRoundedDrawable(
            R.color.color_FFF2D6,
            radius = 10f
        )
        // Share mode shows the key box and hides the code input, and import mode does the reverse:
        // for example, isShareMode = false leaves only editCode visible.
        vb.tvContent.isVisible = isShareMode
        vb.editCode.isVisible = !isShareMode

        vb.tvTitle.text = context.getString(
            if (isShareMode) R.string.audio_photo_generate_result
            else R.string.audio_photo_card_import_title
        )
        vb.tvOperation.text = context.getString(
            if (isShareMode) R.string.audio_photo_generate_copy
            else R.string.audio_photo_entry_import
        )
        // A null shareInfo or key gives an empty string, and the hidden box in import mode holds
        // that text too.
        vb.tvContent.text = shareInfo?.key.orEmpty()
        // The paste icon gets its click handler only when takeIfMatches returns it rather than
        // null for the kind-9 supplier; otherwise it stays without this listener.
        WidgetUtils.takeIfMatches(vb.ivPaste, ValueSupplier(9))?.setClickListenerSafe {
            ExploreActionHandler(context, 19).invoke(it)
        }
        vb.tvOperation.background = ImageHelper.createRoundedDrawable(
            R.color.color_FFCF35,
            radius = 12f
        )
        vb.tvOperation.setupTouchFeedback()
        vb.tvOperation.setClickListenerSafe {
            HomeDialogHandler(this, shareInfo, context, vb, 12).invoke(it)
        }
        vb.tvCancel.background = ImageHelper.createRoundedDrawable(
            R.color.color_00000000,
            R.color.color_E2E2E2,
            12f,
            1f
        )
        vb.tvCancel.setupTouchFeedback()
        vb.tvCancel.setClickListenerSafe {
            VelroZaShareOrImportHandler(this, 0).invoke(
                it
            )
        }
    }

}
