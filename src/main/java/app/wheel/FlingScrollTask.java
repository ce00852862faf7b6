/*
 * Runs one fling step per timer tick on a WheelView: it shifts the total scroll offset by
 * velocity/100, decays velocity by 20 toward zero and posts handler message 1000; at magnitude 20
 * or less it cancels and posts 2000.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {

    public final WheelView wheelView;

    public float velocity; //滑动速度
    public final float initialVelocity;

    public FlingScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // MAX_VALUE marks that initialVelocity is not yet read; the first run clamps it to ±2000,
        // e.g. 3500 becomes 2000.
        if (velocity == Integer.MAX_VALUE) {
            if (initialVelocity > 2000 || initialVelocity < -2000) {
                if (initialVelocity > 0) {
                    velocity = 2000;
                } else {
                    velocity = -2000;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates toward zero: velocity 250 lowers the offset by 2.
        int i = (int) (velocity / 100f);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        //越过首尾项时反弹
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Near an end, that bound becomes the pre-step offset, which triggers the clamp below.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + i;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + i;
            }

            // Pinned at a bound, velocity 40 decays to 20 here, so the next run ends the fling.
            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40f;
            }
        }
        //减速
        if (velocity < 0) {
            velocity += 20;
        } else {
            velocity -= 20;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
