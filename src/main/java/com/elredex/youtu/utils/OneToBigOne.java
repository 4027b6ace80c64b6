/*
 * Parses a decimal string and writes the number in Chinese numerals, one digit and place unit at a
 * time.
 */
package com.elredex.youtu.utils;

/**
 * 阿拉伯数字转中文数字，用于“第几天”：1 -> 一，10 -> 十，12 -> 十二，20 -> 二十，105 -> 一百零五。
 */
public class OneToBigOne {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String change(String number) {
        int n = Integer.parseInt(number.trim());
        if (n == 0) {
            return DIGITS[0];
        }
        StringBuilder result = new StringBuilder();
        String s = String.valueOf(n);
        // Set by a zero digit. The next nonzero digit writes a single 零 first, so 1005 gives 一千零五,
        // while trailing zeros, as in 20, write nothing.
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            // Place index into UNITS, which only has entries for values up to 9999.
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                result.append(DIGITS[0]);
                zero = false;
            }
            // 10-19 read 十, 十一 ..., not 一十.
            if (!(d == 1 && unit == 1 && i == 0)) {
                result.append(DIGITS[d]);
            }
            result.append(UNITS[unit]);
        }
        return result.toString();
    }
}
