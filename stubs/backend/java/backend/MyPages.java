/*
 * Part of the backend replacement: the "my" pages. Order counters and the guide's stats, recent
 * orders and schedule (read from table "orders"); the profile (table "profiles", one row per
 * userid beside the "users" row, which the public pages and the orders read too), head picture and
 * album photos; the certification states and forms (table "identities") and the membership order (table "viporders"); the collected guides
 * and routes (table "collections").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

class MyPages {

    /** Order states: 0 unpaid, 1 waiting for the trip, 2 on the trip, 3 trip done, 4 refund pending. */
    private static final List<String> GUIDE_OPEN = List.of("0", "1", "2");
    /** Paid orders: they stand in the guide's schedule. */
    private static final List<String> SCHEDULED = List.of("1", "2", "3");
    private static final String[] CERTIFICATES = {"idtype", "guidetype", "traveltype", "drivertype", "vipstate"};
    private static final int PAGE = 10;
    private static final String VIP_PRICE = "199.00";
    /** The WeChat app id and merchant the membership is paid to (placeholders, as in the app). */
    private static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final String WECHAT_MERCHANT = "1000000070";
    private static final String PAY_KEY = "youtu-backend-replacement";
    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/my.json");

        backend.on("/order/getOderNum.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            List<JsonObject> mine = store.all("orders", "userid", userid);
            JsonObject data = new JsonObject();
            data.addProperty("unpaidnum", count(mine, "0"));
            data.addProperty("tripnum", count(mine, "1"));
            data.addProperty("endnum", count(mine, "2"));
            int evaluate = 0;
            for (JsonObject order : mine) {
                if ("3".equals(text(order, "orderstatus")) && store.find("evaluations", "orderno", text(order, "orderno")) == null) {
                    evaluate++;
                }
            }
            data.addProperty("evaluatenum", String.valueOf(evaluate));
            data.addProperty("refundnum", count(mine, "4"));
            data.addProperty("guidenum", String.valueOf(guideOpen(store, userid).size()));
            data.addProperty("grade", grade(store, userid));
            int today = 0;
            for (JsonObject order : guideOrders(store, userid, SCHEDULED)) {
                if (covers(order, LocalDate.now())) today++;
            }
            data.addProperty("todayTrip", String.valueOf(today));
            data.addProperty("accountbalance", Wallet.balance(store, userid).toPlainString());
            return Backend.ok(data);
        });

        backend.on("/guide/getGuideInformation.action", call -> {
            String sid = call.get("sid", call.get("userid", ""));
            JsonObject guide = store.find("users", "userid", sid);
            if (guide == null) return Backend.fail("用户不存在");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject order : guideOrders(store, sid, List.of("3"))) sum = sum.add(money(order));
            JsonObject data = new JsonObject();
            data.addProperty("guidenum", String.valueOf(guideOpen(store, sid).size()));
            data.addProperty("evaluationcount", String.valueOf(store.all("evaluations", "sid", sid).size()));
            data.addProperty("grade", grade(store, sid));
            data.addProperty("summoney", sum.toPlainString());
            data.addProperty("username", text(guide, "username"));
            data.addProperty("userportrait", text(guide, "userportrait"));
            return Backend.ok(data);
        });

        backend.on("/order/getGuideOrder.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            List<JsonObject> orders = guideOpen(store, userid);
            orders.sort(Comparator.comparing(order -> text(order, "starttime")));
            JsonArray data = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject tourist = store.find("users", "userid", text(order, "userid"));
                JsonObject row = new JsonObject();
                for (String field : new String[]{"title", "peoplenum", "starttime", "endtime", "money", "orderstatus", "ordertype", "orderno", "userid"}) {
                    row.addProperty(field, text(order, field));
                }
                row.addProperty("username", tourist == null ? "" : text(tourist, "username"));
                row.addProperty("userportrait", tourist == null ? "" : text(tourist, "userportrait"));
                data.add(row);
            }
            return Backend.ok(data);
        });

        // The guide's schedule: the days that the paid orders' trips cover.
        backend.on("/order/getProgramme.action", call -> {
            List<String> days = new ArrayList<>();
            for (JsonObject order : guideOrders(store, call.get("userid", ""), SCHEDULED)) {
                LocalDate start = day(text(order, "starttime"));
                LocalDate end = day(text(order, "endtime"));
                if (start == null) continue;
                for (LocalDate d = start; !d.isAfter(end == null ? start : end); d = d.plusDays(1)) {
                    String shown = d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
                    if (!days.contains(shown)) days.add(shown);
                }
            }
            return Backend.ok(days);
        });
        backend.on("/order/getNowProgramme.action", call -> {
            LocalDate date = day(call.get("date", ""));
            if (date == null) return Backend.fail("日期不正确");
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject order : guideOrders(store, call.get("userid", ""), SCHEDULED)) {
                if (covers(order, date)) entries.add(order);
            }
            return Backend.ok(schedule(store, entries));
        });
        backend.on("/order/getAllProgramme.action", call ->
                Backend.ok(schedule(store, guideOrders(store, call.get("userid", ""), SCHEDULED))));

        backend.on("/user/getUserInformation.action", call -> {
            String userid = call.get("userid", "");
            JsonObject user = store.find("users", "userid", userid);
            if (user == null) return Backend.fail("用户不存在");
            JsonObject profile = profile(store, userid);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"username", "phone", "email", "realname", "usertype", "userportrait"}) {
                data.addProperty(field, text(user, field));
            }
            for (String field : new String[]{"sex", "profession", "autograph", "userbirth", "cartype", "province", "city", "county",
                    "detailed", "introduce", "areas", "onemoney", "carmoney", "hotelmoney", "foodmoney"}) {
                data.addProperty(field, text(profile, field));
            }
            data.addProperty("idtype", String.valueOf(identity(store, userid).get("idtype").getAsInt()));
            data.add("protrait", profile.get("protrait").deepCopy());
            data.add("hobbylist", profile.get("hobbylist").deepCopy());
            return Backend.ok(data);
        });

        // Two callers: the profile form (UpdateUserInfo) and the guide's service prices
        // (TourServiceData). Text fields come as Base64; fields a body leaves out stay as they are.
        backend.on("/user/getModifyUser.action", call -> {
            String userid = call.decoded("nUserId");
            JsonObject user = userid == null ? null : store.find("users", "userid", userid);
            if (user == null) return Backend.fail("用户不存在");
            JsonObject profile = profile(store, userid);
            if (call.get("username") != null) {
                String username = call.decoded("username").trim();
                if (username.isEmpty()) return Backend.fail("昵称填写不允许为空");
                user.addProperty("username", username);
            }
            if (call.get("email") != null) user.addProperty("email", call.decoded("email").trim());
            if (call.get("sex") != null) {
                String sex = "0".equals(call.get("sex")) ? "0" : "1";
                profile.addProperty("sex", sex);
                user.addProperty("sex", "0".equals(sex) ? "男" : "女");
            }
            for (String field : new String[]{"profession", "autograph", "cartype", "introduce"}) {
                if (call.get(field) != null) profile.addProperty(field, call.decoded(field).trim());
            }
            if (call.get("userbirth") != null) profile.addProperty("userbirth", call.get("userbirth"));
            if (call.get("detailed") != null) {
                String detailed = call.decoded("detailed").trim();
                String[] parts = detailed.split("-", 3);
                profile.addProperty("detailed", detailed);
                profile.addProperty("province", parts[0]);
                profile.addProperty("city", parts.length > 1 ? parts[1] : "");
                profile.addProperty("county", parts.length > 2 ? parts[2] : "");
            }
            if (call.json != null && call.json.has("hobbylist") && call.json.get("hobbylist").isJsonArray()) {
                profile.add("hobbylist", call.json.get("hobbylist").deepCopy());
            }
            if (call.get("areas") != null) profile.addProperty("areas", call.get("areas").isEmpty() ? "" : call.decoded("areas"));
            for (String field : new String[]{"onemoney", "carmoney", "hotelmoney", "foodmoney"}) {
                if (call.get(field) == null) continue;
                try {
                    profile.addProperty(field, new BigDecimal(call.get(field).trim()).toPlainString());
                } catch (NumberFormatException e) {
                    return Backend.fail("价格填写不正确");
                }
            }
            return Backend.ok(null);
        });

        backend.on("/user/getUserPortrait.action", call -> {
            JsonObject user = store.find("users", "userid", call.get("userid", ""));
            if (user == null) return Backend.fail("用户不存在");
            if (call.files.isEmpty()) return Backend.fail("请选择头像");
            user.addProperty("userportrait", call.files.get(0));
            JsonObject data = new JsonObject();
            data.addProperty("userportrait", call.files.get(0));
            return Backend.ok(data);
        });
        backend.on("/user/getInsertProtrait.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            if (call.files.isEmpty()) return Backend.fail("请选择照片");
            JsonArray photos = profile(store, userid).getAsJsonArray("protrait");
            for (String path : call.files) photos.add(path);
            JsonArray list = new JsonArray();
            for (JsonElement path : photos) {
                JsonObject photo = new JsonObject();
                photo.add("protrait", path);
                list.add(photo);
            }
            JsonObject data = new JsonObject();
            data.add("userprotraits", list);
            return Backend.ok(data);
        });
        backend.on("/user/getDeleteProtrait.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null || call.json == null || !call.json.has("protrait")) {
                return Backend.fail("用户不存在");
            }
            JsonArray photos = profile(store, userid).getAsJsonArray("protrait");
            for (JsonElement path : call.json.getAsJsonArray("protrait")) photos.remove(path);
            return Backend.ok(null);
        });

        backend.on("/guide/getGuideIdentityType.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            JsonObject identity = identity(store, userid);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"idtype", "guidetype", "traveltype", "drivertype"}) {
                data.addProperty(field, identity.get(field).getAsInt());
            }
            String expiredate = text(identity, "expiredate");
            boolean expired = identity.get("vipstate").getAsInt() == 2 && !"0".equals(expiredate)
                    && LocalDate.parse(expiredate).isBefore(LocalDate.now());
            data.addProperty("expiredate", expiredate);
            // An expired membership can be bought again.
            data.addProperty("vipstate", expired ? 0 : identity.get("vipstate").getAsInt());
            data.addProperty("isexpire", expired ? "1" : "0");
            return Backend.ok(data);
        });
        backend.on("/guide/getGuideIdentity.action", call -> {
            String idnumber = call.get("idnumber", "").trim().toUpperCase();
            if (call.get("realname", "").trim().isEmpty()) return Backend.fail("请填写全用户认证信息");
            if (!idnumber.matches("\\d{17}[\\dX]")) return Backend.fail("身份证号码格式不正确");
            Object refused = submit(store, call, "idtype", "idfiles");
            if (refused != null) return refused;
            JsonObject identity = identity(store, call.get("userid"));
            identity.addProperty("realname", call.get("realname").trim());
            identity.addProperty("idnumber", idnumber);
            return Backend.ok(null);
        });
        backend.on("/guide/getGuideAuthentication.action", call -> orOk(submit(store, call, "guidetype", "guidefiles")));
        // The driving licence (驾驶证) form posts here and its row shows traveltype; the vehicle
        // licence (行驶证) form posts to getGuideDrive and its row shows drivertype.
        backend.on("/guide/getGuideTravel.action", call -> orOk(submit(store, call, "traveltype", "travelfiles")));
        backend.on("/guide/getGuideDrive.action", call -> orOk(submit(store, call, "drivertype", "drivefiles")));

        backend.on("/guide/getVipIdentity.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            if (identity(store, userid).get("idtype").getAsInt() != 2) return Backend.fail("请先完成身份证认证");
            String paytype = call.get("paytype", "");
            if (!"1".equals(paytype) && !"2".equals(paytype)) return Backend.fail("支付方式不正确");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String orderno = "VIP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + userid + store.nextId("viporders", "id");
            JsonObject order = new JsonObject();
            order.addProperty("id", store.nextId("viporders", "id"));
            order.addProperty("orderno", orderno);
            order.addProperty("userid", Integer.parseInt(userid));
            order.addProperty("paytype", paytype);
            order.addProperty("money", VIP_PRICE);
            order.addProperty("paystate", "0");
            order.addProperty("createdate", now);
            store.table("viporders").add(order);
            if ("1".equals(paytype)) {
                Map<String, String> prepay = new TreeMap<>();
                prepay.put("appid", WECHAT_APP_ID);
                prepay.put("partnerid", WECHAT_MERCHANT);
                // The prepay id here is made locally from the order number. WeChat Pay instead
                // issues a prepay id from its unified-order call made by the merchant's server.
                prepay.put("prepayid", "wx" + orderno);
                prepay.put("package", "Sign=WXPay");
                prepay.put("noncestr", Long.toHexString(RANDOM.nextLong()));
                prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder signed = new StringBuilder();
                for (Map.Entry<String, String> entry : prepay.entrySet()) {
                    signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
                }
                JsonObject data = new JsonObject();
                for (Map.Entry<String, String> entry : prepay.entrySet()) data.addProperty(entry.getKey(), entry.getValue());
                data.addProperty("sign", digest("MD5", signed + "key=" + PAY_KEY).toUpperCase());
                return Backend.ok(data);
            }
            // The order string names sign_type RSA2, which Alipay defines as an SHA256withRSA
            // signature made with the merchant's private key and Base64-encoded. This stub instead
            // Base64-encodes the hex SHA-256 digest of the string with a fixed key appended, so no
            // RSA key is involved.
            String content = "app_id=" + WECHAT_MERCHANT + "&biz_content={\"out_trade_no\":\"" + orderno + "\",\"total_amount\":\""
                    + VIP_PRICE + "\",\"subject\":\"优选会员\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + now + "&version=1.0";
            return Backend.ok(content + "&sign=" + Base64.getEncoder().encodeToString(
                    digest("SHA-256", content + PAY_KEY).getBytes(StandardCharsets.UTF_8)));
        });

        backend.on("/user/getCollection.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            String type = call.get("type", "0");
            String time = call.get("time", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.all("collections", "userid", userid)) {
                if (type.equals(text(row, "type")) && ("0".equals(time) || text(row, "lastdate").compareTo(time) < 0)) rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject row) -> text(row, "lastdate")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(PAGE, rows.size()))) {
                data.add("0".equals(type) ? collectedGuide(store, row) : collectedRoute(store, row));
            }
            return Backend.ok(data);
        });
        backend.on("/user/getDeleteColGuide.action", call -> uncollect(store, call.get("userid", ""), "0", "sid", call.get("sid", "")));
        backend.on("/user/getDeleteColRoute.action", call -> uncollect(store, call.get("userid", ""), "1", "routeid", call.get("routeid", "")));
    }

    // ---- orders

    private static String count(List<JsonObject> orders, String status) {
        int n = 0;
        for (JsonObject order : orders) if (status.equals(text(order, "orderstatus"))) n++;
        return String.valueOf(n);
    }

    private static List<JsonObject> guideOrders(Store store, String sid, List<String> states) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.all("orders", "sid", sid)) {
            if (states.contains(text(order, "orderstatus"))) orders.add(order);
        }
        return orders;
    }

    /** The guide's orders still open: unpaid, waiting for the trip or on it. */
    private static List<JsonObject> guideOpen(Store store, String sid) {
        return guideOrders(store, sid, GUIDE_OPEN);
    }

    /** The mean of the guide's evaluation scores, or the grade of the guide's row, or "0.0". */
    private static String grade(Store store, String sid) {
        List<JsonObject> evaluations = store.all("evaluations", "sid", sid);
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JsonObject evaluation : evaluations) {
            for (String score : new String[]{"servicescore", "professionalscore", "appearancescore"}) {
                try {
                    sum = sum.add(new BigDecimal(text(evaluation, score)));
                    n++;
                } catch (NumberFormatException e) {
                    // a score left out counts for nothing
                }
            }
        }
        if (n > 0) return sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).toPlainString();
        JsonObject guide = store.find("profiles", "userid", sid);
        return guide != null && !text(guide, "grade").isEmpty() ? text(guide, "grade") : "0.0";
    }

    private static BigDecimal money(JsonObject order) {
        try {
            return new BigDecimal(text(order, "money"));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** "2027-1-5", "2027-01-05" or "2027-01-05 08:00" as a day; null when it is none. */
    static LocalDate day(String text) {
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean covers(JsonObject order, LocalDate date) {
        LocalDate start = day(text(order, "starttime"));
        LocalDate end = day(text(order, "endtime"));
        if (start == null) return false;
        return !date.isBefore(start) && !date.isAfter(end == null ? start : end);
    }

    /** Schedule entries (ScheduleData): the trip's title, the tourist, how many, from and to. */
    private static JsonArray schedule(Store store, List<JsonObject> orders) {
        orders = new ArrayList<>(orders);
        orders.sort(Comparator.comparing(order -> text(order, "starttime")));
        JsonArray entries = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject tourist = store.find("users", "userid", text(order, "userid"));
            JsonObject entry = new JsonObject();
            entry.addProperty("title", text(order, "title"));
            entry.addProperty("username", tourist == null ? "" : text(tourist, "username"));
            entry.addProperty("peoplenum", text(order, "peoplenum"));
            entry.addProperty("starttime", text(order, "starttime"));
            entry.addProperty("endtime", text(order, "endtime"));
            entries.add(entry);
        }
        return entries;
    }

    // ---- profile and certification

    /** The user's profile row, made empty the first time it is asked for. */
    private static JsonObject profile(Store store, String userid) {
        JsonObject profile = store.find("profiles", "userid", userid);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userid", Integer.parseInt(userid));
            JsonObject user = store.find("users", "userid", userid);
            profile.addProperty("sex", user != null && "女".equals(text(user, "sex")) ? "1" : "0");
            store.table("profiles").add(profile);
        }
        if (!profile.has("protrait")) profile.add("protrait", new JsonArray());
        if (!profile.has("hobbylist")) profile.add("hobbylist", new JsonArray());
        return profile;
    }

    private static JsonObject identity(Store store, String userid) {
        JsonObject identity = store.find("identities", "userid", userid);
        if (identity == null) {
            identity = new JsonObject();
            identity.addProperty("userid", Integer.parseInt(userid));
            for (String field : CERTIFICATES) identity.addProperty(field, 0);
            identity.addProperty("expiredate", "0");
            store.table("identities").add(identity);
        }
        return identity;
    }

    /**
     * Takes a certification form with its two pictures: the certificate is then waiting for review
     * (1). Null when taken, else the refusal.
     */
    private static Object submit(Store store, Call call, String state, String files) {
        String userid = call.get("userid", "");
        if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
        if (call.files.size() < 2) return Backend.fail("请上传证件正反两面的照片");
        JsonObject identity = identity(store, userid);
        int now = identity.get(state).getAsInt();
        if (now == 1) return Backend.fail("认证正在审核中,请勿重复提交");
        if (now == 2) return Backend.fail("该项已认证");
        identity.addProperty(state, 1);
        JsonArray pictures = new JsonArray();
        for (String path : call.files) pictures.add(path);
        identity.add(files, pictures);
        return null;
    }

    private static Object orOk(Object refused) {
        return refused != null ? refused : Backend.ok(null);
    }

    // ---- collections

    private static JsonObject collectedGuide(Store store, JsonObject row) {
        String sid = text(row, "sid");
        JsonObject guide = Guides.profile(store, sid);
        JsonObject data = new JsonObject();
        data.addProperty("sid", sid);
        data.addProperty("lastdate", text(row, "lastdate"));
        for (String field : new String[]{"username", "userportrait", "city", "profession"}) {
            data.addProperty(field, guide == null ? "" : text(guide, field));
        }
        return data;
    }

    /** A collected route as the route lists show it (Home.routeRow), with the favourite's date. */
    private static JsonObject collectedRoute(Store store, JsonObject row) {
        JsonObject data = Home.routeRow(store, store.find("routes", "routeid", text(row, "routeid")));
        data.addProperty("routeid", text(row, "routeid"));
        data.addProperty("lastdate", text(row, "lastdate"));
        return data;
    }

    private static Object uncollect(Store store, String userid, String type, String field, String value) {
        boolean removed = store.table("collections").removeIf(row ->
                userid.equals(text(row, "userid")) && type.equals(text(row, "type")) && value.equals(text(row, field)));
        return removed ? Backend.ok(null) : Backend.fail("该收藏不存在");
    }

    // ---- helpers

    /** The field as text, "" when it is missing or null. */
    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
