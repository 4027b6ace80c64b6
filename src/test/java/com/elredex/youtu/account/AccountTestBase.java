package com.elredex.youtu.account;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.Map;

import backend.Store;

/**
 * Helpers of the account and message tests: a logged-in start, and what the backend replacement
 * holds (its tables and the SMS codes it sent, which a user reads on its output).
 */
public abstract class AccountTestBase extends BackendTest {

    /** Logs the seeded user in the way a login leaves it: the user id, the phone and the user. */
    protected static void loggedIn(int userid) throws Exception {
        JsonObject row = row("users", "userid", userid + "");
        row.remove("password");
        UserInfoManager.setUser(new Gson().fromJson(row, User.class));
        SharedPreferencesUtil.putString("phone", row.get("phone").getAsString());
        SharedPreferencesUtil.putInt("userid", userid);
    }

    /** The first row of the backend's table whose field has the value, or null. */
    protected static JsonObject row(String table, String field, String value) throws Exception {
        Method find = Store.class.getDeclaredMethod("find", String.class, String.class, String.class);
        find.setAccessible(true);
        synchronized (backend.store) {
            JsonObject row = (JsonObject) find.invoke(backend.store, table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }

    /** Every row of the backend's table. */
    @SuppressWarnings("unchecked")
    protected static List<JsonObject> rows(String table) throws Exception {
        Method find = Store.class.getDeclaredMethod("table", String.class);
        find.setAccessible(true);
        synchronized (backend.store) {
            return new java.util.ArrayList<>((List<JsonObject>) find.invoke(backend.store, table));
        }
    }

    /** The SMS code the backend last sent to the phone. */
    @SuppressWarnings("unchecked")
    protected static String smsCode(String phone) throws Exception {
        Field codes = Store.class.getDeclaredField("codes");
        codes.setAccessible(true);
        synchronized (backend.store) {
            return ((Map<String, String>) codes.get(backend.store)).get(phone);
        }
    }

    /** Asks the backend for a code for the phone, as another screen or device would. */
    protected static void codeAskedElsewhere(String phone) throws Exception {
        try (InputStream in = new URL(backend.origin() + "/phoneCode/getVerification.action?phone=" + phone).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
