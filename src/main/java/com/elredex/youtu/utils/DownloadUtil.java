/*
 * Downloads a file over HTTP into a folder on external storage and reports progress, success or
 * failure through a listener. get() lazily creates one shared instance, which owns a single
 * OkHttpClient. download() queues an asynchronous call, so the listener methods run on OkHttp's
 * worker thread, not the caller's. The response body is streamed to disk in 2 KB chunks, and every
 * outcome ends in exactly one onDownloadSuccess or onDownloadFailed call.
 */
package com.elredex.youtu.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    // Non-2xx responses are turned into an exception so they reach the same catch
                    // block as I/O errors and end in onDownloadFailed.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, which is why progress
                    // is only reported when total is positive.
                    long total = response.body().contentLength();
                    // The file takes its name from the URL, so downloading DOWN writes app.apk
                    // into the save directory, overwriting any file with that name.
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percentage computed in float: with 1024 of 4096 bytes read, 1024 /
                            // 4096 * 100 gives 25. It reaches 100 only once the final chunk has
                            // been written.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Catches every failure, including the thrown bad-code IOException and any
                    // error from the storage lookup, so no exception escapes to OkHttp.
                    listener.onDownloadFailed();
                } finally {
                    // Closing the stream and body in finally releases the connection on success
                    // and failure alike; close errors are ignored so they cannot replace the
                    // reported outcome.
                    try {
                        if (is != null)
                            is.close();
                        response.body().close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        String savePath=null;
        // Returns null when external storage is not mounted; only the mounted case builds a
        // directory path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File file = new File(Environment.getExternalStorageDirectory(), saveDir);
            // mkdirs returns false when the directory already exists, and createNewFile then does
            // nothing to an existing path, so repeated downloads reuse the same folder.
            if (!file.mkdirs()) {
                file.createNewFile();
            }
            savePath = file.getAbsolutePath();
            Log.e("savePath",savePath);
        }
            return savePath;
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // Takes everything after the last slash, including any query string; a URL with no slash
        // yields the whole URL, since lastIndexOf returns -1.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
