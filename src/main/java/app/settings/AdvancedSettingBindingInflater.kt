/*
 * Wraps FragmentAdvancedSettingBinding.inflate as a three-argument function object, while
 * FunctionReferenceImpl keeps the reference metadata: owner class, name and JVM signature. The
 * companion builds one shared INSTANCE, and invoke forwards all three arguments unchanged to
 * inflate.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding as SettingsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class AdvancedSettingBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, SettingsBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
        return SettingsBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        @JvmField
        val INSTANCE = AdvancedSettingBindingInflater(
            3,
            SettingsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentAdvancedSettingBinding;",
            0
        )
    }
}
