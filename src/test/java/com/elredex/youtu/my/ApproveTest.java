/*
 * Tests the certification page reached from the my tab: the label each state shows, which rows
 * open their forms, the ID card and licence forms, and the membership order. Each test reaches the
 * page through openApprove. Results are checked both on screen and in the store's identities and
 * viporders rows, with state read through state().
 */
package com.elredex.youtu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.view.impl.activitty.ApproveActivity;
import com.elredex.youtu.view.impl.activitty.ApproveCarActivity;
import com.elredex.youtu.view.impl.activitty.ApproveDriverActivity;
import com.elredex.youtu.view.impl.activitty.ApproveIDCardActivity;
import com.elredex.youtu.view.impl.activitty.ApproveTourActivity;
import com.elredex.youtu.view.impl.activitty.ApproveYxActivity;
import com.elredex.youtu.wallet.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Certification states, the five forms and the membership, from the "my" tab. */
public class ApproveTest extends ScreenSteps {

    private void openApprove(int userid) throws Exception {
        startAtMyTab(userid);
        assertTrue(host.click("text_user_approve") instanceof ApproveActivity);
    }

    /**
     * Reads an identities column for the user as an int. The forms below expect 0 before a
     * submission and 1 once it is under review.
     */
    private static int state(int userid, String field) throws Exception {
        return row("identities", "userid", String.valueOf(userid)).get(field).getAsInt();
    }

    @Test
    public void eachStateHasItsLabelAndOnlyANewOrFailedOneOpensItsForm() throws Exception {
        // A membership is bought, and no seed holds a member: user 3 is made one by code, for this test.
        JsonObject identity = row("identities", "userid", "3");
        // The row object is changed in place, so the page reads the edit. The finally block puts
        // vipstate 0 and expiredate "0" back for other tests.
        identity.addProperty("vipstate", 2);
        identity.addProperty("expiredate", "2099-12-31");
        try {
            openApprove(3);
            assertEquals("已认证", text("text_app_id"));
            assertEquals("已认证", text("text_app_tour"));
            assertEquals("认证失败", text("text_app_driver"));
            assertEquals("审核中", text("text_app_travel"));
            assertEquals("已认证", text("text_app_yx"));
            assertEquals("2099-12-31", text("text_time"));
            // Rows already certified or under review stay on ApproveActivity; only the failed
            // driving licence row opens its form.
            assertTrue(host.click("rl_sf") instanceof ApproveActivity);
            assertTrue(host.click("rl_xs") instanceof ApproveActivity);
            assertTrue(host.click("rl_yx") instanceof ApproveActivity);
            assertTrue(host.click("rl_js") instanceof ApproveDriverActivity);
        } finally {
            identity.addProperty("vipstate", 0);
            identity.addProperty("expiredate", "0");
        }
    }

    @Test
    public void theMembershipNeedsTheIdCardFirst() throws Exception {
        openApprove(1);
        assertEquals("去认证", text("text_app_yx"));
        // User 1 has no membership, so no expiry date shows. The membership row is refused until
        // the ID card is certified, and text_is_idcard appears.
        assertFalse(shown("text_time"));
        assertTrue(host.click("rl_yx") instanceof ApproveActivity);
        assertEquals("请先完成身份证认证", toast());
        assertTrue(shown("text_is_idcard"));
    }

    @Test
    public void theIdCardFormNeedsNameNumberAndBothSidesThenWaitsForReview() throws Exception {
        openApprove(70);
        assertTrue(host.click("rl_sf") instanceof ApproveIDCardActivity);
        // The checks run in a fixed order: empty fields, then missing pictures, then the number's
        // format. Each refusal leaves idtype at 0.
        host.click("btn_card_commit");
        assertEquals("请填写全用户认证信息", toast());
        key("et_card_name", "周游");
        key("et_card_num", "12345");
        host.click("btn_card_commit");
        assertEquals("请添加身份证照片", toast());
        pick("image_card_pos");
        pick("image_card_negative");
        host.click("btn_card_commit");
        assertEquals("身份证号码格式不正确", toast());
        assertEquals(0, state(70, "idtype"));

        // An 18-character number ending in X passes the format check where 12345 did not.
        key("et_card_num", "11010119900307123X");
        assertTrue(host.click("btn_card_commit") instanceof ApproveActivity);
        assertEquals("身份认证已提交审核...", toast());
        assertEquals("审核中", text("text_app_id"));
        assertEquals(1, state(70, "idtype"));
        // The two sides are stored as two idfiles entries, and the row no longer opens the form
        // once under review.
        assertEquals(2, row("identities", "userid", "70").getAsJsonArray("idfiles").size());
        assertTrue(host.click("rl_sf") instanceof ApproveActivity);
    }

