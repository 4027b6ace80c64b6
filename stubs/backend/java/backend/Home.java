/*
 * Part of the backend replacement: the home tab (banners, recommended guides, route types and
 * routes by type), the guide and route lists, the random route, and search.
 *
 * Routes are rows of table "routes" in the field names the app's route beans use: routeid, userid
 * (the guide who published it), title, subtitle, describe, destination, departure, city,
 * type_name, price, routenum (days), peoplenum, randompicture (the cover), picture (the banner
 * pictures), the service flags transfe, bageat, wrap, freephoto, movewife, vehicle ("1"/"0"),
 * contain, nocontain, careful, explain, venue, routestruts ("0" published, "1" taken down, "2"
 * deleted, "3" not yet published; a row without it is no published route), lastdate. Lists show
 * published routes only. Lists paged by a row number number every row of the whole sorted list
 * from 1 and answer the ten rows after the number sent.
 */
package backend;

import static backend.Guides.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Home {

    static final int PAGE = 10;
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject r) -> str(r, "lastdate")).reversed();
    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/home.json");

        backend.on("/banner/getBannerList.action", call -> {
            List<JsonObject> banners = new ArrayList<>(store.table("banners"));
            banners.sort(Comparator.comparingInt((JsonObject b) -> (int) Guides.number(b, "sort")));
            return banners;
        });
        backend.on("/homePageInfo/getAllType.action", call -> Backend.ok(store.table("types")));

        backend.on("/homePageInfo/getHomeInfoGuide.action", call -> {
            List<JsonObject> guides = guides(store);
            guides.sort(Comparator.comparing((JsonObject g) -> str(g, "isVip")).reversed()
                    .thenComparing(Comparator.comparing((JsonObject g) -> Guides.number(g, "grade")).reversed()));
            return Backend.ok(guides.subList(0, Math.min(PAGE, guides.size())));
        });
        backend.on("/homePageInfo/getGuideScore.action", call -> {
            List<JsonObject> guides = guides(store);
            guides.sort(BY_GRADE);
            double below = Double.parseDouble(call.get("averagescore", "5"));
            List<JsonObject> numbered = numbered(guides, "rownum");
            List<JsonObject> rows = new ArrayList<>();
            int after = call.getInt("rownum", 0);
            for (JsonObject g : numbered) {
                if (Guides.number(g, "rownum") > after && Guides.number(g, "grade") <= below + 0.05 && rows.size() < PAGE) rows.add(g);
            }
            return Backend.ok(rows);
        });

        backend.on("/homePageInfo/classification.action", call -> {
            String typeid = call.get("typeid", "0");
            JsonObject type = store.find("types", "type_id", typeid);
            if (type == null && !typeid.equals("0")) return Backend.fail("该分类不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (published(route) && (type == null || str(route, "type_name").equals(str(type, "type_name")))) {
                    rows.add(routeRow(store, route));
                }
            }
            rows.sort(NEWEST);
            if (call.get("rowNum") == null) return Backend.ok(numbered(rows, "rowNum"));
            return Backend.ok(page(rows, "rowNum", call.getInt("rowNum", 0)));
        });
        backend.on("/homePageInfo/getRoute.action", call -> {
            String time = call.get("time", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (published(route) && (time.equals("0") || str(route, "lastdate").compareTo(time) < 0)) rows.add(routeRow(store, route));
            }
            rows.sort(NEWEST);
            return Backend.ok(rows.subList(0, Math.min(PAGE, rows.size())));
        });
        backend.on("/homePageInfo/getHomeRoute.action", call -> {
            String title = call.get("title", "");
            remember(store, call, title);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (published(route) && matches(route, title, call)) rows.add(routeRow(store, route));
            }
            rows.sort(NEWEST);
            String types = call.get("types", "0");
            if (types.equals("1")) rows.sort(Comparator.comparingInt((JsonObject r) -> (int) Guides.number(r, "collection")).reversed());
            if (types.equals("2")) rows.sort(Comparator.comparingInt((JsonObject r) -> (int) Guides.number(r, "playernum")).reversed());
            return Backend.ok(page(rows, "rownum", call.getInt("rownum", 0)));
        });
        backend.on("/route/selectRouteUp.action", call -> {
            String input = call.get("input", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (published(route) && !input.isEmpty() && rows.size() < PAGE
                        && (str(route, "title").contains(input) || str(route, "destination").contains(input))) {
                    JsonObject row = new JsonObject();
                    row.add("routeid", route.get("routeid"));
                    row.addProperty("title", str(route, "title"));
                    rows.add(row);
                }
            }
            return Backend.ok(rows);
        });

        backend.on("/route/getRouteRandom.action", call -> {
            List<JsonObject> routes = new ArrayList<>();
            for (JsonObject route : store.table("routes")) {
                if (published(route)) routes.add(route);
            }
            if (routes.isEmpty()) return Backend.fail("暂无路线");
            return Backend.ok(routeDetail(store, routes.get(RANDOM.nextInt(routes.size())), call.get("userid", "0")));
        });
        backend.on("/route/getRouteRandomDetail.action", call -> {
            JsonObject route = store.find("routes", "routeid", call.get("routeid", ""));
            if (route == null) return Backend.fail("该路线不存在");
            return Backend.ok(routeDetail(store, route, call.get("userid", "0")));
        });

        backend.on("/homePageInfo/getSearch.action", call -> {
            // The words searched most (route and guide searches, once per user, and companion
            // searches), then the places most posts, needs and routes go to.
            Map<String, Integer> counts = new HashMap<>();
            List<String> words = new ArrayList<>();
            for (JsonObject s : store.table("searches")) {
                String word = str(s, "word");
                if (counts.merge(word, 1, Integer::sum) == 1) words.add(word);
            }
            Collections.reverse(words);
            for (JsonObject s : store.table("matesearches")) {
                String word = str(s, "keyword");
                if (!counts.containsKey(word)) words.add(word);
                counts.merge(word, (int) Guides.number(s, "count"), Integer::sum);
            }
            words.sort(Comparator.comparing((String w) -> counts.get(w)).reversed());
            Map<String, Integer> places = new LinkedHashMap<>();
            for (JsonObject mate : store.table("mates")) places.merge(str(mate, "destination"), 1, Integer::sum);
            for (JsonObject need : store.table("needs")) places.merge(str(need, "eplace"), 1, Integer::sum);
            for (JsonObject route : store.table("routes")) if (published(route)) places.merge(str(route, "destination"), 1, Integer::sum);
            List<Map.Entry<String, Integer>> byCount = new ArrayList<>(places.entrySet());
            byCount.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            for (Map.Entry<String, Integer> place : byCount) words.add(place.getKey());
            List<String> data = new ArrayList<>();
            for (String word : new LinkedHashSet<>(words)) {
                if (!word.isEmpty() && data.size() < PAGE) data.add(word);
            }
            return Backend.ok(data);
        });
        backend.on("/homePageInfo/getSearchGuideRandom.action", call -> {
            List<JsonObject> rows = searchGuides(store, call);
            Collections.shuffle(rows, new Random(call.get("userid", "0").hashCode()));
            return Backend.ok(page(rows, "rownum", call.getInt("rownum", 0)));
        });
        backend.on("/homePageInfo/getSearchGuideWelcome.action", call -> {
            List<JsonObject> rows = searchGuides(store, call);
            rows.sort(Comparator.comparingInt((JsonObject g) -> (int) Guides.number(g, "collection")).reversed());
            return Backend.ok(page(rows, "rownum", call.getInt("rownum", 0)));
        });
        backend.on("/homePageInfo/getSearchGrade.action", call -> {
            List<JsonObject> rows = searchGuides(store, call);
            rows.sort(BY_GRADE);
            return Backend.ok(page(rows, "rownum", call.getInt("rownum", 0)));
        });
        backend.on("/homePageInfo/getSearchOrderNum.action", call -> {
            List<JsonObject> rows = searchGuides(store, call);
            rows.sort(Comparator.comparingInt((JsonObject g) -> (int) Guides.number(g, "service")).reversed());
            return Backend.ok(page(rows, "rownum", call.getInt("rownum", 0)));
        });
    }

    private static final Comparator<JsonObject> BY_GRADE =
            Comparator.comparing((JsonObject g) -> Guides.number(g, "grade")).reversed();

    static boolean published(JsonObject route) {
        return str(route, "routestruts").equals("0");
    }

    static String owner(JsonObject route) {
        return str(route, "userid");
    }

    /** The route's banner pictures; the cover alone when it has none. */
    static JsonArray pictures(JsonObject route) {
        JsonArray pictures = Guides.list(route, "picture");
        if (pictures.size() > 0) return pictures;
        JsonArray cover = new JsonArray();
        cover.add(str(route, "randompicture"));
        return cover;
    }

    /** A route as the route lists show it, with its guide, favourite and order counts. */
    static JsonObject routeRow(Store store, JsonObject route) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"title", "type_name", "destination", "lastdate"}) row.addProperty(f, str(route, f));
        row.add("routeid", route.get("routeid"));
        row.addProperty("picture", str(route, "randompicture").isEmpty() ? pictures(route).get(0).getAsString() : str(route, "randompicture"));
        row.addProperty("describes", str(route, "describe"));
        row.addProperty("price", (int) Guides.number(route, "price"));
        row.addProperty("routenum", str(route, "routenum"));
        JsonObject guide = Guides.profile(store, owner(route));
        row.addProperty("username", guide == null ? "" : str(guide, "username"));
        row.addProperty("userportrait", guide == null ? "" : str(guide, "userportrait"));
        String id = str(route, "routeid");
        row.addProperty("collection", String.valueOf(Guides.favourites(store, "1", id)));
        row.addProperty("playernum", String.valueOf(store.all("orders", "routeid", id).size()));
        return row;
    }

    /** A route's detail as RandomRoute reads it; type "1" when the user keeps it as a favourite. */
    static JsonObject routeDetail(Store store, JsonObject route, String userid) {
        JsonObject data = new JsonObject();
        for (String f : new String[]{"title", "subtitle", "describe", "venue", "contain", "nocontain", "explain", "careful"}) {
            data.addProperty(f, str(route, f));
        }
        data.addProperty("routeid", str(route, "routeid"));
        data.addProperty("price", str(route, "price"));
        data.addProperty("userid", owner(route));
        JsonObject guide = Guides.profile(store, owner(route));
        data.addProperty("username", guide == null ? "" : str(guide, "username"));
        data.addProperty("userprotrait", guide == null ? "" : str(guide, "userportrait"));
        data.add("picture", pictures(route));
        data.addProperty("type", Guides.collected(store, userid, "1", str(route, "routeid")) != null ? "1" : "0");
        return data;
    }

    /** Every guide as the guide lists show it (MoreTourData), with grade, favourites and orders. */
    static List<JsonObject> guides(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : store.all("users", "usertype", "1")) {
            String id = str(user, "userid");
            JsonObject p = Guides.profile(store, id);
            JsonObject row = new JsonObject();
            row.addProperty("userid", id);
            row.addProperty("userprtrait", str(p, "userportrait"));
            for (String f : new String[]{"username", "province", "city", "profession", "sex"}) row.addProperty(f, str(p, f));
            row.addProperty("isVip", str(p, "isVip").isEmpty() ? "0" : str(p, "isVip"));
            row.addProperty("userAge", Guides.age(p));
            row.addProperty("grade", Guides.one(Guides.grade(store, id)));
            row.addProperty("collection", String.valueOf(Guides.favourites(store, "0", id)));
            row.addProperty("service", String.valueOf(store.all("orders", "sid", id).size()));
            for (String f : new String[]{"guidetype", "drivertype", "traveltype"}) row.addProperty(f, str(p, f));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject g) -> (int) Guides.number(g, "userid")));
        return rows;
    }

    /**
     * The guides whose name holds the search text and that pass the filters: sex "0"/"1"; guidetype,
     * drivertype, traveltype "1" for a guide certified in that ("2"); scoretype "1" five stars
     * (grade 4.5 and up), "0" three stars and up. The word searched for is remembered.
     */
    private static List<JsonObject> searchGuides(Store store, Call call) {
        String name = call.get("username", "");
        remember(store, call, name);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : guides(store)) {
            boolean in = str(g, "username").contains(name)
                    && (call.get("sex", "").isEmpty() || call.get("sex").equals(str(g, "sex")));
            for (String f : new String[]{"guidetype", "drivertype", "traveltype"}) {
                if (call.get(f, "").equals("1") && !str(g, f).equals("2")) in = false;
            }
            String score = call.get("scoretype", "");
            if (score.equals("1") && Guides.number(g, "grade") < 4.5) in = false;
            if (score.equals("0") && Guides.number(g, "grade") < 3) in = false;
            if (in) rows.add(g);
        }
        return rows;
    }

    /** Route search: title or destination holds the text, and every filter sent holds. */
    private static boolean matches(JsonObject route, String text, Call call) {
        if (!str(route, "title").contains(text) && !str(route, "destination").contains(text)) return false;
        for (String flag : new String[]{"bageat", "wrap", "movewife", "transfe", "freephoto", "vehicle"}) {
            if (call.get(flag, "").equals("1") && !str(route, flag).equals("1")) return false;
        }
        int days = (int) Guides.number(route, "routenum");
        if (call.get("days", "").equals("0") && days > 2) return false;
        if (call.get("days", "").equals("1") && days < 3) return false;
        if (call.get("minprice") != null && call.get("maxprice") != null) {
            double price = Guides.number(route, "price");
            if (price < call.getInt("minprice", 0) || price > call.getInt("maxprice", Integer.MAX_VALUE)) return false;
        }
        return true;
    }

    /** Keeps a word searched for, once for each user: the hot words are those most users searched. */
    private static void remember(Store store, Call call, String word) {
        if (word.isEmpty()) return;
        for (JsonObject s : store.all("searches", "word", word)) {
            if (str(s, "userid").equals(call.get("userid", "0"))) return;
        }
        JsonObject s = new JsonObject();
        s.addProperty("userid", call.getInt("userid", 0));
        s.addProperty("word", word);
        store.table("searches").add(s);
    }

    /** The rows numbered from 1 in the field. */
    private static List<JsonObject> numbered(List<JsonObject> rows, String field) {
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty(field, String.valueOf(i + 1));
        return rows;
    }

    /** The page of ten rows after the row number sent. */
    private static List<JsonObject> page(List<JsonObject> rows, String field, int after) {
        numbered(rows, field);
        return new ArrayList<>(rows.subList(Math.min(after, rows.size()), Math.min(after + PAGE, rows.size())));
    }
}
