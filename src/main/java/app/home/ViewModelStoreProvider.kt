/*
 * Supplies the ViewModelStore of a lazily produced owner; the kind selects among 29 numbered
 * branches plus a default, and every one of them returns the same store, so the result never
 * depends on kind.
 */
package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Every kind resolves the store of the same lazily produced owner.
class ViewModelStoreProvider(val ownerProducer: Lazy<ViewModelStoreOwner>, val kind: Int) :
    Function0<ViewModelStore> {
    /**
     * Each call reads the owner through the Lazy, so the owner is produced no earlier than the
     * first invoke.
     */
    override operator fun invoke(): ViewModelStore {
        return when (kind) {
            // Kinds 0 through 28 and any other value, negative ones included, all end in this
            // lookup; a new kind needs no branch unless it should return a different store.
            0 -> ownerProducer.value.viewModelStore
            // Since every kind resolves the same store, ViewModels kept in that store are shared
            // by all kinds.
            1 -> ownerProducer.value.viewModelStore
            2 -> ownerProducer.value.viewModelStore
            3 -> ownerProducer.value.viewModelStore
            4 -> ownerProducer.value.viewModelStore
            5 -> ownerProducer.value.viewModelStore
            6 -> ownerProducer.value.viewModelStore
            7 -> ownerProducer.value.viewModelStore
            8 -> ownerProducer.value.viewModelStore
            9 -> ownerProducer.value.viewModelStore
            10 -> ownerProducer.value.viewModelStore
            11 -> ownerProducer.value.viewModelStore
            12 -> ownerProducer.value.viewModelStore
            13 -> ownerProducer.value.viewModelStore
            14 -> ownerProducer.value.viewModelStore
            15 -> ownerProducer.value.viewModelStore
            16 -> ownerProducer.value.viewModelStore
            17 -> ownerProducer.value.viewModelStore
            18 -> ownerProducer.value.viewModelStore
            19 -> ownerProducer.value.viewModelStore
            20 -> ownerProducer.value.viewModelStore
            21 -> ownerProducer.value.viewModelStore
            22 -> ownerProducer.value.viewModelStore
            23 -> ownerProducer.value.viewModelStore
            24 -> ownerProducer.value.viewModelStore
            25 -> ownerProducer.value.viewModelStore
            26 -> ownerProducer.value.viewModelStore
            27 -> ownerProducer.value.viewModelStore
            28 -> ownerProducer.value.viewModelStore
            else -> ownerProducer.value.viewModelStore
        }
    }
}
