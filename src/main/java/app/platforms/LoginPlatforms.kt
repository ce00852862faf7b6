package app.platforms

import app.loginplatform.LoginPlatform

/**
 * The sign-in platforms a login page can work with. The login page (LoginFragment.loginPlatform)
 * takes [default]; LoginPlatform declares no members, so the default platform is a plain instance.
 */
object LoginPlatforms {
    @JvmField
    val default: LoginPlatform = object : LoginPlatform {}
}
