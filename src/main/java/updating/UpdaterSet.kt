package updating

/** The widget updaters a service lifecycle drives, in the order they were given. */
class UpdaterSet(val updaters: List<*>)
