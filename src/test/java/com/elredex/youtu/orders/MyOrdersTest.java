/*
 * Logs in as tourist 51 and checks the MyOrderActivity tabs, opened from the entries on the my
 * tab, against the backend. It covers which orders each tab lists, the cancel, end and delete
 * actions, and the detail screen. The last test calls the backend alone, to show that it refuses
 * status changes and deletions the screens would not ask for.
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elredex.youtu.view.impl.activitty.OrderInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The tourist's orders in five tabs, their actions and the order detail. */
public class MyOrdersTest extends OrderTest {

    private void openTab(String entry) throws Exception {
        start("13800000051", "abc123");
        tap("tab_my");
        // entry is the id of the my-tab row that opens MyOrderActivity on one of its tabs.
        tap(entry);
    }

    /** Taps the row's button, confirms, and waits for the toast. */
    private void act(String orderno, String button, String toast) {
        clickIn(orderRow(orderno), button);
        dialogButton("确定");
        settleUntil(() -> toast.equals(toast()));
        // settleUntil does not fail on a timeout, so the assert is what reports a missing toast.
        assertEquals(toast, toast());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        openTab("ll_my_go");
        View row = orderRow("202612010016");
        assertTrue(shows(row, "待出行"));
        // Order 202612010001 is not listed on this tab.
        assertEquals(-1, position(tabList(), "202612010001"));
        assertEquals("￥1380.00", ((android.widget.TextView) row.findViewById(com.elredex.youtu.R.id.item_order_backmoney)).getText().toString());
        // For this status the row shows the paid amount in the back-money field and hides its
        // show_order_info button.
        assertEquals(View.GONE, row.findViewById(com.elredex.youtu.R.id.show_order_info).getVisibility());
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        openTab("ll_my_pay");
        act("202612010002", "item_order_cancel", "该订单已关闭");
        assertEquals("8", order("202612010002", 51).get("orderstatus").getAsString());
        // Order 0001 showing again means the tab has reloaded after the cancel; only then does the
        // absence of 0002 prove anything.
        settleUntil(() -> position(tabList(), "202612010001") >= 0);
        assertEquals(-1, position(tabList(), "202612010002"));
    }

    @Test
    public void aTripIsEndedAndAFinishedOrderDeleted() throws Exception {
        openTab("ll_my_finish");
        act("202612010006", "show_order_info", "该订单已结束");
        // Ending the trip stores status 3.
        assertEquals("3", order("202612010006", 51).get("orderstatus").getAsString());
        // The tab reloads; it has no other trip to end.
        settleUntil(() -> ((View) tabList().getParent()).findViewById(com.elredex.youtu.R.id.list_on_order).getVisibility() == View.VISIBLE);

        // Leaves the list and reopens it from the evaluation entry, where the finished order 0007
        // sits.
        tap("btn_myorder_back");
        tap("ll_my_evaluation");
        act("202612010007", "item_order_cancel", "删除成功");
        JsonObject all = call("/order/getMyOrder.action?userid=51&time=0");
        // The deleted order no longer comes back in the backend's list of all this user's orders.
        assertFalse(all.toString().contains("202612010007"));
    }

    @Test
    public void theDetailShowsTheOrderAndItsTravellers() throws Exception {
        openTab("ll_my_orders");
        clickIn(orderRow("202612010016"), "item_order_info");
        settleUntil(() -> host.top() instanceof OrderInfoActivity && "待出行".equals(text("text_myorder_statue")));
        String shown = host.texts();
        // Every one of these texts must be on the screen; the totals follow 1360 + 20 insurance =
        // 1380.
        for (String text : new String[]{"陈导", "西湖灵隐两日游", "2027-01-02", "2027-01-03", "2人", "￥5.00x2人x2天", "周月",
                "330102199203035678", "靠窗的座位", "￥1360.00", "￥20.00", "￥1380.00", "微信支付", "申请退款", "联系优导"}) {
            assertTrue(text, shown.contains(text));
        }
        tap("text_myorder_copy");
        assertEquals("复制成功", toast());
        tap("text_myorder_delete");
        // Deletion is refused for a trip that has not yet taken place.
        settleUntil(() -> "该订单还不能删除".equals(toast()));
        assertEquals("该订单还不能删除", toast());
    }

    @Test
    public void aSeededCustomOrderShowsItsDetail() throws Exception {
        start("13800000001", "abc123");
        tap("tab_my");
        tap("ll_my_orders");
        clickIn(orderRow("701"), "item_order_info");
        settleUntil(() -> host.top() instanceof OrderInfoActivity && "待出行".equals(text("text_myorder_statue")));
        // Seeded custom order 701 is shown under its own title and with the custom total label.
        assertTrue(host.texts().contains("杭州定制三日游") && host.texts().contains("定制总价"));
    }

    @Test
    public void theBackendMovesAnOrderOnlyAsTheScreensAsk() throws Exception {
        // The tourist closes an unpaid order, the guide confirms a paid one, the tourist ends a trip.
        assertEquals(1, call("/order/getOrderStatus.action?userid=51&orderno=202612010001&orderstatus=3").get("code").getAsInt());
        assertEquals(1, call("/order/getOrderStatus.action?userid=51&orderno=202612010016&orderstatus=2").get("code").getAsInt());
        assertEquals(1, call("/order/getOrderStatus.action?userid=51&orderno=202612010009&orderstatus=8").get("code").getAsInt());
        assertEquals(1, call("/order/getOrderStatus.action?userid=53&orderno=202612010004&orderstatus=8").get("code").getAsInt());
        // Deleting an order that is still at status 0 is refused as well.
        assertEquals(1, call("/order/getDeleteOrder.action?userid=51&orderno=202612010001").get("code").getAsInt());
        assertEquals("0", order("202612010001", 51).get("orderstatus").getAsString());
        // Both orders keep the statuses they had before the refused calls.
        assertEquals("1", order("202612010016", 51).get("orderstatus").getAsString());
    }
}
