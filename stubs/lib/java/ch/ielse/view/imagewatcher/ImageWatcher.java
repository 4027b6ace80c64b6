/*
 * Replacement for the ImageWatcher library, which is not served: a full-screen picture viewer
 * laid over the activity's content. Helper.with(activity)...create() adds it, hidden, to the
 * activity; show(thumb, thumbs, urls) opens it on the tapped picture, with one page per url that
 * the caller's Loader fills (the thumb is shown until then, the error image if loading fails).
 * A tap closes it, a long press is handed to the OnPictureLongPressListener, and
 * handleBackPressed() closes it when it is open.
 */
package ch.ielse.view.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is a plain FIT_CENTER ImageView, so this stub has none of the library's pinch or
 * double-tap zoom, drag-to-close gesture or enlarging animation out of the tapped thumbnail, and
 * the viewer simply appears and disappears.
 */
public class ImageWatcher extends FrameLayout {

    private final ViewPager pager;
    private final TextView index;
    private int errorImageRes;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private List<ImageView> thumbs = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        index.setPadding(pad, pad, pad, pad);
        addView(index, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + " / " + urls.size());
            }
        });
        setVisibility(GONE);
    }

    /**
     * Opens the viewer on the picture of {@code i}, whose place in {@code imageGroupList} is its
     * place in {@code urlList}.
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        thumbs = new ArrayList<>(imageGroupList);
        urls = new ArrayList<>(urlList);
        int position = Math.max(0, thumbs.indexOf(i));
        pager.setAdapter(new Pages());
        pager.setCurrentItem(Math.min(position, Math.max(0, urls.size() - 1)), false);
        index.setText(urls.isEmpty() ? "" : (pager.getCurrentItem() + 1) + " / " + urls.size());
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the viewer if it is open: true when it was, so the back press is used up. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            // Closing only hides the view and drops the adapter at once, with no animation back to
            // the thumbnail as the library plays.
            setVisibility(GONE);
            pager.setAdapter(null);
            return true;
        }
        return false;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position < thumbs.size() && thumbs.get(position) != null) {
                image.setImageDrawable(thumbs.get(position).getDrawable());
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(image, urls.get(position), position);
                    }
                    return true;
                }
            });
            container.addView(image);
            if (loader != null) {
                loader.load(getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        image.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) {
                            image.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        } else if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    /** Loads the picture at a url and reports to the callback. */
    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** Builds a viewer and lays it over an activity's content. */
    public static class Helper {
        private final Activity activity;
        private int errorImageRes;
        private Loader loader;
        private OnPictureLongPressListener longPressListener;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public Helper setErrorImageRes(int resId) {
            this.errorImageRes = resId;
            return this;
        }

        public Helper setOnPictureLongPressListener(OnPictureLongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Helper setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity);
            watcher.errorImageRes = errorImageRes;
            watcher.loader = loader;
            watcher.longPressListener = longPressListener;
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(watcher, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }
}
