package com.netease.rtc.trace;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志: the engine's trace, shared by the whole process. Lines go to logcat and, once a trace file
 * is set, to that file until release.
 */
public final class OrcTrace {

    public enum TraceLevel {
        kTraceError(1),
        kTraceInfo(2);

        public final int level;

        TraceLevel(int level) {
            this.level = level;
        }
    }

    private static int filter = TraceLevel.kTraceInfo.level;
    private static Writer writer;

    private OrcTrace() {
    }

    /**
     * Logcat needs no setup and the file is opened by setTraceFile, so there is nothing to do; a
     * second init (the engine calls it twice) keeps an open file.
     */
    public static synchronized void init() {
    }

    /** Lines above this level are dropped. */
    public static synchronized void setTraceFilter(int level) {
        filter = level;
    }

    public static synchronized void setTraceFile(String path, boolean append) {
        release();
        try {
            writer = new FileWriter(path, append);
        } catch (IOException e) {
            Log.e("OrcTrace", "can not open " + path, e);
        }
    }

    public static void info(String tag, String message) {
        trace(TraceLevel.kTraceInfo, tag, message);
    }

    public static void error(String tag, String message) {
        trace(TraceLevel.kTraceError, tag, message);
    }

    public static synchronized void release() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    private static synchronized void trace(TraceLevel level, String tag, String message) {
        if (level.level > filter) {
            return;
        }
        if (level == TraceLevel.kTraceError) {
            Log.e(tag, message);
        } else {
            Log.i(tag, message);
        }
        if (writer != null) {
            try {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + level.name() + " [" + tag + "] " + message + "\n");
                writer.flush();
            } catch (IOException e) {
                Log.e("OrcTrace", "write failed", e);
            }
        }
    }
}
