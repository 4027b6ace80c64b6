/*
 * Guide 3's published, taken-down and unpublished routes are shown on three tabs of one screen,
 * and each tab holds only the routes in its status. Taking a route down, putting it back and
 * deleting it are checked both on the rows and in the backend's lists by status: "0" for
 * published, "1" for taken down, "3" for the third group.
 */
package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;

import org.junit.Test;

/** A guide's published routes: the three tabs, opening one, taking down, putting back, deleting. */
public class MyRoutesTest extends RouteTest {

    @Test
    public void theTabsListTheGuidesRoutesByStatus() throws Exception {
        startAs(3);
        assertTrue(openMyRoutes() instanceof MySendRoute1Activity);
        View published = row("西湖一日游");
        assertNotNull(published);
        assertEquals("￥299", ((TextView) in(published, "tv_line_price")).getText().toString());
        assertEquals("自然风光·杭州西湖", ((TextView) in(published, "text_route_type")).getText().toString());
        assertEquals("下架", ((TextView) in(published, "text_up")).getText().toString());
        // A taken-down route is absent from the published tab.
        assertNull(row("千岛湖两日游"));

        host.click("text_route_down");
        assertEquals("上架", ((TextView) in(row("千岛湖两日游"), "text_up")).getText().toString());
        assertNull(row("西湖一日游"));

        // Unpublished routes have no up/down button at all.
        host.click("text_route_no");
        View unpublished = row("乌镇古镇游");
        assertEquals(View.GONE, in(unpublished, "text_up").getVisibility());
        assertNull(row("千岛湖两日游"));
    }

    @Test
    public void aRowOpensTheRoutesDetail() throws Exception {
        startAs(3);
        openMyRoutes();
        assertTrue(tap(in(row("西湖一日游"), "ll_route_detail")) instanceof RouteInfosActivity);
        // The detail screen receives the route id as a string extra.
        assertEquals("100", host.top().getIntent().getStringExtra("routeid"));
    }

    @Test
    public void aRouteIsTakenDownAndPutBack() throws Exception {
        startAs(3);
        openMyRoutes();
        // Taking a route down removes its row from the published tab and moves it to status "1".
        tap(in(row("灵隐寺祈福之旅"), "text_up"));
        assertEquals("下架成功", toast());
        assertNull(row("灵隐寺祈福之旅"));
        assertTrue(titles(3, "1").contains("灵隐寺祈福之旅"));

        host.click("text_route_down");
        // Putting it back removes it from the taken-down tab; it shows again on the published tab
        // and in status "0".
        tap(in(row("灵隐寺祈福之旅"), "text_up"));
        assertEquals("上架成功", toast());
        assertNull(row("灵隐寺祈福之旅"));
        host.click("text_route_up");
        assertNotNull(row("灵隐寺祈福之旅"));
        assertTrue(titles(3, "0").contains("灵隐寺祈福之旅"));
    }

    @Test
    public void aRouteIsDeletedAfterTheGuideConfirms() throws Exception {
        startAs(3);
        openMyRoutes();
        tap(in(row("钱塘江观潮"), "text_delete"));
        assertEquals("确定删除改路线吗?", answerDialog("确定"));
        assertEquals("删除成功", toast());
        assertNull(row("钱塘江观潮"));
        // After the confirmed delete the route is in none of the three statuses.
        for (String status : new String[]{"0", "1", "3"}) assertFalse(titles(3, status).contains("钱塘江观潮"));
    }
}
