/*
 * Robolectric tests that drive the app's "my" tab, started with 1 for a tourist and with 2 for a
 * guide. They check which row group is visible, the counters and labels filled from backend data,
 * and which screen each row starts and with what extras. Most taps go through opens, which idles
 * the main looper, clicks a view by id and pops the next started intent from the application
 * shadow, so each screen is asked for but never launched. The invite test feeds a result back into
 * the main activity, and the guide home test switches tab before it reads the stats and the recent
 * orders list.
 */
package com.elredex.youtu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elredex.youtu.view.impl.activitty.ApproveActivity;
import com.elredex.youtu.view.impl.activitty.BackMoneyActivity;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GoodScoringActivity;
import com.elredex.youtu.view.impl.activitty.GoodTourOrderActivity;
import com.elredex.youtu.view.impl.activitty.MyCollectActivity;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;
import com.elredex.youtu.view.impl.activitty.MyOrderActivity;
import com.elredex.youtu.view.impl.activitty.MyScheduleActivity;
import com.elredex.youtu.view.impl.activitty.MySendActivity;
import com.elredex.youtu.view.impl.activitty.MySendRoute1Activity;
import com.elredex.youtu.view.impl.activitty.NewMyPurseActivity;
import com.elredex.youtu.view.impl.activitty.SettingActivity;
import com.elredex.youtu.view.impl.activitty.TextActivity;
import com.elredex.youtu.view.impl.activitty.TourOrderInfoActivity;
import com.elredex.youtu.view.impl.activitty.UserAppServiceActivity;
import com.elredex.youtu.view.impl.activitty.UserInfoActivity;
import com.elredex.youtu.view.impl.fragment.InviteCodeActivity;
import com.elredex.youtu.wallet.ScreenSteps;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The "my" tab as a tourist and as a guide, and the guide home tab. */
public class MyTabTest extends ScreenSteps {

