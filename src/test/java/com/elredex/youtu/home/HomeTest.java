/*
 * Checks the main screen's home tab against the backend tables: banner dots, recommended guides,
 * route type tabs with their routes, and the shortcuts to other screens. Each test logs in as
 * tourist 1. The banner test advances the main looper by five seconds to move the carousel. The
 * no-banners test empties the banners table and restores it in finally so other tests keep the
 * seed.
 */
package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeRouteData;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.HomeCompanionActivity;
import com.elredex.youtu.view.impl.activitty.HomeSearchActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.RandomRouteActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.RouteTypeActivity;
import com.elredex.youtu.view.impl.activitty.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeTest extends AreaTest {

    @Test
    public void theHomeTabShowsBannersGuidesTypesAndRoutes() throws Exception {
        assertTrue(start(1, "0") instanceof MainActivity);
        // There is one dot per stored banner.
        assertEquals(backend.store.table("banners").size(), ((LinearLayout) host.find("llt_dots")).getChildCount());
        // At most ten guides are shown, a guide being a user with usertype "1".
        assertEquals(Math.min(10, rows("users", "usertype", "1").size()), list("rv_home_tour").getAdapter().getItemCount());
        // a 推荐 tab before the stored types; it lists the newest published route first
        assertEquals(backend.store.table("types").size() + 1, ((XTabLayout) host.find("tab_route")).getTabCount());
        // lastdate strings are compared as text. The maximum is the newest published route, one
        // with routestruts "0".
        JsonObject newest = Collections.max(published(), Comparator.comparing((JsonObject r) -> r.get("lastdate").getAsString()));
        // Page 0 is the 推荐 tab; its routePath field holds the routes that page loaded.
        Fragment recommended = ((FragmentPagerAdapter) ((ViewPager) host.find("viewpager")).getAdapter()).getItem(0);
        assertEquals(newest.get("routeid").getAsString(), AreaTest.<List<HomeRouteData>>field(recommended, "routePath").get(0).routeid);
    }

    @Test
    public void aBannerOpensItsPageAndTheCarouselGoesOnAfterReturning() throws Exception {
        start(1, "0");
        ViewPager banner = (ViewPager) host.find("vp_banner");
        // Five seconds of main-looper time moves the carousel one page, from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
        // The carousel is set back to item 0 before its first child view is tapped.
        banner.setCurrentItem(0);
        banner.getChildAt(0).performClick();
        assertTrue(host.settle() instanceof WebViewActivity);
        assertEquals("http://app.example/mobile/line.html", host.top().getIntent().getStringExtra("url"));
        // The tapped banner opens route 1 in a web page through the routeId extra.
        assertEquals("1", host.top().getIntent().getStringExtra("routeId"));
        host.top().finish();
        assertTrue(host.settle() instanceof MainActivity);
        // Another five seconds after returning moves the carousel from 0 to 1 again, so it keeps
        // turning once the screen is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void noBannersLeaveTheHomeTabWorking() throws Exception {
        List<JsonObject> banners = new ArrayList<>(backend.store.table("banners"));
        backend.store.table("banners").clear();
        try {
            start(1, "0");
            assertEquals(0, ((LinearLayout) host.find("llt_dots")).getChildCount());
            // The guide list still loads when there are no banners.
            assertTrue(list("rv_home_tour").getAdapter().getItemCount() > 0);
        } finally {
            backend.store.table("banners").addAll(banners);
        }
    }

    @Test
    public void aRecommendedGuideOpensTheGuidePage() throws Exception {
        start(1, "0");
        // The name is read before the tap so it can be matched with the stored user the tap opens.
        String name = ((TextView) list("rv_home_tour").getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString();
        assertTrue(tapRow(list("rv_home_tour"), 0, "ll_item_tour") instanceof GtourActivity);
        // The sid extra must name a stored user who is a guide and has the shown name.
        JsonObject guide = row("users", "userid", host.top().getIntent().getStringExtra("sid"));
        assertEquals("1", guide.get("usertype").getAsString());
        assertEquals(name, guide.get("username").getAsString());
        assertTrue(host.texts().contains(name));
    }

    @Test
    public void aRouteOfATypeTabOpensTheRoute() throws Exception {
        start(1, "0");
        host.click("image_show_type");
        assertEquals(View.VISIBLE, host.find("ll_top_type").getVisibility());
        // Grid position 6 must select pager page 6 and tab 6 and hide the type panel.
        tapCell((GridView) host.find("my_grid_type"), 6);
        assertEquals(View.GONE, host.find("ll_top_type").getVisibility());
        assertEquals(6, ((ViewPager) host.find("viewpager")).getCurrentItem());
        assertEquals(6, ((XTabLayout) host.find("tab_route")).getSelectedTabPosition());
        // the 海岛度假 tab holds the published island route only: of the three, one is taken down and one unpublished
        ViewPager pager = (ViewPager) host.find("viewpager");
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(6).getView();
        RecyclerView routes = (RecyclerView) page.findViewById(R.id.rv_home_route);
        assertEquals(1, routes.getAdapter().getItemCount());
        assertTrue(tapRow(routes, 0, null) instanceof RouteInfosActivity);
        // Route 28 is the published island route.
        assertEquals("28", host.top().getIntent().getStringExtra("routeid"));
        assertTrue(host.texts().contains("鼓浪屿海岛潜水之旅"));
    }

    @Test
    public void theShortcutsOpenTheirScreens() throws Exception {
        start(1, "0");
        assertTrue(host.click("ll_home_youdao") instanceof FindTourActivity);
        // Each shortcut screen is finished and settled so the next tap lands on the home tab
        // again.
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_home_route") instanceof RandomRouteActivity);
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_home_friend") instanceof HomeCompanionActivity);
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_home_round") instanceof RouteTypeActivity);
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_search") instanceof HomeSearchActivity);
    }
}
