package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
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

    private String stored(String routeid, String field) {
        for (JsonObject row : backend.store.table("routes")) {
            if (row.get("routeid").getAsString().equals(routeid)) return row.get(field).getAsString();
        }
        throw new AssertionError("no route " + routeid);
    }

    /** The route ids the route results hold, in order. */
    private List<String> routeResults() throws Exception {
        SearchRouteFragment fragment = (SearchRouteFragment) ((SearchInfoActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(com.elredex.youtu.R.id.search_container);
        List<String> ids = new ArrayList<>();
        for (JSONObject row : SearchTest.<List<JSONObject>>field(fragment, "routePath")) ids.add(row.getString("routeid"));
        return ids;
    }

    private List<String> guideResults() throws Exception {
        SearchTourFragment fragment = (SearchTourFragment) ((SearchInfoActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(com.elredex.youtu.R.id.search_container);
        List<String> ids = new ArrayList<>();
        for (MoreTourData row : SearchTest.<List<MoreTourData>>field(fragment, "dataList")) ids.add(row.userid);
        return ids;
    }

    private List<String> chips(String idName) {
        List<String> texts = new ArrayList<>();
        ViewGroup chips = (ViewGroup) host.find(idName);
        for (int i = 0; i < chips.getChildCount(); i++) texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        return texts;
    }

    private void search(String text) {
        host.type("ed_search", text);
        assertTrue(host.click("btn_search") instanceof SearchInfoActivity);
    }


    @Test
    public void theSearchHistoryMovesARepeatToTheFrontAndKeepsFifteen() throws Exception {
        SharedPreferencesUtil.putString("history", "xa,a,c");
        start(1, "0");
        host.click("ll_search");
        assertEquals(List.of("c", "a", "xa"), chips("flexbox_layout"));
        assertTrue(tapText("flexbox_layout", "a") instanceof SearchInfoActivity);
        assertEquals("xa,c,a", SharedPreferencesUtil.getString("history", ""));
        host.top().finish();
        host.settle();
        assertEquals(List.of("a", "c", "xa"), chips("flexbox_layout"));

        StringBuilder fifteen = new StringBuilder("w1");
        for (int i = 2; i <= 15; i++) fifteen.append(",w").append(i);
        SharedPreferencesUtil.putString("history", fifteen.toString());
        host.top().finish();
        host.settle();
        host.click("ll_search");
        search("new");
        assertEquals(fifteen.substring(3) + ",new", SharedPreferencesUtil.getString("history", ""));
        host.top().finish();
        host.settle();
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
        List<String> all = routeResults();
        assertTrue(all.size() >= 3);
        for (String id : all) {
            assertTrue((stored(id, "title") + stored(id, "destination")).contains("鼓浪屿"));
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
            assertEquals(oldest, routeResults().get(0));
        } finally {
            backend.store.table("collections").removeAll(added);
        }

        host.click("tab_screening");
        assertEquals(View.VISIBLE, host.find("ll_route_filter").getVisibility());
        host.click("btn_tour_threeday");
        host.type("text_tour_min", "500");
        host.type("text_tour_max", "300");
        host.click("text_tour_ok");
        assertEquals("最高价钱不能低于最低价钱", toast());
        host.type("text_tour_max", "");
        host.click("text_tour_ok");
        assertEquals(View.GONE, host.find("ll_route_filter").getVisibility());
        assertTrue(routeResults().size() > 0 && routeResults().size() < all.size());
        for (String id : routeResults()) {
            assertTrue(Integer.parseInt(stored(id, "routenum")) >= 3);
        }
        // the list's own panel is sent too: any length of stay, meals included
        host.click("btn_route_eat");
        host.click("btn_route_sub");
        assertEquals(List.of("11"), routeResults());
        assertEquals("1", stored("11", "bageat"));
    }

}
