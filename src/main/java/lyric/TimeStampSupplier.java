/*
 * Supplies a debug string made of the view's end time and the current time, joined by "   -   ".
 * Both kinds build the same text, using Date.toString for each part.
 */
package lyric;

import kotlin.jvm.functions.Function0;

import io.belvinor.android.box.view.CountDownPurchaseView;

import java.util.Date;

public final class TimeStampSupplier implements Function0 {
    public final int kind;
    public final CountDownPurchaseView view;

    public TimeStampSupplier(CountDownPurchaseView countDownPurchaseView, int i) {
        this.kind = i;
        this.view = countDownPurchaseView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CountDownPurchaseView countDownPurchaseView = this.view;
                // getEndTime must return a non-null calendar-like value, because getTime is called
                // on it directly.
                Date time = countDownPurchaseView.getEndTime().getTime();
                Date date = new Date(System.currentTimeMillis());
                return time + "   -   " + date;
            default:
                CountDownPurchaseView countDownPurchaseView2 = this.view;
                Date time2 = countDownPurchaseView2.getEndTime().getTime();
                Date date2 = new Date(System.currentTimeMillis());
                return time2 + "   -   " + date2;
        }
    }
}
