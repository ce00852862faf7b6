/*
 * Identifies a screen by package name and class name. Two instances are equal when both strings
 * match, and the hash is built from the same pair.
 */
package app.callback2

import java.util.Objects

/**
 * 当前有用的页面
 */
class AppScreen(val packageName: String, val className: String) {
    override fun equals(other: Any?): Boolean {
        if (other !is AppScreen) {
            return false
        }

        return this.packageName == other.packageName && this.className == other.className
    }

    override fun hashCode(): Int {
        return Objects.hash(packageName, className)
    }

    override fun toString(): String {
        // The text "tag=Accessibility" is a fixed literal and not a field.
        return "AppScreen(packageName=$packageName, className=$className, tag=Accessibility)"
    }
}
