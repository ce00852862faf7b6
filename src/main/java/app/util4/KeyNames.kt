package app.util4

/**
 * Turns a snake_case field name into the UpperCamelCase form its accessors use, e.g. "user_name"
 * gives "UserName" (as in getUserName).
 */
fun String.normalizeKey(): String =
    split('_').joinToString("") { part -> part.replaceFirstChar { it.titlecase() } }
