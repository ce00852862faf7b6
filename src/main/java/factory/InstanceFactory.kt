package factory

/**
 * Hands out an instance on request (a provider). Reading from its callers: BillingContext's event-store
 * case reads the database name through get() (and reaches the same interface as InstanceProvider,
 * ValueProvider and SchemaManagerFactory), and the measurement adapter wraps one in a lazy holder.
 */
interface InstanceFactory {
    fun get(): Any?
}
