/*
 * Inflates ComposeBinding through ComposeBindingInflater.INSTANCE. Each time the binding callback
 * runs, it builds a fresh UiLambda(this, 13) and passes it the binding.
 */
package app.zentenix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ComposeBinding
import app.ui.callbacks.UiLambda

class ComposeFragment : BaseBindingFragment<ComposeBinding>() {

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
        return  ComposeBindingInflater.INSTANCE
    }

    override fun createBindingCallback(): Function1<ComposeBinding, Unit> {
return { UiLambda(this, 13).invoke(it) }
    }

}
