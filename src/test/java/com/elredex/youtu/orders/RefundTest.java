/*
 * Drives refunds through the screens for tourist 52 and guide 54, and through the backend's
 * actions directly. The screen tests check each step's toast and destination, and then read the
 * order's status back from the backend. Status "4" follows a request, "1" a withdrawal, "7" an
 * agreement and "6" a refusal. The last test sends requests that the rules refuse, checks each
 * message, and checks that a refunded order keeps status "7".
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elredex.youtu.view.impl.activitty.ApplyBackMoneyActivity;
import com.elredex.youtu.view.impl.activitty.BackMoneyActivity;
import com.elredex.youtu.view.impl.activitty.BackMoneyInfoActivity;
import com.elredex.youtu.view.impl.activitty.BackMoneySubActivity;
import com.elredex.youtu.view.impl.activitty.GoodTourOrderActivity;
import com.elredex.youtu.view.impl.activitty.OrderInfoActivity;
import com.elredex.youtu.view.impl.activitty.TourBackMoneyActivity;

import org.junit.Test;

/** Refunds: the tourist asks for one, follows and withdraws it; the guide agrees or refuses. */
public class RefundTest extends OrderTest {

    @Test
    public void theTouristAsksForARefundOnAnOrdersDetail() throws Exception {
        start("13800000052", "abc123");
        tap("tab_my");
        tap("ll_my_orders");
        // Order 202612010011 is one the detail screen shows as 待出行, the state from which a refund
        // can be asked.
        clickIn(orderRow("202612010011"), "item_order_info");
        settleUntil(() -> host.top() instanceof OrderInfoActivity && "待出行".equals(text("text_myorder_statue")));
        tap("text_myorder_backmoney");
        assertTrue(host.top() instanceof ApplyBackMoneyActivity);
        assertEquals("黄山三日游", text("btn_myorder_pname"));
        assertEquals("刘导", text("btn_myorder_name"));
        // The form comes filled from the order: its route, its guide and its full amount of
        // ￥1295.00.
        assertEquals("￥1295.00", text("text_all_money"));

        // Submitting an empty form is refused before any request is sent.
        tap("btn_myorder_submit");
        assertEquals("输入的内容不能为空", toast());
        // The reason button opens the rl_select panel, and choosing a reason closes it and writes
        // the reason onto the button.
        tap("btn_myorder_resion");
        assertEquals(View.VISIBLE, host.find("rl_select").getVisibility());
        tap("text_nowant");
        assertEquals(View.GONE, host.find("rl_select").getVisibility());
        assertEquals("我不想去了", text("btn_myorder_resion"));
        // 2000 is more than the order's 1295, so the backend refuses it; settleUntil waits for its
        // answer.
        enter("btn_myorder_money", "2000");
        enter("btn_myorder_remarks", "家里有事");
        tap("btn_myorder_submit");
        settleUntil(() -> "退款金额不能大于订单金额".equals(toast()));
        // 500 is within the order amount and is accepted, and the app goes back to the order's
        // detail.
        enter("btn_myorder_money", "500");
        tap("btn_myorder_submit");
        settleUntil(() -> host.top() instanceof OrderInfoActivity);
        assertEquals("申请退款成功", toast());
        assertEquals("4", order("202612010011", 52).get("orderstatus").getAsString());
        // The stored refund keeps the amount as the string "500".
        assertTrue(call("/order/getRefundInfo.action?userid=52&orderno=202612010011").toString().contains("\"refundmoney\":\"500\""));
    }

