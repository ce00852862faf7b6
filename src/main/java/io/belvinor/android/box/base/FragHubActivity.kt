package io.belvinor.android.box.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import app.dispatch.WidgetLambdaDispatcher
import app.page.BaseFragment
import app.page.CaseAction
import app.statusbar.StatusBarHelper
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ToolbarBinding
import app.widget.content.PageType
import app.widget.WidgetUtils.startWidgetServiceIfAllowed
import io.belvinor.android.box.R
import io.belvinor.android.box.main.HomeActivity

/**
 * Hosts at most one fragment below a toolbar; without a fragment only the toolbar is set up.
 */
open class FragHubActivity : BaseActivity() {

    var targetClass: Class<*>? = null
    var fragment: BaseFragment? = null

    /** The hosted fragment, under the name the setting pages read it by. */
    val currentFragment: BaseFragment?
        get() = fragment
    override fun getWidgetInfoProvider(): PageType? =
        fragment?.getWidgetInfoProvider()

    /**
     * Bound on first access, which happens in onPreCreate, so contentView must already exist by
     * then.
     */
    val binding by lazy {
        ToolbarBinding.bind(ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0))
    }

    final override fun getLayoutResId(): Int? {
        return R.layout.activity_frag_hub
    }

    override fun createIntentHandler(): (Intent) -> Unit {
        return { WidgetLambdaDispatcher(this, 4).invoke(it) }
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            if (shouldShowBackButton()) {
                setNavigationIcon(R.drawable.ic_back_grey)
                setNavigationOnClickListener { onBackPressed() }
            }
        }

        fragment?.apply {
            // Arguments are set before the transaction, while the fragment is not yet added: the
            // page's own (createFragment) with the intent's extras added.
            arguments = (arguments ?: Bundle()).apply { intent.extras?.let { putAll(it) } }
            this@FragHubActivity.supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, this)
                .runOnCommit { this@FragHubActivity.onReady() }
                .commit()

            // The app bar is hidden whenever a fragment is present, whatever that fragment is.
            hideAppBar(this)
        }
    }

    open fun createFragment(): BaseFragment? {
        return if (isHubEnabled()) createContentFragment() else null
    }

    /**
     * Whether the page picks its fragment itself ([createContentFragment], e.g. AlbumActivity by
     * the user's sign-in state) rather than from the "fragment_hub" extra.
     */
    open fun isHubEnabled(): Boolean = false

    /** The fragment a page that picks its own ([isHubEnabled]) hosts; null for none. */
    open fun createContentFragment(): BaseFragment? = null

    /** Whether the toolbar shows the back arrow. */
    open fun shouldShowBackButton(): Boolean = true

    /** Pages drawn under the status bar, like the special fragments below. */
    open fun isFullscreen(): Boolean = false

    /**
     * +status bar mode
     */

    final override fun setupWindowDefaults() {
        // Fullscreen and special pages get a transparent status bar and other pages a white one;
        // both get light mode afterwards.
        if (isFullscreen() || fragment?.isSpecialPage() == true) {
            StatusBarHelper.setTransparentStatusBar(this)
        } else {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                @Suppress("DEPRECATION")
                statusBarColor = Color.WHITE
            }
        }
        StatusBarHelper.setStatusBarLightMode(this, true)
    }

    fun hideAppBar(fr: BaseFragment) {
        binding.appBar.visibility = View.GONE
    }

    open val isHomeActivityInstance: Boolean
        get() = this is HomeActivity

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents reach the fragment only if it is an added BaseBindingFragment; missing
        // extras become an empty Bundle.
        fragment
            ?.let {
                if (it !is BaseBindingFragment<*>) {
                    null
                } else {
                    it
                }
            }
            ?.let {
                if (!it.isAdded) {
                    null
                } else {
                    it
                }
            }
            ?.let {
                it.createAltTrackingParams().invoke(intent.extras ?: Bundle())
                it.intentConsumed = true
            }
    }

    override fun onResume() {
        super.onResume()
        if (isHomeActivityInstance) {
            startWidgetServiceIfAllowed()
        }
    }

    override fun dismissBluetoothHeadsetOrFinish() {
        // While the fragment is added and lazy-loading, the base handling is skipped.
        if (fragment?.isAdded == true && fragment?.isLazyLoad() == true) {
        } else {
            super.dismissBluetoothHeadsetOrFinish()
        }
    }

    open fun onReady() {
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        // Falls back to CaseAction(5) when there is no fragment or it returns null.
        return fragment
            ?.fillTrackingData()
            ?: CaseAction(5)
    }

}
