/*
 * Drives the booking screens end to end as a logged-in tourist, then reads the stored order back
 * from the backend to check what the forms sent. The private helpers chain in a fixed order.
 * openRoutePage logs in and reaches the route page, and bookTheRoute or bookTheGuidesDay then move
 * from that page to a form. A traveller must be saved with addTraveller before selectTravellers
 * can tick it. Each step waits with settleUntil for the next screen and its loaded text, so later
 * lookups by id hit the screen on top.
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.view.impl.activitty.AddOnePerOrderActivity;
import com.elredex.youtu.view.impl.activitty.AddOrderActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.PayOrderActivity;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.WebViewActivity;
import com.elredex.youtu.view.impl.fragment.HomeFragment;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

/** Booking a route, an activity and a guide's day: the order forms, their checks and prices. */
public class BookingTest extends OrderTest {

    /** Logs in, searches the home tab for route 501 and opens its page from the results (RouteInfosActivity). */
    private void openRoutePage() throws Exception {
        start("13800000055", "abc123");
        tap("ll_search");
        enter("ed_search", "西湖灵隐两日游");
        tap("btn_search");
        RecyclerView found = view("rv_mysend_route");
        // The search answer arrives asynchronously, and clicking before a row is laid out would
        // find no child at index 0; only the first result is opened.
        settleUntil(() -> found.getChildCount() > 0);
        clickIn(found.getChildAt(0), "ll_item_route");
        // Waiting for a filled title, not just the activity class, makes sure the route's details
        // have loaded before the book button is tapped.
        settleUntil(() -> host.top() instanceof RouteInfosActivity && !text("text_route_title").isEmpty());
    }

    /** The route page's book button: the order form (AddOrderActivity) with the route. */
    private void bookTheRoute() throws Exception {
        openRoutePage();
        tap("text_infos_predetermined");
        settleUntil(() -> host.top() instanceof AddOrderActivity && !text("text_order_name").isEmpty());
    }

    /** From the route's page, its guide's page (GtourActivity) and the guide's one-day service form. */
    private void bookTheGuidesDay() {
        // Precondition: the route page is on top, as after openRoutePage; the guide's head picture
        // leads to the guide's page.
        tap("image_infos_head");
        settleUntil(() -> host.top() instanceof GtourActivity && !text("text_user_name").isEmpty());
        tap("ll_user_onemoney");
        // The form counts as ready once its total shows 300.00, the one-day price before any dates
        // or extras; the guide's-day test builds its totals on that number.
        settleUntil(() -> host.top() instanceof AddOnePerOrderActivity && "300.00".equals(text("text_oneper_total")));
    }

