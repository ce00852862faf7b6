package app.util4

import android.content.Context
import app.user.UserSession

/** The VIP check that app.util4.ResultKt's callers use beside kotlin.ResultKt. */
object ResultKt {

    /** Whether the signed-in user is a VIP now; false when no one is signed in. */
    @JvmStatic
    fun isVip(context: Context): Boolean = UserSession.instance.isCurrentUserVip
}
