package vip

import androidx.lifecycle.Observer
import app.user.UserLiveData
import app.user.UserSession
import app.viewbinding.FragmentVipBinding
import io.belvinor.android.box.data.User

/**
 * The binding set-up of VipInfoFragment (kind 0, the one its caller builds): the card shows the
 * current user at once and is bound again whenever the shared user live data changes, so it
 * follows a login or a purchase while the page is open.
 */
class VipInfoBindingSetup(
    private val fragment: VipInfoFragment,
    private val kind: Int,
) : Function1<FragmentVipBinding, Unit> {

    override fun invoke(binding: FragmentVipBinding) {
        fragment.bindVipInfo(binding, UserSession.currentUser())
        // The shared live data is created on first use, as its other users do.
        val userLiveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
        userLiveData.observe(fragment.viewLifecycleOwner, Observer<User?> { fragment.bindVipInfo(binding, it) })
    }
}
