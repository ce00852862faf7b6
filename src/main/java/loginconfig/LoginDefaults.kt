package loginconfig

/** The login options the web login is started with; TransparentLoginActivity uses the default. */
enum class LoginDefaults {
    DEFAULT,
}
