/*
 * Clips the image drawing to a rounded rectangle with 10dp corners, rebuilding the clip path
 * whenever the size changes.
 */
package com.elredex.youtu.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四角为10dp圆角的图片。
 */
public class RoundImageView10 extends ImageView {

    private final Path mClip = new Path();

    public RoundImageView10(Context context) {
        super(context);
    }

    public RoundImageView10(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView10(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = 10 * getResources().getDisplayMetrics().density;
        mClip.reset();
        // Rebuilt on each size change so the clip follows the view's bounds.
        mClip.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Only the drawable's drawing is clipped; the background is drawn before onDraw and keeps
        // square corners.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // Restoring removes the clip from anything drawn afterwards.
        canvas.restoreToCount(save);
    }
}
