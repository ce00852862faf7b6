/*
 * Base fragment that inflates a view binding in onCreateView and exposes it to subclasses. Calls
 * run in a fixed order. The arguments go to the tracking-params callback before inflation. The
 * binding is assigned next and its root returned. In onViewCreated, the optional analytics helper
 * runs first, and the binding callback runs last.
 */
package app.ui.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util3.AnalyticsComponent
import app.page.BaseFragment
import app.page.FragmentActivityTask
import app.dispatch.WidgetLambdaDispatcher
import app.explore.actions.ExploreActivityAction
import app.normelio.request.ResponseMapper
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.ExploreItemData

abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment() {

    /**
     * The getter is exposed to Java as binding(), and only onCreateView assigns it. Reading it
     * earlier throws, so check hasBinding first.
     */
    @get:JvmName("binding")
    lateinit var binding: T
        private set

    open var item: ExploreItemData<*>? = null
    open var anchor: Int? = null
    /**
     * NO_POSITION is the default until a position is assigned.
     */
    open var position: Int = RecyclerView.NO_POSITION
    open var shouldAttach = true
    open var actionHelper: AnalyticsComponent? = null

    override fun createAltTrackingParams(): (Bundle) -> Any? = WidgetLambdaDispatcher(this, 13)
    open fun createBindingCallback(): (T) -> Any? = ResponseMapper(13)

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    open fun createHelper(): AnalyticsComponent = FragmentActivityTask(requireActivity(), 1)

    /**
     * The result is typed Any? and cast to T in onCreateView.
     */
    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any?

    /** Set once a new intent's extras were handed to [createAltTrackingParams]. */
    var intentConsumed = false

    /**
     * Throws before onCreateView, like every other read of the lateinit binding.
     */
    fun getRootContext(): Context = getBinding().root.context

    fun getBinding(): T = binding

    fun requireBinding(): T = binding

    fun hasBinding() = ::binding.isInitialized

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Missing arguments are replaced by an empty Bundle, so the callback always receives a
        // non-null bundle.
        createAltTrackingParams().invoke(arguments ?: Bundle())

        // The inflater is re-cast to accept a nullable parent, since onCreateView may receive
        // none. The returned object is cast to T unchecked.
        @Suppress("UNCHECKED_CAST")
        binding = (getBindingInflater() as (LayoutInflater, ViewGroup?, Boolean) -> Any?).invoke(inflater, group, false) as T

        return getBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // When shouldAttach is false or actionHelper is null, this step is skipped entirely.
        if (shouldAttach) {
            actionHelper?.run {
                // A ready helper's activity is cast to FragmentActivity, which throws for any
                // other activity type. A helper that is not ready gets prepare() instead.
                if (this.isReady) DialogHelper.runIfGooglePlay(
                    this.activity as FragmentActivity,
                    ExploreActivityAction(this, 0)
                )
                else prepare()
            }
        }

        // Runs after onCreateView, so the binding is already set.
        createBindingCallback().invoke(getBinding())
    }
}
