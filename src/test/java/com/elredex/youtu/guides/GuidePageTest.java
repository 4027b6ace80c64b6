/*
 * Tests the guide page (GtourActivity) as a logged-in user sees it: its info, routes and grade
 * tabs, the favourite heart, sharing, chatting, the one-day order, and the bid bar it shows when
 * opened from a need. Most tests call start with a user id and a second value, then reach the page
 * through openGuideTwo, which finds guide 2's row in the home tab's recommended list by its data
 * rather than by its position. Expected values such as the evaluation count and the favourite
 * state are read from backend.store. Tests that change a shared table copy it first and restore it
 * in a finally block.
 */
package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.home.AreaTest;
import com.elredex.youtu.view.impl.activitty.AddOnePerOrderActivity;
import com.elredex.youtu.view.impl.activitty.BiddingOrderActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class GuidePageTest extends AreaTest {

    /** Taps the row of the list whose data (the adapter's list of that name) holds the value in the key. */
    private Activity tapRowOf(String listId, String rows, String key, String value, String idName) throws Exception {
        RecyclerView list = list(listId);
        List<JSONObject> data = field(list.getAdapter(), rows);
        int row = 0;
        while (!data.get(row).getString(key).equals(value)) row++;
        return tapRow(list, row, idName);
    }

    /** Opens guide 2 (导游老王) from the home tab's recommended guides. */
    private void openGuideTwo() throws Exception {
        assertTrue(tapRowOf("rv_home_tour", "tourPath", "userid", "2", "ll_item_tour") instanceof GtourActivity);
    }

    /**
     * Looks in the backend's collections table for a row with this user, type "0" and this sid,
     * and returns null if there is none. The heart test uses it to see whether a tap really
     * changed the stored state.
     */
    private JsonObject favourite(int userid, String sid) {
        for (JsonObject c : backend.store.table("collections")) {
            if (c.get("userid").getAsInt() == userid && c.get("type").getAsString().equals("0") && c.get("sid").getAsString().equals(sid)) return c;
        }
        return null;
    }

    @Test
    public void aGuidesPageShowsTheInfoRoutesAndGradeTabs() throws Exception {
        start(1, "0");
        openGuideTwo();
        String shown = host.texts();
        assertTrue(shown, shown.contains("导游老王") && shown.contains("带你看最美的西湖") && shown.contains("杭州市"));
        assertTrue(shown, shown.contains("￥300"));
        assertTrue(shown, shown.contains("十年导游经验"));
        host.click("tab_route");
        assertTrue(tapRowOf("rv_home_route", "routePath", "routeid", "22", "ll_route_detail") instanceof RouteInfosActivity);
        host.top().finish();
        host.settle();
        host.click("tab_grade");
        int evaluations = 0;
        // The label's count is worked out from the seeded data, so adding seeds does not break the
        // test: with three evaluations whose sid is "2", the label must read "评论(3)".
        for (JsonObject e : backend.store.table("evaluations")) if (e.get("sid").getAsString().equals("2")) evaluations++;
        assertEquals("评论(" + evaluations + ")", ((TextView) host.find("text_scoring_allnum")).getText().toString());
        assertTrue(host.click("text_scoring_more") instanceof MyEvaluationActivity);
        assertEquals("2", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void theHeartTogglesTheFavouriteGuide() throws Exception {
        // Taps on the heart add and remove collection rows, so the table is copied here and put
        // back in finally, keeping later tests on the seeded state.
        List<JsonObject> collections = new ArrayList<>(backend.store.table("collections"));
        try {
            start(1, "0");
            openGuideTwo();
            // from whichever state the seeds leave: the heart shows it, each tap turns it over
            ImageView heart = (ImageView) host.find("image_user_collect");
            // The starting state comes from the store and is not assumed. Two rounds check both
            // directions, for example unfavourited → favourited → unfavourited.
            boolean kept = favourite(1, "2") != null;
            for (int i = 0; i < 2; i++) {
                // The heart's drawable has to match the state before each tap: heart_y when the
                // guide is kept, heart_w when not.
                assertEquals(kept ? R.drawable.heart_y : R.drawable.heart_w, shadowOf(heart.getDrawable()).getCreatedFromResId());
                host.click("image_user_collect");
                kept = !kept;
                assertEquals(kept ? "收藏成功" : "取消收藏", toast());
                assertEquals(kept, favourite(1, "2") != null);
            }
        } finally {
            backend.store.table("collections").clear();
            backend.store.table("collections").addAll(collections);
        }
    }

    @Test
    public void aGuideIsSharedChattedWithAndOrdered() throws Exception {
        start(1, "0");
        openGuideTwo();
        host.click("image_user_more");
        // The share is checked through the last intent the host recorded, which must be a chooser
        // that wraps the actual send intent.
        Intent share = host.system.get(host.system.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("share.html?userId=2"));
        host.click("btn_user_msg");
        assertTrue(sendChat() instanceof YxChatActivity);
        // The chat is opened for the guide's account, "yt" followed by the user id, so "yt2" for
        // guide 2.
        assertEquals("yt2", host.top().getIntent().getStringExtra("account"));
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_user_onemoney") instanceof AddOnePerOrderActivity);
        assertEquals("2", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void aGuideCanNeitherChatWithNorBuyFromThemselves() throws Exception {
        // Logs in as user 2, the same id as the guide being opened, so both the chat and the
        // one-day order must be refused and the page must stay on top.
        start(2, "1");
        openGuideTwo();
        host.click("btn_user_msg");
        assertEquals("不能和自己聊天", toast());
        host.click("ll_user_onemoney");
        assertEquals("不能购买自己的单日定制服务", toast());
        assertTrue(host.top() instanceof GtourActivity);
    }

    @Test
    public void aGuideIsPickedForANeedsBid() throws Exception {
        // the needs pages open a guide with the need's id; here the page starts with one
        start(1, "0");
        // Built directly with both extras: sid "3" is the guide and demandid "7" the need. With a
        // demandid, the page must show the ll_success bar and hide the chat button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GtourActivity.class).putExtra("sid", "3").putExtra("demandid", "7");
        GtourActivity page = Robolectric.buildActivity(GtourActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_user_msg).getVisibility());
        page.findViewById(R.id.text_success).performClick();
        Intent bid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BiddingOrderActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("7", bid.getStringExtra("demandid"));
        assertEquals("3", bid.getStringExtra("sid"));

        // Logs in as user 3, the guide on this page, so choosing them for the bid is refused.
        start(3, "1");
        page = Robolectric.buildActivity(GtourActivity.class, intent).setup().get();
        page.findViewById(R.id.text_success).performClick();
        assertEquals("不能选择自己为竞价的优导", toast());
        // Runs the main looper's pending work from the first tap before the second tap, so the
        // toast read next belongs to the chat tap.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.text_success_atline).performClick();
        assertEquals("不能和自己聊天", toast());
    }
}
