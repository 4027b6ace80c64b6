/*
 * Adds a sideways swipe menu to every row of an XListView. setAdapter wraps the app's adapter so
 * each row view sits inside a MenuRow, which also holds the buttons made from its SwipeMenu; the
 * touch code then moves that row's offset. A press records the row under the finger and closes any
 * other open row. A mostly horizontal move past the touch slop starts a swipe, which the list
 * takes over from its children and from ListView scrolling. Release snaps the row open or closed
 * and remembers it as the open row, and menu button clicks go through the MenuRow to
 * OnMenuItemClickListener.
 */
package com.elredex.youtu.ui.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.elredex.youtu.ui.XListView;

/**
 * 可侧滑的XListView：每一行向左滑出由SwipeMenuCreator建的菜单，点菜单项通知OnMenuItemClickListener
 * （position是数据的下标，不含列表头），返回false时菜单收起。松手时滑出超过一半就停在打开，否则收起；
 * 按到别的行时已打开的菜单收起。
 */
public class SwipeMenuListView extends XListView {

    public interface OnMenuItemClickListener {
        /**
         * index is the item's place in the menu, counted from the left; position is the row's data
         * index at click time.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        /**
         * Both calls give the data index of the swiped row: start fires once the swipe begins, and
         * end fires on release or cancel.
         */
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The row under the current press; null when the press hits the header, the footer or no row.
     */
    private MenuRow mTouchRow;
    /**
     * The row left open by the last release; it is closed again when another row is pressed.
     */
    private MenuRow mOpenRow;
    /**
     * The pressed row's offset at the press, so dragging an open row continues from fully open.
     */
    private float mStartOffset;
    private boolean mSwiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The wrapper passes null through, which clears the list's adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void touchDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // pointToPosition counts the header row, as the child indices do once the first visible
        // position is subtracted. Header and footer views are not MenuRows, so they give null.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchRow = child instanceof MenuRow ? (MenuRow) child : null;
        // Pressing the open row itself leaves it open, so it can be dragged shut.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.smoothTo(0);
            mOpenRow = null;
        }
        mStartOffset = mTouchRow == null ? 0 : mTouchRow.offset;
    }

    // A sideways drag past the touch slop on a row with a menu starts a swipe.
    private boolean startsSwipe(MotionEvent ev) {
        // A row with no menu items has width 0 and never swipes.
        if (mTouchRow == null || mTouchRow.menuWidth == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // With a slop of 16 px, dx 20 and dy 10 start a swipe; dx 20 and dy 25 do not, which
        // leaves the move to list scrolling.
        if (dx > mTouchSlop && dx > dy) {
            mSwiping = true;
            // Keeps a scrolling parent from taking the swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSwipeStart(mTouchRow.position);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && !mSwiping && startsSwipe(ev)) {
            // Taking the gesture here sends a cancel to the child under the finger and the rest of
            // the events to onTouchEvent.
            return true;
        }
        // ListView's own interception still decides about vertical scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the press, so swipe detection runs here too.
                if (!mSwiping && startsSwipe(ev)) {
                    // The list saw the press; it must not take the swipe for a click or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Moving the finger 80 px left from an offset of 0 gives 0 - (-80) = 80;
                    // setOffset clamps this to the menu width.
                    mTouchRow.setOffset(mStartOffset - (ev.getX() - mDownX));
                    // Not passed to ListView, so the list does not scroll during a swipe.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // With a 200 px menu, an offset of 120 passes half (100) and opens; an offset
                    // of 90 closes.
                    boolean open = mTouchRow.offset > mTouchRow.menuWidth / 2f;
                    mTouchRow.smoothTo(open ? mTouchRow.menuWidth : 0);
                    mOpenRow = open ? mTouchRow : null;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchRow.position);
                    }
                    // The release is not passed to ListView.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * One list row: the adapter's own view, with the menu laid out just beyond its right edge.
     * Swiping shifts both left by the offset.
     */
    private class MenuRow extends ViewGroup {
        /**
         * The adapter's row view; it is replaced when the adapter returns a different view for a
         * recycled row.
         */
        View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        final int menuWidth;
        /**
         * Data index set by the adapter on each getView, so a recycled row reports its current
         * item.
         */
        int position;
        /**
         * How far the row is shifted left, in pixels, from 0 (closed) to menuWidth (open).
         */
        float offset;
        /**
         * The last slide animation, cancelled before any new offset is set.
         */
        ValueAnimator animator;

        MenuRow(View content, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            int width = 0;
            // One ImageView per item, sized to the item's width and the full row height; the menu
            // width is the sum of these widths.
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView itemView = new ImageView(getContext());
                itemView.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    itemView.setImageResource(item.getIcon());
                }
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing listener counts as false, so the menu closes after the click.
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        if (!keepOpen) {
                            smoothTo(0);
                        }
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                width += item.getWidth();
            }
            menuWidth = width;
            addView(content);
            addView(menuView);
        }

        void setContent(View newContent) {
            if (newContent != content) {
                removeView(content);
                content = newContent;
                // Index 0 keeps the content ahead of the menu among the children.
                addView(content, 0);
            }
        }

        void setOffset(float value) {
            // A drag cancels any running slide, so the finger's offset wins.
            if (animator != null) {
                animator.cancel();
            }
            applyOffset(value);
        }

        private void applyOffset(float value) {
            offset = Math.max(0, Math.min(menuWidth, value));
            // Content and menu shift together, so the menu slides in from the right edge as the
            // content moves out.
            content.setTranslationX(-offset);
            menuView.setTranslationX(-offset);
        }

        void smoothTo(float target) {
            if (animator != null) {
                animator.cancel();
            }
            // Slides from the current offset, so it continues smoothly from a drag or an
            // unfinished slide.
            animator = ValueAnimator.ofFloat(offset, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            // The content height comes from its own layout height, or wraps the content when it
            // has no layout params.
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, height));
            int h = content.getMeasuredHeight();
            // The menu is exactly menuWidth wide and as tall as the content.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(0, 0, w, b - t);
            // The menu starts just past the row's right edge, so it shows only when the row is
            // shifted.
            menuView.layout(w, 0, w + menuWidth, b - t);
        }
    }

    /**
     * Hands every call to the app's adapter, and wraps each row view in a MenuRow.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                // A recycled row keeps its menu; only the content is rebound, and the row is shown
                // closed.
                row.setContent(mAdapter.getView(position, row.content, parent));
                row.setOffset(0);
            } else {
                // A new row gets a fresh menu from the creator, or an empty one when no creator is
                // set.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(mAdapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Passed through, so ListView hands back only rows built for the same view type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
