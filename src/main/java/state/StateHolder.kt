package state

/**
 * A read-only view of a state; source is the state it reads from.
 */
class StateHolder(val source: Any?)
