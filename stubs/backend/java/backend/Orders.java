/*
 * Part of the backend replacement: orders (route, need, custom and activity orders), what they
 * cost, the tourist's saved travellers, the status moves, the tourist's and the guide's order
 * lists and details, and the payment requests for Alipay and WeChat Pay. Every change of an
 * order's state leaves a row in "notices" for the users it concerns.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class Orders {

    /** Rows a list page holds. */
    static final int PAGE = 10;
    /** Insurance: 5 yuan a person a day. */
    private static final BigDecimal INSURANCE = new BigDecimal("5");
    /** The app id the app registers with the WeChat SDK (WXPayManager.APP_ID). */
    private static final String WX_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final String WX_MCH_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000100000001";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The merchant's keys, made when the backend starts: the WeChat Pay key and the Alipay RSA key pair. */
    private static final String WX_KEY = hex(32);
    private static KeyPair alipayKeys;

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/orders.json");

        backend.on("/order/getRouteOderInfo.action", call -> {
            JsonObject info = new JsonObject();
            if ("1".equals(call.get("styletype"))) {
                JsonObject activity = store.find("activities", "roleActivityId", call.get("routeid", ""));
                if (activity == null) return Backend.fail("活动不存在");
                info.addProperty("picture", text(activity, "picture"));
                info.addProperty("title", text(activity, "title"));
                info.addProperty("subtitle", text(activity, "subtitle"));
                info.addProperty("routeprice", text(activity, "price"));
                info.addProperty("sid", text(activity, "sid"));
                info.addProperty("allid", text(activity, "roleActivityId"));
                info.addProperty("routenum", text(activity, "days"));
                for (int i = 1; i <= 4; i++) {
                    LocalDate day = day(text(activity, "startTime" + i));
                    if (day != null) {
                        info.addProperty("startTime" + i, String.valueOf(day.atTime(12, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()));
                    }
                }
            } else {
                JsonObject route = store.find("routes", "routeid", call.get("routeid", ""));
                if (route == null) return Backend.fail("路线不存在");
                info.addProperty("picture", first(route, "picture"));
                info.addProperty("title", text(route, "title"));
                info.addProperty("subtitle", text(route, "destination"));
                info.addProperty("routeprice", text(route, "price"));
                info.addProperty("sid", text(route, "userid"));
                info.addProperty("allid", text(route, "routeid"));
                info.addProperty("routenum", text(route, "routenum"));
            }
            info.add("tripMans", travellers(store, call.get("userid", "")));
            return Backend.ok(info);
        });

        backend.on("/order/getCustomized.action", call -> {
            String sid = call.get("sid", "");
            JsonObject guide = store.find("profiles", "userid", sid);
            JsonObject user = user(store, sid);
            if (guide == null || user == null || number(text(guide, "onemoney")) == null) {
                return Backend.fail("该优导暂未开通单日定制服务");
            }
            JsonObject info = new JsonObject();
            String picture = first(guide, "protrait");
            info.addProperty("picture", picture.isEmpty() ? text(user, "userportrait") : picture);
            info.addProperty("title", text(user, "username") + "的单日定制");
            info.addProperty("subtitle", text(guide, "areas"));
            info.addProperty("onemoney", text(guide, "onemoney"));
            info.addProperty("carmoney", money(guide, "carmoney"));
            info.addProperty("hotelmoney", money(guide, "hotelmoney"));
            info.addProperty("foodmoney", money(guide, "foodmoney"));
            info.addProperty("allid", sid);
            info.add("tripMans", travellers(store, call.get("userid", "")));
            return Backend.ok(info);
        });

        backend.on("/order/getInsurance.action", call -> {
            int people = call.getInt("peoplenum", 0);
            if (people < 1) return Backend.fail("出行人数不正确");
            boolean insured = "1".equals(call.get("type"));
            if (call.get("routeid") != null) {
                JsonObject route = store.find("routes", "routeid", call.get("routeid"));
                if (route == null || number(text(route, "price")) == null) return Backend.fail("路线不存在");
                return Backend.ok(price(number(text(route, "price")).multiply(BigDecimal.valueOf(people)), people, count(text(route, "routenum")), insured));
            }
            if (call.get("roleActivityId") != null) {
                JsonObject activity = store.find("activities", "roleActivityId", call.get("roleActivityId"));
                if (activity == null || number(text(activity, "price")) == null) return Backend.fail("活动不存在");
                return Backend.ok(price(number(text(activity, "price")).multiply(BigDecimal.valueOf(people)), people, count(text(activity, "days")), insured));
            }
            if (call.get("demandid") != null) {
                JsonObject need = store.find("needs", "demandid", call.get("demandid"));
                if (need == null) return Backend.fail("需求不存在");
                BigDecimal bid = bid(store, call.get("demandid"), call.get("sid", ""));
                if (bid == null) return Backend.fail("该优导没有对此需求报价");
                int days = count(text(need, "days"));
                if (number(text(need, "days")) == null && day(text(need, "stime")) != null && day(text(need, "etime")) != null) {
                    days = days(text(need, "stime"), text(need, "etime"));
                }
                return Backend.ok(price(bid, people, days, insured));
            }
            return Backend.fail("请选择路线或需求");
        });

        backend.on("/order/getPriceCalculation.action", call -> {
            JsonObject guide = store.find("profiles", "userid", call.get("sid", ""));
            if (guide == null || number(text(guide, "onemoney")) == null) return Backend.fail("该优导暂未开通单日定制服务");
            int people = call.getInt("peoplenum", 0);
            if (people < 1) return Backend.fail("出行人数不正确");
            String start = call.get("starttime", ""), end = call.get("endtime", "");
            if (day(start) == null || day(end) == null) return Backend.fail("请选择出行时间");
            if (day(end).isBefore(day(start))) return Backend.fail("结束时间不能小于出发时间");
            int days = days(start, end);
            BigDecimal perDay = custom(guide, "1".equals(call.get("carmoneytype")), "1".equals(call.get("foodmoneytype")), "1".equals(call.get("hotelmoneytype")));
            return Backend.ok(price(perDay.multiply(BigDecimal.valueOf(days)), people, days, "1".equals(call.get("type"))));
        });

        backend.on("/order/insertTripMan.action", call -> {
            String userid = call.get("userid", "");
            if (user(store, userid) == null) return Backend.fail("请先登录");
            JsonArray men = call.json != null && call.json.has("tripMans") ? call.json.getAsJsonArray("tripMans") : new JsonArray();
            if (men.size() == 0) return Backend.fail("请填写出行人");
            for (JsonElement element : men) {
                JsonObject man = element.getAsJsonObject();
                String name = text(man, "tripmanname").trim(), idcard = text(man, "idcard").trim();
                if (name.isEmpty()) return Backend.fail("姓名不允许为空");
                if (!idcard.matches("\\d{17}[\\dXx]")) return Backend.fail("输入的身份证不合法");
                for (JsonObject saved : store.all("tripmen", "userid", userid)) {
                    if (text(saved, "idcard").equalsIgnoreCase(idcard)) return Backend.fail("该出行人已添加");
                }
                JsonObject row = new JsonObject();
                row.addProperty("usertripmanid", store.nextId("tripmen", "usertripmanid"));
                row.addProperty("userid", userid);
                row.addProperty("tripmanname", name);
                row.addProperty("idcard", idcard);
                store.table("tripmen").add(row);
            }
            JsonObject data = new JsonObject();
            data.add("tripManList", travellers(store, userid));
            return Backend.ok(data);
        });

        backend.on("/order/deleteTripMan.action", call -> {
            JsonObject man = store.find("tripmen", "usertripmanid", call.get("usertripmanid", ""));
            if (man == null) return Backend.fail("出行人不存在");
            store.table("tripmen").remove(man);
            return Backend.ok(null);
        });

        backend.on("/order/getCreateOrder.action", call -> create(store, call));

        backend.on("/order/getOrderInfo.action", call -> {
            String userid = call.get("userid", "");
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !(userid.equals(text(order, "userid")) || userid.equals(text(order, "sid")))) {
                return Backend.fail("订单不存在");
            }
            return Backend.ok(view(store, order, userid));
        });

        backend.on("/order/getGuideOrderInfo.action", call -> {
            String userid = call.get("userid", "");
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !userid.equals(text(order, "sid"))) return Backend.fail("订单不存在");
            return Backend.ok(view(store, order, userid));
        });

        backend.on("/order/getMyOrder.action", call ->
                Backend.ok(list(store, call.get("userid", ""), false, null, "time", call.get("time", "0"))));
        backend.on("/order/getMyOrderUnpaidr.action", call ->
                Backend.ok(list(store, call.get("userid", ""), false, call.get("orderstatus", ""), "lastdate", call.get("time", "0"))));
        backend.on("/order/getGuideAllOrder.action", call ->
                Backend.ok(list(store, call.get("userid", ""), true, null, "time", call.get("time", "0"))));
        backend.on("/order/getGuideUnpaidrOrder.action", call ->
                Backend.ok(list(store, call.get("userid", ""), true, call.get("orderstatus", ""), "lastdate", call.get("time", "0"))));

        backend.on("/order/getOrderStatus.action", call -> {
            String userid = call.get("userid", "");
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null) return Backend.fail("订单不存在");
            boolean tourist = userid.equals(text(order, "userid")), guide = userid.equals(text(order, "sid"));
            String from = text(order, "orderstatus"), to = call.get("orderstatus", "");
            String info;
            if ("8".equals(to) && "0".equals(from) && (tourist || guide)) {
                info = tourist ? "游客已取消订单" : "优导已取消订单";
            } else if ("2".equals(to) && "1".equals(from) && guide) {
                order.addProperty("tripdate", now());
                info = "优导已确认出行";
            } else if ("3".equals(to) && "2".equals(from) && tourist) {
                info = "行程已结束";
            } else {
                return Backend.fail("订单当前的状态不能进行此操作");
            }
            change(store, order, to, info);
            return Backend.ok(null);
        });

        backend.on("/order/getDeleteOrder.action", call -> {
            String userid = call.get("userid", "");
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null) return Backend.fail("订单不存在");
            if (!Arrays.asList("3", "5", "6", "7", "8").contains(text(order, "orderstatus"))) return Backend.fail("该订单还不能删除");
            if (userid.equals(text(order, "userid"))) {
                order.addProperty("userdeleted", "1");
            } else if (userid.equals(text(order, "sid"))) {
                order.addProperty("guidedeleted", "1");
            } else {
                return Backend.fail("订单不存在");
            }
            return Backend.ok(null);
        });

        backend.on("/order/getOrderChangePrice.action", call -> {
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !call.get("userid", "").equals(text(order, "sid"))) return Backend.fail("订单不存在");
            if (!"0".equals(text(order, "orderstatus"))) return Backend.fail("只能修改待付款订单的价格");
            BigDecimal money = number(call.get("money", ""));
            if (money == null) return Backend.fail("修改的价钱不正确");
            if (money.signum() <= 0) return Backend.fail("修改的价钱不能小于0");
            order.addProperty("money", yuan(money));
            order.addProperty("allprice", yuan(money));
            change(store, order, "0", "优导已将订单价格改为￥" + yuan(money));
            return Backend.ok(null);
        });

        backend.on("/demand/getDemandDetail.action", call -> {
            JsonObject need = store.find("needs", "demandid", call.get("demandid", ""));
            if (need == null) return Backend.fail("需求不存在");
            JsonObject detail = need.deepCopy();
            String publisher = text(need, "sid").isEmpty() ? text(need, "userid") : text(need, "sid");
            JsonObject user = user(store, publisher);
            detail.addProperty("username", text(user, "username"));
            detail.addProperty("userportrait", text(user, "userportrait"));
            List<JsonObject> bids = store.all("bids", "demandid", call.get("demandid"));
            detail.addProperty("bidcount", String.valueOf(bids.size()));
            detail.addProperty("biddingtype", bid(store, call.get("demandid"), call.get("userid", "")) == null ? "0" : "1");
            return Backend.ok(detail);
        });

        backend.on("/alipay/getOrderpay.action", call -> {
            JsonObject order = payable(store, call.get("outTradeNo", ""), call.get("userid", ""));
            if (order == null) return Backend.fail("该订单不能支付");
            BigDecimal amount = number(call.get("totalAmount", ""));
            if (amount == null || amount.compareTo(number(text(order, "money"))) != 0) return Backend.fail("订单金额不符");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", text(order, "orderno"));
            biz.addProperty("total_amount", text(order, "money"));
            biz.addProperty("subject", call.get("subject", text(order, "title")));
            biz.addProperty("body", call.get("body", text(order, "subtitle")));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            biz.addProperty("timeout_express", "30m");
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", ALIPAY_APP_ID);
            params.put("biz_content", biz.toString());
            params.put("charset", "utf-8");
            params.put("format", "json");
            params.put("method", "alipay.trade.app.pay");
            params.put("sign_type", "RSA2");
            params.put("timestamp", now());
            params.put("version", "1.0");
            StringBuilder content = new StringBuilder(), request = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (content.length() > 0) {
                    content.append('&');
                    request.append('&');
                }
                content.append(param.getKey()).append('=').append(param.getValue());
                request.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            request.append("&sign=").append(URLEncoder.encode(alipaySign(content.toString()), "UTF-8"));
            return Backend.ok(request.toString());
        });

        backend.on("/wxpay/app_pay.action", call -> {
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !"0".equals(text(order, "orderstatus"))) return Backend.fail("该订单不能支付");
            BigDecimal amount = number(call.get("total_fee", ""));
            if (amount == null || amount.compareTo(number(text(order, "money"))) != 0) return Backend.fail("订单金额不符");
            Map<String, String> params = new TreeMap<>();
            params.put("appid", WX_APP_ID);
            params.put("partnerid", WX_MCH_ID);
            // The prepay id is built here from the current time and the order number, whereas in
            // WeChat Pay a prepay id is only issued in the reply to the merchant's unified-order
            // request.
            params.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + text(order, "orderno"));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", hex(16));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder content = new StringBuilder();
            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> param : params.entrySet()) {
                content.append(param.getKey()).append('=').append(param.getValue()).append('&');
                data.addProperty(param.getKey(), param.getValue());
            }
            // The key is 32 random bytes in hex, drawn when the class loads. WeChat Pay checks
            // this sign with the API key the merchant has set with it, not with a value made at
            // startup.
            content.append("key=").append(WX_KEY);
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", b));
            }
            data.addProperty("sign", sign.toString());
            return Backend.ok(data);
        });
    }

    /** Creates an order from the order form's body (AddOrderData, AddOnePerData, AddNeedOrderData). */
    private static Object create(Store store, Call call) {
        JsonObject body = call.json;
        if (body == null) return Backend.fail("请完善订单信息后提交订单");
        String userid = call.get("nUserId") == null ? "" : call.decoded("nUserId");
        if (user(store, userid) == null) return Backend.fail("请先登录");
        String sid = call.get("sid", ""), type = call.get("ordertype", "");
        if (user(store, sid) == null) return Backend.fail("优导不存在");
        if (sid.equals(userid)) return Backend.fail("不能购买自己的服务");
        int people = call.getInt("peoplenum", 0);
        JsonArray men = body.has("listTripMan") && body.get("listTripMan").isJsonArray() ? body.getAsJsonArray("listTripMan") : new JsonArray();
        boolean insured = "1".equals(call.get("safestatus"));
        if (people < 1 || men.size() == 0) return Backend.fail("请至少选择一个出行人");
        if (men.size() > people) return Backend.fail("选择的出行人数量不能超过出行人数量");
        if (insured && men.size() != people) return Backend.fail("请选择足够的出行人,以便我们为您购买保险");
        if (call.get("name", "").isEmpty() || !call.get("phone", "").matches("1[3-9]\\d{9}")) {
            return Backend.fail("请完善联系人信息");
        }
        String start = call.get("starttime") == null ? "" : call.decoded("starttime");
        String end = call.get("endtime") == null ? "" : call.decoded("endtime");
        JsonObject order = new JsonObject();
        BigDecimal service;
        String allid = call.get("allid", "");
        switch (type) {
            case "0": {
                JsonObject route = store.find("routes", "routeid", allid);
                if (route == null || number(text(route, "price")) == null) return Backend.fail("路线不存在");
                if (day(start) != null && day(end) == null) end = day(start).plusDays(count(text(route, "routenum")) - 1).toString();
                service = number(text(route, "price")).multiply(BigDecimal.valueOf(people));
                order.addProperty("routeid", allid);
                break;
            }
            case "3": {
                JsonObject activity = store.find("activities", "roleActivityId", allid);
                if (activity == null || number(text(activity, "price")) == null) return Backend.fail("活动不存在");
                if (day(start) != null) end = day(start).plusDays(count(text(activity, "days")) - 1).toString();
                service = number(text(activity, "price")).multiply(BigDecimal.valueOf(people));
                order.addProperty("routeid", allid);
                break;
            }
            case "1": {
                JsonObject need = store.find("needs", "demandid", allid);
                if (need == null) return Backend.fail("需求不存在");
                service = bid(store, allid, sid);
                if (service == null) return Backend.fail("该优导没有对此需求报价");
                order.addProperty("demandid", allid);
                order.addProperty("demandremarks", text(need, "remarks"));
                need.addProperty("demandtype", "1");
                break;
            }
            case "2": {
                JsonObject guide = store.find("profiles", "userid", sid);
                if (guide == null || number(text(guide, "onemoney")) == null) return Backend.fail("该优导暂未开通单日定制服务");
                if (day(start) == null || day(end) == null) return Backend.fail("请完善出行时间");
                boolean car = isSet(call.get("carmoney")), food = isSet(call.get("foodmoney")), hotel = isSet(call.get("hotelmoney"));
                service = custom(guide, car, food, hotel).multiply(BigDecimal.valueOf(days(start, end)));
                order.addProperty("carmoney", car ? money(guide, "carmoney") : "0");
                order.addProperty("foodmoney", food ? money(guide, "foodmoney") : "0");
                order.addProperty("hotelmoney", hotel ? money(guide, "hotelmoney") : "0");
                break;
            }
            default:
                return Backend.fail("订单类型不正确");
        }
        if (day(start) == null || day(end) == null) return Backend.fail("请完善出行时间");
        if (day(end).isBefore(day(start))) return Backend.fail("出发时间必须小于结束时间");
        JsonObject price = price(service, people, days(start, end), insured);

        int id = store.nextId("orders", "orderid");
        String now = now();
        order.addProperty("orderid", id);
        order.addProperty("orderno", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%04d", id));
        order.addProperty("ordertype", type);
        order.addProperty("orderstatus", "0");
        order.addProperty("userid", userid);
        order.addProperty("sid", sid);
        order.addProperty("allid", allid);
        order.addProperty("title", decodedText(call, "title"));
        order.addProperty("subtitle", decodedText(call, "subtitle"));
        order.addProperty("picture", call.get("picture", ""));
        order.addProperty("starttime", day(start).toString());
        order.addProperty("endtime", day(end).toString());
        order.addProperty("peoplenum", String.valueOf(people));
        order.addProperty("name", decodedText(call, "name"));
        order.addProperty("phone", call.get("phone"));
        order.addProperty("remarks", decodedText(call, "remarks"));
        order.addProperty("safestatus", insured ? "1" : "0");
        order.addProperty("price", price.get("price").getAsString());
        order.addProperty("routemoney", price.get("price").getAsString());
        order.addProperty("safemoney", price.get("safemoney").getAsString());
        order.addProperty("money", price.get("routemoney").getAsString());
        order.addProperty("allprice", price.get("routemoney").getAsString());
        JsonArray listTripMan = new JsonArray();
        for (JsonElement element : men) {
            JsonObject man = new JsonObject();
            man.addProperty("tripname", text(element.getAsJsonObject(), "tripname"));
            man.addProperty("idnumber", text(element.getAsJsonObject(), "idnumber"));
            listTripMan.add(man);
        }
        order.add("listTripMan", listTripMan);
        order.addProperty("createdate", now);
        order.addProperty("paydate", "");
        order.addProperty("tripdate", "");
        order.addProperty("lastdate", now);
        order.addProperty("time", String.valueOf(System.currentTimeMillis()));
        order.addProperty("payway", "");
        order.addProperty("evaluated", "0");
        order.addProperty("userdeleted", "0");
        order.addProperty("guidedeleted", "0");
        store.table("orders").add(order);
        notice(store, order, userid, "订单已提交，请尽快付款");
        notice(store, order, sid, "您有新的订单，等待游客付款");
        JsonObject data = new JsonObject();
        data.addProperty("orderno", text(order, "orderno"));
        return Backend.ok(data);
    }

    /** A page of the user's orders (as tourist, or as guide), newest first, optionally of one status. */
    private static List<JsonObject> list(Store store, String userid, boolean asGuide, String status, String field, String after) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.all("orders", asGuide ? "sid" : "userid", userid)) {
            if ("1".equals(text(order, asGuide ? "guidedeleted" : "userdeleted"))) continue;
            if (status != null && !status.equals(text(order, "orderstatus"))) continue;
            JsonObject row = view(store, order, userid);
            if (asGuide && Arrays.asList("4", "6", "7").contains(text(order, "orderstatus"))) {
                JsonObject refund = Refunds.latest(store, text(order, "orderno"));
                if (refund != null) row.addProperty("money", text(refund, "refundmoney"));
            }
            rows.add(row);
        }
        return page(rows, field, after);
    }

    /** Sorts the rows newest first by the field and keeps the page that follows the given value ("0": the first). */
    static List<JsonObject> page(List<JsonObject> rows, String field, String after) {
        rows.sort((a, b) -> compare(text(b, field), text(a, field), field));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : rows) {
            if (after != null && !after.isEmpty() && !"0".equals(after) && compare(text(row, field), after, field) >= 0) continue;
            if (page.size() == PAGE) break;
            page.add(row);
        }
        return page;
    }

    private static int compare(String a, String b, String field) {
        if ("time".equals(field)) {
            try {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        }
        return a.compareTo(b);
    }

    /**
     * The order as the viewer sees it: sid, username and userportrait name the other side (the
     * guide for the tourist, the tourist for the guide).
     */
    static JsonObject view(Store store, JsonObject order, String viewer) {
        JsonObject view = order.deepCopy();
        String other = viewer.equals(text(order, "sid")) ? text(order, "userid") : text(order, "sid");
        JsonObject user = user(store, other);
        view.addProperty("sid", other);
        view.addProperty("username", text(user, "username"));
        view.addProperty("userportrait", text(user, "userportrait"));
        if (!view.has("listTripMan")) view.add("listTripMan", new JsonArray());
        return view;
    }

    /** Moves the order to the status and tells both sides. */
    static void change(Store store, JsonObject order, String status, String info) {
        order.addProperty("orderstatus", status);
        order.addProperty("lastdate", now());
        notice(store, order, text(order, "userid"), info);
        notice(store, order, text(order, "sid"), info);
    }

    /** A row of "notices" (the fields of OrderMess) for the user about the order. */
    static void notice(Store store, JsonObject order, String userid, String info) {
        String other = userid.equals(text(order, "sid")) ? text(order, "userid") : text(order, "sid");
        JsonObject user = user(store, other);
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeid", store.nextId("notices", "noticeid"));
        notice.addProperty("userid", userid);
        notice.addProperty("orderstatus", text(order, "orderstatus"));
        notice.addProperty("orderno", text(order, "orderno"));
        notice.addProperty("sid", other);
        notice.addProperty("title", text(order, "title"));
        notice.addProperty("subtitle", text(order, "subtitle"));
        notice.addProperty("userportrait", text(user, "userportrait"));
        notice.addProperty("username", text(user, "username"));
        notice.addProperty("info", info);
        notice.addProperty("lastdate", now());
        store.table("notices").add(notice);
    }

    /** The unpaid order of the user with this number, or null. */
    private static JsonObject payable(Store store, String orderno, String userid) {
        JsonObject order = store.find("orders", "orderno", orderno);
        if (order == null || !userid.equals(text(order, "userid")) || !"0".equals(text(order, "orderstatus"))) return null;
        return order;
    }

    /** What a stay costs: the service, the insurance (when insured) and the total, as the order forms read it. */
    static JsonObject price(BigDecimal service, int people, int days, boolean insured) {
        BigDecimal safe = insured ? INSURANCE.multiply(BigDecimal.valueOf((long) people * days)) : BigDecimal.ZERO;
        JsonObject price = new JsonObject();
        price.addProperty("routemoney", yuan(service.add(safe)));
        price.addProperty("day", String.valueOf(days));
        price.addProperty("safemoney", yuan(safe));
        price.addProperty("price", yuan(service));
        return price;
    }

    /** A guide's one-day service for a day, with the extras chosen. */
    private static BigDecimal custom(JsonObject guide, boolean car, boolean food, boolean hotel) {
        BigDecimal perDay = number(text(guide, "onemoney"));
        if (car) perDay = perDay.add(number(money(guide, "carmoney")));
        if (food) perDay = perDay.add(number(money(guide, "foodmoney")));
        if (hotel) perDay = perDay.add(number(money(guide, "hotelmoney")));
        return perDay;
    }

    /** The guide's bid on the need, or null. */
    private static BigDecimal bid(Store store, String demandid, String sid) {
        for (JsonObject bid : store.all("bids", "demandid", demandid)) {
            if (sid.equals(text(bid, "userid"))) return number(text(bid, "biddingmoney"));
        }
        return null;
    }

    /** The user's saved travellers. */
    static JsonArray travellers(Store store, String userid) {
        JsonArray men = new JsonArray();
        for (JsonObject saved : store.all("tripmen", "userid", userid)) {
            JsonObject man = new JsonObject();
            man.addProperty("tripmanname", text(saved, "tripmanname"));
            man.addProperty("idcard", text(saved, "idcard"));
            man.addProperty("usertripmanid", text(saved, "usertripmanid"));
            men.add(man);
        }
        return men;
    }

    static JsonObject user(Store store, String userid) {
        return store.find("users", "userid", userid);
    }

    /** The field as text, "" when the row or the field is missing. */
    static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() && row.get(field).isJsonPrimitive()
                ? row.get(field).getAsString() : "";
    }

    /** The first element of an array field, "" when there is none. */
    private static String first(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonArray() && row.getAsJsonArray(field).size() > 0
                ? row.getAsJsonArray(field).get(0).getAsString() : "";
    }

    /** A money field, "0" when the row has none. */
    private static String money(JsonObject row, String field) {
        return number(text(row, field)) == null ? "0" : text(row, field);
    }

    private static boolean isSet(String money) {
        return number(money == null ? "" : money) != null && number(money).signum() > 0;
    }

    private static String decodedText(Call call, String name) {
        return call.get(name) == null ? "" : call.decoded(name);
    }

    static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole number of at least 1 (days), 1 when the text is not one. */
    private static int count(String text) {
        try {
            return Math.max(1, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The day a text starting with yyyy-MM-dd names, or null. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The number of days from the first to the last, both counted. */
    private static int days(String start, String end) {
        return (int) ChronoUnit.DAYS.between(day(start), day(end)) + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder out = new StringBuilder();
        for (byte b : random) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** The Base64 of the content's SHA256withRSA signature with the merchant's Alipay key. */
    private static synchronized String alipaySign(String content) throws Exception {
        // The RSA pair is generated on the first signing and is kept only in memory, while Alipay
        // checks the sign with the public key the merchant has registered with it.
        if (alipayKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKeys = generator.generateKeyPair();
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(alipayKeys.getPrivate());
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
