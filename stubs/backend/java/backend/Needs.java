/*
 * Part of the backend replacement: travel needs (demands) that tourists publish, the bids guides
 * place on them, and the order draft for a chosen bid.
 */
package backend;

import static backend.Companions.date;
import static backend.Companions.number;
import static backend.Companions.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

class Needs {

    /** The seven service flags, "1" when the need asks for the service. */
    private static final String[] FLAGS = {"bageat", "wrap", "transfe", "freephoto", "movewife", "vehicle", "guidecard"};

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/needs.json");

        backend.on("/demand/getSearchDemand.action", call -> {
            String viewer = call.get("userid", "0");
            String eplace = call.get("eplace", "");
            String minprice = call.get("minprice", "");
            String maxprice = call.get("maxprice", "");
            String starttype = call.get("starttype", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject need : store.table("needs")) {
                if (!"0".equals(text(need, "demandtype"))) continue;
                if (!eplace.isEmpty() && !text(need, "eplace").contains(eplace)) continue;
                if (!minprice.isEmpty() && number(text(need, "maxbudget")) < number(minprice)) continue;
                if (!maxprice.isEmpty() && number(text(need, "minbudget")) > number(maxprice)) continue;
                if (!starttype.isEmpty() && !Companions.inStartType(text(need, "stime"), starttype)) continue;
                rows.add(need);
            }
            JsonArray data = new JsonArray();
            for (JsonObject need : Companions.page(rows, "lastdate", call.get("time", "0"))) {
                data.add(shown(store, need, viewer));
            }
            return Backend.ok(data);
        });

        backend.on("/demand/getReleaseDemand.action", call -> {
            String userid = call.decoded("nUserId");
            if (userid == null || store.find("users", "userid", userid) == null) return Backend.fail("请先登录");
            String title = decoded(call, "title");
            String eplace = decoded(call, "eplace");
            String stime = decoded(call, "stime");
            String etime = decoded(call, "etime");
            String remarks = decoded(call, "remarks");
            String peoplenum = call.get("peoplenum", "");
            String minbudget = call.get("minbudget", "");
            String maxbudget = call.get("maxbudget", "");
            if (title.isEmpty() || eplace.isEmpty() || stime.isEmpty() || etime.isEmpty() || peoplenum.isEmpty()
                    || minbudget.isEmpty() || maxbudget.isEmpty()) {
                return Backend.fail("发布需求内容不能为空");
            }
            if (date(stime) == null || date(etime) == null) return Backend.fail("出行时间不正确");
            if (date(stime).after(date(etime))) return Backend.fail("出发时间必须小于结束时间");
            if (!peoplenum.matches("[1-9]\\d*") || !minbudget.matches("\\d+") || !maxbudget.matches("\\d+")) {
                return Backend.fail("人数和预算必须是数字");
            }
            if (number(minbudget) > number(maxbudget)) return Backend.fail("路线最低价格不能大于最高价格");
            JsonObject need = new JsonObject();
            need.addProperty("demandid", store.nextId("needs", "demandid") + "");
            need.addProperty("userid", userid);
            need.addProperty("sid", userid);
            need.addProperty("title", title);
            need.addProperty("eplace", eplace);
            need.addProperty("stime", stime.substring(0, 10));
            need.addProperty("etime", etime.substring(0, 10));
            long days = TimeUnit.MILLISECONDS.toDays(date(etime).getTime() - date(stime).getTime()) + 1;
            need.addProperty("days", days + "");
            need.addProperty("peoplenum", peoplenum);
            need.addProperty("minbudget", minbudget);
            need.addProperty("maxbudget", maxbudget);
            need.addProperty("remarks", remarks);
            for (String flag : FLAGS) need.addProperty(flag, "1".equals(call.get(flag)) ? "1" : "0");
            String now = Companions.now();
            need.addProperty("createdate", now);
            need.addProperty("lastdate", Companions.unique(store.table("needs"), "lastdate", now));
            need.addProperty("demandtype", "0");
            need.addProperty("bidcount", "0");
            store.table("needs").add(need);
            return Backend.ok(null);
        });

        backend.on("/demand/getSearchDemandDetail.action", call -> {
            JsonObject need = store.find("needs", "demandid", call.get("demandid", ""));
            if (need == null) return Backend.fail("需求不存在");
            return Backend.ok(bids(store, need));
        });

