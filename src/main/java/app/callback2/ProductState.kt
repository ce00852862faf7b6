/*
 * Wraps a single AppProduct as an AppState and hands equality, hash and comparison to that
 * product.
 */
package app.callback2

class ProductState(val product: AppProduct): AppState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductState) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "Product(product=$product)"
    }
}
