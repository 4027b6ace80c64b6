/*
 * Drives the route detail screen against the in-memory backend store. Each test logs in a seeded
 * user through start and reaches the route by searching for its title from the home tab. It then
 * taps tabs and buttons and checks the labels, the toasts and the extras of the screens those taps
 * open. The favourite test changes the collections table, then puts a snapshot back so later tests
 * see the seeded rows. A guide looking at a route they own gets refusal toasts in place of the
 * order and chat screens.
 */
package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elredex.youtu.home.AreaTest;
import com.elredex.youtu.view.impl.activitty.AddOrderActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.SearchInfoActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;
import com.elredex.youtu.view.impl.fragment.TripInfofragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailTest extends AreaTest {

    /** Searches the home tab for the route's title and opens the route from the results. */
    private void openRoute(String title, String routeid) {
        host.click("ll_search");
        host.type("ed_search", title);
        // The search button has to reach the results screen before a route row can be tapped. The
        // row's inner item view is tapped, not the whole row.
        assertTrue(host.click("btn_search") instanceof SearchInfoActivity);
        assertTrue(tapRow(list("rv_mysend_route"), 0, "ll_item_route") instanceof RouteInfosActivity);
        // Checking the routeid extra ties the opened screen to the expected route. A search that
        // ranks another route first fails here rather than later on a label.
        assertEquals(routeid, host.top().getIntent().getStringExtra("routeid"));
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    private JsonObject favourite(int userid, String routeid) {
        for (JsonObject c : backend.store.table("collections")) {
            // A favourite is a collections row that matches this user, type "1" and this routeid.
            // userid is compared as an int, the other two as strings.
            if (c.get("userid").getAsInt() == userid && c.get("type").getAsString().equals("1") && c.get("routeid").getAsString().equals(routeid)) return c;
        }
        // null means the route is not kept, which the toggle test compares against.
        return null;
    }

    @Test
    public void aRouteShowsItsTripPriceAndNotes() throws Exception {
        // User 1 with usertype "0" is the seeded tourist.
        start(1, "0");
        openRoute("鼓浪屿海岛潜水之旅", "28");
        assertEquals("鼓浪屿海岛潜水之旅", text("text_route_title"));
        assertEquals("路线ID：28", text("text_routeid"));
        assertEquals("3天", text("text_route_days"));
        assertEquals("6人", text("text_persion_num"));
        assertEquals("鼓浪屿", text("text_route_space"));
        assertEquals("436", text("tv_line_price"));
        assertEquals("接送机、 移动Wi-Fi、 车辆", text("text_route_service"));
        // The price and prompt panels are read only after their tabs have been tapped.
        host.click("tab_price");
        assertEquals("导游服务、景点门票", text("text_price_include"));
        host.click("tab_prompt");
        assertEquals("厦门市中心集合", text("text_prompt_product"));
        // Tapping the author's avatar opens the guide page with guide 14 as the sid extra.
        assertTrue(host.click("image_infos_head") instanceof GtourActivity);
        assertEquals("14", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void aRouteIsKeptSharedBookedAndChattedAbout() throws Exception {
        // A copy is taken because the taps change the live list, and the finally block restores
        // it.
        List<JsonObject> collections = new ArrayList<>(backend.store.table("collections"));
        try {
            start(1, "0");
            openRoute("鼓浪屿海岛潜水之旅", "28");
            // from whichever state the seeds leave, each tap turns the favourite over
            boolean kept = favourite(1, "28") != null;
            // Two taps bring the favourite back to where it started, for example absent, then
            // kept, then absent. Each step is checked both by its toast and by the stored row.
            for (int i = 0; i < 2; i++) {
                host.click("image_infos_collect");
                kept = !kept;
                assertEquals(kept ? "收藏成功" : "取消收藏", toast());
                assertEquals(kept, favourite(1, "28") != null);
            }
        } finally {
            // Clearing and refilling restores the snapshot in the same list object the store hands
            // out.
            backend.store.table("collections").clear();
            backend.store.table("collections").addAll(collections);
        }
        host.click("image_user_more");
        // The share tap records a chooser intent; the shared intent is wrapped under EXTRA_INTENT
        // of the last recorded system intent.
        Intent sent = host.system.get(host.system.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("line.html?routeId=28"));
        host.click("text_infos_atline");
        // The chat button first shows a dialog, and sendChat presses its send button.
        assertTrue(sendChat() instanceof YxChatActivity);
        // The chat account is "yt" plus the guide's id, the same form start uses for nickid.
        assertEquals("yt14", host.top().getIntent().getStringExtra("account"));
        // Finishing the chat and settling returns to the route screen, so the order button can be
        // tapped.
        host.top().finish();
        host.settle();
        assertTrue(host.click("text_infos_predetermined") instanceof AddOrderActivity);
        assertEquals("28", host.top().getIntent().getStringExtra("routeid"));
    }

    @Test
    public void aGuideCanNeitherBookNorChatAboutTheirOwnRoute() throws Exception {
        // User 2 is a guide and owns route 22.
        start(2, "1");
        openRoute("丽江古城亲子自然课堂", "22");
        host.click("text_infos_predetermined");
        assertEquals("您不能购买自己的路线", toast());
        host.click("text_infos_atline");
        assertEquals("不能和自己聊天", toast());
        // Neither refusal leaves the route screen.
        assertTrue(host.top() instanceof RouteInfosActivity);
    }

    @Test
    public void backBeforeTheRouteLoadsLeavesTheScreen() throws Exception {
        start(1, "0");
        TripInfofragment.vImageWatcher = null;
        // Route 999 is not in the store. The screen is built directly rather than through host, so
        // no search is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteInfosActivity.class).putExtra("routeid", "999");
        ActivityController<RouteInfosActivity> route = Robolectric.buildActivity(RouteInfosActivity.class, intent).setup();
        // waitFor polls until the not-found toast shows, so the back press comes after a load that
        // brought no route.
        assertTrue(waitFor(() -> "该路线不存在".equals(toast())));
        route.get().onBackPressed();
        assertTrue(route.get().isFinishing());
    }
}
