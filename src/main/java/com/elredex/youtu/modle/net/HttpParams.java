package com.elredex.youtu.modle.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, in the order they were put.
 */
public class HttpParams {

    final Map<String, String> params = new LinkedHashMap<>();

    public HttpParams put(String key, String value) {
        params.put(key, value);
        return this;
    }
}
