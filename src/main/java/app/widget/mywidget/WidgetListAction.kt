/*
 * Handles the widget list fragment's callbacks through one function object chosen by kind. Kind 1
 * passes the argument bundle on and stores the widget family. Kind 0 picks the adapter for that
 * family, loads that family's widgets and observes them. Any other kind opens AgreementActivity
 * when the explore view is clicked.
 */
package app.widget.mywidget

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.WidgetLambdaDispatcher
import app.sentry.ObserverWrapper
import app.page.ActionClickListener
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import io.belvinor.android.box.databinding.FragmentMyWidgetBinding
import io.belvinor.android.box.main.AgreementActivity

// kind 0 binds the list, kind 1 reads the arguments, any other kind handles the explore click
class WidgetListAction(val owner: WidgetTypeFragment, val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val binding = value as FragmentMyWidgetBinding
                val fragment = this.owner
                val context = fragment.getRootContext()
                // smallAdapter is the default, so "small" or any unknown family keeps it; "large"
                // and "medium" replace it below.
                var adapter: RecyclerView.Adapter<*> = fragment.smallAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                when (fragment.widgetFamily) {
                    "large" -> adapter = fragment.largeAdapter
                    "medium" -> adapter = fragment.mediumAdapter
                }
                binding.recyclerView.adapter = adapter
                binding.tvGoExplore.setClickListenerSafe(WidgetListAction(fragment, 2))
                val viewModel = fragment.viewModelLazy.value
                // Uses widgetFamily as it stands at bind time, so the family read from the
                // arguments decides both the adapter and the query.
                val data = viewModel.loadWidgetsByFamily(fragment.widgetFamily)
                // The fragment is the lifecycle owner, so updates stop when it is no longer
                // active.
                data.observe(fragment, ObserverWrapper(ActionClickListener(5, fragment, binding)))
            }
            1 -> {
                val bundle = value as Bundle
                val fragment = this.owner
                // The bundle goes to WidgetLambdaDispatcher before the family is read from it.
                WidgetLambdaDispatcher(fragment, 13).invoke(bundle)
                // Falls back to "small" when the argument is missing.
                fragment.widgetFamily = bundle.getString("widget_family", "small")
            }
            else -> {
                value as View
                // The clicked view is only cast; the activity starts from the fragment's root
                // context.
                startTargetActivity(this.owner.getRootContext(), AgreementActivity::class, null)
            }
        }
        return Unit
    }

}
