/*
 * Builds each request from a url and its parameters, passes the url through target, and hands the
 * request to send, which enqueues it on one shared OkHttpClient with 15 s connect and 30 s read
 * timeouts. get puts the parameters into the query; the post variants send a form, JSON, plain
 * text or a multipart body with files. OkHttp runs the call on its own thread, and send reposts
 * the outcome through a main-looper Handler, so every callback runs on the main thread after the
 * sending method has returned.
 */
package com.elredex.youtu.modle.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests and hands each answer to its callback on the main thread. When the
 * system property youtu.server names an origin (for example http://127.0.0.1:8080), every request
 * goes there instead, with its path and query kept.
 */
public class OkHttpEngine {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Created on the first getInstance call and shared after that, so all requests use one client
     * and its connection pool.
     */
    private static OkHttpEngine instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so posting to it moves each callback from OkHttp's worker thread
     * onto the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * success also receives non-2xx answers and missing bodies, with result null; error is called
     * only when the call fails or its body cannot be read.
     */
    public interface HttpCallback {
        void success(int id, String result);

        void error(Throwable e, String message);
    }

    private OkHttpEngine() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at once still get one engine.
     */
    public static synchronized OkHttpEngine getInstance(Context context) {
        if (instance == null) instance = new OkHttpEngine();
        return instance;
    }

    public void get(String url, HttpParams params, int id, HttpCallback callback) {
        // Params are appended after any query the url already has, in the order they were put.
        HttpUrl.Builder builder = target(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), id, callback);
    }

    public void post(String url, HttpParams params, int id, HttpCallback callback) {
        postForm(url, params, id, callback);
    }

    public void post(String url, String json, int id, HttpCallback callback) {
        send(new Request.Builder().url(target(url)).post(RequestBody.create(JSON, json)).build(), id, callback);
    }

    public void postForm(String url, HttpParams params, int id, HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                // A null value is sent as an empty field rather than being left out.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        send(new Request.Builder().url(target(url)).post(body.build()).build(), id, callback);
    }

    public void postStr(String url, String str, int id, HttpCallback callback) {
        send(new Request.Builder().url(target(url)).post(RequestBody.create(TEXT, str)).build(), id, callback);
    }

    public void postFile(String url, HttpParams params, String fileKey, File[] files, int id, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A form without any part cannot be built, so an empty one carries an empty field.
        body.addFormDataPart("", "");
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                // Null entries are skipped; every file goes under the same fileKey with its own
                // file name, and its bytes are read from disk only when OkHttp writes the request.
                if (file != null) body.addFormDataPart(fileKey, file.getName(), RequestBody.create(STREAM, file));
            }
        }
        send(new Request.Builder().url(target(url)).post(body.build()).build(), id, callback);
    }

    public void postFile(String url, HttpParams params, String fileKey, File file, int id, HttpCallback callback) {
        postFile(url, params, fileKey, new File[]{file}, id, callback);
    }

    public void postFile(String url, String fileKey, File[] files, int id, HttpCallback callback) {
        postFile(url, null, fileKey, files, id, callback);
    }

    /**
     * The url as written, or with its origin replaced by the youtu.server setting.
     */
    private static HttpUrl target(String url) {
        HttpUrl written = HttpUrl.get(url);
        String server = System.getProperty("youtu.server");
        if (server == null || server.isEmpty()) return written;
        HttpUrl origin = HttpUrl.get(server);
        // Only scheme, host and port come from the setting; any path in the setting is ignored,
        // and the written url keeps its own path and query.
        return written.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    private void send(Request request, final int id, final HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.error(e, "网络连接失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read here on OkHttp's thread because string() blocks; a failed
                    // status yields null instead of the error page text.
                    body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    // A read failure reuses onFailure, so the callback hears it as error rather
                    // than success.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return above.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(id, body);
                    }
                });
            }
        });
    }
}
