/*
 * A function reference that builds a new SemaphoreSegment from the given id and previous segment,
 * always passing 0 as the third argument.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentReference(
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
    // One shared instance describes a two-argument createSegment on SemaphoreHelpers; the
    // signature string serves reflection only.
    @JvmField
    val INSTANCE =
      CreateSegmentReference(
        2,
        SemaphoreHelpers::class.java,
        "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1,
      )
  }
}
