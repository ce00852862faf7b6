package callbacks

/** A dialog button's click action (AgreementDialogView's confirm/cancel), as its sibling dialog views type theirs: Kotlin's `() -> Unit`. */
typealias ClickCallback = () -> Unit
