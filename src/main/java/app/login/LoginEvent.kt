package app.login

/** EventBus event posted once a login has gone through (LoginResultHandler.onLoginSuccess). */
class LoginEvent
