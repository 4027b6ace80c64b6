/*
 * Draws five stars from one star path, each grey with a clipped coloured part for the score, and
 * turns touches into whole-star scores. setStar clamps the score and redraws. A press, drag or
 * release maps the finger's x position to a star number, and a changed number is stored through
 * setStar and passed to the listener.
 */
package com.elredex.youtu.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条。setStar显示分数（可以是小数，如4.5颗星）；可点击时（默认）手指点到或划到第几颗星就是几分，
 * 并通知OnRatingChangeListener；setClickable(false)后只用来显示。
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mSpacing;
    /**
     * Starts full, at five stars, until setStar is called.
     */
    private float mStar = STAR_COUNT;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 20 * density;
        mSpacing = 6 * density;
        // Clickable by default, so onTouchEvent takes touches; setClickable(false) makes it
        // display only.
        setClickable(true);
        buildStar();
    }

    public void setStar(float star) {
        // Clamped to 0..5, so setStar(7) shows five full stars and setStar(-1) shows none.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    // A five-pointed star inside a square of mStarSize, points on two circles.
    private void buildStar() {
        float c = mStarSize / 2f;
        float outer = c;
        float inner = c * 0.4f;
        // Ten points 36° apart starting at the top, alternating between the outer radius and an
        // inner radius of 0.4 of it.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 with no padding this is 5 × 20 + 4 × 6 = 130 px wide and 20 px tall.
        int w = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            // Saved so the translate and the clip apply to this star only.
            int save = canvas.save();
            canvas.translate(left, getPaddingTop());
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStarPath, mPaint);
            // The filled part: whole stars below the score, a part of the star the score falls in.
            float fill = Math.max(0, Math.min(1, mStar - i));
            // For a score of 3.5, star index 3 gets fill 0.5 and is coloured over its left half;
            // index 4 gets 0 and stays grey.
            if (fill > 0) {
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            // Returning false lets the touch go to the parent.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps a scrolling parent from taking over the drag once it has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float x = event.getX() - getPaddingLeft();
            // Each star with its following gap is one slot. With 20 px stars and 6 px gaps, x = 30
            // gives 30 / 26 = 1.15, so star 2. A touch left of the first star truncates toward
            // zero and also gives 1.
            int star = (int) (x / (mStarSize + mSpacing)) + 1;
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // Comparing with the stored score means dragging within one star fires the listener
            // once, not on every move.
            if (star != mStar) {
                setStar(star);
                if (mListener != null) {
                    mListener.onRatingChange(star);
                }
            }
        }
        // Consumes the events so the rest of the gesture keeps coming here.
        return true;
    }
}