    @Test
    public void theRefundListShowsProgressAndARefundIsWithdrawn() throws Exception {
        start("13800000052", "abc123");
        tap("tab_my");
        tap("ll_my_reimburse");
        assertTrue(host.top() instanceof BackMoneyActivity);
        // Waits until the list has loaded from the backend before reading rows by order number.
        settleUntil(() -> position(view("list_view"), "202612010012") >= 0);
        ListView list = view("list_view");
        View refunded = row(list, position(list, "202612010015"));
        // Order 202612010015 is listed as already refunded, with its amount.
        assertTrue(shows(refunded, "退款成功") && shows(refunded, "￥1000"));
        clickIn(row(list, position(list, "202612010012")), "show_order_info");

        settleUntil(() -> host.top() instanceof BackMoneySubActivity && "申请已提交".equals(text("text_title")));
        assertEquals("￥1280", text("text_backmoney_money"));
        assertEquals("行程有变", text("text_backmoney"));
        tap("ll_backmoney_mess");
        // The message button opens the chat screen with the guide's chat id, as chat() reports it.
        assertEquals(".view.impl.activitty.YxChatActivity yt54", chat());
        tap("btn_close");
        // Closing asks for confirmation; after it the app shows the withdrawn refund's info
        // screen.
        dialogButton("确定");
        settleUntil(() -> host.top() instanceof BackMoneyInfoActivity && "行程有变".equals(text("text_cause")));
        assertEquals("路线服务", text("text_backmoney_subt"));
        assertEquals("￥1280", text("text_money"));
        // After the withdrawal the order is back at status "1".
        assertEquals("1", order("202612010012", 52).get("orderstatus").getAsString());
    }

    @Test
    public void theGuideAgreesToOneRefundAndRefusesAnother() throws Exception {
        start("13800000054", "guide123");
        tap("tab_my");
        tap("ll_good_order");
        clickIn(orderRow("202612010013"), "show_order_info");
        // The guide opens the refund request from the guide's order list, where the tourist's
        // name, reason and amount are shown.
        settleUntil(() -> host.top() instanceof TourBackMoneyActivity && "阿杰".equals(text("btn_backmoney_name")));
        assertEquals("我不想去了", text("btn_backmoney_resion"));
        assertEquals("￥400", text("btn_backmoney_money"));
        tap("btn_backmoney_mess");
        assertEquals(".view.impl.activitty.YxChatActivity yt52", chat());
        // Agreeing needs the dialog's confirmation, then returns to the guide's order list with
        // status "7".
        tap("btn_backmoney_yes");
        dialogButton("确定");
        settleUntil(() -> host.top() instanceof GoodTourOrderActivity);
        assertEquals("已同意退款", toast());
        assertEquals("7", order("202612010013", 52).get("orderstatus").getAsString());

        clickIn(orderRow("202612010014"), "show_order_info");
        settleUntil(() -> host.top() instanceof TourBackMoneyActivity && "信息填写错误".equals(text("btn_backmoney_resion")));
        // Refusing goes the same way and leaves status "6".
        tap("btn_backmoney_no");
        dialogButton("确定");
        settleUntil(() -> host.top() instanceof GoodTourOrderActivity);
        assertEquals("已拒绝退款", toast());
        assertEquals("6", order("202612010014", 52).get("orderstatus").getAsString());
    }

    @Test
    public void refundsMoveOnlyFromWhereTheRulesAllow() throws Exception {
        // The cause and explanation are passed through encode before they go into the query
        // string, because they are not ASCII.
        String reason = "&cause=" + encode("行程有变") + "&explain=" + encode("说明");
        // Each call breaks one rule, and only the backend's message is checked: an unpaid order,
        // an order this user doesn't own, closing a finished refund, and two handlings of refunds
        // that aren't pending.
        assertEquals("该订单不能申请退款", msg("/order/getRrefundOrder.action?userid=51&orderno=202612010001&refundmoney=10" + reason));
        assertEquals("订单不存在", msg("/order/getRrefundOrder.action?userid=52&orderno=202612010016&refundmoney=10" + reason));
        assertEquals("该退款申请不能关闭", msg("/order/getCloseRefund.action?userid=52&orderno=202612010015"));
        assertEquals("没有待处理的退款申请", msg("/order/getFailRefund.action?userid=50&orderno=202612010014"));
        assertEquals("没有待处理的退款申请", msg("/wxpay/refundOrder.action?userid=54&orderno=202612010015"));
        // The refused payout leaves the refunded order at "7".
        assertEquals("7", order("202612010015", 52).get("orderstatus").getAsString());
        // The chat contact of a user, as the screens' unused messOther() would ask for it.
        assertEquals("yt54", call("/contact/user.action?sid=54&userid=52").getAsJsonArray("data").get(0).getAsJsonObject().get("chatid1").getAsString());
    }

    /**
     * Only the msg field of the answer is read.
     */
    private static String msg(String pathAndQuery) throws Exception {
        return call(pathAndQuery).get("msg").getAsString();
    }
}
