package core

/** Stand-in for the Lan remote-config SDK's setting keys (core.LanRemoteConfig); see LanCore. */
object LanRemoteConfig {
    const val SETTING_LOGIN_WAY = "setting_login_way"
}
