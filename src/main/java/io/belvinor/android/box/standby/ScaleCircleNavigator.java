/*
 * Draws a row of page-indicator circles whose radius and color follow pager scrolling. Pager
 * callbacks go to NavigatorHelper, which calls back onEnter and onLeave with fractional progress
 * when followTouch is on, or onSelected and onDeselected when it is off. Each callback writes a
 * radius for one index into radii and invalidates. Layout rebuilds the circle centers, and onDraw
 * paints each circle at its center, coloring it by where its radius sits between minRadius and
 * maxRadius.
 */
package io.belvinor.android.box.standby;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

import standby.AppConfig;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class ScaleCircleNavigator extends View implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    public int circleCount;
    public int circleSpacing;
    public int maxRadius;
    public int minRadius;
    public int selectedCircleColor = Color.GRAY;
    /**
     * Decides whether onTouchEvent consumes ACTION_DOWN.
     */
    public boolean touchable;
    public int normalCircleColor = Color.LTGRAY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current radius per circle index; an index with no entry is drawn at minRadius.
     */
    public final SparseArray<Float> radii = new SparseArray<>();
    /**
     * Circle centers rebuilt by updateCirclePoints; onDraw uses only their x and takes y from the
     * current height.
     */
    public final ArrayList<PointF> circlePoints = new ArrayList<>();
    /**
     * When true, radii follow scroll progress and the selection callbacks do nothing; when false,
     * only the selection callbacks change radii.
     */
    public boolean followTouch = true;
    public final NavigatorHelper navigatorHelper = new NavigatorHelper();
    public Interpolator interpolator = new LinearInterpolator();

    @Override
    public final void onDetachFromMagicIndicator() {
    }

    // Grows the circle from the minimum towards the maximum radius while it is entered.
    @Override
    public final void onEnter(float enterPercent, int index, int totalCount, boolean leftToRight) {
        if (this.followTouch) {
            float f2 = this.minRadius;
            // Example: minRadius 3, maxRadius 5, linear interpolator and enterPercent 0.5 give 3 +
            // 0.5 * 2 = 4.
            float interpolation = this.interpolator.getInterpolation(enterPercent) * (this.maxRadius - this.minRadius);
            this.radii.put(index, Float.valueOf(f2 + interpolation));
            invalidate();
        }
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (this.followTouch) {
            // Scroll-driven radii already cover selection changes while followTouch is on.
            return;
        }
        // Snaps straight to minRadius with no in-between steps.
        this.radii.put(index, Float.valueOf(this.minRadius));
        invalidate();
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        if (this.followTouch) {
            return;
        }
        this.radii.put(index, Float.valueOf(this.maxRadius));
        invalidate();
    }

    @Override
    public final void onLeave(float leavePercent, int index, int totalCount, boolean leftToRight) {
        if (this.followTouch) {
            int i3 = this.maxRadius;
            float f2 = i3;
            // (minRadius - maxRadius) is negative, so the radius shrinks from maxRadius;
            // leavePercent 1 gives exactly minRadius.
            float interpolation = this.interpolator.getInterpolation(leavePercent) * (this.minRadius - i3);
            this.radii.put(index, Float.valueOf(f2 + interpolation));
            invalidate();
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        // Rebuilds the centers before asking for a new measure so the next draw matches
        // circleCount.
        updateCirclePoints();
        requestLayout();
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        ViewConfiguration.get(context).getScaledTouchSlop();
        // Default sizes are given in dp and converted to pixels for this display.
        this.minRadius = UIUtil.dip2px(context, 3.0d);
        this.maxRadius = UIUtil.dip2px(context, 5.0d);
        this.circleSpacing = UIUtil.dip2px(context, 8.0d);
        // Registers this view to receive the enter, leave and selection callbacks from the helper.
        this.navigatorHelper.setNavigatorScrollListener(this);
        this.navigatorHelper.setSkimOver(true);
    }

    /**
     * Places centers left to right, the first at paddingLeft + maxRadius and each next one 2 *
     * minRadius + circleSpacing further; with no padding, radii 3 and 5 and spacing 8 the x values
     * are 5, 19, 33.
     */
    public final void updateCirclePoints() {
        this.circlePoints.clear();
        int i = this.circleCount;
        // With zero or negative circleCount the list stays empty, so onDraw draws nothing.
        if (i > 0) {
            int round = Math.round(getHeight() / 2.0f);
            int i2 = this.circleSpacing;
            int i3 = this.minRadius;
            int paddingLeft = getPaddingLeft() + this.maxRadius;
            for (int i4 = 0; i4 < this.circleCount; i4++) {
                this.circlePoints.add(new PointF(paddingLeft, round));
                paddingLeft += (2 * i3) + i2;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int size = this.circlePoints.size();
        Paint paint = this.paint;
        for (int i = 0; i < size; i++) {
            PointF pointF = this.circlePoints.get(i);
            int i2 = this.minRadius;
            // Circles with no recorded radius fall back to minRadius.
            float floatValue = this.radii.get(i, Float.valueOf((float) i2)).floatValue();
            // The color fraction is 0 at minRadius (normal color) and 1 at maxRadius (selected
            // color); radius 4 with radii 3 and 5 gives a half-way blend.
            paint.setColor(ArgbEvaluatorHolder.eval((floatValue - i2) / (this.maxRadius - i2), this.normalCircleColor, this.selectedCircleColor));
            canvas.drawCircle(pointF.x, getHeight() / 2.0f, floatValue, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateCirclePoints();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the width is exact, it is padding plus one full-size circle plus (count - 1)
        // small circles and gaps; three circles, radii 3 and 5, spacing 8, no padding: 10 + 16 +
        // 12 = 38.
        int size = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(widthMeasureSpec) : this.circleCount <= 0 ? getPaddingRight() + getPaddingLeft() : getPaddingRight() + getPaddingLeft() + (this.maxRadius * 2) + (this.circleSpacing * (this.circleCount - 1)) + ((this.minRadius * 2) * (this.circleCount - 1));
        // Unless the height is exact, it fits one maximum-size circle plus vertical padding.
        int size2 = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightMeasureSpec) : getPaddingBottom() + getPaddingTop() + (2 * this.maxRadius);
        setMeasuredDimension(size, size2);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Pager events are handed to NavigatorHelper, which turns them into the enter, leave and
        // selection callbacks above.
        this.navigatorHelper.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        this.navigatorHelper.onPageSelected(position);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();
        // Only ACTION_DOWN is consumed, and only while touchable; everything else gets the default
        // handling.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || !this.touchable) {
            return super.onTouchEvent(motionEvent);
        }
        return true;
    }

    /**
     * Only switches touchable on; the AppConfig argument is not kept.
     */
    public void setCircleClickListener(AppConfig appConfig) {
        if (this.touchable) {
            return;
        }
        this.touchable = true;
    }

    public void setCircleCount(int count) {
        this.circleCount = count;
        // The helper gets the new total, but circlePoints is not rebuilt here, so
        // notifyDataSetChanged or a layout pass must follow before the new circles appear.
        this.navigatorHelper.setTotalCount(count);
    }

    public void setCircleSpacing(int spacing) {
        this.circleSpacing = spacing;
        // Size setters recompute the centers at once but do not request a new measure.
        updateCirclePoints();
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setMaxRadius(int radius) {
        this.maxRadius = radius;
        updateCirclePoints();
        invalidate();
    }

    public void setMinRadius(int radius) {
        this.minRadius = radius;
        updateCirclePoints();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        this.normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        this.selectedCircleColor = color;
        invalidate();
    }

    public void setSkimOver(boolean skimOver) {
        this.navigatorHelper.setSkimOver(skimOver);
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator falls back to linear so onEnter and onLeave always have one to call.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