    /** Taps the view and hands back the screen it asks for, without opening it. */
    private Intent opens(String id, Class<? extends Activity> screen) {
        // Idling first runs any posted work, so the click lands on a view whose listeners and data
        // are already in place. Popping the started intent off the application's queue also leaves
        // that queue empty for the next call.
        shadowOf(Looper.getMainLooper()).idle();
        host.find(id).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The id is the assertion message, so a failure names the row that opened the wrong
        // screen; if nothing was started, next is null and the line fails with an exception
        // instead.
        assertEquals(id, screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aTouristSeesTheOrderCountersAndTheTouristRows() throws Exception {
        startAtMyTab(1);
        assertTrue(shown("ll_tour"));
        assertFalse(shown("ll_goodtour"));
        assertEquals("查看编辑个人信息", text("text_userinfo"));
        // user 1's orders: one unpaid, one waiting for the trip, one done and not evaluated, one refunding
        assertEquals("1", text("order_num1"));
        assertEquals("1", text("order_num2"));
        // Counter 3 is expected to be hidden rather than show 0, so the four orders land in
        // counters 1, 2, 4 and 5.
        assertFalse(shown("order_num3"));
        assertEquals("1", text("order_num4"));
        assertEquals("1", text("order_num5"));

        // curPos carries the tab index of the order list: pay 1, go 2, finish 3, evaluation 4. The
        // default 0 passed to getIntExtra would only come back if the extra were missing.
        assertEquals(1, opens("ll_my_pay", MyOrderActivity.class).getIntExtra("curPos", 0));
        assertEquals(2, opens("ll_my_go", MyOrderActivity.class).getIntExtra("curPos", 0));
        assertEquals(3, opens("ll_my_finish", MyOrderActivity.class).getIntExtra("curPos", 0));
        assertEquals(4, opens("ll_my_evaluation", MyOrderActivity.class).getIntExtra("curPos", 0));
        // The plain order row is checked only for its target screen, not for curPos.
        opens("ll_my_orders", MyOrderActivity.class);
        opens("ll_my_reimburse", BackMoneyActivity.class);
        opens("rl_money", NewMyPurseActivity.class);
        // The need row and the companion row open the same screen and differ only by isNeed. Each
        // default is the opposite of the expected value, so a missing extra fails the check.
        assertTrue(opens("rl_my_need", MySendActivity.class).getBooleanExtra("isNeed", false));
        assertFalse(opens("rl_my_companion", MySendActivity.class).getBooleanExtra("isNeed", true));
        opens("rl_cllection", MyCollectActivity.class);
        opens("rl_setting", SettingActivity.class);
        opens("rl_recommended", TextActivity.class);
        opens("text_userinfo", UserInfoActivity.class);
        opens("image_my_head", UserInfoActivity.class);
        opens("text_user_approve", ApproveActivity.class);
    }

    @Test
    public void aTouristAsksForTheGuideModeAndIsOfferedTheCertification() throws Exception {
        startAtMyTab(1);
        host.click("load_goodtour_bar");
        assertFalse(shown("ll_goodtour"));
        // The certification prompt is found by its text inside the latest dialog's decor view, and
        // the guide panel stays hidden behind it.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有认证优导,是否去认证?") != null);
        assertTrue(dialogButton("确定") instanceof ApproveActivity);
    }

    @Test
    public void theInviteCodeRowGoesOnceTheCodeIsGiven() throws Exception {
        Activity main = startAtMyTab(1);
        assertTrue(shown("rl_yaoqing_code"));
        Intent invite = opens("rl_yaoqing_code", InviteCodeActivity.class);
        // Result code 11 is handed back with the invite intent, as if the invite screen had
        // returned. settle lets the tab refresh, after which the invite row is gone and rl_last is
        // shown.
        shadowOf(main).receiveResult(invite, 11, null);
        host.settle();
        assertFalse(shown("rl_yaoqing_code"));
        assertTrue(shown("rl_last"));
    }

    @Test
    public void aGuideSeesTheGuideRowsAndSwitchesToTheTouristOnes() throws Exception {
        startAtMyTab(2);
        assertTrue(shown("ll_goodtour"));
        assertFalse(shown("ll_tour"));
        assertEquals("查看编辑优导信息", text("text_userinfo"));
        // The guide's stats come from backend data: score 4.8, money with two decimals as 1280.00,
        // order count 4 and travel count 0.
        assertEquals("4.8", text("text_good_scoring"));
        assertEquals("1280.00", text("text_money"));
        assertEquals("4", text("order_num"));
        assertEquals("0", text("text_travel_num"));

        opens("ll_good_money", NewMyPurseActivity.class);
        opens("ll_good_order", GoodTourOrderActivity.class);
        opens("ll_good_schedule", MyScheduleActivity.class);
        opens("ll_good_mysend", MySendRoute1Activity.class);
        // The evaluation screen gets the guide's id "2" as the string extra sid. The recommend row
        // opens the hall with new set to 1.
        assertEquals("2", opens("ll_good_evaluation", MyEvaluationActivity.class).getStringExtra("sid"));
        opens("ll_good_scoring", GoodScoringActivity.class);
        assertEquals(1, opens("ll_good_recommend", FindTourActivity.class).getIntExtra("new", 0));
        opens("ll_good_earnings", UserAppServiceActivity.class);
        opens("rl_gootour_setting", SettingActivity.class);

        // load_bar switches to the tourist rows and load_goodtour_bar switches back. The approval
        // row's label follows the mode: 优导认证 as tourist, 修改认证 as guide.
        host.click("load_bar");
        assertTrue(shown("ll_tour"));
        assertEquals("优导认证", text("text_user_approve"));
        host.click("load_goodtour_bar");
        assertTrue(shown("ll_goodtour"));
        assertEquals("修改认证", text("text_user_approve"));
    }

    @Test
    public void theGuideHomeShowsTheStatsAndTheRecentOrders() throws Exception {
        startAtMyTab(2);
        // The guide home tab repeats the score and order count and adds the evaluation count;
        // ll_googtour_app stays hidden.
        host.click("tab_goodtour");
        assertEquals("4.8", text("text_good_scoring"));
        assertEquals("1", text("text_good_evaluation"));
        assertEquals("4", text("order_num"));
        assertFalse(shown("ll_googtour_app"));
        RecyclerView orders = (RecyclerView) host.find("rv_tour_recent_order");
        // The recent-order list's adapter holds the guide's four orders, and one of the shown
        // texts is the trip title.
        assertEquals(4, orders.getAdapter().getItemCount());
        assertTrue(host.texts().contains("千岛湖两日游"));
        // This does by hand what opens does, keeping the intent so that the order number and both
        // type extras of order 704 can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        host.find("text_show").performClick();
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TourOrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("704", info.getStringExtra("orderno"));
        assertEquals("1", info.getStringExtra("ordertype"));
        assertEquals("1", info.getStringExtra("type"));
        opens("image_good_head", UserInfoActivity.class);
        opens("btn_good_approve", ApproveActivity.class);
        opens("ll_good_earnings", UserAppServiceActivity.class);
        opens("ll_good_schedule", MyScheduleActivity.class);
    }
}
