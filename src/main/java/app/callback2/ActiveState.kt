/*
 * Holds an app page and two booleans as an AppState. Equality, hash and text are all built from
 * those three fields, so two instances with the same values count as the same state.
 */
package app.callback2

class ActiveState(
    val app: AppPage,
    val inDetail: Boolean,
    val inHistoryPage: Boolean
) : AppState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveState) return false

        if (app != other.app) return false
        if (inDetail != other.inDetail) return false
        if (inHistoryPage != other.inHistoryPage) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with the multiplier 31 in the same order equals checks them, so
        // equal instances always hash equally.
        var result = app.hashCode()
        result = 31 * result + inDetail.hashCode()
        result = 31 * result + inHistoryPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "Active(app=$app, inDetail=$inDetail, inHistoryPage=$inHistoryPage)"
    }
}
