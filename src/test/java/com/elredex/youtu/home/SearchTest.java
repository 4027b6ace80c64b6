/*
 * Drives the search screens end to end and checks each visible result against rows of the backing
 * store, read through row, rows and published. Every test starts with start(1, "0"), opens the
 * search page from ll_search and searches through search(), which types into ed_search and expects
 * btn_search to bring up SearchInfoActivity. Results are read from private fields of the fragment
 * held in search_container. So routeResults and guideRows only work while SearchInfoActivity is on
 * top with the matching tab showing. Tests that add favourites or orders to the store remove the
 * same objects in a finally block, so later tests see the seed data as it was.
 */
package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.view.impl.activitty.HomeSearchActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.SearchInfoActivity;
import com.elredex.youtu.view.impl.fragment.SearchRouteFragment;
import com.elredex.youtu.view.impl.fragment.SearchTourFragment;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends AreaTest {

    /**
     * Reads one column of the routes row with this routeid as a string, so results are checked
     * against the stored route rather than against what the screen shows.
     */
    private String stored(String routeid, String field) {
        return row("routes", "routeid", routeid).get(field).getAsString();
    }

    /** The route ids the route results hold, in order. */
    private List<String> routeResults() throws Exception {
        // The casts fail unless SearchInfoActivity is on top and the route fragment fills
        // search_container. Call this only after search(), and after switching back with
        // tab_route.
        SearchRouteFragment fragment = (SearchRouteFragment) ((SearchInfoActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(com.elredex.youtu.R.id.search_container);
        List<String> ids = new ArrayList<>();
        // The fragment's routePath list is read through field, so the ids come in the order the
        // fragment holds them, which is the order the sort checks compare.
        for (JSONObject row : SearchTest.<List<JSONObject>>field(fragment, "routePath")) ids.add(row.getString("routeid"));
        return ids;
    }

    /**
     * Like routeResults but for the guide tab: it hands back the fragment's dataList as it stands,
     * with the current filter and sort applied. tab_tour must have been clicked first.
     */
    private List<MoreTourData> guideRows() throws Exception {
        SearchTourFragment fragment = (SearchTourFragment) ((SearchInfoActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(com.elredex.youtu.R.id.search_container);
        return field(fragment, "dataList");
    }

    private List<String> guideResults() throws Exception {
        List<String> ids = new ArrayList<>();
        // Keeps list order, so indexOf on the result gives each guide's rank.
        for (MoreTourData row : guideRows()) ids.add(row.userid);
        return ids;
    }

    /**
     * Reads every direct child of the chip container in child order; each child must be a TextView
     * or the cast fails.
     */
    private List<String> chips(String idName) {
        List<String> texts = new ArrayList<>();
        ViewGroup chips = (ViewGroup) host.find(idName);
        for (int i = 0; i < chips.getChildCount(); i++) texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * An empty or refused text fails here, at the search, rather than at a later result check.
     */
    private void search(String text) {
        host.type("ed_search", text);
        assertTrue(host.click("btn_search") instanceof SearchInfoActivity);
    }

    @Test
    public void hotWordsAndSuggestionsLeadToTheResults() throws Exception {
        start(1, "0");
        assertTrue(host.click("ll_search") instanceof HomeSearchActivity);
        // 西湖, which three users searched for, is a hot word; 古建 is searched for below
        assertTrue(chips("flexbox_layout_search").contains("西湖"));
        assertFalse(chips("flexbox_layout_search").contains("古建"));
        // A single typed character is enough to open the suggestion list ll_list.
        host.type("ed_search", "西");
        assertEquals(View.VISIBLE, host.find("ll_list").getVisibility());
        // the suggestions are the published routes whose title or destination holds the text
        List<String> titles = new ArrayList<>();
        for (JSONObject row : SearchTest.<List<JSONObject>>field(host.top(), "arrList")) titles.add(row.getString("title"));
        // Counts the published routes whose title joined to their destination contains the typed
        // character. The screen shows at most ten, so 14 matches must give 10 suggestions and 4
        // matches must give 4.
        int matching = 0;
        for (JsonObject route : published()) {
            if ((route.get("title").getAsString() + route.get("destination").getAsString()).contains("西")) matching++;
        }
        assertEquals(Math.min(10, matching), titles.size());
        // The tap uses the title's index in arrList, so it follows the adapter order rather than a
        // fixed row.
        tapCell((ListView) host.find("search_con"), titles.indexOf("西湖晨光摄影之旅"));
        assertTrue(host.top() instanceof SearchInfoActivity);
        assertEquals("西湖晨光摄影之旅", ((TextView) host.find("text_search")).getText().toString());
        // Picking a suggestion searches for its full title, and only route 12 matches it.
        assertEquals(List.of("12"), routeResults());
        assertTrue(tapRow(list("rv_mysend_route"), 0, "ll_item_route") instanceof RouteInfosActivity);
        assertEquals("12", host.top().getIntent().getStringExtra("routeid"));
        // Closing the route page and pressing image_back1 on the result page returns to
        // HomeSearchActivity, whose history chips now hold the picked title.
        host.top().finish();
        host.settle();
        host.find("image_back1").performClick();
        assertTrue(host.settle() instanceof HomeSearchActivity);
        assertEquals(List.of("西湖晨光摄影之旅"), chips("flexbox_layout"));
        // This search both records 古建 in the history and, as checked at the end, makes it a hot
        // word once the search page is opened again.
        search("古建");
        host.top().finish();
        host.settle();
        // the first typing after a search suggests again
        host.type("ed_search", "黄");
        assertEquals(View.VISIBLE, host.find("ll_list").getVisibility());
        // a word searched for becomes a hot word
        host.top().finish();
        host.settle();
        host.click("ll_search");
        assertTrue(chips("flexbox_layout_search").contains("古建"));
    }

    @Test
    public void theSearchHistoryMovesARepeatToTheFrontAndKeepsFifteen() throws Exception {
        // History is one comma-joined string, oldest first, and the chips show it reversed, so
        // "xa,a,c" is displayed as c, a, xa.
        SharedPreferencesUtil.putString("history", "xa,a,c");
        start(1, "0");
        host.click("ll_search");
        assertEquals(List.of("c", "a", "xa"), chips("flexbox_layout"));
        // Searching a chip again takes the repeat out of its old place and appends it, giving
        // xa,c,a, which then displays as a, c, xa.
        assertTrue(tapText("flexbox_layout", "a") instanceof SearchInfoActivity);
        assertEquals("xa,c,a", SharedPreferencesUtil.getString("history", ""));
        host.top().finish();
        host.settle();
        assertEquals(List.of("a", "c", "xa"), chips("flexbox_layout"));

        // Builds w1,w2,…,w15, a history already at fifteen entries.
        StringBuilder fifteen = new StringBuilder("w1");
        for (int i = 2; i <= 15; i++) fifteen.append(",w").append(i);
        SharedPreferencesUtil.putString("history", fifteen.toString());
        host.top().finish();
        host.settle();
        host.click("ll_search");
        search("new");
        // A sixteenth word drops the oldest: substring(3) cuts "w1," and "new" goes on the end, so
        // fifteen entries remain.
        assertEquals(fifteen.substring(3) + ",new", SharedPreferencesUtil.getString("history", ""));
        host.top().finish();
        host.settle();
        // The delete icon only opens the confirm panel rl_delete_history. text_add_ok then empties
        // the stored string and hides ll_history.
        host.click("image_delete_search");
        assertEquals(View.VISIBLE, host.find("rl_delete_history").getVisibility());
        host.click("text_add_ok");
        assertEquals("", SharedPreferencesUtil.getString("history", ""));
        assertEquals(View.GONE, host.find("ll_history").getVisibility());
    }

    @Test
    public void routeResultsFollowTheSortAndFilterPicked() throws Exception {
        start(1, "0");
        host.click("ll_search");
        search("鼓浪屿");
        // The results in their first order are the baseline for the cancel check and the size
        // comparison after filtering.
        List<String> all = routeResults();
        assertTrue(all.size() >= 3);
        for (String id : all) {
            assertTrue((stored(id, "title") + stored(id, "destination")).contains("鼓浪屿"));
            // Each result has routestruts 0 and holds the search text in its title or destination.
            assertEquals("0", stored(id, "routestruts"));
        }
        // 欢迎 puts the route most kept as a favourite first
        String oldest = all.get(all.size() - 1);
        List<JsonObject> added = new ArrayList<>();
        for (int user : new int[]{20, 21}) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("userid", user);
            favourite.addProperty("type", "1");
            favourite.addProperty("routeid", oldest);
            added.add(favourite);
        }
        backend.store.table("collections").addAll(added);
        try {
            host.click("tab_select");
            host.click("ll_welcome_search");
            // a pick that is cancelled is not used
            host.click("text_all_cancel");
            host.click("tab_tour");
            host.click("tab_route");
            assertEquals(all, routeResults());
            host.click("tab_select");
            host.click("ll_welcome_search");
            host.click("text_all_ok");
            assertEquals("欢迎", ((TextView) host.find("text_all_title")).getText().toString());
            // With 欢迎 confirmed, the route given two extra favourites comes first.
            assertEquals(oldest, routeResults().get(0));
        } finally {
            backend.store.table("collections").removeAll(added);
        }

        host.click("tab_screening");
        assertEquals(View.VISIBLE, host.find("ll_route_filter").getVisibility());
        // Three days with a minimum of 500 and a maximum of 300 is refused with a toast before any
        // search.
        host.click("btn_tour_threeday");
        host.type("text_tour_min", "500");
        host.type("text_tour_max", "300");
        host.click("text_tour_ok");
        assertEquals("最高价钱不能低于最低价钱", toast());
        // With the maximum left empty only the minimum and the stay apply. The panel closes and
        // the list shrinks but is not empty.
        host.type("text_tour_max", "");
        host.click("text_tour_ok");
        assertEquals(View.GONE, host.find("ll_route_filter").getVisibility());
        assertTrue(routeResults().size() > 0 && routeResults().size() < all.size());
        for (String id : routeResults()) {
            // btn_tour_threeday keeps routes whose stored routenum is at least 3.
            assertTrue(Integer.parseInt(stored(id, "routenum")) >= 3);
        }
        // the list's own panel is sent too: any length of stay, meals included
        host.click("btn_route_eat");
        host.click("btn_route_sub");
        // With meals required, only route 11 is left, and its stored bageat is 1.
        assertEquals(List.of("11"), routeResults());
        assertEquals("1", stored("11", "bageat"));
    }

    @Test
    public void aPriceTooLongForANumberIsRefusedWithAMessage() throws Exception {
        start(1, "0");
        host.click("ll_search");
        search("鼓浪屿");
        host.type("text_route_min", "1");
        // 99999999999 is larger than an int can hold (2147483647); the test expects the toast
        // instead of a result.
        host.type("text_route_max", "99999999999");
        host.click("btn_route_sub");
        assertEquals("请输入正确的价钱", toast());
    }

    @Test
    public void guideResultsFollowTheSortAndFilterPicked() throws Exception {
        start(1, "0");
        host.click("ll_search");
        search("导游");
        host.click("tab_tour");
        List<String> all = guideResults();
        // A guide (usertype 1) is in the results exactly when its username contains 导游.
        for (JsonObject guide : rows("users", "usertype", "1")) {
            assertEquals(guide.get("username").getAsString().contains("导游"), all.contains(guide.get("userid").getAsString()));
        }
        host.click("tab_select");
        assertEquals(View.VISIBLE, host.find("ll_grade_search").getVisibility());
        // Confirming the ll_grade_search sort must give a list assertRanked accepts, with the same
        // number of guides.
        host.click("ll_grade_search");
        host.click("text_all_ok");
        assertRanked(guideRows(), all.size());
        // 导游阿梅 (3) given more orders than 导游老王 (2) comes first by orders
        List<JsonObject> added = new ArrayList<>();
        // Adds orders for sid 3 until it has one more than sid 2. If sid 3 has 2 and sid 2 has 4,
        // i runs 2, 3, 4, so three are added, giving 5 against 4.
        for (int i = rows("orders", "sid", "3").size(); i <= rows("orders", "sid", "2").size(); i++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderno", "T-ORDER-" + i);
            order.addProperty("sid", "3");
            added.add(order);
        }
        backend.store.table("orders").addAll(added);
        try {
            host.click("tab_select");
            host.click("ll_num_search");
            host.click("text_all_ok");
            assertTrue(guideResults().indexOf("3") < guideResults().indexOf("2"));
        } finally {
            backend.store.table("orders").removeAll(added);
        }
        host.click("tab_screening");
        // The girl filter keeps only guides whose sex is "1", guide 3 among them. btn_route_cancel
        // then clears it and the full count returns.
        host.click("btn_route_girl");
        host.click("btn_route_ok");
        assertTrue(guideResults().contains("3"));
        for (MoreTourData guide : guideRows()) assertEquals("1", guide.sex);
        host.click("tab_screening");
        host.click("btn_route_cancel");
        assertEquals(all.size(), guideResults().size());
    }
}
