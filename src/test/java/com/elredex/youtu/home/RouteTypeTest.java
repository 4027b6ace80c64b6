/*
 * Checks the route category screens against the routes table. The categories screen switches to
 * the tabbed route list of a chosen type. The destination tab opens one type's routes ten at a
 * time, and the newest-routes screen, started directly, pages by date. Lists are read from the
 * screens' fields by reflection and compared with seeded route ids and counts.
 */
package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.androidkun.xtablayout.XTabLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.view.impl.activitty.HomeSearchActivity;
import com.elredex.youtu.view.impl.activitty.MoreRouteActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.RouteNewTypeActivity;
import com.elredex.youtu.view.impl.activitty.RouteTypeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RouteTypeTest extends AreaTest {

    @Test
    public void theRouteCategoriesOpenATypesRoutes() throws Exception {
        start(1, "0");
        assertTrue(host.click("ll_home_round") instanceof RouteTypeActivity);
        GridView types = (GridView) host.find("route_type_type");
        // The category grid holds six types.
        assertEquals(6, types.getAdapter().getCount());
        tapCell(types, 1);
        // Picking category 1 hides the grid and shows the tabbed route list on tab 1.
        assertEquals(View.GONE, host.find("scroll_show_type").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_route").getVisibility());
        assertEquals(1, ((XTabLayout) host.find("tab_route")).getSelectedTabPosition());
        ViewPager pager = (ViewPager) host.find("viewpager");
        RecyclerView routes = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_home_route);
        // 人文古迹 has five published routes (route 103 of the publish seed is the newest)
        assertEquals(5, routes.getAdapter().getItemCount());
        assertTrue(host.texts().contains("人文古迹·"));
        assertTrue(tapRow(routes, 0, "ll_item_route") instanceof RouteInfosActivity);
        // The first row of that tab is route 103, the newest of its five.
        assertEquals("103", host.top().getIntent().getStringExtra("routeid"));
        host.top().finish();
        host.settle();
        host.click("image_show_type");
        // Grid position 4 of the type panel moves the pager to page 4 and hides the panel again.
        tapCell((GridView) host.find("my_grid_type"), 4);
        assertEquals(View.GONE, host.find("ll_top_type").getVisibility());
        assertEquals(4, pager.getCurrentItem());
        assertTrue(host.click("ll_search") instanceof HomeSearchActivity);
    }

    @Test
    public void theDestinationTabOpensTheRoutesOfOneTypePageByPage() throws Exception {
        start(1, "0");
        host.click("tab_type");
        // Cell 0 of the destination grid opens the single-type screen.
        tapCell((GridView) host.find("route_type_type"), 0);
        assertTrue(host.top() instanceof RouteNewTypeActivity);
        assertTrue(host.texts().contains("自然风光"));
        List<HomeRouteData> routes = field(host.top(), "routePath");
        assertEquals(10, routes.size());
        assertEquals("100", routes.get(0).routeid);
        // rowNum counts rows from 1, so the tenth row holds "10".
        assertEquals("10", routes.get(9).rowNum);
        // the next page starts after the last row number: the type has fourteen routes
        loadMore("rv_home_route");
        // The second page adds the remaining four of fourteen, and the last of them is route 1.
        assertEquals(14, routes.size());
        assertEquals("1", routes.get(13).routeid);
        refresh();
        // Refresh drops back to the first page of ten in the same list.
        assertEquals(10, routes.size());
        assertTrue(tapRow(list("rv_home_route"), 2, "ll_item_route") instanceof RouteInfosActivity);
        // Position 2, the third row, is route 12.
        assertEquals("12", host.top().getIntent().getStringExtra("routeid"));
    }

    @Test
    public void theNewestRoutesArePagedByDate() throws Exception {
        start(1, "0");
        // nothing in the app opens the list of newest routes; it starts here
        MoreRouteActivity more = Robolectric.buildActivity(MoreRouteActivity.class).setup().get();
        List<JSONObject> routes = field(more, "routePath");
        assertTrue(waitFor(() -> routes.size() == 10));
        // These rows are JSONObjects, so ids are read with getString.
        assertEquals("100", routes.get(0).getString("routeid"));
        // the next page holds the routes published before the last one shown
        ((RecyclerView) more.findViewById(R.id.rv_mysend_route)).scrollBy(0, 100000);
        assertTrue(waitFor(() -> routes.size() == 20));
        for (int i = 1; i < routes.size(); i++) {
            // Strictly falling dates mean no route repeats across the two pages and no two share a
            // lastdate.
            assertTrue(routes.get(i).getString("lastdate").compareTo(routes.get(i - 1).getString("lastdate")) < 0);
        }
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rv_mysend_route);
        list.getChildAt(0).findViewById(R.id.ll_route_detail).performClick();
        // This screen was built outside host, so the tap is read as the next intent recorded by
        // the application's shadow.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouteInfosActivity.class.getName(), route.getComponent().getClassName());
    }
}