    /** Logs in and taps the home tab's banner that sells the activity: its page, then its pay button (the order form). */
    @SuppressWarnings("unchecked")
    private void bookFromBanner(String roleActivityId) throws Exception {
        start("13800000055", "abc123");
        ViewPager banners = view("vp_banner");
        // The adapter is set only once the banner data has arrived, so the reflection below reads
        // a filled list.
        settleUntil(() -> banners.getAdapter() != null);
        Field shown = HomeFragment.class.getDeclaredField("imagePath");
        shown.setAccessible(true);
        // Reads the banner rows from the private imagePath field of the HomeFragment in
        // main_container, to learn which pager index holds the wanted activity.
        List<JSONObject> rows = (List<JSONObject>) shown.get(((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.main_container));
        // Linear search by roleActivityId; the loop has no bound, so an id missing from the
        // banners ends in an IndexOutOfBoundsException from rows.get.
        int index = 0;
        while (!roleActivityId.equals(rows.get(index).optString("roleActivityId"))) index++;
        ((View) banners.getAdapter().instantiateItem(banners, index)).performClick();
        // instantiateItem builds that page's view, and its click opens the activity's page in
        // WebViewActivity.
        settleUntil(() -> host.top() instanceof WebViewActivity);
        // The activity page's pay button leads to the same AddOrderActivity form that routes use.
        tap("btn_pay");
        settleUntil(() -> host.top() instanceof AddOrderActivity && !text("text_order_name").isEmpty());
    }

    /** Adds a traveller in the bottom panel, then ticks the saved travellers at the positions. */
    private void addTraveller(String name, String idcard) {
        tap("text_add_persion");
        enter("et_name", name);
        enter("et_idcard", idcard);
        tap("text_add_finish");
        ListView list = view("my_select_list");
        // The new traveller must appear in the selection list before the panel closes, or a later
        // selectTravellers could miss its row.
        settleUntil(() -> position(list, name) >= 0);
        tap("text_again_finish");
    }

    /**
     * Precondition: every name is already saved through addTraveller; each row is found by its
     * visible text and its ll_check view clicked.
     */
    private void selectTravellers(String... names) {
        tap("ll_select_persion");
        ListView list = view("my_select_list");
        for (String name : names) {
            clickIn(row(list, position(list, name)), "ll_check");
        }
        tap("text_select_finish");
    }

    private void pickDate(String idName, LocalDate day) {
        tap(idName);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while LocalDate months run 1 to 12, so March (3)
        // goes in as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button fires the form's date listener, and one idle pass lets the dates and
        // totals update before the caller reads them.
        settleUntil(() -> true);
    }

    @Test
    public void aRouteIsBookedWithDatesTravellersAndInsuranceAndGoesToPayment() throws Exception {
        bookTheRoute();
        assertEquals("西湖灵隐两日游", text("text_order_name"));
        assertEquals("￥680", text("text_order_money"));
        LocalDate start = LocalDate.now().plusDays(10);
        pickDate("ll_addorder_stime", start);
        assertEquals(start.toString(), text("text_order_stime"));
        // The end date is filled in as the start plus one day for this two-day route, which is why
        // the insurance below counts 2 days.
        assertEquals(start.plusDays(1).toString(), text("text_order_etime"));

        tap("image_order_add");
        // image_order_add raises the traveller count to two, so the total becomes 2 × 680 =
        // 1360.00.
        settleUntil(() -> "1360.00".equals(text("text_order_total")));
        addTraveller("王芳", "330102199607071234");
        addTraveller("王强", "330102199808081234");
        selectTravellers("王芳", "王强");
        tap("btn_order_insurance");
        // Insurance adds 5.00 per person per day: 5 × 2 people × 2 days = 20.00, so 1360 + 20 =
        // 1380.00.
        settleUntil(() -> "1380.00".equals(text("text_order_total")));
        assertEquals("￥5.00x2人x2天", text("text_insurance_money"));
        enter("text_order_pname", "王芳");
        tap("text_order_submit");

        PayOrderActivity pay = (PayOrderActivity) settleUntil(() -> host.top() instanceof PayOrderActivity && text("pay").equals("￥1380.00"));
        // The orderno extra of the payment screen is used to read the stored order back as user
        // 55.
        JsonObject order = order(pay.getIntent().getStringExtra("orderno"), 55);
        assertEquals("0", order.get("orderstatus").getAsString());
        assertEquals("0", order.get("ordertype").getAsString());
        assertEquals("1", order.get("safestatus").getAsString());
        assertEquals("20.00", order.get("safemoney").getAsString());
        assertEquals(start.plusDays(1).toString(), order.get("endtime").getAsString());
        assertEquals(2, order.getAsJsonArray("listTripMan").size());
        assertEquals("陈导", order.get("username").getAsString());
    }

    @Test
    public void anActivityIsBookedForTheChosenDateWithoutAnEndDate() throws Exception {
        bookFromBanner("601");
        assertEquals("活动", text("text_order_sign"));
        MyGridView times = view("my_grid_time");
        // Clicking the view built for position 1 picks the second time slot; no date picker is
        // used, since the slot supplies the day.
        times.performItemClick(times.getAdapter().getView(1, null, times), 1, 1);
        addTraveller("王五", "330102199909091234");
        selectTravellers("王五");
        enter("text_order_pname", "王五");
        tap("text_order_submit");

        PayOrderActivity pay = (PayOrderActivity) settleUntil(() -> host.top() instanceof PayOrderActivity && text("pay").equals("￥128.00"));
        // The payment intent carries ordertype 3 for an activity, where the route booking above
        // stores 0.
        assertEquals("3", pay.getIntent().getStringExtra("ordertype"));
        JsonObject order = order(pay.getIntent().getStringExtra("orderno"), 55);
        assertEquals("2027-03-13", order.get("starttime").getAsString());
        // Start and end are stored as the same day.
        assertEquals("2027-03-13", order.get("endtime").getAsString());
        assertEquals("西溪湿地夜游", order.get("title").getAsString());
    }

    @Test
    public void aGuidesDayIsBookedWithExtrasOverTheChosenDays() throws Exception {
        openRoutePage();
        bookTheGuidesDay();
        assertEquals("陈导的单日定制", text("text_oneper_name"));
        pickDate("ll_oneper_etime", LocalDate.now().plusDays(2));
        // An end two days out makes the total 900.00, three days at 300.
        settleUntil(() -> "900.00".equals(text("text_oneper_total")));
        tap("ll_oneper_car");
        // The car adds 200 a day (carmoney below) × 3 days = 600, so 900 + 600 = 1500.00.
        settleUntil(() -> "1500.00".equals(text("text_oneper_total")));
        addTraveller("王六", "33010219900202123X");
        selectTravellers("王六");
        enter("text_oneper_pname", "王六");
        tap("text_oneper_submit");

        PayOrderActivity pay = (PayOrderActivity) settleUntil(() -> host.top() instanceof PayOrderActivity && text("pay").equals("￥1500.00"));
        JsonObject order = order(pay.getIntent().getStringExtra("orderno"), 55);
        assertEquals("2", order.get("ordertype").getAsString());
        assertEquals("200", order.get("carmoney").getAsString());
        assertEquals("0", order.get("hotelmoney").getAsString());
        assertEquals(LocalDate.now().plusDays(2).toString(), order.get("endtime").getAsString());
    }

    @Test
    public void theOrderFormsRefuseWhatTheirChecksRefuse() throws Exception {
        bookTheRoute();
        enter("text_order_phone", "");
        tap("text_order_submit");
        // With the phone cleared and no contact name, this general check fires before any other.
        assertEquals("请完善订单信息后提交订单", toast());
        enter("text_order_pname", "王芳");
        enter("text_order_phone", "1234");
        pickDate("ll_addorder_stime", LocalDate.now().plusDays(5));
        pickDate("ll_addorder_etime", LocalDate.now().plusDays(1));
        tap("text_order_submit");
        // The start lies after the end, and the date check runs before the phone check, so the bad
        // phone 1234 does not show yet.
        assertEquals("出发时间必须小于结束时间", toast());
        pickDate("ll_addorder_etime", LocalDate.now().plusDays(6));
        tap("text_order_submit");
        // With the dates in order, the four-digit phone is now refused.
        assertEquals("手机号码错误", toast());
        enter("text_order_phone", "13800000055");
        tap("text_order_submit");
        assertEquals("请至少选择一个出行人", toast());
        tap("btn_order_insurance");
        tap("text_order_submit");
        // Once insurance is on, having too few travellers ticked gets its own message.
        assertEquals("请选择足够的出行人,以便我们为您购买保险", toast());

        tap("text_add_persion");
        tap("text_add_finish");
        // The add panel refuses an empty name, then 12345 as an ID card; cancelling afterwards
        // saves nothing.
        assertEquals("姓名不允许为空", toast());
        enter("et_name", "王七");
        enter("et_idcard", "12345");
        tap("text_add_finish");
        assertEquals("输入的身份证不合法", toast());
        tap("text_add_cancel");

        addTraveller("王七", "330102199101011111");
        addTraveller("王八", "330102199101012222");
        tap("ll_select_persion");
        ListView list = view("my_select_list");
        clickIn(row(list, position(list, "王七")), "ll_check");
        clickIn(row(list, position(list, "王八")), "ll_check");
        // The traveller count was never raised in this test, so the selection list itself refuses
        // a second tick.
        assertEquals("选择的出行人数量不能超过出行人数量", toast());
        tap("text_select_finish");
        tap("ll_select_persion");
        // After that selection is finished, the panel will not open again until the count is
        // raised.
        assertEquals("请增加出行人数量后,再继续选择出行人", toast());

        // A saved traveller is deleted from the list the panel shows after adding one.
        tap("text_add_persion");
        enter("et_name", "王九");
        enter("et_idcard", "330102199101013333");
        tap("text_add_finish");
        // Saving goes to the backend, so the success toast is awaited before the saved list is
        // read.
        settleUntil(() -> "添加成功".equals(toast()));
        ListView saved = view("my_add_list");
        clickIn(row(saved, position(saved, "王九")), "image_delete_persion");
        settleUntil(() -> "删除成功".equals(toast()));
        assertEquals(-1, position(saved, "王九"));
        // The deleted traveller is gone both from the panel's list and from the backend's route
        // order info for user 55 and route 501.
        assertTrue(call("/order/getRouteOderInfo.action?userid=55&routeid=501&styletype=0").toString().indexOf("王九") < 0);

        host.top().finish();
        // Finishing the form returns to the route page, which bookTheGuidesDay needs on top.
        settleUntil(() -> host.top() instanceof RouteInfosActivity);
        bookTheGuidesDay();
        // The travellers saved on the route's form are listed, to delete, on the guide's day form too.
        assertTrue(position(view("my_add_list"), "王七") >= 0);
        pickDate("ll_oneper_stime", LocalDate.now().plusDays(3));
        // A start three days out lies after the form's end date, and the date is refused as soon
        // as it is picked.
        assertEquals("出发时间不能大于结束时间", toast());
    }
}
