/*
 * Part of the backend replacement: refunds (the tourist asks, withdraws; the guide agrees, which
 * pays back through the order's payment channel, or refuses), evaluations of finished orders
 * with their labels, scores and pictures, and complaints about guides.
 * A refund row's status is 4 (asked), 5 (withdrawn), 6 (refused) or 7 (refunded).
 */
package backend;

import static backend.Orders.number;
import static backend.Orders.now;
import static backend.Orders.text;
import static backend.Orders.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class Refunds {

    /** The labels an evaluation can give a guide, as the app names them. */
    static final String[] LABELS = {"faceboom", "veryheart", "politeness", "thoughtful", "olddriver", "livemap", "aboriginal",
            "delicious", "hotel", "performance", "really", "dragon", "knowall", "encyclopedia"};

    static void register(Backend backend) {
        Store store = backend.store;

        backend.on("/order/getRrefundOrder.action", call -> {
            String userid = call.get("userid", "");
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !userid.equals(text(order, "userid"))) return Backend.fail("订单不存在");
            String status = text(order, "orderstatus");
            if (!"1".equals(status) && !"2".equals(status)) return Backend.fail("该订单不能申请退款");
            String cause = call.get("cause", "").trim(), explain = call.get("explain", "").trim();
            if (cause.isEmpty() || explain.isEmpty()) return Backend.fail("输入的内容不能为空");
            BigDecimal money = number(call.get("refundmoney", ""));
            if (money == null) return Backend.fail("退款金额不正确");
            if (money.signum() <= 0) return Backend.fail("退款金额必须大于0");
            if (money.compareTo(number(text(order, "money"))) > 0) return Backend.fail("退款金额不能大于订单金额");
            JsonObject refund = new JsonObject();
            refund.addProperty("refundid", store.nextId("refunds", "refundid"));
            refund.addProperty("orderno", text(order, "orderno"));
            refund.addProperty("userid", userid);
            refund.addProperty("sid", text(order, "sid"));
            refund.addProperty("refundmoney", money.toPlainString());
            refund.addProperty("cause", cause);
            refund.addProperty("explain", explain);
            refund.addProperty("creatdate", now());
            refund.addProperty("status", "4");
            refund.addProperty("prevstatus", status);
            store.table("refunds").add(refund);
            Orders.change(store, order, "4", "游客申请退款￥" + money.toPlainString());
            return Backend.ok(null);
        });

        backend.on("/order/getAllRefundOrder.action", call -> {
            String userid = call.get("userid", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.all("orders", "userid", userid)) {
                if ("1".equals(text(order, "userdeleted"))) continue;
                if (!Arrays.asList("4", "6", "7").contains(text(order, "orderstatus"))) continue;
                JsonObject row = Orders.view(store, order, userid);
                JsonObject refund = latest(store, text(order, "orderno"));
                if (refund != null) row.addProperty("money", text(refund, "refundmoney"));
                rows.add(row);
            }
            return Backend.ok(Orders.page(rows, "lastdate", call.get("time", "0")));
        });

        backend.on("/order/getRefundInfo.action", call -> {
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !call.get("userid", "").equals(text(order, "userid"))) return Backend.fail("订单不存在");
            JsonObject refund = latest(store, text(order, "orderno"));
            if (refund == null) return Backend.fail("该订单没有退款申请");
            return Backend.ok(refundView(store, order, refund));
        });

        backend.on("/order/getGuideRefundInfo.action", call -> {
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !call.get("userid", "").equals(text(order, "sid"))) return Backend.fail("订单不存在");
            JsonObject refund = latest(store, text(order, "orderno"));
            if (refund == null) return Backend.fail("该订单没有退款申请");
            JsonObject view = refundView(store, order, refund);
            JsonObject tourist = user(store, text(order, "userid"));
            view.addProperty("username", text(tourist, "username"));
            view.addProperty("userportrait", text(tourist, "userportrait"));
            view.addProperty("payway", text(order, "payway"));
            return Backend.ok(view);
        });

        backend.on("/order/getCloseRefund.action", call -> {
            JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
            if (order == null || !call.get("userid", "").equals(text(order, "userid"))) return Backend.fail("订单不存在");
            JsonObject refund = pending(store, order);
            if (refund == null) return Backend.fail("该退款申请不能关闭");
            refund.addProperty("status", "5");
            Orders.change(store, order, text(refund, "prevstatus"), "游客已撤销退款申请");
            return Backend.ok(null);
        });

        backend.on("/order/getFailRefund.action", call -> {
            JsonObject order = guideOrder(store, call);
            JsonObject refund = order == null ? null : pending(store, order);
            if (refund == null) return Backend.fail("没有待处理的退款申请");
            refund.addProperty("status", "6");
            refund.addProperty("lastdate", now());
            Orders.change(store, order, "6", "优导拒绝了退款申请");
            return Backend.ok(null);
        });

        backend.on("/wxpay/refundOrder.action", call -> refund(store, call, "微信"));
        backend.on("/alipay/getAlipayTradeRefund.action", call -> refund(store, call, "支付宝"));

        backend.on("/comment/getEvaluateLable.action", call -> {
            String sid = call.get("sid", "");
            JsonObject guide = user(store, sid);
            if (guide == null) return Backend.fail("优导不存在");
            JsonObject data = new JsonObject();
            List<JsonObject> evaluations = store.all("evaluations", "sid", sid);
            for (String label : LABELS) {
                int count = 0;
                for (JsonObject evaluation : evaluations) {
                    if ("1".equals(text(evaluation, label))) count++;
                }
                data.addProperty(label, String.valueOf(count));
            }
            data.addProperty("userid", sid);
            data.addProperty("username", text(guide, "username"));
            data.addProperty("userportrait", text(guide, "userportrait"));
            return Backend.ok(data);
        });

        backend.on("/comment/getEvaluate.action", call -> {
            String userid = call.get("nUserId") == null ? "" : call.decoded("nUserId");
            String orderno = call.get("orderno") == null ? "" : call.decoded("orderno");
            JsonObject author = user(store, userid);
            JsonObject order = store.find("orders", "orderno", orderno);
            if (author == null || order == null || !userid.equals(text(order, "userid"))) return Backend.fail("订单不存在");
            if (!"3".equals(text(order, "orderstatus"))) return Backend.fail("只能评价已完成的订单");
            if ("1".equals(text(order, "evaluated"))) return Backend.fail("该订单已经评价过了");
            BigDecimal service = score(call.get("servicescore")), professional = score(call.get("professionalscore")),
                    appearance = score(call.get("appearancescore"));
            if (service == null || professional == null || appearance == null) return Backend.fail("评分不正确");
            if (!Arrays.asList("0", "1", "2").contains(call.get("commenttype", ""))) return Backend.fail("请选择评价");
            int labels = 0;
            for (String label : LABELS) {
                if ("1".equals(call.get(label))) labels++;
            }
            if (labels > 6) return Backend.fail("最多选6个标签");
            boolean anonymous = "1".equals(call.get("anonymous"));
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("evaluateid", store.nextId("evaluations", "evaluateid"));
            evaluation.addProperty("sid", text(order, "sid"));
            evaluation.addProperty("userid", userid);
            evaluation.addProperty("orderno", orderno);
            evaluation.addProperty("username", anonymous ? "匿名用户" : text(author, "username"));
            evaluation.addProperty("userportrait", anonymous ? "" : text(author, "userportrait"));
            evaluation.addProperty("anonymous", anonymous ? "1" : "0");
            evaluation.addProperty("commenttype", call.get("commenttype"));
            evaluation.addProperty("comment", call.get("commentcontent") == null ? "" : call.decoded("commentcontent"));
            JsonArray pictures = new JsonArray();
            for (String file : call.files) pictures.add(file);
            evaluation.add("commentpicture", pictures);
            evaluation.addProperty("servicescore", service.toPlainString());
            evaluation.addProperty("professionalscore", professional.toPlainString());
            evaluation.addProperty("appearancescore", appearance.toPlainString());
            evaluation.addProperty("grade", String.format(Locale.ROOT, "%.1f",
                    service.add(professional).add(appearance).doubleValue() / 3));
            for (String label : LABELS) {
                evaluation.addProperty(label, "1".equals(call.get(label)) ? "1" : "0");
            }
            evaluation.addProperty("createdate", now());
            evaluation.addProperty("lastdate", now());
            store.table("evaluations").add(evaluation);
            order.addProperty("evaluated", "1");
            Orders.notice(store, order, text(order, "sid"), "游客评价了订单");
            return Backend.ok(null);
        });

        backend.on("/comment/getComplain.action", call -> {
            String userid = call.get("userid", ""), sid = call.get("sid", "");
            String content = call.get("content", "").trim();
            if (user(store, userid) == null) return Backend.fail("请先登录");
            if (user(store, sid) == null) return Backend.fail("优导不存在");
            if (content.isEmpty()) return Backend.fail("提交的反馈内容不能为空!");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("complaintid", store.nextId("complaints", "complaintid"));
            complaint.addProperty("userid", userid);
            complaint.addProperty("sid", sid);
            complaint.addProperty("content", content);
            complaint.addProperty("createdate", now());
            store.table("complaints").add(complaint);
            return Backend.ok(null);
        });
    }

    /** The guide agrees to the refund: the money goes back through the channel the order was paid with. */
    private static Object refund(Store store, Call call, String channel) {
        JsonObject order = guideOrder(store, call);
        JsonObject refund = order == null ? null : pending(store, order);
        if (refund == null) return Backend.fail("没有待处理的退款申请");
        if (!text(order, "payway").contains(channel)) return Backend.fail("该订单不是用" + channel + "支付的");
        // In this stub a refund only changes the rows held in memory: no refund request goes to
        // WeChat Pay or Alipay, so no money is actually paid back, unlike a real refund through
        // those services.
        refund.addProperty("status", "7");
        refund.addProperty("lastdate", now());
        Orders.change(store, order, "7", "退款成功，￥" + text(refund, "refundmoney") + "已退回" + text(order, "payway"));
        return Backend.ok(null);
    }

    /** The order of the guide who calls, or null. */
    private static JsonObject guideOrder(Store store, Call call) {
        JsonObject order = store.find("orders", "orderno", call.get("orderno", ""));
        return order != null && call.get("userid", "").equals(text(order, "sid")) ? order : null;
    }

    /** The order's refund that waits for the guide, or null. */
    private static JsonObject pending(Store store, JsonObject order) {
        JsonObject refund = latest(store, text(order, "orderno"));
        return refund != null && "4".equals(text(refund, "status")) && "4".equals(text(order, "orderstatus")) ? refund : null;
    }

    /** The order's last refund request, or null. */
    static JsonObject latest(Store store, String orderno) {
        JsonObject last = null;
        for (JsonObject refund : store.all("refunds", "orderno", orderno)) {
            if (last == null || refund.get("refundid").getAsInt() > last.get("refundid").getAsInt()) last = refund;
        }
        return last;
    }

    /** The refund and its order as BackOrderData. */
    private static JsonObject refundView(Store store, JsonObject order, JsonObject refund) {
        JsonObject view = new JsonObject();
        view.addProperty("orderstatus", text(order, "orderstatus"));
        view.addProperty("orderno", text(order, "orderno"));
        view.addProperty("picture", text(order, "picture"));
        view.addProperty("title", text(order, "title"));
        view.addProperty("subtitle", text(order, "subtitle"));
        view.addProperty("refundmoney", text(refund, "refundmoney"));
        view.addProperty("creatdate", text(refund, "creatdate"));
        view.addProperty("cause", text(refund, "cause"));
        view.addProperty("explain", text(refund, "explain"));
        view.addProperty("sid", text(order, "sid"));
        view.addProperty("guidename", text(user(store, text(order, "sid")), "username"));
        view.addProperty("userid", text(order, "userid"));
        return view;
    }

    /** A score of 0 to 5, or null. */
    private static BigDecimal score(String text) {
        BigDecimal score = number(text == null ? "" : text);
        return score == null || score.signum() < 0 || score.compareTo(new BigDecimal(5)) > 0 ? null : score;
    }
}
