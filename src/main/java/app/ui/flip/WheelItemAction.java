/*
 * Returns a new view from the captured WheelItemView's createTextView each time it is invoked, so
 * it can serve as a Function0 factory.
 */
package app.ui.flip;

import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.ui.birth.view.WheelItemView;

/**
 * Creates a new item view from the captured {@link WheelItemView} when invoked.
 */
public final class WheelItemAction implements Function0 {
    public final int kind;
    public final WheelItemView itemView;

    public WheelItemAction(final WheelItemView itemView, final int kind) {
        this.kind = kind;
        this.itemView = itemView;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result.
        switch (kind) {
            case 0: {
                return itemView.createTextView();
            }
            default: {
                return itemView.createTextView();
            }
        }
    }
}
