/*
 * Lazily builds a log message from a kind selector, a tag and a product list. Nothing is formatted
 * until invoke runs, so the work is skipped when invoke is never called.
 */
package app.billing2;

import androidx.core.text.OooO00o_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ProductQueryMessage implements Function0 {
    public final int kind;
    public final List products;
    public final String tag;

    public ProductQueryMessage(int i, List list, String str) {
        this.kind = i;
        this.tag = str;
        this.products = list;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kind 0 joins the list as, for example, "a, b". A limit of -1 means no truncation, so the
        // "..." marker is never added. Every other kind concatenates the tag and the list's own
        // toString.
        switch (kind) {
            case 0:
                String s = CollectionsKt.joinToString((Iterable) this.products, ", ", "", "", -1, "...", null);
                return OooO00o_2.OooO0o("Query products: [", this.tag, "] ", s);
            default:
                return "NotificationMusicListenerService->" + this.tag + " ---- " + this.products;
        }
    }
}
