/*
 * Hosts a web page and lays an account-switch button and an account selector over it. The button
 * shows only while the view model reports more than one widget group. Tapping it refreshes the
 * accounts and opens the selector. Confirming stores the chosen account's first widget id under
 * key_widget_current_id, or -1 if it has none, and opens AgreementActivity on the genshin tab. The
 * widget_id argument also writes that preference, and the view model reads it to mark the selected
 * account.
 */
package app.genshin.detail

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.snapshotFlow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import app.helper.ResourceHelper
import app.widget.content.PageType
import app.util.DimenUtils
import app.viewbinding.WebViewBinding
import app.web.WebFragment
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.genshin.GenshinAccountSelector
import kotlinx.coroutines.launch

class GenshinDetailFragment : WebFragment() {

    private val viewModel: GenshinDetailViewModel by viewModels()

    /**
     * Runs the inherited setup first, then refreshes accounts so the multiple-account flow has a
     * value, then moves both lazy overlay views into frame.
     */
    override fun createBindingCallback(): WebViewBinding.() -> Unit = {
        super@GenshinDetailFragment.createBindingCallback().invoke(this)
        viewModel.refreshAccounts()
        // show floating button
        val parent = containerLayout.parent
        if (parent is ViewGroup) {
            // The lazy views can outlive an old view hierarchy, so they are detached from any
            // previous parent first, because addView throws for a child that already has a parent.
            parent.removeView(containerLayout)
        }
        val parentSelector = accountSelector.parent
        if (parentSelector is ViewGroup) {
            parentSelector.removeView(accountSelector)
        }
        frame.addView(containerLayout)
        frame.addView(accountSelector)
        viewLifecycleOwner.lifecycleScope.launch {
            snapshotFlow { viewModel.accounts }.collect { accounts ->
                ResourceHelper.log(null) { "accounts $accounts" }
            }
        }
        accountSelector.onConfirm = { index: Int ->
            val items = viewModel.accounts[index].widgetId
            AppPrefs.savePref("key_widget_current_id", items.firstOrNull() ?: -1)
            // 点击确定之后跳转到原神主页
            startTargetActivity(
                requireContext(),
                AgreementActivity::class, bundleOf(
                    "home_main_tab_type" to "home_main_tab_type_genshin"
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle scope, so collection stops when the view is
            // destroyed; a StateFlow delivers its current value first.
            viewModel.hasMultipleAccounts.collect { data ->
                // 有多个账号时，才显示
                containerLayout.isVisible = data
            }
        }
    }

    /**
     * Vertical wrapper whose constraints pin it to the end and bottom of main_bottom_navi, 18dp in
     * from the end and 75dp up.
     */
    val containerLayout by lazy {
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.endToEnd = R.id.main_bottom_navi
            params.bottomToBottom = R.id.main_bottom_navi
            params.marginEnd = DimenUtils.dp(requireContext(), 18)
            params.bottomMargin = DimenUtils.dp(requireContext(), 75)
            layoutParams = params

            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.genshin_account_select)
            }
            addView(imageView)
            // Re-reads the widget groups before filling the selector, so widgets added or removed
            // since the last refresh are listed.
            setClickListenerSafe {
                viewModel.refreshAccounts()
                accountSelector.populateAccounts(viewModel.accounts)
                accountSelector.isVisible = true
            }
        }
    }

    val accountSelector by lazy {
        GenshinAccountSelector(requireContext()).apply {
            isVisible = false
            layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.GENSHIN_DETAIL
    }

    /**
     * Applies the inherited params, then sets this page's web options. getInt gives 0 when
     * widget_id is absent, so only a launch that carries a widget id changes the stored current
     * id. For example, widget_id 42 with a stored 17 saves 42.
     */
    override fun createAltTrackingParams(): Bundle.() -> Unit = {
        super@GenshinDetailFragment.createAltTrackingParams().invoke(this)
        ResourceHelper.log(null) { "args $this" }
        initialUrl = "https://h5.webapp.example/genshin-routes?version=1.27.31#/index"
        showProgress = false
        showToolbar = false
        showFloatingButton = true
        hasPermission = false
        screenRecording = false
        // 获取小组件id, 并且和存储的id进行对比
        val widgetId = getInt("widget_id")
        if (widgetId != 0) {
            val oldId = AppPrefs.getPref(-1, "key_widget_current_id")
            if (oldId != widgetId) {
                AppPrefs.savePref("key_widget_current_id", widgetId)
            }
        }
    }

    /**
     * The refresh flag is not used: each call re-reads accounts and reloads initialUrl.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.refreshAccounts()
        binding.webView.loadUrl(initialUrl)
    }
}
