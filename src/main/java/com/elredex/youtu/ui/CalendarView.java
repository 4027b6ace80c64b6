/*
 * Maps each pager position p to year 1900 + p / 12 and month p % 12 + 1, and MonthAdapter builds
 * that month's grid of TextViews whenever the pager asks for a page. The tappable range and the
 * chosen set are read while a page is built, so settings changed after init reach only pages built
 * later. Days outside the range get no click listener at all. A tap on an enabled day flips its
 * key in mChosen, redraws that cell and then calls the listener.
 */
package com.elredex.youtu.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elredex.youtu.listener.OnMultiChooseListener;
import com.elredex.youtu.listener.OnPagerChangeListener;
import com.elredex.youtu.modle.bean.DateBean;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 按月左右翻页的日历（多选模式）。
 * <p>
 * Set up with the chained setters, then {@link #init()}: setDisableStartEndDate gives the first
 * and last day that can be tapped ("yyyy.M.d"; days outside are greyed), setInitDate the month
 * shown first ("yyyy.M"), setMultiDate the days shown as chosen ("yyyy.M.d"). Tapping a day that
 * can be tapped turns its chosen mark on or off and tells the OnMultiChooseListener; turning to
 * another month tells the OnPagerChangeListener. The pages run from January 1900 to December 2100.
 */
public class CalendarView extends ViewPager {

    /**
     * Inclusive years of the pages: 201 years give 2412 pages, position 0 being January 1900.
     */
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    /**
     * {year, month, day} from parse; null leaves that side of the tappable range open.
     */
    private int[] mDisableStart;
    private int[] mDisableEnd;
    /**
     * {year, month}; only the first two parts are read, and null skips the jump to a month in
     * init.
     */
    private int[] mInitDate;
    /**
     * Keys made by key() and shared by every page, so a day's chosen state survives its page being
     * destroyed and rebuilt.
     */
    private final Set<String> mChosen = new HashSet<>();
    private OnMultiChooseListener mOnMultiChooseListener;
    private OnPagerChangeListener mOnPagerChangeListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each date needs year, month and day parts; a part that is not a number throws
     * NumberFormatException here.
     */
    public CalendarView setDisableStartEndDate(String start, String end) {
        mDisableStart = parse(start);
        mDisableEnd = parse(end);
        return this;
    }

    public CalendarView setInitDate(String date) {
        mInitDate = parse(date);
        return this;
    }

    public CalendarView setMultiDate(List<String> dates) {
        // Replaces the chosen days rather than adding to them; duplicates collapse, and
        // "2018.05.03" and "2018.5.3" give the same key.
        mChosen.clear();
        for (String date : dates) {
            int[] d = parse(date);
            mChosen.add(key(d[0], d[1], d[2]));
        }
        return this;
    }

    public void setOnMultiChooseListener(OnMultiChooseListener listener) {
        mOnMultiChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mOnPagerChangeListener = listener;
    }

    /**
     * 按前面的设置显示日历，翻到初始月份。
     */
    public void init() {
        setAdapter(new MonthAdapter());
        // Removes every page listener, also any added from outside, so repeated init calls leave
        // just this one.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnPagerChangeListener != null) {
                    mOnPagerChangeListener.onPagerChanged(new int[]{yearOf(position), monthOf(position)});
                }
            }
        });
        if (mInitDate != null) {
            // Position is (year - 1900) * 12 + month - 1: 2018.5 gives 118 * 12 + 4 = 1420, which
            // yearOf and monthOf turn back into 2018 and 5.
            setCurrentItem((mInitDate[0] - FIRST_YEAR) * 12 + mInitDate[1] - 1, false);
        }
    }

    // "2018.05.03" -> {2018, 5, 3}; "2018.5" -> {2018, 5}.
    private static int[] parse(String date) {
        String[] parts = date.trim().split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    private static String key(int year, int month, int day) {
        return year + "." + month + "." + day;
    }

    private static int yearOf(int position) {
        return FIRST_YEAR + position / 12;
    }

    private static int monthOf(int position) {
        return position % 12 + 1;
    }

    /**
     * Orders y.m.d against date by year, then month, then day, giving -1, 0 or 1; compare(2018, 5,
     * 3, {2018, 6, 1}) stops at the month and gives -1.
     */
    private static int compare(int y, int m, int d, int[] date) {
        if (y != date[0]) return y < date[0] ? -1 : 1;
        if (m != date[1]) return m < date[1] ? -1 : 1;
        if (d != date[2]) return d < date[2] ? -1 : 1;
        return 0;
    }

    /**
     * Both ends are inclusive: a day equal to either limit can be tapped.
     */
    private boolean canChoose(int y, int m, int d) {
        return (mDisableStart == null || compare(y, m, d, mDisableStart) >= 0)
                && (mDisableEnd == null || compare(y, m, d, mDisableEnd) <= 0);
    }

    private void showDay(TextView cell, boolean chosen, boolean enabled) {
        // A chosen mark wins over the grey, so a day from setMultiDate outside the range still
        // shows the circle.
        if (chosen) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#1565C0"));
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        }
    }

    // A ViewPager sizes its pages to itself; here it takes the height of its tallest page. The
    // first pass lets ViewPager add the pages.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a non-exact height, such as wrap_content, is recomputed; an exact height keeps the
        // first pass.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its natural height: 30 dp of weekday
                // names plus six 40 dp rows, 270 dp.
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // The second pass makes ViewPager lay every page out at that height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (LAST_YEAR - FIRST_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built fresh each time and read mChosen, so they show the current choices.
            View page = buildMonth(yearOf(position), monthOf(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // A row of weekday names, then six weeks of day cells starting on Sunday.
        private View buildMonth(final int year, final int month) {
            Context context = getContext();
            float density = getResources().getDisplayMetrics().density;
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);

            LinearLayout week = new LinearLayout(context);
            for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setText(name);
                cell.setTextColor(Color.GRAY);
                week.addView(cell, new LinearLayout.LayoutParams(0, (int) (30 * density), 1));
            }
            page.addView(week);

            Calendar c = Calendar.getInstance();
            // clear() drops the current time that getInstance fills in, so set() fixes exactly day
            // 1 of the month; Calendar months count from 0, hence month - 1.
            c.clear();
            c.set(year, month - 1, 1);
            // Empty cells before day 1: a month starting on Wednesday has DAY_OF_WEEK 4 and SUNDAY
            // is 1, so blank is 3.
            int blank = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int cellSize = (int) (40 * density);
            // Six rows always fit: at most 6 blanks plus 31 days is 37 of 42 cells.
            for (int row = 0; row < 6; row++) {
                LinearLayout line = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    // With blank 3, row 0 column 3 gives day 1; cells outside 1..days stay empty
                    // and untappable but keep the grid's shape.
                    final int day = row * 7 + col - blank + 1;
                    final TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    if (day >= 1 && day <= days) {
                        cell.setText(String.valueOf(day));
                        boolean enabled = canChoose(year, month, day);
                        showDay(cell, mChosen.contains(key(year, month, day)), enabled);
                        if (enabled) {
                            cell.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String k = key(year, month, day);
                                    // remove returns true only if the day was chosen, so chosen is
                                    // the flipped state and the add puts the key back only when
                                    // turning it on.
                                    boolean chosen = !mChosen.remove(k);
                                    if (chosen) {
                                        mChosen.add(k);
                                    }
                                    showDay(cell, chosen, true);
                                    if (mOnMultiChooseListener != null) {
                                        mOnMultiChooseListener.onMultiChoose(cell, new DateBean(year, month, day), chosen);
                                    }
                                }
                            });
                        }
                    }
                    line.addView(cell, new LinearLayout.LayoutParams(0, cellSize, 1));
                }
                page.addView(line);
            }
            return page;
        }
    }
}
