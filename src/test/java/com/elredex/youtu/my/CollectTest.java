/*
 * Tests the collection screen from the my tab: the order and content of collected guides and
 * routes, which screen each row asks for, and removal through the swipe menu. opens taps a row and
 * reads the next started intent from Robolectric's shadow application without following it. delete
 * reaches into a row's swipe menu, and collected scans the collections table to confirm what the
 * store holds afterwards.
 */
package com.elredex.youtu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MyCollectActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.wallet.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The collected guides and routes, from the "my" tab. */
public class CollectTest extends ScreenSteps {

    /** Taps the list row and hands back the screen it asks for, without opening it. */
    private Intent opens(int position) {
        // The position is passed as the id too; position 0 is the header, so 1 is the first
        // collected item.
        ListView list = (ListView) host.find("listView");
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Swipes the row open and taps its delete item (the list's first row is its header). */
    private void delete(int row) {
        // The menu is the row's second child and delete is the menu's first child, so this depends
        // on that layout order.
        ViewGroup line = (ViewGroup) ((ListView) host.find("listView")).getChildAt(row + 1);
        ((ViewGroup) line.getChildAt(1)).getChildAt(0).performClick();
        host.settle();
    }

    private static boolean collected(int userid, String field, String value) throws Exception {
        for (JsonObject row : table("collections")) {
            // A row without the field reads as null and never equals the value, so a guide
            // favourite is not matched by routeid, nor a route favourite by sid.
            if (row.get("userid").getAsInt() == userid && value.equals(row.get(field) == null ? null : row.get(field).getAsString())) return true;
        }
        return false;
    }

    @Test
    public void theCollectedGuidesComeNewestFirstAndTheRoutesOnTheirTab() throws Exception {
        startAtMyTab(1);
        // Route 28 is collected from its info page first, so the collected routes include it.
        host.top().startActivity(new Intent(host.top(), RouteInfosActivity.class).putExtra("routeid", "28"));
        host.settle();
        host.click("image_infos_collect");
        assertEquals("收藏成功", toast());
        host.top().finish();
        host.settle();
        assertTrue(host.click("rl_cllection") instanceof MyCollectActivity);
        String shown = host.texts();
        // The indexOf >= 0 check makes sure the first guide is present before its position is
        // compared with the second's.
        assertTrue(shown.indexOf("导游阿梅") >= 0 && shown.indexOf("导游阿梅") < shown.indexOf("导游老王"));
        assertTrue(shown.contains("苏州市"));
        Intent guide = opens(1);
        assertEquals(GtourActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("3", guide.getStringExtra("sid"));
        assertEquals("0", guide.getStringExtra("demandid"));

        host.click("text_collect_route");
        assertTrue(host.texts().contains("鼓浪屿海岛潜水之旅") && host.texts().contains("西湖经典一日游"));
        // Position 2 is the second route after the header, and it must ask for route 70.
        Intent route = opens(2);
        assertEquals(RouteInfosActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("70", route.getStringExtra("routeid"));
    }

    @Test
    public void aCollectedGuideAndRouteAreRemovedFromTheSwipeMenu() throws Exception {
        startAtMyTab(70);
        host.click("rl_cllection");
        assertTrue(host.texts().contains("导游阿梅"));
        // User 70 has guides 3 and 2 collected. Deleting the first row removes only guide 3, both
        // in the store and on screen.
        delete(0);
        assertFalse(collected(70, "sid", "3"));
        assertTrue(collected(70, "sid", "2"));
        assertFalse(host.texts().contains("导游阿梅"));
        assertTrue(host.texts().contains("导游老王"));

        host.click("text_collect_route");
        // Deleting route 70 empties the route list, so list_no_collect shows.
        delete(0);
        assertFalse(collected(70, "routeid", "70"));
        assertTrue(shown("list_no_collect"));
    }
}
