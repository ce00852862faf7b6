package dialogs

/** ActionFactory kind 12's target: a merged Kotlin lambda taking the Rx value (Kotlin's Function1). */
typealias DialogOptionLambda = (Any?) -> Any?
