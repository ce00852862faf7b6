package authstate

/**
 * Lazy log message for a sync that RequestThrottle.checkSyncAllowed refused: it needs a logged-in
 * user (where asked) and no success yet today. The text is only built when logging asks for it.
 */
class AuthRequired(
    val key: String,
    val isAuthenticated: Boolean,
    val isNewDay: Boolean,
) : () -> Any? {
    override fun invoke(): Any? = "不可同步 $key isAuthenticated=$isAuthenticated isNewDay=$isNewDay"
}
