/*
 * Passes each string to the function held in delegate.extraData, and both mode branches call it
 * identically.
 */
package app.predicate

import app.filter.PredicateHolder

class PredicateAdapter(val delegate: PredicateHolder, val mode: Int) : (String) -> Boolean {
  override fun invoke(p1: String): Boolean = when (mode) {
    0 -> (delegate.extraData as (String) -> Boolean).invoke(p1)
    else -> (delegate.extraData as (String) -> Boolean).invoke(p1)
  }
}
