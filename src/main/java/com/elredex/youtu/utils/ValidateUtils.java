package com.elredex.youtu.utils;

import java.util.regex.Pattern;

public class ValidateUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validatePNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** 6 to 16 letters, digits or underscores. */
    public static boolean validatePassword(String password) {
        return password != null && Pattern.matches("^\\w{6,16}$", password);
    }

    /** An 18-character identity number whose last character may be X. */
    public static boolean checkIdCard(String idCard) {
        return idCard != null && Pattern.matches("^\\d{17}[\\dXx]$", idCard);
    }

    public static boolean checkEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
