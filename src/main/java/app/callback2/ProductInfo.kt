/*
 * Describes a product by name and optional price. Equality uses Objects.equals on price, so two
 * null prices count as equal.
 */
package app.callback2

import java.util.Objects

/**
 * 一些商品信息
 */
class ProductInfo(val name: String, val price: Double?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInfo) return false

        return name == other.name && Objects.equals(price, other.price)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null price contributes 0 to the hash.
        result = 31 * result + (price?.hashCode() ?: 0)
        // tag 固定为 "auto"
        result = 31 * result + "auto".hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductInfo(name=$name, price=$price, tag=auto)"
    }
}
