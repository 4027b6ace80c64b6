/*
 * Part of the backend replacement: guide and user profiles, favourites, route detail and the
 * guides' evaluations.
 *
 * A guide is a user with usertype "1". A user's profile, with a guide's certifications, labels, VIP,
 * one-day price and areas, lies in table "profiles", keyed by userid, which the "my" pages write.
 * Favourites are rows of table "collections": userid, type ("0" a guide, kept in sid; "1" a route,
 * kept in routeid), lastdate. Evaluations are rows of table "evaluations": userid (who wrote it),
 * sid (the guide), commenttype ("0" good, "1" middle, "2" bad), comment, commentpicture,
 * servicescore, professionalscore, appearancescore, anonymous, createdate.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

class Guides {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/guides.json");

        backend.on("/guide/getGuideIntroduction.action", call -> {
            String sid = call.get("sid", "");
            JsonObject p = profile(store, sid);
            if (p == null) return Backend.fail("该优导不存在");
            JsonObject data = new JsonObject();
            for (String f : new String[]{"username", "profession", "autograph", "onemoney", "cartype", "city", "introduce",
                    "areas", "userportrait", "province"}) {
                data.addProperty(f, str(p, f));
            }
            for (String f : new String[]{"sex", "isVip", "yototype", "idtype", "guidetype", "drivertype", "traveltype"}) {
                data.addProperty(f, str(p, f).isEmpty() ? "0" : str(p, f));
            }
            data.addProperty("sid", sid);
            data.addProperty("userAge", age(p));
            data.addProperty("type", collected(store, call.get("userid", "0"), "0", sid) != null ? "1" : "0");
            data.add("protrait", list(p, "protrait"));
            data.add("lable", list(p, "lable"));
            data.add("hobby", list(p, "hobbylist"));
            return Backend.ok(data);
        });
        backend.on("/guide/getGuideCollection.action", call ->
                toggle(store, call.get("userid", "0"), "0", call.get("sid", "")));
        backend.on("/route/getCollectionRoute.action", call ->
                toggle(store, call.get("userid", "0"), "1", call.get("routeid", "")));

        backend.on("/route/getRouteDetail.action", call -> {
            JsonObject route = store.find("routes", "routeid", call.get("routeid", ""));
            if (route == null) return Backend.fail("该路线不存在");
            JsonObject data = Home.routeDetail(store, route, call.get("userid", "0"));
            JsonObject owner = profile(store, Home.owner(route));
            data.addProperty("isVip", owner == null ? "0" : str(owner, "isVip"));
            data.addProperty("routeNum", str(route, "routenum"));
            data.addProperty("peopleNum", str(route, "peoplenum"));
            data.addProperty("destination", str(route, "destination"));
            JsonArray server = new JsonArray();
            String[][] services = {{"bageat", "包吃"}, {"wrap", "包住"}, {"transfe", "接送机"}, {"freephoto", "免费拍照"},
                    {"movewife", "移动Wi-Fi"}, {"vehicle", "车辆"}};
            for (String[] s : services) {
                if ("1".equals(str(route, s[0]))) server.add(s[1]);
            }
            data.add("server", server);
            return Backend.ok(data);
        });

        backend.on("/user/getUserInfo.action", call -> {
            JsonObject p = profile(store, call.get("sid", ""));
            if (p == null) return Backend.fail("该用户不存在");
            JsonObject data = new JsonObject();
            for (String f : new String[]{"sex", "username", "profession", "autograph", "province", "city", "county",
                    "userportrait", "introduce"}) {
                data.addProperty(f, str(p, f));
            }
            data.addProperty("userAge", age(p));
            data.add("protrait", list(p, "protrait"));
            data.add("hobby", list(p, "hobbylist"));
            return Backend.ok(data);
        });
        backend.on("/user/getUserAllRoute.action", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (Home.published(route) && Home.owner(route).equals(call.get("sid", ""))) rows.add(Home.routeRow(store, route));
            }
            rows.sort(Home.NEWEST);
            return Backend.ok(rows);
        });

        backend.on("/comment/getEvaluates.action", call -> {
            List<JsonObject> all = evaluations(store, call.get("sid", ""));
            JsonObject data = new JsonObject();
            data.addProperty("grade", one(grade(store, call.get("sid", ""))));
            for (String f : new String[]{"servicescore", "professionalscore", "appearancescore"}) {
                double sum = 0;
                for (JsonObject e : all) sum += number(e, f);
                data.addProperty(f, one(all.isEmpty() ? 5 : sum / all.size()));
            }
            data.addProperty("allnum", String.valueOf(all.size()));
            return Backend.ok(data);
        });
        backend.on("/comment/getEvaluatetwo.action", call -> {
            List<JsonObject> all = evaluations(store, call.get("sid", ""));
            return Backend.ok(shown(store, all.subList(0, Math.min(2, all.size()))));
        });
        backend.on("/comment/getEvaluateNum.action", call -> {
            List<JsonObject> all = evaluations(store, call.get("sid", ""));
            JsonObject data = new JsonObject();
            String[] names = {"allnum", "goodnum", "middenum", "badnum", "imagenum"};
            for (int type = 0; type < names.length; type++) {
                data.addProperty(names[type], String.valueOf(ofType(all, type).size()));
            }
            return Backend.ok(data);
        });
        backend.on("/guide/getGuideEvaluate.action", call ->
                Backend.ok(shown(store, ofType(evaluations(store, call.get("sid", "")), call.getInt("type", 0)))));

    }

    /**
     * A user's profile as the pages show it: the profile row (when there is one) overlaid with the
     * user's own non-empty fields; sex as "0" (male) or "1" (female). Null when there is no user.
     */
    static JsonObject profile(Store store, String userid) {
        JsonObject user = store.find("users", "userid", userid);
        if (user == null) return null;
        JsonObject p = new JsonObject();
        JsonObject guide = store.find("profiles", "userid", userid);
        if (guide != null) {
            for (Entry<String, JsonElement> e : guide.entrySet()) p.add(e.getKey(), e.getValue());
        }
        for (Entry<String, JsonElement> e : user.entrySet()) {
            JsonElement v = e.getValue();
            boolean empty = v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())
                    || (v.isJsonArray() && v.getAsJsonArray().size() == 0);
            if (!empty && !e.getKey().equals("password")) p.add(e.getKey(), v);
        }
        String sex = str(p, "sex");
        p.addProperty("sex", sex.equals("女") || sex.equals("1") ? "1" : "0");
        return p;
    }

    /** Whole years since the profile's userbirth (yyyy-MM-dd), or "" when it has none. */
    static String age(JsonObject p) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(str(p, "userbirth").substring(0, 10)), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The evaluations of a guide, newest first. */
    static List<JsonObject> evaluations(Store store, String sid) {
        List<JsonObject> rows = new ArrayList<>(store.all("evaluations", "sid", sid));
        rows.sort(Comparator.comparing((JsonObject e) -> str(e, "createdate")).reversed());
        return rows;
    }

    /** Type 0 all, 1 good, 2 middle, 3 bad (by commenttype 0/1/2), 4 those with pictures. */
    static List<JsonObject> ofType(List<JsonObject> all, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : all) {
            boolean in = type == 0
                    || (type >= 1 && type <= 3 && str(e, "commenttype").equals(String.valueOf(type - 1)))
                    || (type == 4 && list(e, "commentpicture").size() > 0);
            if (in) rows.add(e);
        }
        return rows;
    }

    /** One evaluation's mark: the mean of its three scores. */
    static double mark(JsonObject e) {
        return (number(e, "servicescore") + number(e, "professionalscore") + number(e, "appearancescore")) / 3;
    }

    /** A guide's grade: the mean mark of the evaluations, 5 while there are none. */
    static double grade(Store store, String sid) {
        List<JsonObject> all = store.all("evaluations", "sid", sid);
        double sum = 0;
        for (JsonObject e : all) sum += mark(e);
        return all.isEmpty() ? 5 : sum / all.size();
    }

    /** Evaluation rows as both of the app's evaluation beans read them. */
    static List<JsonObject> shown(Store store, List<JsonObject> evaluations) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : evaluations) {
            JsonObject row = new JsonObject();
            JsonObject writer = profile(store, str(e, "userid"));
            boolean anonymous = "1".equals(str(e, "anonymous")) || writer == null;
            row.addProperty("username", anonymous ? "匿名用户" : str(writer, "username"));
            row.addProperty("userportrait", anonymous ? "" : str(writer, "userportrait"));
            row.addProperty("grade", one(mark(e)));
            for (String f : new String[]{"servicescore", "professionalscore", "appearancescore"}) {
                row.addProperty(f, one(number(e, f)));
            }
            row.addProperty("comment", e.has("comment") ? str(e, "comment") : str(e, "commentcontent"));
            row.addProperty("createdate", str(e, "createdate"));
            row.add("commentpicture", list(e, "commentpicture"));
            rows.add(row);
        }
        return rows;
    }

    /** The user's favourite of that type ("0" guide sid, "1" route routeid), or null. */
    static JsonObject collected(Store store, String userid, String type, String id) {
        String field = type.equals("0") ? "sid" : "routeid";
        for (JsonObject c : store.all("collections", "userid", userid)) {
            if (str(c, "type").equals(type) && str(c, field).equals(id)) return c;
        }
        return null;
    }

    /** How many users keep this guide ("0") or route ("1") as a favourite. */
    static int favourites(Store store, String type, String id) {
        int n = 0;
        for (JsonObject c : store.all("collections", "type", type)) {
            if (str(c, type.equals("0") ? "sid" : "routeid").equals(id)) n++;
        }
        return n;
    }

    /** Adds the favourite, or removes it when the user has it already; data says which. */
    private static JsonObject toggle(Store store, String userid, String type, String id) {
        if (userid.equals("0")) return Backend.fail("请先登录");
        if (type.equals("0") ? profile(store, id) == null : store.find("routes", "routeid", id) == null) {
            return Backend.fail(type.equals("0") ? "该优导不存在" : "该路线不存在");
        }
        JsonObject had = collected(store, userid, type, id);
        if (had != null) {
            store.table("collections").remove(had);
            return Backend.ok("取消收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty("userid", Integer.parseInt(userid));
        c.addProperty("type", type);
        c.addProperty(type.equals("0") ? "sid" : "routeid", id);
        c.addProperty("lastdate", LocalDateTime.now().format(TIME));
        store.table("collections").add(c);
        return Backend.ok("收藏成功");
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A score with one decimal, e.g. "4.5". */
    static String one(double value) {
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }

    /** The field as a JSON array (empty when missing). */
    static JsonArray list(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }
}
