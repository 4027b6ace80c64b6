/*
 * Guide 3 edits seed routes through the update screens, with RouteTest's helpers doing the taps,
 * the typing and the picture picks. After each flow the test reads the route back from the
 * routeEdit echo actions, so that what the screens saved is checked in the backend and not only on
 * screen. The three tests cover the full three-step edit, a spot whose name is emptied, and the
 * picture gallery and cover of route 101.
 */
package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elredex.youtu.view.impl.activitty.AddTripActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.SendSecondRouteActivity;
import com.elredex.youtu.view.impl.activitty.ShowRouteSuccessActivity;
import com.elredex.youtu.view.impl.activitty.UpdateFinishRouteActivity;
import com.elredex.youtu.view.impl.activitty.UpdateRouteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A guide edits a route: its basic info and pictures, a day, the description. */
public class EditRouteTest extends RouteTest {

    @Test
    public void aRouteIsEditedInItsSteps() throws Exception {
        startAs(3);
        openMyRoutes();
        // The update screen opens filled from route 104: its title, its type and the one_service
        // and six_service toggles already selected.
        assertTrue(tap(in(row("莫干山民宿行"), "text_update")) instanceof UpdateRouteActivity);
        assertEquals("莫干山民宿行", text("et_route_title"));
        assertEquals("户外探险", text("text_select_type"));
        assertTrue(host.find("one_service").isSelected());
        assertTrue(host.find("six_service").isSelected());
        host.type("et_route_title", "莫干山竹海民宿两日游");
        host.type("et_route_price", "560");
        // Tapping the selected six_service toggles it off.
        host.click("six_service");
        host.click("btn_route_next");

        // until keeps settling the host while the backend saves the first step, giving up after
        // ten seconds.
        assertTrue(until(SendSecondRouteActivity.class) instanceof SendSecondRouteActivity);
        // The second step is shared with publishing and shows the editing title here.
        assertTrue(host.texts().contains("修改路线"));
        assertNotNull(row("Day2"));
        assertTrue(tap(in(row("Day1"), "ll_trip_update")) instanceof AddTripActivity);
        assertEquals("德清—莫干山", ((TextView) view("srcoll_route_line")).getText().toString());
        assertEquals("竹海", ((TextView) view("ed_space")).getText().toString());
        type("srcoll_route_line", "德清—莫干山竹海");
        type("ed_space", "大竹海");
        host.click("text_save");
        // Saving the day returns to the list, where the renamed spot now appears as a row.
        assertEquals("添加成功", toast());
        assertNotNull(row("大竹海"));

        assertTrue(host.click("text_next") instanceof UpdateFinishRouteActivity);
        assertEquals("民宿一晚、早餐", text("et_finish_include"));
        host.type("et_finish_include", "民宿一晚、早餐、接站");
        assertTrue(host.click("btn_finish_send") instanceof ShowRouteSuccessActivity);
        assertEquals("路线修改成功", toast());
        assertTrue(host.click("btn_show_back") instanceof MySendRoute1Activity);
        assertNotNull(row("莫干山竹海民宿两日游"));

        JsonObject route = ask("/routeEdit/getEchoRouteOne.action", "userid", "3", "routeid", "104").getAsJsonObject("data");
        assertEquals("560", route.get("price").getAsString());
        // The service flags as stored after the edit, compared with the "0" and "1" strings the
        // backend returns.
        assertEquals("0", route.get("vehicle").getAsString());
        assertEquals("1", route.get("bageat").getAsString());
        JsonObject day = ask("/routeEdit/getEchoRouteTwo.action", "userid", "3", "routeid", "104", "day", "1").getAsJsonObject("data");
        assertEquals("德清—莫干山竹海", day.get("tripAddress").getAsString());
        assertEquals("大竹海", day.getAsJsonArray("tripday").get(0).getAsJsonObject().get("triptitle").getAsString());
        assertEquals("民宿一晚、早餐、接站", ask("/routeEdit/getEchoRouteThree.action", "userid", "3", "routeid", "104")
                .getAsJsonObject("data").get("contain").getAsString());
    }

    @Test
    public void aSpotWhoseNameIsErasedIsNotSaved() throws Exception {
        startAs(3);
        openMyRoutes();
        tap(in(row("莫干山民宿行"), "text_update"));
        host.click("btn_route_next");
        assertTrue(until(SendSecondRouteActivity.class) instanceof SendSecondRouteActivity);
        assertTrue(tap(in(row("Day1"), "ll_trip_update")) instanceof AddTripActivity);
        // Emptying the only spot's name makes the save refuse the day.
        type("ed_space", "");
        host.click("text_save");
        assertEquals("请完善所有内容", toast());
    }

    @Test
    public void theRoutesPicturesAreAddedDeletedAndTheCoverReplaced() throws Exception {
        startAs(3);
        openMyRoutes();
        // Route 101 is in the taken-down tab, so that tab is opened first.
        host.click("text_route_down");
        assertTrue(tap(in(row("千岛湖两日游"), "text_update")) instanceof UpdateRouteActivity);
        pick("image_have_num", picture("lake.jpg"));
        // pick leaves the host unrun in case a crop follows; no crop follows here, so the upload
        // is settled here, taking the gallery from one picture to two.
        host.settle();
        assertEquals(2, pictures().size());

        ViewPager banner = (ViewPager) host.find("vp_route_banner");
        // Tapping the first banner page opens the picture viewer, whose delete asks for
        // confirmation in rl_delete_image.
        tap(banner.getChildAt(0));
        assertEquals("查看图片", text("text_title"));
        host.click("delete_image");
        assertEquals(View.VISIBLE, host.find("rl_delete_image").getVisibility());
        host.click("text_ok");
        assertEquals(1, pictures().size());
        assertTrue(pictures().get(0).getAsString().endsWith("lake.jpg"));
        // With one picture left, deleting is refused.
        host.click("delete_image");
        assertEquals("路线至少要保留一张图片", toast());

        // Replacing the cover picks a picture, then runs the crop, which writes the new file.
        pick("ivItemAdd", picture("lake_cover.jpg"));
        crop();
        assertEquals("图片修改成功", toast());
        // The stored cover name must have changed from the seed's.
        assertNotEquals("route/qiandao_cover.jpg", ask("/routeEdit/getEchoRouteOne.action", "userid", "3", "routeid", "101")
                .getAsJsonObject("data").get("randompicture").getAsString());
    }

    /**
     * Route 101's gallery as the backend stores it.
     */
    private com.google.gson.JsonArray pictures() throws Exception {
        return ask("/routeEdit/getEchoRouteOne.action", "userid", "3", "routeid", "101").getAsJsonObject("data")
                .getAsJsonArray("routepicture");
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }
}
