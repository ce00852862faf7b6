/*
 * A function reference that creates a SemaphoreSegment from an id and the prior segment, with 0 as
 * its third argument.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentReferenceAlt(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function2<Long?, SemaphoreSegment?, SemaphoreSegment?> {
  override fun invoke(
    id: Long?,
    prev: SemaphoreSegment?,
  ): SemaphoreSegment = SemaphoreSegment(id!!, prev, 0)

  companion object {
    // This reusable singleton reports the name createSegment, arity 2 and SemaphoreHelpers as
    // owner to reflection; invoke ignores these fields.
    @JvmField
    val INSTANCE =
      CreateSegmentReferenceAlt(
        2,
        SemaphoreHelpers::class.java,
        "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1,
      )
  }
}
