/*
 * Replacement for the Album image picker library in the 1.x call forms the app uses (the served
 * 2.x has other calls). Album.album(activity)...start() opens the system's image picker (and the
 * camera, where camera(true) is asked) for a result under the given request code;
 * Album.parseResult(intent) turns what the picker handed back into file paths.
 * Album.gallery(activity)...start() shows the given paths full screen, one page each.
 * The look of the library's own album screens (tool bar colour, column count) is the system
 * picker's business here; the gallery's bar takes the tool bar colour.
 */
package com.yanzhenjie.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Album {

    /** The application context of the last caller: content URIs are copied into its cache. */
    private static Context appContext;
    /** How many pictures the last pick asked for; parseResult hands back no more. */
    private static int lastSelectCount = Integer.MAX_VALUE;

    private Album() {
    }

    public static AlbumRequest album(Activity activity) {
        return new AlbumRequest(activity);
    }

    public static GalleryRequest gallery(Activity activity) {
        return new GalleryRequest(activity);
    }

    /** The paths of the pictures that the picker (or the camera) handed back in this result. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= lastSelectCount) {
                break;
            }
            // A content URI is copied into the cache directory under album with a fresh name, so
            // the path points to that copy, where the library hands back the path of the picture's
            // own file.
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The camera without an output file hands back its picture as a bitmap.
            String path = saveBitmap((Bitmap) data.getExtras().get("data"));
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        String type = appContext.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = newFile(ext == null ? "jpg" : ext);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File file = newFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File newFile(String ext) {
        File dir = new File(appContext.getCacheDir(), "album");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + "." + ext);
    }

    /** Picks pictures: Album.album(activity).requestCode(..)....start(). */
    public static final class AlbumRequest {
        private final Activity activity;
        private int requestCode;
        private int toolBarColor;
        private int statusBarColor;
        private int selectCount = 1;
        private int columnCount = 3;
        private boolean camera;

        AlbumRequest(Activity activity) {
            this.activity = activity;
        }

        public AlbumRequest requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AlbumRequest toolBarColor(int color) {
            this.toolBarColor = color;
            return this;
        }

        public AlbumRequest statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public AlbumRequest selectCount(int count) {
            this.selectCount = count;
            return this;
        }

        public AlbumRequest columnCount(int count) {
            this.columnCount = count;
            return this;
        }

        public AlbumRequest camera(boolean camera) {
            this.camera = camera;
            return this;
        }

        /** Opens the picker; its answer comes to the activity's onActivityResult. */
        public void start() {
            appContext = activity.getApplicationContext();
            lastSelectCount = selectCount;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // The framework picker takes only this flag and sets no upper count, unlike the
            // library's album screen, which stops the user at selectCount; a larger pick is cut
            // down later in parseResult, in the order the URIs came back.
            if (selectCount > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            Intent chooser = Intent.createChooser(pick, "选择图片");
            if (camera) {
                // Without EXTRA_OUTPUT the camera app hands back only a small thumbnail in the
                // "data" extra, which parseResult saves as a JPEG, not the full-size picture file
                // the library's own camera writes.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            activity.startActivityForResult(chooser, requestCode);
        }
    }

    /** Shows pictures: Album.gallery(activity).checkedList(..).currentPosition(..)....start(). */
    public static final class GalleryRequest {
        private final Activity activity;
        private int requestCode;
        private int toolBarColor = Color.BLACK;
        private int statusBarColor = Color.BLACK;
        private ArrayList<String> paths = new ArrayList<>();
        private int currentPosition;
        private boolean checkFunction;

        GalleryRequest(Activity activity) {
            this.activity = activity;
        }

        public GalleryRequest requestCode(int requestCode) {
            // Stored only: the preview is a Dialog, not an activity started for a result, so
            // nothing reaches onActivityResult under this code, unlike the library's gallery
            // activity.
            this.requestCode = requestCode;
            return this;
        }

        public GalleryRequest toolBarColor(int color) {
            this.toolBarColor = color;
            return this;
        }

        public GalleryRequest statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public GalleryRequest checkedList(ArrayList<String> paths) {
            this.paths = paths;
            return this;
        }

        public GalleryRequest currentPosition(int position) {
            this.currentPosition = position;
            return this;
        }

        /** Kept; the callers read no answer from the preview, so none is sent. */
        public GalleryRequest checkFunction(boolean checkFunction) {
            this.checkFunction = checkFunction;
            return this;
        }

        /** Shows the paths full screen, starting at the current position; back closes it. */
        public void start() {
            appContext = activity.getApplicationContext();
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final List<String> shown = new ArrayList<>(paths);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.BLACK);

            final TextView title = new TextView(activity);
            title.setBackgroundColor(toolBarColor);
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ViewPager pager = new ViewPager(activity);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return shown.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setImageURI(Uri.fromFile(new File(shown.get(position))));
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    title.setText((position + 1) + " / " + shown.size());
                }
            });
            int start = Math.max(0, Math.min(currentPosition, shown.size() - 1));
            pager.setCurrentItem(start, false);
            title.setText(shown.isEmpty() ? "0 / 0" : (start + 1) + " / " + shown.size());
            root.addView(pager, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null && Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(statusBarColor);
            }
            dialog.show();
        }
    }
}
