/*
 * A callback that releases the store when invoked, ignoring the cause; any kind other than 0 first
 * nulls the field behind StateStore.updater.
 */
package app.sync

import kotlin.jvm.internal.Lambda

class SelectorCallback(
  val store: StateStore,
  continuation: DelegatingContinuation,
  val kind: Int,
) : Lambda<Unit>(1),
  Function1<Throwable?, Unit> {
  override fun invoke(cause: Throwable?) {
    when (kind) {
      // Both branches call release with null whatever cause arrives.
      0 -> store.release(null)
      else -> {
        // Clears the stored owner before releasing
        StateStore.updater.set(store, null)
        store.release(null)
      }
    }
  }
}
