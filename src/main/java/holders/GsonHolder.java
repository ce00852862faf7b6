package holders;

/**
 * What OooO00o_2 (androidx.compose.ui.node) kind 23 and its default compare: an entry with an
 * insertion order and a weight (kind 23 orders by [order], the default by [weight]). Written from
 * those two cases only; nothing in the tree constructs an OooO00o_2 of those kinds yet.
 */
public final class GsonHolder {
    public int order;
    public float weight;

    public GsonHolder(int order, float weight) {
        this.order = order;
        this.weight = weight;
    }
}
