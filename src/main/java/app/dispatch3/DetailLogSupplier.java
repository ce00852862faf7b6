/*
 * Builds a log message about an app state only when invoke is called, so no string work happens
 * until the text is actually needed.
 */
package app.dispatch3;

import app.callback2.AppState;
import kotlin.jvm.functions.Function0;

public final class DetailLogSupplier implements Function0 {
    public final int kind;
    public final AppState detail;

    public DetailLogSupplier(AppState appState, int i) {
        this.kind = i;
        this.detail = appState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the product-details message; any other kind gives the ProbeService form,
        // which ends with a space.
        switch (this.kind) {
            case 0:
                return "商品详情->" + this.detail;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("ProbeService ");
                sb.append(this.detail);
                sb.append(" ");
                return sb.toString();
        }
    }
}
