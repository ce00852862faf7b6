/*
 * Moves a WheelView's total scroll offset by the given offset in shrinking steps, one per timer
 * tick, posting handler message 1000 after each. Each step is a tenth of the remaining distance,
 * at least 1 in magnitude. When one unit or less remains, or a non-looping wheel reaches an end,
 * it cancels and posts message 3000.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {

    public final WheelView wheelView;
    public final int offset;

    public int velocity; //剩余滚动距离
    public int step;//步长

    public SmoothScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        this.velocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = offset;
        }
        // E.g. 57 remaining gives step 5, while 7 gives 0, which is raised to 1 so progress never
        // stalls.
        step = (int) (velocity * 0.1f);
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        //超出首尾项范围时撤回本次位移并停止
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // The step is undone, leaving the offset where it was before this tick.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(1000);
        velocity -= step;
    }
}
