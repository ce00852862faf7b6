/*
 * Lazily builds one of four log lines about a list, chosen by mode: the tabs to show, a product
 * count, the product names joined with commas, or, for any other mode, a purchase count.
 */
package app.home;

import androidx.appcompat.view.menu.ComposeLayoutHelper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import app.normelio.request.ResponseMapper;

public final class TabListMessage implements Function0 {
    public final int mode;
    public final ArrayList items;

    public TabListMessage(int mode, ArrayList items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (mode) {
            case 0:
                String text = "最新该显示的TAB：" + items;
                result = text;
                break;
            case 1:
                String text2 = ComposeLayoutHelper.formatCount(items.size(), "Found ", " products.");
                result = text2;
                break;
            case 2:
                ResponseMapper responseMapper = new ResponseMapper(15);
                // A limit of -1 means no truncation, so every item is joined and the "..." marker
                // never appears; ResponseMapper turns each item into the text that is joined.
                String joined = CollectionsKt.joinToString(items, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) responseMapper);
                String text3 = ComposeLayoutHelper.concat("Available products: ", joined);
                result = text3;
                break;
            default:
                // Every mode other than 0, 1 and 2, negatives included, lands here.
                String text4 = ComposeLayoutHelper.formatCount(items.size(), "Found ", " purchases.");
                result = text4;
                break;
        }
        return result;
    }
}
