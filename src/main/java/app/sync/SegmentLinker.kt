/*
 * Three-argument lambda that ignores its first and third arguments and returns a
 * CancelClickListener built from 2, segment and owner.
 */
package app.sync

import app.listeners.CancelClickListener
import kotlin.jvm.internal.Lambda

class SegmentLinker(val segment: StateStore) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
  override fun invoke(
    selectInstance: Any?,
    owner: Any?,
    result: Any?,
  ): Any = CancelClickListener(2, segment, owner)
}
