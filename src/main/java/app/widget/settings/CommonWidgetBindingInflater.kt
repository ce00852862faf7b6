/*
 * Supplies one shared function object that builds FragmentCommonWidgetBinding from an inflater, an
 * optional parent and an attach flag, by delegating to the binding's own inflate.
 */
package app.widget.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding

/**
 * 绑定 Inflater 单例
 */
class CommonWidgetBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCommonWidgetBinding> {
    companion object {
        val BINDING_INFLATER = CommonWidgetBindingInflater()
    }

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentCommonWidgetBinding {
        return FragmentCommonWidgetBinding.inflate(p1, p2, p3)
    }
}
