package finder

import android.view.accessibility.AccessibilityNodeInfo

/**
 * One way of reading something (a shop's product) from a screen's accessibility node tree; null
 * when the screen doesn't show it. HomeActionLambda 15 runs one for a [ProductSearchTask].
 */
fun interface NodeFinder {
    fun find(info: AccessibilityNodeInfo): Any?
}
