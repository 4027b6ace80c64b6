/*
 * Logs in as guide 50 and works the received-orders tabs of GoodTourOrderActivity. Each action is
 * checked by its toast and then by the order as the backend stores it. openTab must run first; act
 * then clicks a row's button, confirms the dialog and waits for the expected toast.
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.view.impl.activitty.GoodTourOrderActivity;
import com.elredex.youtu.view.impl.activitty.TourOrderInfoActivity;
import com.elredex.youtu.view.impl.activitty.UpdateMoneyActivity;

import org.junit.Test;

/** The guide's orders received: confirm, cancel, delete, change the price, and the detail. */
public class GuideOrdersTest extends OrderTest {

    private void openTab(String title) throws Exception {
        start("13800000050", "guide123");
        tap("tab_my");
        tap("ll_good_order");
        assertTrue(host.top() instanceof GoodTourOrderActivity);
        // click finds the tab by its title text and clicks its nearest clickable ancestor.
        click(view("tab_layout"), title);
        settleUntil(() -> true);
    }

    private void act(String orderno, String button, String toast) {
        clickIn(orderRow(orderno), button);
        dialogButton("确定");
        settleUntil(() -> toast.equals(toast()));
        // settleUntil returns rather than failing when time runs out, so this assert is what fails
        // the test on a wrong or missing toast.
        assertEquals(toast, toast());
    }

    @Test
    public void theGuideConfirmsATripAndDeletesAFinishedOrder() throws Exception {
        openTab("待出行");
        act("202612010005", "show_order_info", "确认出行成功");
        // Confirming the trip moves the order to status 2.
        assertEquals("2", order("202612010005", 50).get("orderstatus").getAsString());
        click(view("tab_layout"), "待评价");
        act("202612010008", "item_order_cancel", "删除成功");
        assertTrue(call("/order/getGuideAllOrder.action?userid=50&time=0").toString().indexOf("202612010008") < 0);
        // Deleting hides the order from the guide's list only; tourist 51 still gets it from the
        // backend.
        assertTrue(call("/order/getMyOrder.action?userid=51&time=0").toString().contains("202612010008"));
    }

    @Test
    public void theGuideCancelsAnUnpaidOrder() throws Exception {
        openTab("待付款");
        act("202612010004", "item_order_cancel", "订单已关闭");
        // Closing an unpaid order stores status 8.
        assertEquals("8", order("202612010004", 50).get("orderstatus").getAsString());
    }

    @Test
    public void theGuideChangesThePriceOfAnUnpaidOrder() throws Exception {
        openTab("待付款");
        clickIn(orderRow("202612010003"), "show_order_info");
        // The form is ready once the total 1020.00 is shown, next to the route price 1000.00.
        settleUntil(() -> host.top() instanceof UpdateMoneyActivity && "￥1020.00".equals(text("btn_update_total")));
        assertEquals("定制总价", text("text_ordertype_title"));
        assertEquals("小周", text("btn_update_name"));
        assertEquals("￥1000.00", text("btn_update_routeprice"));
        tap("btn_update_submit");
        assertEquals("修改的价钱不能为空", toast());
        enter("btn_update_updatemoney", "0");
        tap("btn_update_submit");
        // Zero is refused too, so a new price must be above 0.
        assertEquals("修改的价钱不能小于0", toast());
        enter("btn_update_updatemoney", "899.5");
        tap("btn_update_submit");
        settleUntil(() -> host.top() instanceof GoodTourOrderActivity);
        assertEquals("修改成功", toast());
        // 899.5 is stored as 899.50, and the tourist (user 51) reads that amount.
        assertEquals("899.50", order("202612010003", 51).get("money").getAsString());
    }

    @Test
    public void theGuideSeesTheOrderDetailAndChatsWithTheTourist() throws Exception {
        openTab("全部");
        clickIn(orderRow("202612010016"), "item_order_info");
        settleUntil(() -> host.top() instanceof TourOrderInfoActivity && "小周".equals(text("text_myorder_name1")));
        assertEquals("联系游客", text("text_type"));
        assertEquals("待出行", text("text_myorder_title"));
        assertEquals(android.view.View.GONE, host.find("text_myorder_backmoney").getVisibility());
        tap("text_myorder_mess");
        // chat returns the chat screen's short class name and the account extra, here the
        // tourist's account yt51.
        assertEquals(".view.impl.activitty.YxChatActivity yt51", chat());
    }
}
