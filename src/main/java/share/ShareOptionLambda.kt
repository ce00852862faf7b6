package share

/** ActionFactory kind 11's target: a merged Kotlin lambda taking the Rx value (Kotlin's Function1). */
typealias ShareOptionLambda = (Any?) -> Any?
