package com.elredex.youtu.alipay;

/**
 * 支付宝支付结果。PayTask.pay returns it as one string of fields key={value} joined by ';', for
 * example resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(String rawResult) {
        resultStatus = fieldOf(rawResult, "resultStatus");
        result = fieldOf(rawResult, "result");
    }

    // The text between "key={" and the "}" that ends the field; null when the field is absent.
    private static String fieldOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
