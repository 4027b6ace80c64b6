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
