/*
 * Part of the backend replacement: a guide publishes, edits, lists, takes down and deletes routes,
 * with their trip days, pictures and descriptions; picture upload; the route types.
 *
 * Table "routes", one row a route, in the field names of the app's beans: routeid, userid (the
 * guide), title, subtitle, type_name, type_id, destination, departure, city, price, describe,
 * peoplenum and routenum (RouteInfo reads them as peopleNum and routeNum, kept alike), the six
 * service flags transfe, bageat, wrap, freephoto, movewife, vehicle ("0"/"1") and server (the
 * labels of the flags that are "1"), randompicture (the cover, which route lists show as their
 * "picture"), picture (the banner pictures, an array), contain, nocontain, careful, venue,
 * explain, routestruts ("0" published, "1" taken down, "2" deleted, "3" not yet published),
 * createdate and lastdate ("yyyy-MM-dd HH:mm:ss", the paging cursor of route lists), playernum
 * and rate.
 * Table "trips", one row a day: tripid, routeid, day (1, 2, ...), tripaddress and tripday (the
 * spots of the day: dayid, triptitle, sceneryintroduction, landscapepictures).
 * Table "types": type_id, type_name, type_img.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

class Publish {

    /** The service flags in the order of their labels. */
    static final String[] FLAGS = {"bageat", "wrap", "transfe", "freephoto", "movewife", "vehicle"};
    static final String[] LABELS = {"包吃", "包住", "接送机", "免费拍照", "移动Wi-Fi", "车辆"};
    static final int PAGE = 10;

    private static long lastStamp;

    static void register(Backend backend) {
        Store store = backend.store;
        loadSeed(store);

        backend.on("/upload/uploadPicture.action", call -> {
            if (call.files.isEmpty()) return Backend.fail("请选择图片");
            return Backend.ok(call.files);
        });

        backend.on("/guide/getGuideRoute.action", call -> {
            String userid = call.get("userid", "");
            String status = call.get("routestruts");
            String time = call.get("time", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.all("routes", "userid", userid)) {
                String struts = text(route, "routestruts");
                boolean shown = status == null ? !struts.equals("2") : struts.equals(status);
                if (shown && (time.equals("0") || text(route, "lastdate").compareTo(time) < 0)) rows.add(route);
            }
            rows.sort((a, b) -> text(b, "lastdate").compareTo(text(a, "lastdate")));
            JsonArray page = new JsonArray();
            for (JsonObject route : rows.subList(0, Math.min(PAGE, rows.size()))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"routeid", "title", "price", "type_name", "destination", "lastdate", "routestruts"}) {
                    row.add(field, route.get(field));
                }
                row.add("picture", route.get("randompicture"));
                row.add("describes", route.get("describe"));
                page.add(row);
            }
            return Backend.ok(page);
        });

        backend.on("/route/getShelfDown.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            String from = text(route, "routestruts");
            String to = call.get("routestruts", "");
            if (to.equals("0") && !from.equals("1")) return Backend.fail(from.equals("3") ? "路线还未发布完成" : "路线已在架上");
            if (to.equals("1") && !from.equals("0")) return Backend.fail("路线不在架上");
            if (!to.equals("0") && !to.equals("1") && !to.equals("2")) return Backend.fail("路线状态不对");
            route.addProperty("routestruts", to);
            route.addProperty("lastdate", stamp());
            return Backend.ok(null);
        });

        backend.on("/route/getRoute.action", call -> {
            JsonObject body = call.json;
            String userid = decode(text(body, "nUserId"));
            JsonObject user = store.find("users", "userid", userid);
            if (user == null || !"1".equals(text(user, "usertype"))) return Backend.fail("只有优导才能发布路线");
            if (text(body, "randompicture").isEmpty()) return Backend.fail("请上传封面图片");
            if (!body.has("picture") || !body.get("picture").isJsonArray() || body.getAsJsonArray("picture").size() == 0) {
                return Backend.fail("请至少上传一张图片");
            }
            JsonObject route = new JsonObject();
            route.addProperty("routeid", store.nextId("routes", "routeid"));
            route.addProperty("userid", Integer.parseInt(userid));
            route.addProperty("subtitle", "");
            String wrong = fill(store, route, body);
            if (wrong != null) return Backend.fail(wrong);
            route.addProperty("randompicture", text(body, "randompicture"));
            route.add("picture", body.getAsJsonArray("picture").deepCopy());
            for (String field : new String[]{"contain", "nocontain", "careful", "venue", "explain"}) route.addProperty(field, "");
            route.addProperty("routestruts", "3");
            route.addProperty("createdate", stamp());
            route.addProperty("lastdate", text(route, "createdate"));
            route.addProperty("playernum", "0");
            route.addProperty("rate", "0");
            store.table("routes").add(route);
            JsonObject data = new JsonObject();
            data.add("routeid", route.get("routeid"));
            return Backend.ok(data);
        });

        backend.on("/routeEdit/getModifyRoute.action", call -> {
            JsonObject body = call.json;
            JsonObject route = owned(store, text(body, "routeid"), decode(text(body, "nUserId")));
            if (route == null) return Backend.fail("没有这条路线");
            JsonObject changed = route.deepCopy();
            String wrong = fill(store, changed, body);
            if (wrong != null) return Backend.fail(wrong);
            for (String field : changed.keySet()) route.add(field, changed.get(field));
            route.addProperty("lastdate", stamp());
            JsonObject data = new JsonObject();
            data.add("routeid", route.get("routeid"));
            return Backend.ok(data);
        });

        backend.on("/routeEdit/getEchoRouteOne.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"routeid", "title", "subtitle", "type_name", "destination", "price", "describe",
                    "departure", "city", "peoplenum", "routenum", "randompicture"}) {
                data.add(field, route.get(field));
            }
            for (String flag : FLAGS) data.add(flag, route.get(flag));
            data.add("routepicture", route.get("picture").deepCopy());
            return Backend.ok(data);
        });

        backend.on("/routeEdit/getModifyRouteRandom.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            if (call.files.isEmpty()) return Backend.fail("请选择图片");
            String old = call.get("oldpicture", "");
            if (old.equals(text(route, "randompicture"))) Store.PICTURES.remove(old);
            route.addProperty("randompicture", call.files.get(0));
            return Backend.ok(call.files.get(0));
        });

        backend.on("/routeEdit/getModifyRoutePicture.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            if (call.files.isEmpty()) return Backend.fail("请选择图片");
            for (String file : call.files) route.getAsJsonArray("picture").add(file);
            return Backend.ok(call.files);
        });

        backend.on("/routeEdit/getDeleteRoutePicture.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            JsonArray pictures = route.getAsJsonArray("picture");
            JsonArray gone = call.json.has("picture") ? call.json.getAsJsonArray("picture") : new JsonArray();
            JsonArray kept = new JsonArray();
            for (JsonElement picture : pictures) if (!gone.contains(picture)) kept.add(picture);
            if (kept.size() == pictures.size()) return Backend.fail("没有这张图片");
            if (kept.size() == 0) return Backend.fail("路线至少要保留一张图片");
            route.add("picture", kept);
            for (JsonElement picture : gone) Store.PICTURES.remove(picture.getAsString());
            return Backend.ok(null);
        });

        backend.on("/route/getRouteDescription.action", call -> describe(store, call, true));
        backend.on("/routeEdit/getModifyRouteDescription.action", call -> describe(store, call, false));

        backend.on("/routeEdit/getEchoRouteThree.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"contain", "nocontain", "careful"}) data.add(field, route.get(field));
            return Backend.ok(data);
        });

        backend.on("/route/getTrip.action", call -> {
            JsonObject body = call.json;
            if (body.has("trip")) {
                // Every day of a route at once, in order.
                JsonArray days = body.getAsJsonArray("trip");
                if (days.size() == 0) return Backend.fail("至少保留一天行程!");
                JsonObject first = days.get(0).getAsJsonObject();
                JsonObject route = owned(store, text(first, "routeid"), decode(text(first, "nUserId")));
                if (route == null) return Backend.fail("没有这条路线");
                List<JsonObject> trips = new ArrayList<>();
                for (JsonElement day : days) {
                    JsonObject trip = newTrip(store, route, trips.size() + 1);
                    String wrong = fillTrip(store, trip, day.getAsJsonObject());
                    if (wrong != null) return Backend.fail(wrong);
                    trips.add(trip);
                }
                store.table("trips").removeAll(trips(store, text(route, "routeid")));
                store.table("trips").addAll(trips);
                return Backend.ok(null);
            }
            JsonObject route = owned(store, text(body, "routeid"), decode(text(body, "nUserId")));
            if (route == null) return Backend.fail("没有这条路线");
            List<JsonObject> trips = trips(store, text(route, "routeid"));
            String tripid = text(body, "tripid");
            if (!tripid.isEmpty()) {
                // A day that is there: its address and spots change.
                JsonObject trip = store.find("trips", "tripid", tripid);
                if (trip == null || !trips.contains(trip)) return Backend.fail("没有这天行程");
                JsonObject changed = trip.deepCopy();
                String wrong = fillTrip(store, changed, body);
                if (wrong != null) return Backend.fail(wrong);
                trip.add("tripaddress", changed.get("tripaddress"));
                trip.add("tripday", changed.get("tripday"));
                return Backend.ok(null);
            }
            // A new day goes in at its number; the days from there on move one on.
            int day;
            try {
                day = Integer.parseInt(text(body, "day"));
            } catch (NumberFormatException e) {
                return Backend.fail("第几天不对");
            }
            if (day < 1 || day > trips.size() + 1) return Backend.fail("第几天不对");
            JsonObject trip = newTrip(store, route, day);
            String wrong = fillTrip(store, trip, body);
            if (wrong != null) return Backend.fail(wrong);
            for (JsonObject other : trips) {
                if (other.get("day").getAsInt() >= day) other.addProperty("day", other.get("day").getAsInt() + 1);
            }
            store.table("trips").add(trip);
            return Backend.ok(null);
        });

        backend.on("/routeEdit/getModifyTrip.action", call -> {
            JsonArray days = call.json.has("trip") ? call.json.getAsJsonArray("trip") : new JsonArray();
            List<JsonObject> changed = new ArrayList<>();
            for (JsonElement element : days) {
                JsonObject day = element.getAsJsonObject();
                JsonObject trip = store.find("trips", "tripid", text(day, "tripid"));
                if (trip == null || !text(trip, "routeid").equals(text(day, "routeid"))) return Backend.fail("没有这天行程");
                JsonObject copy = trip.deepCopy();
                String wrong = fillTrip(store, copy, day);
                if (wrong != null) return Backend.fail(wrong);
                changed.add(copy);
            }
            for (JsonObject copy : changed) {
                JsonObject trip = store.find("trips", "tripid", text(copy, "tripid"));
                trip.add("tripaddress", copy.get("tripaddress"));
                trip.add("tripday", copy.get("tripday"));
            }
            return Backend.ok(null);
        });

        backend.on("/routeEdit/getModifyTripPicture.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            if (call.files.isEmpty()) return Backend.fail("请选择图片");
            return Backend.ok(call.files.get(0));
        });

        backend.on("/route/showTripList.action", call -> {
            JsonArray data = new JsonArray();
            for (JsonObject trip : trips(store, call.get("routeId", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("day", text(trip, "day"));
                row.add("tripid", trip.get("tripid"));
                JsonArray spots = trip.getAsJsonArray("tripday");
                JsonObject first = spots.size() > 0 ? spots.get(0).getAsJsonObject() : new JsonObject();
                row.addProperty("tripTitle", text(first, "triptitle"));
                row.addProperty("sceneryIntroduction", text(first, "sceneryintroduction"));
                row.addProperty("landscapepictures", text(first, "landscapepictures"));
                data.add(row);
            }
            return Backend.ok(data);
        });

        backend.on("/route/deleteTripList.action", call -> {
            JsonObject trip = store.find("trips", "tripid", call.get("tripid", ""));
            if (trip == null || !text(trip, "routeid").equals(call.get("routeid")) || !text(trip, "day").equals(call.get("day"))) {
                return Backend.fail("没有这天行程");
            }
            int day = trip.get("day").getAsInt();
            store.table("trips").remove(trip);
            for (JsonObject other : trips(store, text(trip, "routeid"))) {
                if (other.get("day").getAsInt() > day) other.addProperty("day", other.get("day").getAsInt() - 1);
            }
            return Backend.ok(null);
        });

        backend.on("/routeEdit/getEchoRouteTwo.action", call -> {
            JsonObject route = owned(store, call.get("routeid"), call.get("userid"));
            if (route == null) return Backend.fail("没有这条路线");
            List<JsonObject> trips = trips(store, text(route, "routeid"));
            String day = call.get("day");
            if (day == null) return Backend.ok(shownTrips(trips, true));
            // One day, in the camelCase names AddTripData reads.
            for (JsonObject trip : trips) {
                if (text(trip, "day").equals(day)) {
                    JsonObject data = new JsonObject();
                    data.add("tripAddress", trip.get("tripaddress"));
                    data.addProperty("tripId", text(trip, "tripid"));
                    data.add("tripday", shownSpots(trip, true));
                    return Backend.ok(data);
                }
            }
            return Backend.fail("没有这天行程");
        });

        backend.on("/route/getTripDetail.action", call -> {
            JsonObject route = store.find("routes", "routeid", call.get("routeid", ""));
            if (route == null || text(route, "routestruts").equals("2")) return Backend.fail("路线不存在");
            return Backend.ok(shownTrips(trips(store, text(route, "routeid")), false));
        });
    }

    /** The seed's routes and days, and those of its types that the table does not hold yet (the home area lists types too). */
    private static void loadSeed(Store store) {
        Store seed = new Store();
        seed.load("/seed/publish.json");
        for (JsonObject type : seed.table("types")) {
            if (store.find("types", "type_id", text(type, "type_id")) == null) store.table("types").add(type);
        }
        store.table("routes").addAll(seed.table("routes"));
        store.table("trips").addAll(seed.table("trips"));
    }

    /** The route with that id, when the user owns it and it is not deleted; otherwise null. */
    static JsonObject owned(Store store, String routeid, String userid) {
        JsonObject route = store.find("routes", "routeid", routeid == null ? "" : routeid);
        if (route == null || userid == null || !text(route, "userid").equals(userid)) return null;
        return text(route, "routestruts").equals("2") ? null : route;
    }

    /** Fills the route's basic fields from a first-step body; answers what is wrong, or null. */
    private static String fill(Store store, JsonObject route, JsonObject body) {
        String[] texts = {"title", "destination", "describe", "type_name", "departure", "city"};
        for (String field : texts) {
            String value = decode(text(body, field)).trim();
            if (value.isEmpty()) return "请补全信息后下一步";
            route.addProperty(field, value);
        }
        if (route.get("describe").getAsString().length() > 300) return "旅行介绍不能超过300字";
        for (String field : new String[]{"routenum", "peoplenum", "price"}) {
            String value = text(body, field).trim();
            if (!value.matches("[1-9]\\d{0,6}")) return "天数、人数和价格须为正整数";
            route.addProperty(field, value);
        }
        route.addProperty("routeNum", text(route, "routenum"));
        route.addProperty("peopleNum", text(route, "peoplenum"));
        JsonObject type = store.find("types", "type_name", text(route, "type_name"));
        if (type == null) return "没有这个分类";
        route.add("type_id", type.get("type_id"));
        JsonArray server = new JsonArray();
        for (int i = 0; i < FLAGS.length; i++) {
            String flag = "1".equals(text(body, FLAGS[i])) ? "1" : "0";
            route.addProperty(FLAGS[i], flag);
            if (flag.equals("1")) server.add(LABELS[i]);
        }
        route.add("server", server);
        return null;
    }

    /** A new day of the route, not yet in the table. */
    private static JsonObject newTrip(Store store, JsonObject route, int day) {
        JsonObject trip = new JsonObject();
        trip.addProperty("tripid", store.nextId("trips", "tripid"));
        trip.add("routeid", route.get("routeid"));
        trip.addProperty("day", day);
        return trip;
    }

    /** Fills a day's address and spots from what the app sent (Base64 texts); answers what is wrong, or null. */
    private static String fillTrip(Store store, JsonObject trip, JsonObject body) {
        String address = decode(text(body, "tripaddress")).trim();
        if (address.isEmpty()) return "请完善所有内容";
        trip.addProperty("tripaddress", address);
        JsonArray sent = body.has("tripday") && body.get("tripday").isJsonArray() ? body.getAsJsonArray("tripday") : new JsonArray();
        if (sent.size() == 0) return "至少要保留一个景点";
        JsonArray old = trip.has("tripday") ? trip.getAsJsonArray("tripday") : new JsonArray();
        int nextSpot = nextSpotId(store);
        JsonArray spots = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject given = element.getAsJsonObject();
            JsonObject spot = new JsonObject();
            String dayid = text(given, "dayid");
            boolean known = false;
            for (JsonElement kept : old) known |= text(kept.getAsJsonObject(), "dayid").equals(dayid);
            spot.addProperty("dayid", known ? Integer.parseInt(dayid) : nextSpot++);
            spot.addProperty("triptitle", decode(text(given, "triptitle")).trim());
            spot.addProperty("sceneryintroduction", decode(text(given, "sceneryintroduction")).trim());
            spot.addProperty("landscapepictures", text(given, "landscapepictures"));
            for (String field : new String[]{"triptitle", "sceneryintroduction", "landscapepictures"}) {
                if (text(spot, field).isEmpty()) return "请完善所有内容";
            }
            spots.add(spot);
        }
        trip.add("tripday", spots);
        return null;
    }

    private static int nextSpotId(Store store) {
        int max = 0;
        for (JsonObject trip : store.table("trips")) {
            for (JsonElement spot : trip.getAsJsonArray("tripday")) max = Math.max(max, spot.getAsJsonObject().get("dayid").getAsInt());
        }
        return max + 1;
    }

    /** The days of a route, in order. */
    static List<JsonObject> trips(Store store, String routeid) {
        List<JsonObject> trips = store.all("trips", "routeid", routeid);
        trips.sort((a, b) -> Integer.compare(a.get("day").getAsInt(), b.get("day").getAsInt()));
        return trips;
    }

    private static JsonArray shownTrips(List<JsonObject> trips, boolean ids) {
        JsonArray data = new JsonArray();
        for (JsonObject trip : trips) {
            JsonObject row = new JsonObject();
            row.addProperty("day", text(trip, "day"));
            row.addProperty("routeid", text(trip, "routeid"));
            if (ids) row.addProperty("tripid", text(trip, "tripid"));
            row.add("tripaddress", trip.get("tripaddress"));
            row.add("tripday", shownSpots(trip, ids));
            data.add(row);
        }
        return data;
    }

    private static JsonArray shownSpots(JsonObject trip, boolean ids) {
        JsonArray spots = new JsonArray();
        for (JsonElement element : trip.getAsJsonArray("tripday")) {
            JsonObject spot = element.getAsJsonObject().deepCopy();
            if (ids) {
                spot.addProperty("dayid", text(spot, "dayid"));
            } else {
                spot.remove("dayid");
            }
            spots.add(spot);
        }
        return spots;
    }

    /** The description step: what is included, what not, and the notes; it publishes a route not yet published. */
    private static Object describe(Store store, Call call, boolean publishing) {
        JsonObject route = owned(store, call.get("routeid"), call.decoded("nUserId"));
        if (route == null) return Backend.fail("没有这条路线");
        String contain = decode(call.get("contain", "")).trim();
        String nocontain = decode(call.get("nocontain", "")).trim();
        String careful = decode(call.get("careful", "")).trim();
        if (contain.isEmpty() || nocontain.isEmpty() || careful.isEmpty()) return Backend.fail("请填写全信息后提交");
        if (publishing && trips(store, text(route, "routeid")).isEmpty()) return Backend.fail("请至少添加一天行程");
        route.addProperty("contain", contain);
        route.addProperty("nocontain", nocontain);
        route.addProperty("careful", careful);
        if (text(route, "routestruts").equals("3")) route.addProperty("routestruts", "0");
        route.addProperty("lastdate", stamp());
        return Backend.ok(null);
    }

    /** The field as text, "" when it is missing or null. */
    static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The text the app sent as Base64 (BASE64.encrypt); "" for nothing. */
    static String decode(String value) {
        if (value == null || value.isEmpty()) return "";
        try {
            return new String(Base64.getDecoder().decode(value.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Now, as a lastdate later than every one handed out before, so that paging never ties. */
    static synchronized String stamp() {
        long now = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        lastStamp = now;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now));
    }
}
