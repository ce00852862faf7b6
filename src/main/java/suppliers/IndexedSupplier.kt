package suppliers

import lifeservice.LifeServiceWatcher

/**
 * The merged supplier class whose case 19 ServiceLifecycleHandler mode 1 builds lazily: the price
 * monitor (lifeservice.LifeServiceWatcher). No file builds any other case, so every [kind] gives it.
 */
class IndexedSupplier(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = LifeServiceWatcher()
}
