/*
 * Part of the backend replacement: travel companion posts (mates), who joins them, their comments
 * and confirmed companions; the search keywords it counts for the hot words.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

class Companions {

    /** Rows in one page of a list that pages by a time cursor. */
    static final int PAGE = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/companions.json");

        backend.on("/mate/getSearchMate.action", call -> {
            String title = call.get("title", "");
            if (!title.isEmpty()) countSearch(store, title);
            String sex = call.get("sex", "");
            String min = call.get("minbudget", "");
            String max = call.get("maxbudget", "");
            String starttype = call.get("starttype", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mate : store.table("mates")) {
                if (!"0".equals(text(mate, "matetype"))) continue;
                if (!title.isEmpty() && !(text(mate, "departure").contains(title)
                        || text(mate, "destination").contains(title) || text(mate, "materemarks").contains(title))) {
                    continue;
                }
                JsonObject poster = store.find("users", "userid", text(mate, "sid"));
                if (!sex.isEmpty() && !sex.equals(sexCode(poster))) continue;
                if (!min.isEmpty() && !max.isEmpty()) {
                    int budget = number(text(mate, "budget"));
                    if (budget < number(min) || budget > number(max)) continue;
                }
                if (!starttype.isEmpty() && !inStartType(text(mate, "matetime"), starttype)) continue;
                rows.add(mate);
            }
            List<JsonObject> page = page(rows, "lastdate", call.get("time", "0"));
            JsonArray data = new JsonArray();
            for (JsonObject mate : page) data.add(shown(store, mate));
            return Backend.ok(data);
        });

        backend.on("/mate/getMateDetail.action", call -> {
            JsonObject mate = store.find("mates", "mateid", call.get("mateid", ""));
            if (mate == null) return Backend.fail("结伴信息不存在");
            if (!call.get("userid", "0").equals(text(mate, "sid"))) {
                mate.addProperty("browsenum", number(text(mate, "browsenum")) + 1 + "");
            }
            return Backend.ok(shown(store, mate));
        });

        backend.on("/mate/getInterestDetail.action", call -> {
            JsonObject mate = store.find("mates", "mateid", call.get("mateid", ""));
            if (mate == null) return Backend.fail("结伴信息不存在");
            JsonArray data = new JsonArray();
            for (String id : ids(mate, "interests")) {
                JsonObject user = store.find("users", "userid", id);
                if (user == null) continue;
                JsonObject friend = new JsonObject();
                friend.addProperty("sid", id);
                friend.addProperty("userportrait", text(user, "userportrait"));
                friend.addProperty("username", text(user, "username"));
                data.add(friend);
            }
            return Backend.ok(data);
        });

        backend.on("/mate/getInterestMate.action", call -> {
            String userid = call.get("userid", "0");
            if (store.find("users", "userid", userid) == null) return Backend.fail("请先登录");
            JsonObject mate = store.find("mates", "mateid", call.get("mateid", ""));
            if (mate == null) return Backend.fail("结伴信息不存在");
            if (userid.equals(text(mate, "sid"))) return Backend.fail("不能与自己结伴");
            if (!"0".equals(text(mate, "matetype"))) return Backend.fail("该结伴已完成");
            if (ids(mate, "interests").contains(userid)) return Backend.fail("您已经参加过这个结伴");
            array(mate, "interests").add(userid);
            return Backend.ok(null);
        });

        backend.on("/mate/getCommentDetail.action", call -> {
            List<JsonObject> comments = comments(store, call.get("mateid", ""));
            JsonArray data = new JsonArray();
            for (int i = 0; i < comments.size() && i < 3; i++) data.add(shownComment(store, comments.get(i)));
            return Backend.ok(data);
        });

        backend.on("/mate/getCommentMoreDetail.action", call -> {
            List<JsonObject> comments = comments(store, call.get("mateid", ""));
            JsonArray data = new JsonArray();
            for (JsonObject comment : page(comments, "createdate", call.get("time", "0"))) {
                data.add(shownComment(store, comment));
            }
            return Backend.ok(data);
        });

        backend.on("/mate/getCommentMate.action", call -> {
            String userid = call.get("userid", "0");
            if (store.find("users", "userid", userid) == null) return Backend.fail("请先登录");
            JsonObject mate = store.find("mates", "mateid", call.get("mateid", ""));
            if (mate == null) return Backend.fail("结伴信息不存在");
            String text = call.get("commentinformation", "").trim();
            if (text.isEmpty()) return Backend.fail("评论内容不能为空");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentid", store.nextId("matecomments", "commentid"));
            comment.addProperty("mateid", text(mate, "mateid"));
            comment.addProperty("userid", userid);
            comment.addProperty("commentinformation", text);
            comment.addProperty("createdate", unique(store.all("matecomments", "mateid", text(mate, "mateid")), "createdate", now()));
            store.table("matecomments").add(comment);
            mate.addProperty("commentnum", number(text(mate, "commentnum")) + 1 + "");
            return Backend.ok(null);
        });

        backend.on("/mate/getReleaseMate.action", call -> {
            String userid = call.decoded("nUserId");
            if (userid == null || store.find("users", "userid", userid) == null) return Backend.fail("请先登录");
            String departure = call.decoded("departure");
            String destination = call.decoded("destination");
            String matetime = call.decoded("matetime");
            String materemarks = call.decoded("materemarks");
            String mateday = call.get("mateday", "");
            String budget = call.get("budget", "");
            if (blank(departure) || blank(destination) || blank(matetime) || blank(materemarks)
                    || mateday.isEmpty() || budget.isEmpty()) {
                return Backend.fail("发布结伴内容不能为空");
            }
            if (!mateday.matches("\\d+") || !budget.matches("\\d+")) return Backend.fail("天数和预算必须是数字");
            if (date(matetime) == null) return Backend.fail("出发时间不正确");
            if (call.files.isEmpty()) return Backend.fail("请上传发布结伴的图片");
            JsonObject mate = new JsonObject();
            mate.addProperty("mateid", store.nextId("mates", "mateid") + "");
            mate.addProperty("sid", userid);
            mate.addProperty("departure", departure.trim());
            mate.addProperty("destination", destination.trim());
            mate.addProperty("matetime", matetime.trim().substring(0, 10));
            mate.addProperty("mateday", mateday);
            mate.addProperty("budget", budget);
            mate.addProperty("materemarks", materemarks.trim());
            JsonArray pictures = new JsonArray();
            for (String path : call.files) pictures.add(path);
            mate.add("matepicture", pictures);
            String now = now();
            mate.addProperty("createdate", now);
            mate.addProperty("lastdate", unique(store.table("mates"), "lastdate", now));
            mate.addProperty("browsenum", "0");
            mate.addProperty("commentnum", "0");
            mate.addProperty("matetype", "0");
            mate.add("interests", new JsonArray());
            mate.add("successes", new JsonArray());
            store.table("mates").add(mate);
            return Backend.ok(null);
        });

        backend.on("/mate/getMyCompanionships.action", call -> {
            String userid = call.get("userid", "0");
            String type = call.get("type", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mate : store.table("mates")) {
                boolean mine;
                if ("0".equals(type)) {
                    mine = ids(mate, "interests").contains(userid);
                } else if ("1".equals(type)) {
                    mine = false;
                    for (JsonObject comment : store.all("matecomments", "mateid", text(mate, "mateid"))) {
                        if (userid.equals(text(comment, "userid"))) mine = true;
                    }
                } else {
                    List<String> successes = ids(mate, "successes");
                    mine = successes.contains(userid) || (userid.equals(text(mate, "sid")) && !successes.isEmpty());
                }
                if (mine) rows.add(mate);
            }
            return Backend.ok(own(rows));
        });

        backend.on("/mate/getMyCompanionship.action", call ->
                Backend.ok(own(store.all("mates", "sid", call.get("userid", "0")))));

        backend.on("/mate/getSuccessMate.action", call -> {
            String userid = call.get("userid", "0");
            String sid = call.get("sid", "");
            JsonObject mate = store.find("mates", "mateid", call.get("mateid", ""));
            if (mate == null) return Backend.fail("结伴信息不存在");
            if (!userid.equals(text(mate, "sid"))) return Backend.fail("只有发布者才能确认结伴");
            if (!ids(mate, "interests").contains(sid)) return Backend.fail("该用户没有参加这个结伴");
            if (ids(mate, "successes").contains(sid)) return Backend.fail("已经与该用户结伴成功");
            array(mate, "successes").add(sid);
            mate.addProperty("matetype", "1");
            return Backend.ok(null);
        });
    }

    /** A post as CompanionList reads it: the post with its poster's profile. */
    private static JsonObject shown(Store store, JsonObject mate) {
        JsonObject row = post(mate);
        JsonObject poster = Guides.profile(store, text(mate, "sid"));
        row.addProperty("userportrait", text(poster, "userportrait"));
        row.addProperty("username", text(poster, "username"));
        row.addProperty("sex", sexCode(poster));
        row.addProperty("userAge", poster == null ? "" : Guides.age(poster));
        row.addProperty("profession", text(poster, "profession"));
        return row;
    }

    /** A post's own fields, as MySendComData reads them. */
    private static JsonObject post(JsonObject mate) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"mateid", "sid", "lastdate", "departure", "destination", "createdate", "matetime",
                "mateday", "budget", "materemarks", "browsenum", "commentnum", "matetype"}) {
            row.addProperty(field, text(mate, field));
        }
        row.add("matepicture", mate.has("matepicture") ? mate.get("matepicture").deepCopy() : new JsonArray());
        return row;
    }

    /** Posts newest first, as MySendComData rows. */
    private static JsonArray own(List<JsonObject> mates) {
        List<JsonObject> sorted = new ArrayList<>(mates);
        sorted.sort(Comparator.comparing((JsonObject m) -> text(m, "lastdate")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject mate : sorted) data.add(post(mate));
        return data;
    }

    private static List<JsonObject> comments(Store store, String mateid) {
        List<JsonObject> comments = store.all("matecomments", "mateid", mateid);
        comments.sort(Comparator.comparing((JsonObject c) -> text(c, "createdate")).reversed());
        return comments;
    }

    private static JsonObject shownComment(Store store, JsonObject comment) {
        JsonObject user = store.find("users", "userid", text(comment, "userid"));
        JsonObject row = new JsonObject();
        row.addProperty("userid", text(comment, "userid"));
        row.addProperty("username", text(user, "username"));
        row.addProperty("userportrait", text(user, "userportrait"));
        row.addProperty("commentinformation", text(comment, "commentinformation"));
        row.addProperty("createdate", text(comment, "createdate"));
        return row;
    }

    private static void countSearch(Store store, String keyword) {
        JsonObject search = store.find("matesearches", "keyword", keyword);
        if (search == null) {
            search = new JsonObject();
            search.addProperty("keyword", keyword);
            search.addProperty("count", 0);
            store.table("matesearches").add(search);
        }
        search.addProperty("count", search.get("count").getAsInt() + 1);
    }

    /**
     * One page of rows, newest first by the cursor field: the first page for "0", else the rows
     * that come after the cursor (the field of the last row the app holds).
     */
    static List<JsonObject> page(List<JsonObject> rows, String field, String cursor) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject r) -> text(r, field)).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : sorted) {
            if (!"0".equals(cursor) && text(row, field).compareTo(cursor) >= 0) continue;
            if (page.size() < PAGE) page.add(row);
        }
        return page;
    }

    /**
     * Whether a day (yyyy-MM-dd) falls in a start-type bucket: "0" within a week from today, "1"
     * within a month, "2" within three months, "3" later than that.
     */
    static boolean inStartType(String day, String starttype) {
        Date date = date(day);
        if (date == null) return false;
        Date today = date(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        long days = TimeUnit.MILLISECONDS.toDays(date.getTime() - today.getTime());
        switch (starttype) {
            case "0":
                return days >= 0 && days <= 7;
            case "1":
                return days >= 0 && days <= 30;
            case "2":
                return days >= 0 && days <= 90;
            case "3":
                return days > 90;
            default:
                return true;
        }
    }

    /** The 'yyyy-MM-dd' start of the text as a date, or null. */
    static Date date(String text) {
        if (text == null || text.trim().length() < 10) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text.trim().substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The time, moved on by seconds until no row holds it in the field, so it can be a cursor. */
    static String unique(List<JsonObject> rows, String field, String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long at = format.parse(time).getTime();
            while (true) {
                String candidate = format.format(new Date(at));
                boolean taken = false;
                for (JsonObject row : rows) {
                    if (candidate.equals(text(row, field))) taken = true;
                }
                if (!taken) return candidate;
                at += 1000;
            }
        } catch (ParseException e) {
            return time;
        }
    }

    /** The sex as the app reads it: "0" for a man, "1" for a woman. */
    static String sexCode(JsonObject user) {
        String sex = text(user, "sex");
        return sex.equals("0") || sex.equals("男") ? "0" : "1";
    }

    static String text(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) return "";
        return row.get(field).getAsString();
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonArray array(JsonObject row, String field) {
        if (!row.has(field) || !row.get(field).isJsonArray()) row.add(field, new JsonArray());
        return row.getAsJsonArray(field);
    }

    private static List<String> ids(JsonObject row, String field) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(row, field)) ids.add(id.getAsString());
        return ids;
    }
}
