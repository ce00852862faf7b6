/*
 * A horizontal hue slider. The constructor builds the gradient colors and loads the thumb bitmap.
 * onSizeChanged derives the thumb width, track length and bar position from the view size. onDraw
 * paints the rounded gradient bar and places the thumb at the current color's hue, while
 * onTouchEvent turns the touch x back into a fully saturated, full-value color. setCurrentColor
 * stores that color and, when a listener is set, pushes it into two labels and a fragment field.
 * Drawing and touch handling read values set in onSizeChanged, so they depend on it having run
 * first.
 */
package io.belvinor.android.box.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.belvinor.android.box.R;

import app.viewbinding.ColorBarBinding;

import app.widget.edit.WidgetEditCallback;

import app.fliptime.WidgetEditFragment;

import lyric.Marker;

public class ColorBarView extends View {

  public final Bitmap thumbBitmap;
  public final Paint barPaint;
  public final Paint thumbPaint;
  public float viewWidth;
  public float viewHeight;
  public float barHeight;
  public int thumbResId;
  public float thumbWidth;
  public float thumbHeight;
  /**
   * x coordinate of the center of the thumb
   */
  public float thumbCenterX;
  public float barLeft;
  public float barTop;
  /**
   * length of sliding
   */
  public float trackLength;
  /**
   * Static, so every constructor call rebuilds the 13 stops into the one shared array; onDraw
   * passes it with null positions, which spaces the stops evenly along the bar.
   */
  public static int[] hueColors;
  public int currentColor;

  public Marker colorChangerListener;

  public ColorBarView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);

    // init colorBar
    hueColors = new int[13];
    float[] hue = {0, 1, 1};
    for (int i = 0; i < hueColors.length; i++) {
      // The modulo binds before the subtraction. i=0 gives 360, i=3 gives 270 and i=12 gives 360
      // again; both 360 cases are clamped to 359 so the bar starts and ends on the same hue.
      hue[0] = 360 - i * 30 % 360;
      if (hue[0] == 360) {
        hue[0] = 359;
      }
      hueColors[i] = Color.HSVToColor(hue);
    }

    barPaint = new Paint();
    barPaint.setAntiAlias(true);
    barPaint.setStrokeCap(Paint.Cap.ROUND);

    thumbPaint = new Paint();
    thumbPaint.setAntiAlias(true);
    thumbPaint.setStrokeCap(Paint.Cap.ROUND);

    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ColorBarView);
    if (typedArray != null) {
      thumbResId = typedArray.getResourceId(1, 2131689472);
      // Attributes are read by position in the styleable; bar height defaults to 30 px and thumb
      // height to 80 px.
      barHeight = typedArray.getDimension(0, 30);
      thumbHeight = typedArray.getDimension(2, 80);

      typedArray.recycle();
    }
    thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
  }

  private RectF getThumbRect() {
    return new RectF(
        thumbCenterX - thumbWidth / 2,
        viewHeight / 2 - thumbHeight / 2,
        thumbCenterX + thumbWidth / 2,
        viewHeight / 2 + thumbHeight / 2);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    LinearGradient linearGradient = new LinearGradient(
        barLeft,
        barTop + barHeight / 2,
        barLeft + trackLength,
        barTop + barHeight / 2,
        hueColors, null, Shader.TileMode.CLAMP);
    barPaint.setShader(linearGradient);

    RectF barRectF = new RectF(
        barLeft, barTop,
        barLeft + trackLength,
        barTop + barHeight);
    // A corner radius of half the bar height makes both ends fully round.
    canvas.drawRoundRect(barRectF, barHeight / 2, barHeight / 2, barPaint);

    // place the thumb at the hue of the current color
    float[] hsv = new float[3];
    Color.RGBToHSV(Color.red(getCurrentColor()), Color.green(getCurrentColor()),
        Color.blue(getCurrentColor()), hsv);

    // Maps hue onto the track from right to left. With trackLength 300, hue 90 gives 225 and hue 0
    // gives 300. The half thumb width is added because the bar starts at barLeft.
    float hue = trackLength - hsv[0] * trackLength / 360;
    thumbCenterX = hue + thumbWidth / 2;

    RectF thumbRect = getThumbRect();
    canvas.drawBitmap(thumbBitmap, null, thumbRect, thumbPaint);
    super.onDraw(canvas);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int tempWidth = 0;
    // UNSPECIFIED width leaves 0, and AT_MOST uses a fixed 200 whatever the offered size.
    if (wSpecMode == MeasureSpec.EXACTLY) {
      tempWidth = wSpecSize;
    } else if (wSpecMode == MeasureSpec.AT_MOST) {
      tempWidth = 200;
    }
    int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
    int tempHeight = hSpecSize;
    if (hSpecMode == MeasureSpec.EXACTLY) {
      tempHeight = hSpecSize;
      tempHeight = Math.max(Math.max(tempHeight, (int) thumbHeight), (int) barHeight);
    } else if (hSpecMode == MeasureSpec.AT_MOST) {
      int minSize = (int) thumbHeight;
      minSize = Math.max(minSize, (int) barHeight + getPaddingTop() + getPaddingBottom());

      tempHeight = minSize;
    }
    setMeasuredDimension(tempWidth, tempHeight);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    viewWidth = w;
    viewHeight = h;

    // Keeps the bitmap's aspect ratio at the attribute height; a 40x80 bitmap with thumbHeight 80
    // gives 40. Subtracting it from the width keeps the thumb inside the view at both ends.
    thumbWidth = thumbBitmap.getWidth() / (float) thumbBitmap.getHeight() * thumbHeight;
    trackLength = viewWidth - thumbWidth;
    barLeft = thumbWidth / 2;
    barTop = viewHeight / 2 - barHeight / 2;

    super.onSizeChanged(w, h, oldw, oldh);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        int x = (int) event.getX();
        thumbCenterX = x;

        // The +1 keeps the offset above 0, so hue stays below 360. With thumbWidth 40 and
        // trackLength 300, x=5 becomes 21, giving hue 358.8.
        if (thumbCenterX <= thumbWidth / 2) {
          thumbCenterX = thumbWidth / 2 + 1;
        }
        if (thumbCenterX >= trackLength + thumbWidth / 2) {
          thumbCenterX = trackLength + thumbWidth / 2;
        }
        break;
      default:
        break;
    }

    // Runs for every action, including UP, using the last clamped position. It inverts the mapping
    // in onDraw.
    float[] hue = new float[3];
    hue[0] = 360 - (thumbCenterX - thumbWidth / 2) / trackLength * 360;
    hue[1] = 1;
    hue[2] = 1;
    int color = Color.HSVToColor(hue);
    setCurrentColor(color);
    invalidate();
    return true;
  }

  private int getCurrentColor() {
    return currentColor;
  }

  public void setCurrentColor(int color) {
    currentColor = color;
    if (colorChangerListener != null) {
      // The listener is only used through these casts, so it has to be a WidgetEditCallback whose
      // binding and fragment have these types; otherwise a ClassCastException is thrown.
      WidgetEditCallback callback = (WidgetEditCallback) colorChangerListener;
      ColorBarBinding binding = (ColorBarBinding) callback.binding;
      WidgetEditFragment fragment = (WidgetEditFragment) callback.fragment;
      binding.labelFour.setTextColor(color);
      binding.labelFive.setTextColor(color);
      fragment.textColor = color;
    }
    // Redraws so the thumb moves to the new hue even when the color is set from code.
    invalidate();
  }

  public void setOnColorChangerListener(Marker colorChangerListener) {
    this.colorChangerListener = colorChangerListener;
  }
}
