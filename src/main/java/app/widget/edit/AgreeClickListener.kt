/*
 * Handles the widget-picker callbacks for LocalWidgetListFragment through one function object,
 * with kind choosing the branch. Kind 2 sets up the inflated binding, because it is the fragment's
 * binding callback. Kind 3 takes a Bundle, because it is the fragment's alt tracking params hook.
 * Kinds 4 and 5 are the click handlers that kind 2 attaches to the two buttons. Kinds 0 and 1 take
 * a VelroZaShareSuccessResponse or a message string. Each branch casts its argument to the type it
 * expects, so a mismatched kind throws ClassCastException, and every call returns Unit.
 */
package app.widget.edit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.material3.OooO00o_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import bundles.BundleHelper
import app.dispatch.WidgetLambdaDispatcher
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.language.ui.UiHelpers
import app.resources.ResourceHelper
import app.toast.ToastUtils
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import app.widget.settings.ClickDispatchListener
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.VelroZaShareSuccessResponse

class AgreeClickListener(
    private val fragment: LocalWidgetListFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // Only the cast matters here, since the response's contents are never read. The
                // success toast is shown, then the host activity is finished.
                o as VelroZaShareSuccessResponse
                ToastUtils.showShortToast(fragment.getString(R.string.my_photos_choose_widget_success))
                fragment.finishActivity()
            }
            1 -> {
                // The failed text, a full-width comma and the message are passed to
                // OooO00o_2.OooOOO, and the result is shown as a long toast.
                val s = o as String
                ToastUtils.showLongToast(
                    OooO00o_2.OooOOO(
                        fragment.getString(R.string.my_photos_choose_widget_failed),
                        "，",
                        s
                    )
                )
            }
            2 -> {
                val binding = o as FragmentCommonWidgetBinding
                val toolbar = binding.toolbar
                toolbar.setNavigationIcon(
                    DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(
                            fragment.getRootContext(),
                            R.drawable.ic_back
                        ), Color.BLACK
                    )
                )
                toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 5))
                binding.titleView.setText(fragment.getString(R.string.my_photos_choose_widget_size))
                binding.tvGoExplore.setText(fragment.getString(R.string.common_go_and_explore))
                binding.tvConfirm.setText(fragment.getString(R.string.common_confirm))
                // Both adapters must be assigned before refreshWidgetList at the end of this
                // branch, which picks one of them by fragment.size. The medium one uses
                // PhotoSelectUpdater kind 1 and the small one uses kind 2.
                fragment.typeAddCallback = MediumWidgetSelectItem(
                    "type_add",
                    PhotoSelectUpdater(fragment, binding, 1)
                )
                fragment.typeAddListener = SmallWidgetSelectItem(
                    "type_add",
                    PhotoSelectUpdater(fragment, binding, 2)
                )
                binding.tvConfirm.setBackground(
                    ImageHelper.createRoundedDrawable(
                        R.color.color_primary,
                        0,
                        12f,
                        0f,
                        28
                    )
                )
                // Go-explore runs kind 4. Confirm runs kind 5, which lands in the else branch.
                binding.tvGoExplore.setClickListenerSafe(AgreeClickListener(fragment, 4))
                binding.tvConfirm.setClickListenerSafe(AgreeClickListener(fragment, 5))
                binding.recyclerView.setLayoutManager(LinearLayoutManager(fragment.getRootContext()))
                fragment.refreshWidgetList()
            }
            3 -> {
                val bundle = o as Bundle
                // The bundle goes to WidgetLambdaDispatcher kind 13 first. Then widget_type
                // (default empty) and widget_family (default "small") are copied into the
                // fragment, where refreshWidgetList reads them.
                WidgetLambdaDispatcher(fragment, 13).invoke(bundle)
                fragment.type = bundle.getString("widget_type", "")
                fragment.size = bundle.getString("widget_family", "small")
            }
            4 -> {
                o as View
                val context = fragment.getRootContext()
                val bundle = BundleHelper.createBundle(
                    Pair("widget_family", "small"),
                    Pair("widget_type", "audio-photo")
                )
                val intent = Intent(context, FragHubActivity::class.java)
                val bundle1 = BundleHelper.createBundle(
                    Pair("fragment_hub", VelroZaWidgetFragment::class.java)
                )
                // The target fragment class under fragment_hub and the small / audio-photo pair
                // end up in one bundle for UiHelpers.startActivityWithExtras.
                bundle1.putAll(bundle)
                UiHelpers.startActivityWithExtras(intent, bundle1, intent, context, intent)
            }
            else -> {
                o as View
                val widget = fragment.pendingWidget
                // With no pendingWidget the click only shows the preview-failed toast. Otherwise
                // media permissions are requested with UiActionTask kind 17 carrying the fragment
                // and widget.
                if (widget == null) {
                    ToastUtils.showShortToast(fragment.getString(R.string.my_photos_preview_failed))
                } else {
                    DialogHelper.requestMediaPermissions(
                        fragment.getRootContext(),
                        UiActionTask(17, fragment, widget)
                    )
                }
            }
        }
        return Unit
    }
}
