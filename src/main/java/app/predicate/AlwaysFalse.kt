/*
 * A string predicate that rejects every input by always returning false.
 */
package app.predicate

object AlwaysFalse : (String) -> Boolean {
  override fun invoke(p1: String): Boolean = false
}
