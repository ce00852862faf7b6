/*
 * Lazily builds one log line about a purchase, picked by kind. The text is built only when invoke
 * is called.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function0;

public final class PurchaseLogMessage implements Function0 {
    public final int kind;
    public final Purchase purchase;

    public PurchaseLogMessage(Purchase purchase, int i) {
        this.kind = i;
        this.purchase = purchase;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 each select a fixed prefix. Any other value, such as 6 or -1, falls through
        // to the consume message. Each branch appends the purchase's own string form.
        switch (kind) {
            case 0:
                return "Found previous subscription purchase: " + this.purchase;
            case 1:
                return "Found previous unconsumed purchase: " + this.purchase;
            case 2:
                return "Validate success: " + this.purchase;
            case 3:
                return "Validate failure: " + this.purchase;
            case 4:
                return "Validating: " + this.purchase;
            case 5:
                return "> " + this.purchase;
            default:
                return "Consume purchase: " + this.purchase;
        }
    }
}
