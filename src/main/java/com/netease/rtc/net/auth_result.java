package com.netease.rtc.net;

/**
 * Login result, filled by the net library: code 200 when the server took the login, 101 when the
 * server could not be reached. filePath and fileName name the server's recording of the call.
 */
public class auth_result {
    public int code;
    public String filePath;
    public String fileName;
}
