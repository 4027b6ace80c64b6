package com.elredex.youtu.utils;

import com.elredex.youtu.modle.bean.User;

/**
 * The logged-in user. It is kept in the preference store too, so it outlives the process and
 * goes when the preferences are cleared.
 */
public class UserInfoManager {

    private static User user;

    public static void setUser(User newUser) {
        user = newUser;
        SharedPreferencesUtil.putString("user", GsonUtils.GsonString(newUser));
    }

    public static User getInstance() {
        String saved = SharedPreferencesUtil.getString("user", "");
        if (saved.isEmpty()) {
            user = null;
        } else if (user == null) {
            user = GsonUtils.GsonToBean(saved, User.class);
        }
        if (user == null) user = new User();
        return user;
    }
}
