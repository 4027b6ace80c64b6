/*
 * Takes an unpaid order to its payment screen through the app's own screens and backend. Both
 * payment options answer unpaid here, so the first test checks the failure toast and that the
 * order's status stays "0". The second test calls the screen's success callback directly and hands
 * WeChat's result screen hand-made PayResp objects.
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.MyOrderActivity;
import com.elredex.youtu.view.impl.activitty.PayOrderActivity;
import com.elredex.youtu.view.impl.activitty.PayOrderSuccessActivity;
import com.elredex.youtu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: Alipay and WeChat Pay answer unpaid here, and the order stays unpaid. */
public class PaymentTest extends OrderTest {

    /**
     * Logs in as the seed user whose orders are later read with userid 51, then goes through the
     * "my" tab and ll_my_pay to order 202612010001's row.
     */
    private void openPayment() throws Exception {
        start("13800000051", "abc123");
        tap("tab_my");
        tap("ll_my_pay");
        assertTrue(host.top() instanceof MyOrderActivity);
        clickIn(orderRow("202612010001"), "show_order_info");
        // Waits rather than asserting at once, because the pay field shows the amount only after
        // the host has settled.
        settleUntil(() -> host.top() instanceof PayOrderActivity && "￥680.00".equals(text("pay")));
    }

    @Test
    public void anUnpaidOrderIsPaidFromMyOrdersAndStaysUnpaid() throws Exception {
        openPayment();
        assertEquals("￥680.00", text("text_payorder_money"));
        tap("ll_payorder_pay");
        settleUntil(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertEquals("0", order("202612010001", 51).get("orderstatus").getAsString());

        // Clears the last toast, so the wait below can pass only on a new failure toast from the
        // second option and not on the one the first option left.
        ShadowToast.reset();
        // Picks the text_payorder_vachat option before paying again.
        tap("text_payorder_vachat");
        tap("ll_payorder_pay");
        settleUntil(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertEquals("0", order("202612010001", 51).get("orderstatus").getAsString());
        tap("back");
        assertTrue(host.top() instanceof MyOrderActivity);
    }

    @Test
    public void aPaidAnswerOpensTheSuccessScreenAndMyOrdersReturnToTheMainScreen() throws Exception {
        openPayment();
        // What Alipay's PayTask hands the app for a payment made (resultStatus 9000).
        ((PayOrderActivity) host.top()).onPaySuccess();
        settleUntil(() -> host.top() instanceof PayOrderSuccessActivity);
        assertEquals("支付成功", toast());
        tap("btn_paysuccess_order");
        assertTrue(host.top() instanceof MyOrderActivity);
        tap("btn_myorder_back");
        // The value settleUntil hands back is checked as well, so the main screen must be on top
        // when the wait ends.
        assertTrue(settleUntil(() -> host.top() instanceof MainActivity) instanceof MainActivity);

        // What WeChat hands its result screen: paid, cancelled, failed.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode -2 gives the cancel toast; the same PayResp is then reused with errCode 0 for
        // the paid case.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("用户取消", toast());
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("支付成功", toast());
        // On errCode 0 the entry screen also starts the success screen, read here from the intents
        // it started.
        assertEquals(PayOrderSuccessActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
