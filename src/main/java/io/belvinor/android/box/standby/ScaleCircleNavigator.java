package io.belvinor.android.box.standby;

import android.content.Context;
import android.graphics.Canvas;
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
    public int selectedCircleColor = -7829368;
    public boolean touchable;
    public int normalCircleColor = -3355444;
    public final Paint paint = new Paint(1);
    public final SparseArray<Float> radii = new SparseArray<>();
    public final ArrayList<PointF> circlePoints = new ArrayList<>();
    public boolean followTouch = true;
    public final NavigatorHelper navigatorHelper = new NavigatorHelper();
    public Interpolator interpolator = new LinearInterpolator();

    @Override
    public final void onDetachFromMagicIndicator() {
    }

    // Grows the circle from the minimum towards the maximum radius while it is entered.
    @Override
    public final void onEnter(float f, int i, int i2, boolean z) {
        if (this.followTouch) {
            float f2 = this.minRadius;
            float interpolation = this.interpolator.getInterpolation(f) * (this.maxRadius - this.minRadius);
            this.radii.put(i, Float.valueOf(f2 + interpolation));
            invalidate();
        }
    }

    @Override
    public final void onDeselected(int i, int i2) {
        if (this.followTouch) {
            return;
        }
        this.radii.put(i, Float.valueOf(this.minRadius));
        invalidate();
    }

    @Override
    public final void onSelected(int i, int i2) {
        if (this.followTouch) {
            return;
        }
        this.radii.put(i, Float.valueOf(this.maxRadius));
        invalidate();
    }

    @Override
    public final void onLeave(float f, int i, int i2, boolean z) {
        if (this.followTouch) {
            int i3 = this.maxRadius;
            float f2 = i3;
            float interpolation = this.interpolator.getInterpolation(f) * (this.minRadius - i3);
            this.radii.put(i, Float.valueOf(f2 + interpolation));
            invalidate();
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        updateCirclePoints();
        requestLayout();
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        ViewConfiguration.get(context).getScaledTouchSlop();
        this.minRadius = UIUtil.dip2px(context, 3.0d);
        this.maxRadius = UIUtil.dip2px(context, 5.0d);
        this.circleSpacing = UIUtil.dip2px(context, 8.0d);
        // The helper calls back into this view's enter, leave and selection methods.
        NavigatorHelper selectorStyle = this.navigatorHelper;
        selectorStyle.setNavigatorScrollListener(this);
        selectorStyle.setSkimOver(true);
    }

    /**
     * Centres start one maxRadius in from the left padding and step by one min-size circle plus
     * spacing; with padding 0, max 5, min 3, spacing 8 the x values are 5, 19, 33. A count of zero
     * leaves the list empty.
     */
    public final void updateCirclePoints() {
        this.circlePoints.clear();
        int i = this.circleCount;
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
            // Circles with no stored radius draw at minRadius.
            float floatValue = this.radii.get(i, Float.valueOf((float) i2)).floatValue();
            // The colour fraction is 0 at minRadius and 1 at maxRadius, blending normal into
            // selected colour.
            paint.setColor(ArgbEvaluatorHolder.eval((floatValue - i2) / (this.maxRadius - i2), this.normalCircleColor, this.selectedCircleColor));
            canvas.drawCircle(pointF.x, getHeight() / 2.0f, floatValue, paint);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        updateCirclePoints();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Unless the width is fixed by the parent, it is one max-size circle plus, per extra
        // circle, spacing and a min-size circle; 3 circles, max 5, min 3, spacing 8 and no padding
        // gives 10 + 16 + 12 = 38.
        int size = View.MeasureSpec.getMode(i) == 1073741824 ? View.MeasureSpec.getSize(i) : this.circleCount <= 0 ? getPaddingRight() + getPaddingLeft() : getPaddingRight() + getPaddingLeft() + (this.maxRadius * 2) + (this.circleSpacing * (this.circleCount - 1)) + ((this.minRadius * 2) * (this.circleCount - 1));
        int size2 = View.MeasureSpec.getMode(i2) == 1073741824 ? View.MeasureSpec.getSize(i2) : getPaddingBottom() + getPaddingTop() + (2 * this.maxRadius);
        setMeasuredDimension(size, size2);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.navigatorHelper.onPageScrollStateChanged(i);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        this.navigatorHelper.onPageScrolled(i, f, i2);
    }

    @Override
    public final void onPageSelected(int i) {
        this.navigatorHelper.onPageSelected(i);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();
        // Only action 0 is consumed, and only while touchable; everything else gets the default
        // handling.
        if (motionEvent.getAction() != 0 || !this.touchable) {
            return super.onTouchEvent(motionEvent);
        }
        return true;
    }

    public void setCircleClickListener(AppConfig appConfig) {
        // This call only switches touch handling on.
        if (this.touchable) {
            return;
        }
        this.touchable = true;
    }

    /**
     * Circle positions are not rebuilt here; they update on the next layout or
     * notifyDataSetChanged.
     */
    public void setCircleCount(int i) {
        this.circleCount = i;
        this.navigatorHelper.setTotalCount(i);
    }

    public void setCircleSpacing(int i) {
        this.circleSpacing = i;
        updateCirclePoints();
        invalidate();
    }

    public void setFollowTouch(boolean z) {
        this.followTouch = z;
    }

    public void setMaxRadius(int i) {
        this.maxRadius = i;
        updateCirclePoints();
        invalidate();
    }

    public void setMinRadius(int i) {
        this.minRadius = i;
        updateCirclePoints();
        invalidate();
    }

    public void setNormalCircleColor(int i) {
        this.normalCircleColor = i;
        invalidate();
    }

    public void setSelectedCircleColor(int i) {
        this.selectedCircleColor = i;
        invalidate();
    }

    public void setSkimOver(boolean z) {
        this.navigatorHelper.setSkimOver(z);
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator falls back to linear, so the radius maths never sees null.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setTouchable(boolean z) {
        this.touchable = z;
    }
}
