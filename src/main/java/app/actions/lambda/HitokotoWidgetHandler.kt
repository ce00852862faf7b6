/*
 * Function object serving HitokotoDetailFragment in three roles chosen by kind. Kind 0 takes the
 * arguments Bundle, kind 1 takes the title selector binding, and any other kind takes the network
 * response. When kind 0 finds a hitokoto_id, it sends a request whose response is routed back
 * through a new handler of kind 2. That subscription is tied to the fragment's lifecycle.
 */
package app.actions.lambda

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.explore3.AppPrefs
import app.explore3.bindToLifecycle
import app.viewbinding.TitleSelectorBinding
import auth.HttpFacade
import bundles.BundleHelper
import app.bluetooth.ui2.RxMapper as CallbackConsumer
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.HitokotoData
import io.belvinor.android.box.data.HitokotoResponse
import resources.ResourceHelper
import json.JsonUtils
import io.belvinor.android.box.ui.HitokotoDetailFragment

class HitokotoWidgetHandler(val fragment: HitokotoDetailFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            val bundle = p1 as Bundle
            // The result is cast to a nullable ExploreItemData, so a missing value gives null. A
            // non-null value of another type throws.
            fragment.item = BundleHelper.read(
                bundle,
                "<this>",
                "show_widget_add_tutorial_if_need_is_from_miui",
                false,
                "widget_data"
            ) as ExploreItemData<*>?

            if (fragment.isAdded) {
                // The helper is only created while the fragment is attached.
                fragment.actionHelper = fragment.createHelper()
            }

            // Both ids fall back to -1 when their keys are absent.
            fragment.anchor = bundle.getInt("widget_id", -1)
            fragment.position = bundle.getInt("id", -1)
            ResourceHelper.runSafely(null) { bundle.toString() }

            val sentence = AppPrefs.get("", "key_hitokoto_sentence")
            // The cached sentence is parsed first, so the view has data even before or without the
            // network request. A failed parse leaves hitokotoData null.
            fragment.hitokotoData = JsonUtils.instance().fromJson(HitokotoData::class.java, sentence)
            // Getters only; the values are not used here
            fragment.hitokotoData?.title
            fragment.hitokotoData?.content

            // A missing id becomes empty, which skips the request entirely.
            val hitokotoId = bundle.getString("hitokoto_id") ?: ""
            if (hitokotoId.isNotEmpty()) {
                val request = HttpFacade.create("/v1/widgets/hitokoto-dark/get", HitokotoResponse::class)
                request.param(hitokotoId, "id")
                val disposable = request.send()
                    .subscribe(CallbackConsumer(HitokotoWidgetHandler(fragment, 2), 20))
                bindToLifecycle(disposable, fragment.lifecycle)
            }
            Unit
        }

        1 -> {
            val binding = p1 as TitleSelectorBinding
            binding.apply {
                // Each of the five selectors joins the same tabSelector group under its own key.
                // updateTabs runs only after all five are bound.
                selectorOne.bindGroup(fragment.tabSelector, "select1")
                selectorTwo.bindGroup(fragment.tabSelector, "select2")
                selectorThree.bindGroup(fragment.tabSelector, "select3")
                selectorFour.bindGroup(fragment.tabSelector, "select4")
                selectorFive.bindGroup(fragment.tabSelector, "select5")
            }
            fragment.updateTabs(binding)
            fragment.bindData()
            val context = fragment.requireContext()
            // Each call of kind 1 registers a new receiver. Because it is not exported, only
            // broadcasts from inside the app reach it.
            val receiver = fragment.HitokotoReceiver()
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter().apply {
                    addAction("io.belvinor.android.box.widget.ACTION_WIDGET_HITOKOTO_SENTENCE_UPDATE")
                },
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // The observer is on the view lifecycle rather than the fragment's, so the receiver is
            // unregistered each time the view is destroyed. The captured context is the one used
            // to register it.
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    context.unregisterReceiver(receiver)
                }
            })
            Unit
        }

        else -> {
            // A null response leaves the cached hitokotoData unchanged.
            val data = p1 as HitokotoResponse?
            data?.let {
                fragment.hitokotoData = it.entry
                // Getters only; the values are not used here
                fragment.hitokotoData?.title
                fragment.hitokotoData?.content

                // The response may arrive before the view exists or after it is gone, so binding
                // waits for readiness. If the view is built later, kind 1 calls bindData itself
                // and picks up the new data.
                if (fragment.isBindingReady()) {
                    fragment.bindData()
                }
            }
            Unit
        }
    }
}