        backend.on("/demand/getBidDemand.action", call -> {
            String userid = call.get("userid", "0");
            JsonObject guide = store.find("users", "userid", userid);
            if (guide == null) return Backend.fail("请先登录");
            if (!"1".equals(text(guide, "usertype"))) return Backend.fail("请先认证优导");
            JsonObject need = store.find("needs", "demandid", call.get("demandid", ""));
            if (need == null) return Backend.fail("需求不存在");
            if (userid.equals(text(need, "userid"))) return Backend.fail("不能竞价自己的需求");
            if (!"0".equals(text(need, "demandtype"))) return Backend.fail("该需求已结束");
            if (bid(store, need, userid) != null) return Backend.fail("您已经竞价过这个需求");
            String money = call.get("biddingmoney", "").trim();
            if (money.isEmpty()) return Backend.fail("请填写竞价的价格");
            if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) return Backend.fail("竞价的价格不正确");
            JsonObject bid = new JsonObject();
            bid.addProperty("bidid", store.nextId("bids", "bidid") + "");
            bid.addProperty("demandid", text(need, "demandid"));
            bid.addProperty("userid", userid);
            bid.addProperty("biddingmoney", money);
            bid.addProperty("createdate", Companions.now());
            store.table("bids").add(bid);
            need.addProperty("bidcount", number(text(need, "bidcount")) + 1 + "");
            return Backend.ok(null);
        });

        backend.on("/demand/getGuideDemand.action", call -> {
            String userid = call.get("userid", "0");
            List<JsonObject> bids = store.all("bids", "userid", userid);
            bids.sort(Comparator.comparing((JsonObject b) -> text(b, "createdate")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject bid : bids) {
                JsonObject need = store.find("needs", "demandid", text(bid, "demandid"));
                if (need != null) data.add(shown(store, need, userid));
            }
            return Backend.ok(data);
        });

        backend.on("/demand/getMyNeeds.action", call -> {
            List<JsonObject> needs = store.all("needs", "userid", call.get("userid", "0"));
            needs.sort(Comparator.comparing((JsonObject n) -> text(n, "lastdate")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject need : needs) data.add(own(store, need));
            return Backend.ok(data);
        });

        backend.on("/demand/getModifyDemand.action", call -> {
            JsonObject need = store.find("needs", "demandid", call.get("demandid", ""));
            if (need == null) return Backend.fail("需求不存在");
            if (!call.get("userid", "0").equals(text(need, "userid"))) return Backend.fail("只能查看自己需求的竞价");
            return Backend.ok(bids(store, need));
        });

        backend.on("/order/getDemandOderInfo.action", call -> {
            String userid = call.get("userid", "0");
            JsonObject need = store.find("needs", "demandid", call.get("demandid", ""));
            if (need == null) return Backend.fail("需求不存在");
            if (!userid.equals(text(need, "userid"))) return Backend.fail("只能为自己的需求下单");
            if (!"0".equals(text(need, "demandtype"))) return Backend.fail("该需求已结束");
            JsonObject bid = bid(store, need, call.get("sid", ""));
            if (bid == null) return Backend.fail("该优导没有竞价这个需求");
            JsonObject draft = new JsonObject();
            draft.addProperty("allid", text(need, "demandid"));
            draft.addProperty("title", text(need, "title"));
            draft.addProperty("subtitle", text(need, "eplace"));
            draft.addProperty("starttime", text(need, "stime"));
            draft.addProperty("endtime", text(need, "etime"));
            draft.addProperty("peoplenum", text(need, "peoplenum"));
            draft.addProperty("demandremarks", text(need, "remarks"));
            draft.addProperty("demandmoney", text(bid, "biddingmoney"));
            JsonArray tripMans = new JsonArray();
            for (JsonObject tripman : store.all("tripmen", "userid", userid)) {
                JsonObject man = new JsonObject();
                man.addProperty("tripmanname", text(tripman, "tripmanname"));
                man.addProperty("idcard", text(tripman, "idcard"));
                man.addProperty("usertripmanid", text(tripman, "usertripmanid"));
                tripMans.add(man);
            }
            draft.add("tripMans", tripMans);
            return Backend.ok(draft);
        });
    }

    private static String decoded(Call call, String name) {
        String value = call.decoded(name);
        return value == null ? "" : value.trim();
    }

    /** The bid the user placed on the need, or null. */
    private static JsonObject bid(Store store, JsonObject need, String userid) {
        for (JsonObject bid : store.all("bids", "demandid", text(need, "demandid"))) {
            if (userid.equals(text(bid, "userid"))) return bid;
        }
        return null;
    }

    /** The bids on a need, first placed first, with each bidder's name and portrait. */
    private static JsonArray bids(Store store, JsonObject need) {
        List<JsonObject> bids = store.all("bids", "demandid", text(need, "demandid"));
        bids.sort(Comparator.comparing((JsonObject b) -> text(b, "createdate")));
        JsonArray data = new JsonArray();
        for (JsonObject bid : bids) {
            JsonObject guide = store.find("users", "userid", text(bid, "userid"));
            JsonObject row = new JsonObject();
            row.addProperty("sid", text(bid, "userid"));
            row.addProperty("username", text(guide, "username"));
            row.addProperty("userportrait", text(guide, "userportrait"));
            row.addProperty("biddingmoney", text(bid, "biddingmoney"));
            data.add(row);
        }
        return data;
    }

    /** A need as MySendNeed reads it, with its publisher's profession. */
    private static JsonObject own(Store store, JsonObject need) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"demandid", "userid", "title", "eplace", "stime", "etime", "days", "peoplenum",
                "minbudget", "maxbudget", "remarks", "createdate", "lastdate", "demandtype", "bidcount"}) {
            row.addProperty(field, text(need, field));
        }
        for (String flag : FLAGS) row.addProperty(flag, text(need, flag));
        row.addProperty("profession", text(Guides.profile(store, text(need, "userid")), "profession"));
        return row;
    }

    /** A need as FindTourList reads it: with its publisher and whether the viewer has bid. */
    private static JsonObject shown(Store store, JsonObject need, String viewer) {
        JsonObject row = own(store, need);
        row.remove("demandtype");
        JsonObject publisher = store.find("users", "userid", text(need, "userid"));
        row.addProperty("sid", text(need, "userid"));
        row.addProperty("username", text(publisher, "username"));
        row.addProperty("userportrait", text(publisher, "userportrait"));
        row.addProperty("biddingtype", bid(store, need, viewer) == null ? "0" : "1");
        return row;
    }
}
