package shopfinder

import android.view.accessibility.AccessibilityNodeInfo
import app.callback2.ProductInfo

/** One way of reading a product (name and price) from the texts of a product page. */
fun interface ShopFinderRule {
    fun read(texts: List<String>): ProductInfo?
}

/**
 * The shop apps' rules (CallbackDispatcher mode 0). Their product pages show the price as a
 * currency sign with a number and the product title as the page's longest text, so all three read
 * the same way: the first price text gives the price, the longest text that is no price the name.
 */
object ShopFinderRules {
    private val PRICE = Regex("[¥￥]\\s*(\\d+(?:\\.\\d+)?)")

    /** The price-and-title reading every shop page shares. */
    @JvmField
    val priceAndTitle = ShopFinderRule { texts ->
        val price = texts.firstNotNullOfOrNull { PRICE.find(it)?.groupValues?.get(1)?.toDoubleOrNull() }
        val name = texts.filter { PRICE.find(it) == null }.maxByOrNull { it.length }
        if (name.isNullOrBlank()) null else ProductInfo(name, price)
    }

    @JvmField
    val jdRule: ShopFinderRule = priceAndTitle

    @JvmField
    val taobaoRule: ShopFinderRule = priceAndTitle

    @JvmField
    val tmallRule: ShopFinderRule = priceAndTitle

    /** The non-blank texts and content descriptions of the tree, depth first. */
    fun collectTexts(root: AccessibilityNodeInfo): List<String> {
        val out = ArrayList<String>()
        fun walk(node: AccessibilityNodeInfo?) {
            if (node == null) return
            node.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
            node.contentDescription?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out.add(it) }
            for (i in 0 until node.childCount) walk(node.getChild(i))
        }
        walk(root)
        return out
    }
}
