/*
 * Banner indicator that draws one rounded rectangle per page in a row, the selected one at the
 * selected width and filled with a horizontal gradient from startColor to endColor, the rest at
 * the normal width in the normal color. onMeasure sizes the view to exactly that row, and onDraw
 * caches one LinearGradient per index, emptying the cache whenever the page count changes.
 */
package com.common.support.majlis.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.common.support.majlis.ui.R;
import com.common.support.utils.ResourceUtilsKt;
import com.youth.banner.indicator.BaseIndicator;

public  class RectangleGradientIndicator extends BaseIndicator {
 
    /**
     * Keyed by page index; a shader has fixed coordinates, and the selected slot i always starts
     * at i * (normal width + spacing) because every slot before it is normal, so one gradient per
     * index suffices.
     */
    private final SparseArray<LinearGradient> linearGradientArray = new SparseArray<LinearGradient>();
    private int currentCount = 0;
    private  int startColor = 0;
    private  int endColor = 0;
    /**
     * Reused for every rectangle so onDraw does not allocate one per slot.
     */
    RectF rectF = new RectF();

    public RectangleGradientIndicator(Context context) {
        this(context, null);
    }
 
    public RectangleGradientIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
 
    public RectangleGradientIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startColor = ResourceUtilsKt.color(R.color.majlis_hall_indicator_select_start,context);
        endColor =ResourceUtilsKt.color(R.color.majlis_hall_indicator_select_end,context);

    }
 
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
 
        int count = config.getIndicatorSize();
        // A change in page count drops all cached gradients so they are rebuilt on the next
        // selection.
        if (currentCount != count) {
            currentCount = count;
            linearGradientArray.clear();
        }
        if (count <= 1) { //少于两个则不需要绘制indicator
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            LinearGradient linearGradient;
            int width = 0;
            if (config.getCurrentPosition() == i) {
                width = config.getSelectedWidth();
                linearGradient = linearGradientArray.get(i);
                if (linearGradient == null) {
                    linearGradient = new LinearGradient(left, 0, left + width, 0,
                            startColor, endColor, Shader.TileMode.CLAMP);
                    linearGradientArray.put(i, linearGradient);
                }
                // setColor in the normal branch also sets the paint alpha from that color, so
                // alpha is reset to opaque before the gradient is used.
                mPaint.setAlpha(255); //设置透明度
                mPaint.setShader(linearGradient);
            } else {
                width = config.getNormalWidth();
                mPaint.setColor(config.getNormalColor());
                // Clearing the shader makes the paint fill with the solid normal color.
                mPaint.setShader(null);
            }
            rectF.set(left, 0, left + width, config.getHeight());
            left += width + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        // Row width: normal-width slots plus spacing between them plus the extra width of the
        // selected one; 5 pages, normal 10, selected 20, spacing 5 give 50 + 20 + 10 = 80.
        int measureWidth = indicatorSize * config.getNormalWidth() + config.getIndicatorSpace() * (indicatorSize - 1) + (config.getSelectedWidth() - config.getNormalWidth());
        setMeasuredDimension(measureWidth, config.getHeight());
    }

    public int getEndColor() {
        return endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

}
