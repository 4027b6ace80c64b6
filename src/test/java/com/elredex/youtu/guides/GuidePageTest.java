package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuidePageTest extends AreaTest {

    /** The home tab's recommended guides: 导游老王 (guide 2) comes first. */
    private void openGuideTwo() {
        assertTrue(tapRow(list("rv_home_tour"), 0, "ll_item_tour") instanceof GtourActivity);
    }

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
        assertTrue(shown, shown.contains("导游老王") && shown.contains("专职导游") && shown.contains("杭州"));
        assertTrue(shown, shown.contains("￥300"));
        assertTrue(shown, shown.contains("带团十年，讲得清西湖的每一座桥。"));
        host.click("tab_route");
        // guide 2 published route 22
        assertTrue(tapRow(list("rv_home_route"), 0, "ll_route_detail") instanceof RouteInfosActivity);
        assertEquals("22", host.top().getIntent().getStringExtra("routeid"));
        host.top().finish();
        host.settle();
        host.click("tab_grade");
        assertEquals("5.0", ((TextView) host.find("text_scoring_grade")).getText().toString());
        assertEquals("评论(0)", ((TextView) host.find("text_scoring_allnum")).getText().toString());
        assertTrue(host.click("text_scoring_more") instanceof MyEvaluationActivity);
        assertEquals("2", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void theHeartTogglesTheFavouriteGuide() throws Exception {
        start(1, "0");
        openGuideTwo();
        // another area's seed may already keep guide 2 in user 1's favourites: start from either state
        if (favourite(1, "2") != null) {
            host.click("image_user_collect");
            assertEquals("取消收藏", toast());
        }
        assertNull(favourite(1, "2"));
        host.click("image_user_collect");
        assertEquals("收藏成功", toast());
        assertTrue(favourite(1, "2") != null);
        host.top().finish();
        host.settle();
        openGuideTwo();
        ImageView heart = (ImageView) host.find("image_user_collect");
        assertEquals(R.drawable.heart_y, shadowOf(heart.getDrawable()).getCreatedFromResId());
        host.click("image_user_collect");
        assertEquals("取消收藏", toast());
        assertNull(favourite(1, "2"));
        assertEquals(R.drawable.heart_w, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aGuideIsSharedChattedWithAndOrdered() throws Exception {
        start(1, "0");
        openGuideTwo();
        host.click("image_user_more");
        Intent share = host.system.get(host.system.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("share.html?userId=2"));
        host.click("btn_user_msg");
        assertTrue(sendChat() instanceof YxChatActivity);
        assertEquals("yt2", host.top().getIntent().getStringExtra("account"));
        host.top().finish();
        host.settle();
        assertTrue(host.click("ll_user_onemoney") instanceof AddOnePerOrderActivity);
        assertEquals("2", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void aGuideCanNeitherChatWithNorBuyFromThemselves() throws Exception {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GtourActivity.class).putExtra("sid", "3").putExtra("demandid", "7");
        GtourActivity page = Robolectric.buildActivity(GtourActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_user_msg).getVisibility());
        page.findViewById(R.id.text_success).performClick();
        Intent bid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BiddingOrderActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("7", bid.getStringExtra("demandid"));
        assertEquals("3", bid.getStringExtra("sid"));

        start(3, "1");
        page = Robolectric.buildActivity(GtourActivity.class, intent).setup().get();
        page.findViewById(R.id.text_success).performClick();
        assertEquals("不能选择自己为竞价的优导", toast());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.text_success_atline).performClick();
        assertEquals("不能和自己聊天", toast());
    }
}
