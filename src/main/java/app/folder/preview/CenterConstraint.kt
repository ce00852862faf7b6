/*
 * Centers an element on its parent; kind is stored but not read by invoke, so both companion
 * instances behave alike.
 */
package app.folder.preview

import androidx.constraintlayout.compose.ConstrainScope

internal class CenterConstraint(private val kind: Int) :
    (ConstrainScope) -> Unit {
    companion object {
        val CENTER_PARENT = CenterConstraint(kind = 0)
        val CENTER_PARENT_ALT = CenterConstraint(kind = 1)
    }

    override fun invoke(receiver: ConstrainScope) {
        receiver.centerTo(receiver.parent)
    }

}
