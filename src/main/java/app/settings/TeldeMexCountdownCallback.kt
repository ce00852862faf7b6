/*
 * Runs one of several callbacks for MySubscribeFragment, chosen by the action code given at
 * construction, so one Function1 type can fill the list, set up the view, start an auto-load
 * purchase, read arguments and react to user changes. Action 1 sets up the toolbar, list layout,
 * user observer, adapter and widget observation, then refreshes data. Results from action 0 reach
 * the list only if action 1 has already created the adapter, because a null adapter makes the
 * update a no-op. Action 3 fills title, description and emptyText from a bundle, and action 2
 * matches widgets against those fields.
 */
package app.settings

import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.OooO0O0_2 as AccessoryAction
import androidx.recyclerview.widget.LinearLayoutManager

import analytics.actions.AnalyticsEvents

import app.billing2.PurchaseFlowCoroutine
import app.callbacks.SuccessCallback
import app.settings.SubscribeAutoLoadLog as SubscribeFragmentAction
import app.settings.SubscribeAutoLoadLog as ExploreItemAction
import app.dispatch.WidgetLambdaDispatcher
import app.explore.ui.ExploreItemAdapter
import app.page.PageContext
import app.sentry.LazyServices
import app.resources.ResourceHelper
import app.user.UserLiveData
import app.utils.ViewUtils
import app.viewbinding.ToolbarListBinding
import app.widget.preview.FunctionObserver

import coroutines.CoroutineLauncher

import app.callbacks.Dispatcher2 as WindowInsetsCallback

import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.User

/**
 * Holds the target fragment and the action code; branch 1 builds a second instance with code 4 to
 * observe the user.
 */
class TeldeMexCountdownCallback(
    val mySubscribeFragment: MySubscribeFragment,
    val action: Int,
) : Function1<Any?, Any?> {

    // action picks which of the fragment's callbacks this instance runs
    override fun invoke(p1: Any?): Any? {
        when (action) {
            // Expects a non-null list, since the !! below throws on null; each entry is converted
            // with toExploreItemData before it reaches the adapter.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val getData = p1 as List<ExploreDefaultEntryItemData>?
                mySubscribeFragment.adapter?.setItems(getData!!.map { it.toExploreItemData() })
            }

            1 -> {
                val binding = p1 as ToolbarListBinding
                // The insets listener goes on the fragment's stored binding root, while the
                // toolbar and list setup below use the binding passed in p1.
                ViewCompat.setOnApplyWindowInsetsListener(
                    (mySubscribeFragment.binding as ToolbarListBinding).root,
                    WindowInsetsCallback(16)
                )
                binding.toolbar.apply {
                    setNavigationIcon(
                        ViewUtils.tint(
                            ResourceHelper.getDrawable(mySubscribeFragment.requireContext(), 2131231684),
                            Color.BLACK
                        )
                    )
                    setNavigationOnClickListener(AccessoryAction(mySubscribeFragment, 13))
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(mySubscribeFragment.requireContext())

                var userLiveData = UserLiveData.instance
                if (userLiveData == null) {
                    userLiveData = UserLiveData()
                    UserLiveData.instance = userLiveData
                }
                // Observing with the fragment's view lifecycle owner stops updates once its view is
                // destroyed; each change runs this class with action 4, reloading data for VIP
                // users.
                userLiveData.observe(
                    mySubscribeFragment.viewLifecycleOwner,
                    FunctionObserver(TeldeMexCountdownCallback(mySubscribeFragment, 4), 1)
                )

                // A new adapter replaces any earlier one on every view setup, before widgets are
                // observed and data refreshed, so loaded items land in it.
                mySubscribeFragment.adapter = ExploreItemAdapter()

                mySubscribeFragment.observeWidgets()

                mySubscribeFragment.refreshData()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val autorefreshing = p1 as Array<ExploreDefaultEntryItemData>?
                if (mySubscribeFragment.autoLoad) {
                    mySubscribeFragment.autoLoad = false
                    ResourceHelper.postOnMain(null, SubscribeFragmentAction(mySubscribeFragment, 1))

                    // Finds the first widget whose type equals title; an empty description or
                    // emptyText matches any family or pattern. For example, title "clock" with
                    // both others empty picks the first "clock" widget of any family.
                    val itemData = autorefreshing!!.find {
                        it.widgetType == mySubscribeFragment.title && (mySubscribeFragment.description.isEmpty() || it.widgetFamily == mySubscribeFragment.description) && (mySubscribeFragment.emptyText.isEmpty() || mySubscribeFragment.emptyText == it.entry?.pattern)
                    }?.toExploreItemData()
                    // Posts the match to the main thread even when it is null.
                    ResourceHelper.postOnMain(null, ExploreItemAction(0, itemData))
                    val context = mySubscribeFragment.requireContext()
                    val onSuccess = SuccessCallback(4)
                    val billingManager = LazyServices.getBillingManager()
                    // A purchase starts only when a widget matched and the billing manager has a
                    // one-time product for it.
                    if (itemData != null) {
                        val product = billingManager.getOnceProductForItem(itemData)
                        if (product != null) {
                            // The !! means the fragment must sit in an AppCompatActivity;
                            // analytics is tracked only if that activity has a page context.
                            val activity = (ViewUtils.findActivity(context) as AppCompatActivity?)!!
                            val page = PageContext.of(activity)
                            if (page != null) {
                                AnalyticsEvents.trackProduct(page, product, null)
                            }
                            // Launching in the activity's lifecycle scope ties the purchase flow
                            // to the activity's lifetime.
                            CoroutineLauncher.launch(activity.lifecycleScope, null, null, PurchaseFlowCoroutine(billingManager, activity, product, onSuccess, null), 3)
                        }
                    }
                }
            }

            3 -> {
                val bundle = p1 as Bundle
                // The bundle goes to the dispatcher first; absent keys then become empty strings,
                // which branch 2 treats as wildcards for family and pattern.
                WidgetLambdaDispatcher(mySubscribeFragment, 13).invoke(bundle)
                mySubscribeFragment.title = bundle.getString("widget_type") ?: ""
                mySubscribeFragment.description = bundle.getString("widget_family") ?: ""
                mySubscribeFragment.emptyText = bundle.getString("widget_pattern") ?: ""
            }

            else -> {
                // Every code other than 0 to 3 lands here; a null or non-VIP user leaves the data
                // alone.
                val user = p1 as User?
                if (user != null && user.isVip) {
                    mySubscribeFragment.loadData(true)
                }
            }
        }
        return Unit
    }


}
