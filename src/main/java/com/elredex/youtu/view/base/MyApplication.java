package com.elredex.youtu.view.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's Application: it keeps itself in APPLICATION and sets up the image loader.
 */
public class MyApplication extends Application {

    public static Context APPLICATION;

    @Override
    public void onCreate() {
        super.onCreate();
        APPLICATION = this;
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(buildDisplayOption(0))
                .build());
    }

    /**
     * Options that show the given drawable while loading, for an empty uri and on failure.
     */
    public static DisplayImageOptions buildDisplayOption(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
