package app.measurement

/*
 * The kind-only constructor of app.measurement.CallbackAdapter (the merged-lambda class) and the
 * `when (kind)` it picks its target by (kinds 10, 17 and the else case), moved out of the class:
 * nothing in the tree calls CallbackAdapter(kind) (every construction of this class passes a target
 * and a kind: 4, 5, 6, 7, 11, 12, or a Context), so none of these kinds is constructed. The else case
 * is written against lazyinit.Lazies, which stands nowhere in the tree, and constructs
 * factory.InstanceFactory, which the tree states only as an interface.
 * The lines stand as they were; the constructor is wrapped in one private function.
 */

import factory.InstanceFactory
import java.util.ArrayDeque
import java.util.LinkedList
import lazyinit.Lazies

    /**
     * Kind 10 gets a LinkedList for insertSorted, and kind 17 gets an ArrayDeque pool with initial
     * capacity 20. Any other kind gets a lazily created instance.
     */
private fun callbackAdapterOfKind(kind: Int): CallbackAdapter =
    /* constructor(kind: Int) : */ CallbackAdapter(initialTarget(kind), kind)

        private fun initialTarget(kind: Int): Any = when (kind) {
            10 -> LinkedList<Any>()
            17 -> ArrayDeque<Any>(20)
            else -> Lazies.create(InstanceFactory(6))
        }
