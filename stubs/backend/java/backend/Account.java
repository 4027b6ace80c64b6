/*
 * Part of the backend replacement: logging in, SMS codes and registration, and the account's
 * settings (password, phone, push switch, log-out, feedback, invite code).
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class Account {

    private static final Random RANDOM = new Random();
    /** A phone gets one code a minute, as the app's resend lock expects. */
    private static final long RESEND_MILLIS = 60000;

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/account.json");
        Map<String, Long> sentAt = new HashMap<>();
        backend.on("/userlogin/login.action", call -> {
            JsonObject user = store.find("users", "phone", call.get("phone", ""));
            // A user who registered by SMS code has no password yet and logs in by code.
            if (user == null || text(user, "password").isEmpty() || !text(user, "password").equals(call.get("password"))) {
                return Backend.fail("手机号或密码错误");
            }
            return shown(user);
        });
        backend.on("/phoneCode/getVerification.action", call -> {
            String phone = call.get("phone", "");
            if (!phone.matches("1\\d{10}")) return Backend.fail("手机号码不合法");
            Long last = sentAt.get(phone);
            if (last != null && System.currentTimeMillis() - last < RESEND_MILLIS) {
                return Backend.fail("验证码已发送，请60秒后再试");
            }
            sentAt.put(phone, System.currentTimeMillis());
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
        backend.on("/user/getForgotPassword.action", call -> {
            String phone = call.get("phone", "");
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) return Backend.fail("该手机号尚未注册");
            if (call.get("password", "").isEmpty()) return Backend.fail("密码不能为空");
            if (!checkCode(store, phone, call.get("authcode"))) return Backend.fail("验证码错误");
            user.addProperty("password", call.get("password"));
            return Backend.ok(null);
        });
        backend.on("/user/getModifyPassWord.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            if (!text(user, "password").equals(call.get("oldpassword", ""))) return Backend.fail("原密码错误");
            if (call.get("password", "").isEmpty()) return Backend.fail("密码不能为空");
            user.addProperty("password", call.get("password"));
            return Backend.ok(null);
        });
        backend.on("/user/getModifyPhone.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            String phone = call.get("phone", "");
            JsonObject holder = store.find("users", "phone", phone);
            if (holder != null && holder != user) return Backend.fail("该手机号已被注册");
            if (!checkCode(store, phone, call.get("authcode"))) return Backend.fail("验证码错误");
            user.addProperty("phone", phone);
            return Backend.ok(null);
        });
        backend.on("/user/getPushUse.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("push", user.has("push") ? text(user, "push") : "1");
            return Backend.ok(data);
        });
        backend.on("/user/getIsPush.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            String type = call.get("type", "");
            if (!type.equals("0") && !type.equals("1")) return Backend.fail("参数错误");
            user.addProperty("push", type);
            return Backend.ok(null);
        });
        backend.on("/userlogin/outLogin.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            // The device that logged in gets no more pushes for this user.
            user.addProperty("registrationid", "");
            return Backend.ok(null);
        });
        backend.on("/user/getWriteFeedback.action", call -> {
            String title = call.decoded("feedtitle");
            String content = call.decoded("feedcontent");
            if (title == null || title.trim().isEmpty()) return Backend.fail("填写的标题内容不允许为空");
            if (content == null || content.trim().isEmpty()) return Backend.fail("填写的反馈内容不允许为空");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId("feedbacks", "id"));
            feedback.addProperty("userid", call.decoded("nUserId"));
            feedback.addProperty("title", title);
            feedback.addProperty("content", content);
            feedback.addProperty("date", now());
            store.table("feedbacks").add(feedback);
            return Backend.ok(null);
        });
        backend.on("/user/inviteCode.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userId", ""));
            if (user == null) return Backend.fail("用户不存在");
            String code = call.get("inviteCode", "").trim();
            if (code.isEmpty()) return Backend.fail("请输入邀请码");
            if ("1".equals(text(user, "isInvite"))) return Backend.fail("您已填写过邀请码");
            JsonObject invite = new JsonObject();
            invite.addProperty("userid", user.get("userid").getAsInt());
            invite.addProperty("inviteCode", code);
            invite.addProperty("date", now());
            store.table("invites").add(invite);
            user.addProperty("isInvite", "1");
            return Backend.ok(null);
        });
    }

    /** A field of a row as text; empty when the row does not have it. */
    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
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
