/*
 * Handler that drives a NumberPickerView's snapping and value-change messages. In mode 0, message
 * 1 polls the scroller every 32 ms while it moves. Once the scroller stops, it snaps any leftover
 * offset to the nearest item and schedules message 2, which carries the old and new index. The
 * other mode handles message 2 by dispatching the change and message 3 by requesting layout. All
 * of this reads and writes the view's scroll fields directly.
 */
package app.widget.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.belvinor.android.box.widget.numberpicker.NumberPickerView;

public final class NumberPickerHandler extends Handler
{
    // 0 handles slide messages on the given looper, 1 runs on the creating thread's looper
    public final int mode;
    public final NumberPickerView pickerView;

    @Override
    public final void handleMessage(Message msg)
    {
        // Only mode 0 handles message 1. Any other mode hits default, which first lets Handler
        // process the message and then handles 2 and 3.
        switch (mode)
        {
            default:
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        NumberPickerView.dispatchValueChange(this.pickerView,msg.arg1,msg.arg2,msg.obj);
                        return;
                    case 3:
                        this.pickerView.requestLayout();
                        return;
                }
                break;
            case 0:
                switch (msg.what)
                {
                    default:
                        break;
                    case 1:
                        // The fling is still moving: mark the state as scrolling if idle, then
                        // poll again in 32 ms with the same obj until the scroller finishes.
                        if (!this.pickerView.scroller.isFinished())
                        {
                            if (this.pickerView.scrollState == 0)
                                this.pickerView.onScrollStateChange(1);
                            this.pickerView.slideHandler.sendMessageDelayed(NumberPickerView.createMessage(1, 0, 0, msg.obj), 32L);
                            return;
                        }
                        int duration = 0;
                        int newIndex = -1;
                        // A nonzero offset means the list stopped between items, so a snap scroll
                        // starts and the index is taken at its target.
                        if (this.pickerView.itemOffsetY != 0)
                        {
                            if (this.pickerView.scrollState == 0)
                                this.pickerView.onScrollStateChange(1);
                            int offset = this.pickerView.itemOffsetY;
                            // Past half an item up, it snaps forward. Example: itemHeight 100,
                            // offset -70; -70 < -50, so duration = 30*300/100 = 90, it scrolls +30
                            // over 270 ms, and the target is currentScrollY + 30.
                            if (offset < -this.pickerView.itemHeight / 2)
                            {
                                duration = (int) (((this.pickerView.itemHeight + offset) * 300.0f) / this.pickerView.itemHeight);
                                this.pickerView.scroller.startScroll(0, this.pickerView.currentScrollY, 0, this.pickerView.itemHeight + offset, duration * 3);
                                int targetScrollY = this.pickerView.currentScrollY + this.pickerView.itemHeight + this.pickerView.itemOffsetY;
                                newIndex = this.pickerView.getIndexByScrollY(targetScrollY);
                            } else {
                                // Example: itemHeight 100, offset -20 gives duration 60, so it
                                // scrolls back by -20 over 180 ms.
                                duration = (int) ((((-offset) * 300.0f) / this.pickerView.itemHeight));
                                this.pickerView.scroller.startScroll(0, this.pickerView.currentScrollY, 0, offset, duration * 3);
                                int targetScrollY = this.pickerView.currentScrollY + this.pickerView.itemOffsetY;
                                newIndex = this.pickerView.getIndexByScrollY(targetScrollY);
                            }
                            this.pickerView.postInvalidate();
                        } else {
                            // Already aligned, so it goes idle and the index comes from the
                            // current scroll position.
                            this.pickerView.onScrollStateChange(0);
                            int scrollY = this.pickerView.currentScrollY;
                            newIndex = this.pickerView.getIndexByScrollY(scrollY);
                        }
                        // The delay is twice the base duration, so the value fires before the
                        // snap, which lasts three times as long, ends. With duration 0 it is sent
                        // at once.
                        final Message valueMessage = NumberPickerView.createMessage(2, this.pickerView.previousPickedIndex, newIndex, msg.obj);
                        if (this.pickerView.useValueChangeHandler)
                            this.pickerView.valueChangeHandler.sendMessageDelayed(valueMessage, (duration * 2));
                        else
                            this.pickerView.slideHandler.sendMessageDelayed(valueMessage, (duration * 2));
                        return;
                    case 2:
                        NumberPickerView.dispatchValueChange(this.pickerView,msg.arg1,msg.arg2, msg.obj);
                }
        }
    }

    /**
     * Mode 0 uses the supplied looper and handles slide polling.
     */
    public NumberPickerHandler(NumberPickerView view, Looper looper) {
        super(looper);
        mode = 0;
        this.pickerView = view;
    }

    /**
     * Mode 1 binds to the calling thread's looper.
     */
    public NumberPickerHandler(NumberPickerView view)
    {
        super();
        mode = 1;
        this.pickerView = view;
    }
}
