package core

import android.content.Context

/**
 * Stand-in for the Lan remote-config SDK's core (core.LanCore), which no registry serves: no
 * remote config is fetched here, so every setting answers its default. The login way
 * (TransparentLoginActivity) answers 0: the login page opens directly, without the tips dialog.
 */
class LanCore private constructor() {

    /** The login way the remote config names under [key]; without a fetched config, 0. */
    fun checkLoginWay(context: Context, key: String): Int = 0

    companion object {
        @JvmStatic
        val instance: LanCore = LanCore()
    }
}
