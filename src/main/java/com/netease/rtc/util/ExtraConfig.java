package com.netease.rtc.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 本地调试配置: a properties file of key=value lines (net.proxy, voe.jitter, ...). A file that
 * can not be read gives no values.
 */
public final class ExtraConfig {

    public final Map<String, String> values = new HashMap<String, String>();
    private final String path;

    public ExtraConfig(String path) {
        this.path = path;
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key).trim());
        }
    }

    @Override
    public String toString() {
        return "ExtraConfig " + path + " " + values;
    }
}
