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
    public void aGuideCanNeitherBookNorChatAboutTheirOwnRandomRoute() throws Exception {
        start(2, "1");
        // guide 2 published route 22; the random pick is not steerable, so its detail starts here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomRouteInfoActivity.class).putExtra("routeid", "22");
        RandomRouteInfoActivity info = Robolectric.buildActivity(RandomRouteInfoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> {
            try {
                return field(info, "randomRouteBean") != null;
            } catch (Exception e) {
                return false;
            }
        }));
        info.findViewById(com.elredex.youtu.R.id.text_infos_predetermined).performClick();
        assertEquals("您不能购买自己的路线", toast());
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(com.elredex.youtu.R.id.text_infos_atline).performClick();
        assertEquals("不能和自己聊天", toast());
    }
}
