package app.loginplatform

// Reading: the sign-in platform a login page works with (LoginFragment.loginPlatform, the
// LoginResultHandler's provider); neither calls a member of it.
interface LoginPlatform
