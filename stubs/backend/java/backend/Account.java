/*
 * Part of the backend replacement: logging in, SMS codes and registration.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

class Account {

    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/account.json");
        backend.on("/userlogin/login.action", call -> {
            JsonObject user = store.find("users", "phone", call.get("phone", ""));
            if (user == null || !user.get("password").getAsString().equals(call.get("password"))) {
                return Backend.fail("手机号或密码错误");
            }
            return shown(user);
        });
        backend.on("/phoneCode/getVerification.action", call -> {
            String phone = call.get("phone", "");
            if (!phone.matches("1\\d{10}")) return Backend.fail("手机号码不合法");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.codes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return Backend.ok(null);
        });
        backend.on("/user/app_login_regist.action", call -> {
            String phone = call.get("phone", "");
            if (!checkCode(store, phone, call.get("code"))) return Backend.fail("验证码错误");
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                int userid = store.nextId("users", "userid");
                user = new JsonObject();
                user.addProperty("userid", userid);
                user.addProperty("phone", phone);
                user.addProperty("password", "");
                user.addProperty("username", "游客" + phone.substring(7));
                user.addProperty("usertype", "0");
                user.addProperty("isInvite", "0");
                user.addProperty("userportrait", "");
                store.table("users").add(user);
            }
            user.addProperty("nickid", "yt" + user.get("userid").getAsInt());
            user.addProperty("yxtoken", "token" + user.get("userid").getAsInt());
            user.addProperty("registrationid", call.get("registrationid", ""));
            user.addProperty("channel", call.get("channel", ""));
            if (call.get("openid") != null) {
                user.addProperty("openid", call.get("openid"));
                user.addProperty("thirdfrom", call.get("thirdfrom"));
            }
            return Backend.ok(shown(user));
        });
    }

    /** The user as the app gets it: without the password. */
    static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** Whether the code is the last one sent to the phone; a right code is used up. */
    static boolean checkCode(Store store, String phone, String code) {
        if (code == null || !code.equals(store.codes.get(phone))) return false;
        store.codes.remove(phone);
        return true;
    }
}
