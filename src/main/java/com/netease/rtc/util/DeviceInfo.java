package com.netease.rtc.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备性能: CPU facts for the voice engine, and a performance level (1 = weakest, 7 = strongest)
 * that picks the codecs and the video resolution.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getCpuArchitecture() {
        return Build.CPU_ABI;
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Highest maximum clock of the cores in kHz, 0 when the system does not tell. */
    public static int getCpuMaxFrequency() {
        int max = 0;
        for (int i = 0; i < getCpuCoreCount(); i++) {
            String file = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                max = Math.max(max, Integer.parseInt(reader.readLine().trim()));
            } catch (IOException | RuntimeException e) {
                // core offline or no cpufreq
            }
        }
        return max;
    }

    public static int getPerformanceLevel() {
        int cores = getCpuCoreCount();
        int mhz = getCpuMaxFrequency() / 1000;
        if (cores <= 1) {
            return 1;
        }
        if (cores < 4) {
            return mhz >= 1500 ? 3 : 2;
        }
        if (cores < 8) {
            return mhz >= 1800 ? 4 : 3;
        }
        return mhz >= 2400 ? 7 : mhz >= 2000 ? 6 : 5;
    }
}
