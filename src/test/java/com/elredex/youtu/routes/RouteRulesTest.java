/*
 * Checks the validation of the publish and edit steps and the editing of trip days on route 102.
 * The first step refuses empty input, a description over 300 characters and a missing picture, and
 * abandoning the form saves nothing. Days are inserted right after the day they are added from,
 * renumbered when one is deleted, and the last day and the last spot can't be removed. The
 * description step's empty-field check is run on both the publish and the edit screen.
 */
package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.view.impl.activitty.AddTripActivity;
import com.elredex.youtu.view.impl.activitty.FinishRouteActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.SendSecondRouteActivity;
import com.elredex.youtu.view.impl.activitty.UpdateFinishRouteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The checks the publish steps make of the guide's input, and adding and removing trip days. */
public class RouteRulesTest extends RouteTest {

    @Test
    public void theFirstStepChecksItsInput() throws Exception {
        startAs(2);
        openMyRoutes();
        host.click("text_send_route");
        host.click("btn_route_next");
        // Nothing is filled in yet, so the first check to fail is the completeness one.
        assertEquals("请补全信息后下一步", toast());

        // Builds 301 copies of one character, one over the 300-character limit: new char[301]
        // gives 301 '\0' characters, and replace turns each of them into that character.
        fillBasicInfo("太子湾赏花", new String(new char[301]).replace('\0', '花'));
        host.click("btn_route_next");
        assertEquals("旅行介绍不能超过300字", toast());
        host.type("ed_send_content", "春天看郁金香。");
        host.click("btn_route_next");
        // With a valid description, the missing gallery picture is the remaining error.
        assertEquals("请至少上传一张图片", toast());

        host.click("btn_sendroute_back");
        assertEquals("确认要放弃编辑?", answerDialog("确定"));
        assertTrue(host.top() instanceof MySendRoute1Activity);
        // Abandoning the form stores nothing, in either status the test reads.
        for (String status : new String[]{"0", "3"}) assertFalse(titles(2, status).contains("太子湾赏花"));
    }

    @Test
    public void daysAreAddedInPlaceAndDeletedDownToOne() throws Exception {
        startAs(3);
        openMyRoutes();
        // Route 102 (乌镇古镇游) is on the unpublished tab.
        host.click("text_route_no");
        tap(in(row("乌镇古镇游"), "text_update"));
        host.click("btn_route_next");
        assertTrue(until(SendSecondRouteActivity.class) instanceof SendSecondRouteActivity);
        tap(in(row("Day1"), "ll_trip_delete"));
        // The route has one day, so deleting it is refused.
        assertEquals("至少保留一天行程!", toast());

        tap(in(row("Day1"), "ll_trip_add"));
        host.click("text_save");
        // A new day with empty fields can't be saved, and its only spot can't be removed.
        assertEquals("请完善所有内容", toast());
        host.click("image_delete_sapce");
        assertEquals("至少要保留一个景点", toast());
        tap(view("ll_add_trip"));
        // ll_add_trip adds a second spot block; all() counts only the visible views with that id.
        assertEquals(2, all(host.top().getWindow().getDecorView(), R.id.ed_space, new ArrayList<>()).size());
        // Deleting the second spot's block brings the count back to one.
        tap(all(host.top().getWindow().getDecorView(), R.id.image_delete_sapce, new ArrayList<>()).get(1));
        assertEquals(1, all(host.top().getWindow().getDecorView(), R.id.ed_space, new ArrayList<>()).size());
        addDay("东栅老街", "第二天");
        tap(in(row("Day1"), "ll_trip_add"));
        addDay("南栅石桥", "第二天");
        // Both additions start from Day1, so each is inserted right after it. 东栅老街 first makes the
        // order 西栅, 东栅. 南栅石桥 then goes between them: 西栅, 南栅, 东栅.
        assertEquals(List.of("西栅夜景", "南栅石桥", "东栅老街"), dayTitles());
        assertNotNull(row("Day3"));

        tap(in(row("Day2"), "ll_trip_delete"));
        assertEquals("确定要删除改条行程?", answerDialog("确定"));
        assertEquals("删除行程成功", toast());
        assertEquals(List.of("西栅夜景", "东栅老街"), dayTitles());
        // After Day2 is deleted, the day that was Day3 is renumbered Day2.
        assertEquals("Day2", ((android.widget.TextView) in(row("东栅老街"), "text_days")).getText().toString());
    }

    @Test
    public void theDescriptionNeedsAllThreeTexts() {
        // The user id is set directly, with no login, because the step screens are built on their
        // own with route 102 in their intent.
        SharedPreferencesUtil.putInt("userid", 3);
        Intent intent = new Intent().putExtra("routeid", "102");
        for (Class<? extends Activity> step : List.of(FinishRouteActivity.class, UpdateFinishRouteActivity.class)) {
            Activity screen = Robolectric.buildActivity(step, intent).setup().get();
            // Sending with every text empty gives the same toast on both screens.
            screen.findViewById(R.id.btn_finish_send).performClick();
            assertEquals("请填写全信息后提交", toast());
        }
    }

    /**
     * Each added day must open the add screen named after the day it will become.
     */
    private void addDay(String spot, String dayName) throws Exception {
        assertTrue(host.top() instanceof AddTripActivity);
        assertNotNull(row(dayName));
        fillDay("乌镇", spot, spot + "走走。", spot + ".jpg");
        host.click("text_save");
        assertEquals("添加成功", toast());
    }

    /**
     * Route 102's days as the backend orders them, by their first spot's title.
     */
    private static List<String> dayTitles() throws Exception {
        List<String> titles = new ArrayList<>();
        ask("/route/showTripList.action", "routeId", "102").getAsJsonArray("data")
                .forEach(day -> titles.add(day.getAsJsonObject().get("tripTitle").getAsString()));
        return titles;
    }

    /**
     * Collects every visible view with that id in the tree, depth-first into out; a hidden view is
     * left out, but its children are still searched.
     */
    private static List<View> all(View view, int id, List<View> out) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }
}
