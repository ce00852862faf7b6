package app.rx

object ActionConsumer {
  /**
   * No-op handlers: errors and items passed here are silently dropped.
   */
  val ON_ERROR: (Throwable) -> Unit = {}

  val ON_NEXT: (Any) -> Unit = {}
}
