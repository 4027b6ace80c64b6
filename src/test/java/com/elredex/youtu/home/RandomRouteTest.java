/*
 * Checks the treasure-box path. The random screen picks a route, which must be a published stored
 * route. Its detail screen shows that route's id, price and notes, and its chat and order buttons
 * open the chat and order screens. Because the pick cannot be steered, the own-route refusals are
 * checked on a detail screen built directly for guide 2's route 22.
 */
package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elredex.youtu.modle.bean.RandomRoute;
import com.elredex.youtu.view.impl.activitty.AddOrderActivity;
import com.elredex.youtu.view.impl.activitty.RandomRouteActivity;
import com.elredex.youtu.view.impl.activitty.RandomRouteInfoActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RandomRouteTest extends AreaTest {

    @Test
    public void theTreasureBoxOpensARandomRouteToChatAboutAndBook() throws Exception {
        start(1, "0");
        assertTrue(host.click("ll_home_route") instanceof RandomRouteActivity);
        RandomRoute route = field(host.top(), "randomRoute");
        assertNotNull(route);
        // The picked id is looked up in the store, so later labels are compared with stored values
        // rather than fixed text.
        JsonObject stored = row("routes", "routeid", route.routeid);
        assertEquals("0", stored.get("routestruts").getAsString());
        assertEquals(stored.get("title").getAsString(), ((TextView) host.find("text_random_title")).getText().toString());

        assertTrue(host.click("ll_random_route") instanceof RandomRouteInfoActivity);
        assertEquals("路线ID：" + route.routeid, ((TextView) host.find("text_routeid")).getText().toString());
        assertEquals(stored.get("price").getAsString(), ((TextView) host.find("image_random_money")).getText().toString());
        host.click("tab_price");
        assertTrue(host.texts().contains(stored.get("contain").getAsString()));
        host.click("tab_prompt");
        // The prompt tab shows a comment count label.
        assertTrue(host.texts().contains("评论("));

        host.click("text_infos_atline");
        assertTrue(sendChat() instanceof YxChatActivity);
        // The chat account is "yt" plus the route owner's user id.
        assertEquals("yt" + stored.get("userid").getAsString(), host.top().getIntent().getStringExtra("account"));
        host.top().finish();
        host.settle();
        assertTrue(host.click("text_infos_predetermined") instanceof AddOrderActivity);
        assertEquals(route.routeid, host.top().getIntent().getStringExtra("routeid"));
    }

    @Test
    public void aGuideCanNeitherBookNorChatAboutTheirOwnRandomRoute() throws Exception {
        start(2, "1");
        // guide 2 published route 22; the random pick is not steerable, so its detail starts here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomRouteInfoActivity.class).putExtra("routeid", "22");
        RandomRouteInfoActivity info = Robolectric.buildActivity(RandomRouteInfoActivity.class, intent).setup().get();
        // waitFor polls until randomRouteBean is set, which marks the route as loaded. A
        // reflection failure counts as not loaded yet.
        assertTrue(waitFor(() -> {
            try {
                return field(info, "randomRouteBean") != null;
            } catch (Exception e) {
                return false;
            }
        }));
        info.findViewById(com.elredex.youtu.R.id.text_infos_predetermined).performClick();
        assertEquals("您不能购买自己的路线", toast());
        // The first tap's queued work is run before the second tap, as settleLastTap does at the
        // end of each test.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(com.elredex.youtu.R.id.text_infos_atline).performClick();
        assertEquals("不能和自己聊天", toast());
    }
}
