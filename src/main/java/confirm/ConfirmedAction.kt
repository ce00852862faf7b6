package confirm

/** A dialog's confirm button: runs the action it was built with (HomeDialogHandler 22 builds kind 2). */
class ConfirmedAction(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
