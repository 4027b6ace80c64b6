package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.home.AreaTest;
import com.elredex.youtu.view.impl.activitty.AddOrderActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;
import com.elredex.youtu.view.impl.fragment.TripInfofragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RouteDetailTest extends AreaTest {

    /** Opens the route in that row of the home tab's 推荐 list (newest first: row 0 is route 28, row 6 route 22). */
    private void openRecommended(int row) {
        ViewPager pager = (ViewPager) host.find("viewpager");
        RecyclerView routes = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_home_route);
        assertTrue(tapRow(routes, row, null) instanceof RouteInfosActivity);
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    private JsonObject favourite(int userid, String routeid) {
        for (JsonObject c : backend.store.table("collections")) {
            if (c.get("userid").getAsInt() == userid && c.get("type").getAsString().equals("1") && c.get("routeid").getAsString().equals(routeid)) return c;
        }
        return null;
    }




    @Test
    public void backBeforeTheRouteLoadsLeavesTheScreen() throws Exception {
        start(1, "0");
        TripInfofragment.vImageWatcher = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteInfosActivity.class).putExtra("routeid", "999");
        ActivityController<RouteInfosActivity> route = Robolectric.buildActivity(RouteInfosActivity.class, intent).setup();
        assertTrue(waitFor(() -> "该路线不存在".equals(toast())));
        route.get().onBackPressed();
        assertTrue(route.get().isFinishing());
    }
}
