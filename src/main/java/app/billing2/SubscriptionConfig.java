/*
 * Holds a fixed list of four VIP subscription ids shared by all instances, plus two per-instance
 * HashMaps that start empty and are not synchronized.
 */
package app.billing2;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubscriptionConfig {
    public static final List VIP_SKUS = CollectionsKt.listOf(new String[]{"VIP_MONTHLY_SUB", "VIP_SEASONLY_SUB", "VIP_YEARLY_SUB", "VIP_WEEKLY_SUB"});
    public final HashMap purchasesByToken;
    public final HashMap productsById;

    public SubscriptionConfig() {
        this.purchasesByToken = new HashMap<>();
        this.productsById = new HashMap<>();
    }
}
