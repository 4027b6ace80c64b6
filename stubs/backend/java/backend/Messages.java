/*
 * Part of the backend replacement: the message tab's system messages and order notices, the
 * lookup of an IM account's user and that of a user's chat contact. Notices are rows of "notices"
 * that the order endpoints add when an order changes; each row is an OrderMess for the user in
 * its "userid".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Messages {

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/messages.json");
        backend.on("/chatList/getChatOne.action", call -> {
            String userid = call.get("userid", "");
            List<JsonObject> messages = oldestFirst(systemMessages(store, userid), "date");
            List<JsonObject> notices = oldestFirst(store.all("notices", "userid", userid), "lastdate");
            JsonObject data = new JsonObject();
            data.addProperty("msg", messages.isEmpty() ? "" : Account.text(messages.get(messages.size() - 1), "title"));
            data.addProperty("orderMsg", notices.isEmpty() ? "" : Account.text(notices.get(notices.size() - 1), "info"));
            return Backend.ok(data);
        });
        backend.on("/user/getSystemMsg.action", call ->
                Backend.ok(Store.array(oldestFirst(systemMessages(store, call.get("userid", "")), "date"))));
        backend.on("/order/getOderNotice.action", call ->
                Backend.ok(Store.array(oldestFirst(store.all("notices", "userid", call.get("userid", "")), "lastdate"))));
        backend.on("/contact/getGuideType.action", call -> {
            String nickid = call.get("nickid", "");
            JsonObject user = store.find("users", "nickid", nickid);
            if (user == null && nickid.startsWith("yt")) user = store.find("users", "userid", nickid.substring(2));
            if (user == null) return Backend.fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("userid", Account.text(user, "userid"));
            data.addProperty("usertype", "1".equals(Account.text(user, "usertype")) ? "1" : "0");
            return Backend.ok(data);
        });
        backend.on("/contact/user.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("sid", ""));
            if (user == null) return Backend.fail("用户不存在");
            JsonObject contact = new JsonObject();
            contact.addProperty("username1", Account.text(user, "username"));
            contact.addProperty("chatid1", "yt" + Account.text(user, "userid"));
            contact.addProperty("userportrait1", Account.text(user, "userportrait"));
            JsonArray data = new JsonArray();
            data.add(contact);
            return Backend.ok(data);
        });
    }

    /** The user's own system messages and those sent to every user (userid 0). */
    private static List<JsonObject> systemMessages(Store store, String userid) {
        List<JsonObject> rows = new ArrayList<>(store.all("messages", "userid", "0"));
        if (!userid.equals("0")) rows.addAll(store.all("messages", "userid", userid));
        return rows;
    }

    /** The rows sorted by their "yyyy-MM-dd HH:mm" date field, oldest first. */
    private static List<JsonObject> oldestFirst(List<JsonObject> rows, String dateField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing(row -> Account.text(row, dateField)));
        return sorted;
    }
}
