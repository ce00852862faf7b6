/*
 * The profile-editing top menu: it inflates its layout and adds it as a child, gives the
 * background view a rounded fill, and sends taps on the cancel-user row to a DispatchLambda built
 * with this view and its context.
 */
package io.belvinor.android.box.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache2.DispatchLambda
import app.explore3.ImageHelper.createRoundedDrawable
import app.explore3.setClickListenerSafe
import app.viewbinding.SwitchableRootBinding
import io.belvinor.android.box.R

class EditProfileTopMenuView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_self_edit_profile_top_menu, this, false)
        // The layout is inflated unattached and then added by hand. That way rootView is the
        // layout's own root and can go to SwitchableRootBinding.bind; with attachToRoot set to
        // true, inflate would return this parent instead.
        addView(rootView)
        val binding = SwitchableRootBinding.bind(rootView)
        binding.background.background = createRoundedDrawable(
            colorRes = R.color.neutral_night_04,
            radius = 8f
        )
        binding.layCancelUser.setClickListenerSafe(DispatchLambda(16, this, context))
    }

    var cancelUserConfirmListener: () -> Unit = {}
}