    @Test
    public void theLicenceFormsEachNeedTwoPicturesAndSetTheirOwnRow() throws Exception {
        openApprove(71);
        assertTrue(host.click("rl_dy") instanceof ApproveTourActivity);
        host.click("btn_approve_commit");
        assertEquals("请填写全导游证认证信息", toast());
        // The guide licence form is sent only once both pictures are picked.
        pick("btn_tour_positive");
        pick("btn_tour_negative");
        assertTrue(host.click("btn_approve_commit") instanceof ApproveActivity);
        assertEquals("优导证认证已提交审核...", toast());
        assertEquals("审核中", text("text_app_tour"));

        // 驾驶证: its row shows traveltype; 行驶证: its row shows drivertype.
        assertTrue(host.click("rl_js") instanceof ApproveDriverActivity);
        pick("btn_driver_positive");
        // With one picture the driving licence is refused; the second picture lets it through.
        host.click("btn_approve_commit");
        assertEquals("请填写全驾驶证认证信息", toast());
        pick("btn_driver_negative");
        assertTrue(host.click("btn_approve_commit") instanceof ApproveActivity);
        assertEquals("驾驶证认证已提交审核...", toast());
        assertEquals("审核中", text("text_app_driver"));
        assertEquals("去认证", text("text_app_travel"));
        assertEquals(1, state(71, "traveltype"));
        assertEquals(0, state(71, "drivertype"));

        assertTrue(host.click("rl_xs") instanceof ApproveCarActivity);
        pick("btn_driving_positive");
        pick("btn_driving_negative");
        assertTrue(host.click("btn_approve_commit") instanceof ApproveActivity);
        assertEquals("行驶证认证已提交审核...", toast());
        assertEquals("审核中", text("text_app_travel"));
        assertEquals(1, state(71, "drivertype"));
    }

    @Test
    public void theMembershipOrderIsMadeAndStaysUnpaid() throws Exception {
        openApprove(2);
        assertTrue(host.click("rl_yx") instanceof ApproveYxActivity);
        // view_show opens the pay panel rl_pay, and tapping the mask view_mengban2 closes it
        // without making an order.
        host.click("view_show");
        assertTrue(shown("rl_pay"));
        host.click("view_mengban2");
        assertFalse(shown("rl_pay"));

        host.click("view_show");
        host.click("ll_ali");
        host.click("text_pay");
        assertFalse(shown("rl_pay"));
        // The panel closes and an order is recorded with paytype 2 and paystate 0. until waits for
        // the 支付失败 toast, which may come after the click returns.
        assertTrue(until(() -> "支付失败".equals(toast())));
        List<JsonObject> orders = table("viporders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("userid").getAsString());
        assertEquals("2", order.get("paytype").getAsString());
        assertEquals("0", order.get("paystate").getAsString());

        // The count before the second payment is where the new order will sit in the list.
        int made = orders.size();
        host.click("view_show");
        host.click("ll_weixin");
        host.click("text_pay");
        // ll_weixin adds exactly one order, with paytype 1 and still unpaid, and leaves no mask.
        // Back on the approve page the row still reads 去认证.
        assertEquals(made + 1, orders.size());
        assertEquals("1", orders.get(made).get("paytype").getAsString());
        assertEquals("0", orders.get(made).get("paystate").getAsString());
        assertFalse(shown("rl_mengban"));
        assertTrue(host.click("btn_approve_back") instanceof ApproveActivity);
        assertEquals("去认证", text("text_app_yx"));
    }
}
