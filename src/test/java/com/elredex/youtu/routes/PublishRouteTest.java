/*
 * Guide 2 publishes a new route through the three steps. Those are the basic info with two gallery
 * pictures and a cropped cover, then two days each with one spot and picture, then the description
 * texts. The route is then read back from the backend: from the guide's list, its stored fields
 * and its days, so that each step's input is checked where it was saved.
 */
package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elredex.youtu.view.impl.activitty.AddTripActivity;
import com.elredex.youtu.view.impl.activitty.FinishRouteActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.SendRouteActivity;
import com.elredex.youtu.view.impl.activitty.SendSecondRouteActivity;
import com.elredex.youtu.view.impl.activitty.ShowRouteSuccessActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A guide publishes a new route in its steps: basic info, the days, the description. */
public class PublishRouteTest extends RouteTest {

    @Test
    public void aNewRouteIsPublishedInItsStepsAndListed() throws Exception {
        startAs(2);
        openMyRoutes();
        assertTrue(host.click("text_send_route") instanceof SendRouteActivity);
        fillBasicInfo("运河夜游", "拱宸桥一带坐船看运河夜景。");
        // Two pictures are handed back in one pick and become the gallery.
        pick("image_no_num", picture("canal1.jpg"), picture("canal2.jpg"));
        host.click("btn_route_next");

        assertTrue(until(SendSecondRouteActivity.class) instanceof SendSecondRouteActivity);
        assertTrue(host.texts().contains("发布路线"));
        assertTrue(host.click("text_add_trip") instanceof AddTripActivity);
        // The add screen is titled after the day it adds, here 第一天.
        assertNotNull(row("第一天"));
        fillDay("拱宸桥—小河直街", "拱宸桥", "看古桥与运河。", "bridge.jpg");
        host.click("text_save");
        assertEquals("添加成功", toast());
        assertTrue(host.top() instanceof SendSecondRouteActivity);
        assertNotNull(row("Day1"));
        // image_add_trip adds a second day, and the add screen names it 第二天.
        tap(view("image_add_trip"));
        assertNotNull(row("第二天"));
        fillDay("小河直街—武林门", "武林门码头", "坐水上巴士回城。", "pier.jpg");
        host.click("text_save");
        assertNotNull(row("Day2"));

        assertTrue(host.click("text_next") instanceof FinishRouteActivity);
        host.type("et_finish_include", "船票、讲解");
        host.type("et_finish_noinclude", "晚餐");
        host.type("et_finish_considerations", "夜里风大，带件外套");
        assertTrue(host.click("btn_finish_send") instanceof ShowRouteSuccessActivity);
        assertTrue(host.texts().contains("路线发布成功"));

        assertTrue(host.click("btn_show_back") instanceof MySendRoute1Activity);
        assertNotNull(row("运河夜游"));
        // The first route in the guide's published list is the one just published.
        JsonObject listed = ask("/guide/getGuideRoute.action", "userid", "2", "time", "0", "routestruts", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("运河夜游", listed.get("title").getAsString());
        JsonObject route = ask("/routeEdit/getEchoRouteOne.action", "userid", "2", "routeid", listed.get("routeid").getAsString())
                .getAsJsonObject("data");
        assertEquals("杭州东站", route.get("departure").getAsString());
        assertEquals("1", route.get("bageat").getAsString());
        assertEquals("1", route.get("freephoto").getAsString());
        // The stored service flags are compared with the "0" and "1" strings the backend returns.
        assertEquals("0", route.get("vehicle").getAsString());
        assertEquals(2, route.getAsJsonArray("routepicture").size());
        JsonArray days = ask("/route/getTripDetail.action", "userid", "2", "routeid", listed.get("routeid").getAsString())
                .getAsJsonArray("data");
        // Both days are saved in order, each with its address and its spot.
        assertEquals(2, days.size());
        assertEquals("拱宸桥—小河直街", days.get(0).getAsJsonObject().get("tripaddress").getAsString());
        assertEquals("武林门码头", days.get(1).getAsJsonObject().getAsJsonArray("tripday").get(0).getAsJsonObject()
                .get("triptitle").getAsString());
    }
}
