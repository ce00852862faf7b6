package vip

import app.user.UserSession

/** The VIP state of the signed-in user, as the purchase entry points and VIP-only toggles read it. */
object VipManager {
    @JvmStatic
    fun getInstance(): VipManager = this

    /** True only for a signed-in user whose profile is VIP. */
    @JvmStatic
    fun isVip(): Boolean = UserSession.instance.isCurrentUserVip
}
