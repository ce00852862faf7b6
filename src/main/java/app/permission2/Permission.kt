/*
 * One permission's outcome: system name, description, whether granted, and whether the system
 * stopped prompting.
 */
package app.permission2

data class Permission(
    val name: String,
    val description: String,
    val granted: Boolean,
    val neverAsk: Boolean
)
