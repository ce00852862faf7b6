package app.actions.lambda

import kotlin.jvm.internal.Ref

/**
 * Builds a debug log line; case 0 prefixes "PictureSelector", any other value "getCpuInfo",
 * followed by the message and ref.element.
 */
class DebugMessageSupplier(private val message: String, private val ref: Ref.ObjectRef<Any?>, private val case: Int) :
  Function0<Any> {
  override fun invoke(): Any {
    return when (case) {
      0 -> "PictureSelector" + "  ${message}" + " ${ref.element}"
      else -> "getCpuInfo" + " ${message}" + "  ${ref.element}"
    }
  }
}
