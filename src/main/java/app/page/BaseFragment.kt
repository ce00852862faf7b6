/*
 * Base fragment that ties page tracking, page registration and Rx data loading to the lifecycle.
 * onViewCreated creates a fresh CompositeDisposable and registers home pages with ResourceHelper,
 * and onDestroyView disposes it and unregisters them. loadData subscribes to createDataSource's
 * Observable and stores each emitted value in cachedData. isStarted follows onStart and onStop and
 * gates onBecomeVisible, which refreshes data and tracks the pages that onResume skips.
 */
package app.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import analytics.events.WidgetTrackable
import helpers.ResourceHelper
import app.home.HomeFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import state.AppState
import app.widget.content.PageType
import util.DimenUtils

open class BaseFragment : Fragment(), WidgetTrackable {

    /**
     * Hash of the runtime class's simple name, so every instance of one subclass gets the same
     * value unless it overrides this.
     */
    open val identifier = this::class.java.simpleName.hashCode().toLong()

    /** The context of the hosting activity; only valid while the fragment is attached. */
    val rootContext: Context
        @JvmName("requireRootContext") get() = requireContext()

    fun currentContext(): Context = requireContext()

    fun hostContext(): Context = requireContext()

    var isStarted = false

    /**
     * Set in onViewCreated; addDisposable or onDestroyView before that throws, because the
     * property is not yet initialized.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    @JvmField
    internal var pendingRefresh: Boolean = false

    var cachedData: Any? = null

    /**
     * The host activity's info wins when it is WidgetTrackable and returns non-null; otherwise the
     * fragment's own, by default defaultPageName().
     */
    final override fun getPageInfoProvider(): PageType? = (activity as? WidgetTrackable)?.getPageInfoProvider()
            ?: getWidgetInfoProvider()

    override fun getWidgetInfoProvider(): PageType? = defaultPageName()

    override fun fillTrackingData(): (Any?) -> Any? = { }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun shouldTrackPage(): Boolean {
        // HomeFragment is left out here, so it is tracked through onBecomeVisible instead of
        // onResume.
        return this !is HomeFragment
    }

    fun finishActivity() {
        activity?.finish()
    }

    /** The hosting context; throws while the fragment is not attached. */
    fun requireHostContext(): Context = requireContext()

    override fun onDestroyView() {
        super.onDestroyView()
        // Only dispose when not already disposed
        compositeDisposable.let {
            if (it.isDisposed) {
                null
            } else {
                it
            }
        }?.dispose()
        if (pageType()) {
            ResourceHelper.unregisterPage(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldTrackPage()) {
            DimenUtils.trackPage(this,
                fillTrackingData()
              )
        }
    }

    final override fun onStart() {
        super.onStart()
        isStarted = true
    }

    final override fun onStop() {
        super.onStop()
        isStarted = false
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        compositeDisposable = CompositeDisposable()
        if (pageType()) {
            ResourceHelper.registerPage(this)
        }
    }

    open fun pageType() = this is HomeFragment

    open fun isHomePage() = this is HomeFragment

    /** A page drawn under a transparent status bar (its host activity sets the bar). */
    open fun isSpecialPage(): Boolean = false

    /** A page that fills the screen, without the host's app bar. */
    open fun isFullscreenPage(): Boolean = false

    fun refreshData() {
        if (pendingRefresh) {
            return
        }
        loadData(true)
    }

    open fun defaultPageName(): PageType = PageType.PAGE_NAME_UNSPECIFIED

    open fun isLazyLoad() = false

    open fun loadData(refresh: Boolean) {
        // Returns before cachedData is cleared, so a refresh while disabled or detached keeps the
        // old value.
        if (!AppState.enabled || !isAdded) {
            return
        }
        if (refresh) {
            cachedData = null
        }
        val source = createDataSource()
        if (source != null) {
            val onNext = Consumer<Any?> { cachedData = it }
            // Errors are not handled here; Functions.ON_ERROR_MISSING passes them to
            // RxJavaPlugins.
            val disposable = source.subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            addDisposable(disposable)
        }
    }

    open fun createDataSource(): Observable<*>? = null

    fun onBecomeVisible() {
        if (isStarted) {
            refreshData()
            // Tracks only the pages that onResume skips, so each page is tracked by one of the two
            // paths.
            if (!shouldTrackPage()) {
                DimenUtils.trackPage(
                    this,
                    fillTrackingData()
                )
            }
        }
    }

    open fun createAltTrackingParams(): (Bundle) -> Any? = { }

    companion object {
        /** Has a pager page load its data; adapters keep their pages as Any. */
        @JvmStatic
        fun loadDataFrom(page: Any) {
            (page as BaseFragment).loadData(false)
        }
    }
}
