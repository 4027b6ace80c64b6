/*
 * Draws two translucent filled sine waves along the bottom of the view and, while animation is on,
 * shifts them a little every frame. setAnim(true) posts a redraw; each onDraw then advances the
 * shared phase by 0.08 radians and posts the next frame. The loop therefore stops on the first
 * frame drawn after setAnim(false).
 */
package com.elredex.youtu.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * “我的”页头部底边的水波：两道半透明的正弦波从左往右流动。setAnim(true)开始流动，setAnim(false)停下。
 */
public class DynamicWave1 extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mDefaultHeight;
    private boolean mAnim;
    private float mPhase;

    public DynamicWave1(Context context) {
        this(context, null);
    }

    public DynamicWave1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Preferred height of 40dp in pixels, used unless the parent fixes or caps the height.
        mDefaultHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setAnim(boolean anim) {
        mAnim = anim;
        if (anim) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, mPhase, 0.5f, Color.argb(80, 255, 255, 255));
        // The second wave moves 1.5 times as fast and starts 1.2 radians ahead; it is more opaque,
        // sits lower and is drawn on top.
        drawWave(canvas, mPhase * 1.5f + 1.2f, 0.6f, Color.argb(140, 255, 255, 255));
        if (mAnim) {
            mPhase += 0.08f;
            postInvalidateOnAnimation();
        }
    }

    // A sine wave across the width, filled down to the bottom edge.
    private void drawWave(Canvas canvas, float phase, float level, int color) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // For a 100 px tall view, the first wave's edge swings 15 px either side of its baseline
        // at 50 px.
        float amplitude = h * 0.15f;
        float base = h * level;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / w - phase);
            mPath.lineTo(x, y);
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
