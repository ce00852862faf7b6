package app.error

/**
 * A failure that carries the value it came from (HomeStateCollector: a billing result whose
 * response code is neither success nor cancel), so the purchase flow's Result can fail with it.
 */
class ThrowableWrapper(val value: Any?) : RuntimeException(value.toString())
