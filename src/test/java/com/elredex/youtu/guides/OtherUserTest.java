/*
 * Tests another user's page (OtherUserActivity), built directly by Robolectric with userid and
 * mateid extras instead of being opened from another screen. open waits until the page shows both
 * the user's name and at least one route, so later assertions never read a half-loaded page. One
 * test checks the route list against the backend routes table and starts the chat through the chat
 * dialog. Two tests check the refusals for the user's own page and for a companion confirmed by
 * someone other than the poster. The companion test adds its own mates row and removes it in a
 * finally block.
 */
package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.home.AreaTest;
import com.elredex.youtu.view.impl.activitty.OtherUserActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Another user's page. The screens that open it (companions, needs, orders, chat) belong to other
 * parts of the app, so the page starts here with the extras they give.
 */
public class OtherUserTest extends AreaTest {

    private OtherUserActivity open(String userid, String mateid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class)
                .putExtra("userid", userid).putExtra("mateid", mateid);
        OtherUserActivity page = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
        // Loading is asynchronous, so waitFor polls until both the name and the route list are
        // filled; if it returns false, the page never loaded.
        assertTrue(waitFor(() -> ((TextView) page.findViewById(R.id.text_user_name)).getText().length() > 0
                && ((RecyclerView) page.findViewById(R.id.rv_home_route)).getAdapter().getItemCount() > 0));
        return page;
    }

    @Test
    public void anotherUsersPageShowsTheirProfileAndRoutes() throws Exception {
        start(1, "0");
        OtherUserActivity page = open("3", "0");
        assertEquals("导游阿梅", ((TextView) page.findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("苏州市", ((TextView) page.findViewById(R.id.text_user_place)).getText().toString());
        RecyclerView routes = (RecyclerView) page.findViewById(R.id.rv_home_route);
        // every route guide 3 has published (other areas seed some too), newest first
        int published = 0;
        String newest = "";
        String newestId = null;
        for (JsonObject r : backend.store.table("routes")) {
            // Counts only guide 3's routes whose routestruts is missing or "0". Routes of other
            // users and any other routestruts value are skipped.
            if (!r.get("userid").getAsString().equals("3") || (r.has("routestruts") && !r.get("routestruts").getAsString().equals("0"))) continue;
            published++;
            String date = r.has("lastdate") ? r.get("lastdate").getAsString() : "";
            // Keeps the route with the greatest lastdate by string comparison, where a missing
            // date counts as "". The first route always sets newestId, and on a tie the earlier
            // row wins. The route at position 0 must be this one.
            if (newestId == null || date.compareTo(newest) > 0) { newest = date; newestId = r.get("routeid").getAsString(); }
        }
        assertEquals(published, routes.getAdapter().getItemCount());
        routes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_route_detail).performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RouteInfosActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(newestId, route.getStringExtra("routeid"));

        page.findViewById(R.id.btn_user_msg).performClick();
        sendChatOn();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("yt3", chat.getStringExtra("account"));
    }

    /** Presses the chat dialog's button without the host (this page was started by the test). */
    private void sendChatOn() {
        // This page was not started through the host, so the dialog is found among all dialogs
        // shown. Every showing ChatDialog has each touchable view reading "发消息" clicked.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.elredex.youtu.utils.ChatDialog && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                for (View button : root.getTouchables()) {
                    if (button instanceof TextView && "发消息".contentEquals(((TextView) button).getText())) button.performClick();
                }
            }
        }
    }

    @Test
    public void noOneChatsWithThemselves() throws Exception {
        start(3, "1");
        OtherUserActivity page = open("3", "0");
        page.findViewById(R.id.btn_user_msg).performClick();
        assertEquals("不能和自己聊天", toast());
    }

    @Test
    public void thePosterConfirmsACompanion() throws Exception {
        // Seeds a companion post 9001 by user 1 (sid "1"), still unconfirmed (matetype "0"), that
        // user 2 has joined.
        JsonObject mate = new JsonObject();
        mate.addProperty("mateid", "9001");
        mate.addProperty("sid", "1");
        mate.addProperty("matetype", "0");
        // user 2 joined the post (the companions area keeps who joined in "interests")
        com.google.gson.JsonArray interests = new com.google.gson.JsonArray();
        interests.add("2");
        mate.add("interests", interests);
        backend.store.table("mates").add(mate);
        try {
            start(3, "1");
            OtherUserActivity page = open("2", "9001");
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
            // only the one who posted it confirms it
            page.findViewById(R.id.text_success).performClick();
            assertTrue(waitFor(() -> "只有发布者才能确认结伴".equals(toast())));
            shadowOf(Looper.getMainLooper()).idle();
            // Logs in as user 1, the poster, so confirming succeeds and the page closes.
            start(1, "0");
            OtherUserActivity mine = open("2", "9001");
            mine.findViewById(R.id.text_success).performClick();
            assertTrue(waitFor(() -> "结伴成功".equals(toast())));
            assertTrue(mine.isFinishing());
            // These assertions read the same object that was added to the store, so they see the
            // backend's changes: matetype becomes "1", and user 2 is listed in successes.
            assertEquals("1", mate.get("matetype").getAsString());
            assertTrue(mate.getAsJsonArray("successes").contains(new com.google.gson.JsonPrimitive("2")));
        } finally {
            // Removes the seeded post even when an assertion fails, so other tests never see mate
            // 9001.
            backend.store.table("mates").remove(mate);
        }
    }
}
