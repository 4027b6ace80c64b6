package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.WebViewActivity;

import org.junit.Test;

public class HomeTest extends AreaTest {

    @Test
    public void theHomeTabShowsBannersGuidesTypesAndRoutes() throws Exception {
        assertTrue(start(1, "0") instanceof MainActivity);
        String shown = host.texts();
        assertEquals(3, ((LinearLayout) host.find("llt_dots")).getChildCount());
        assertTrue(shown, shown.contains("导游老王"));
        assertTrue(shown, shown.contains("推荐") && shown.contains("海岛度假"));
        assertTrue(shown, shown.contains("鼓浪屿海岛潜水之旅"));
    }

    @Test
    public void aBannerOpensItsPage() throws Exception {
        start(1, "0");
        ViewPager banner = (ViewPager) host.find("vp_banner");
        banner.getChildAt(0).performClick();
        assertTrue(host.settle() instanceof WebViewActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("routeId"));
    }
}
