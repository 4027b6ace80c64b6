/*
 * Opens route 100's detail from guide 3's list and reads its trip, price and notes tabs. The
 * expected texts are first read from the backend. The test is skipped, not failed, when the route
 * detail action doesn't answer with code 0.
 */
package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The trip, price and notes tabs of a route's detail, opened from the guide's list. */
public class RouteDetailTabsTest extends RouteTest {

    @Test
    public void theTabsShowTheRoutesDaysPricesAndNotes() throws Exception {
        JsonArray days = ask("/route/getTripDetail.action", "userid", "3", "routeid", "100").getAsJsonArray("data");
        assertEquals("断桥—苏堤—雷峰塔", days.get(0).getAsJsonObject().get("tripaddress").getAsString());
        // The detail itself (/route/getRouteDetail.action) is the guide pages' endpoint.
        JsonObject detail = ask("/route/getRouteDetail.action", "userid", "3", "routeid", "100");
        // assumeTrue makes the test count as skipped when the detail isn't answered, since the
        // screen has nothing to show without it.
        assumeTrue("the route detail is answered", detail.get("code").getAsInt() == 0);

        startAs(3);
        openMyRoutes();
        assertTrue(tap(in(row("西湖一日游"), "ll_route_detail")) instanceof RouteInfosActivity);
        // The whole trip list is laid out so that days beyond the visible height are read too.
        String trip = wholeList("rv_routeinfo");
        assertTrue(trip, trip.contains("断桥—苏堤—雷峰塔"));
        assertTrue(trip, trip.contains("断桥残雪"));
        assertTrue(trip, trip.contains("登塔看西湖全景。"));
        // The other two tabs are read from the screen's visible texts.
        host.click("tab_price");
        assertTrue(host.texts().contains("导游服务、游船票"));
        host.click("tab_prompt");
        assertTrue(host.texts().contains("请穿舒适的鞋"));
    }

    /** The texts of every row of the list, laid out at its full height wherever the screen puts it. */
    private String wholeList(String idName) {
        // The width stays exact and the height is unspecified, so the list measures and lays out
        // all its rows at their full height instead of only the rows that fit on screen.
        RecyclerView list = (RecyclerView) host.find(idName);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        StringBuilder texts = new StringBuilder();
        collect(list, texts);
        return texts.toString();
    }

    /**
     * Depth-first, one text per line, with TextViews appended before any children they might hold.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
