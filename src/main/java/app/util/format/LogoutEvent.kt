package app.util.format

/**
 * Event posted when the user logs out (profile page, settings); pages that show account state
 * (the web page) reload on it.
 */
class LogoutEvent
