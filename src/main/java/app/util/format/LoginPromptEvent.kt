package app.util.format

/** Event posted to ask the current screen to prompt the user to log in. */
class LoginPromptEvent
