/*
 * Robolectric tests of travel needs, each logging in by phone and password and working through
 * lists located by row text with rowWith, rows and tapRow. Hall tests cover the keyword, price and
 * time filters and publishing a need with its checks. Bid tests cover a guide bidding once, the
 * refusals for one's own need and for non-guides, and a guide's bid list. Owner tests open the
 * Guilin need from "my needs", pick a bid and place an order with a chosen traveller. The ordering
 * test changes shared backend rows and puts them back in a finally block.
 */
package com.elredex.youtu.needs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.companions.ScreenTest;
import com.elredex.youtu.view.impl.activitty.BiddingOrderActivity;
import com.elredex.youtu.view.impl.activitty.FindTourActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.MyBiddingsActivity;
import com.elredex.youtu.view.impl.activitty.MySendActivity;
import com.elredex.youtu.view.impl.activitty.MySendNeedInfoActivity;
import com.elredex.youtu.view.impl.activitty.NeedInfoActivity;
import com.elredex.youtu.view.impl.activitty.PayOrderActivity;
import com.elredex.youtu.view.impl.activitty.SendNeedActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Travel needs: the bidding hall, publishing a need, bids, a guide's bids, my needs, picking and ordering a bid. */
public class NeedsTest extends ScreenTest {

    /**
     * Opens the bidding hall from the home tab's youdao entry.
     */
    private void openHall(String phone, String password) throws Exception {
        login(phone, password);
        assertTrue(host.click("ll_home_youdao") instanceof FindTourActivity);
    }

    private Activity openNeed(String title) {
        // A missing title fails with its name here, instead of tapping row -1.
        int row = rowWith("list_findtour", title);
        assertTrue(title + " is not in the hall", row >= 0);
        return tapRow("list_findtour", row);
    }

    private String text(String idName) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) host.find(idName)).getText().toString();
    }

    @Test
    public void browsesOpenNeedsByDestinationAndPrice() throws Exception {
        openHall("13800000002", "guide123");
        // The Guilin row shows its publisher, the price range 2000 to 4000, five days and meals
        // included.
        String guilin = rows("list_findtour").get(rowWith("list_findtour", "带父母游桂林阳朔"));
        assertTrue(guilin, guilin.contains("旅行家小吴") && guilin.contains("￥2000~￥4000") && guilin.contains("5天")
                && guilin.contains("包吃"));
        // the publisher's profession as saved in 个人信息 (user 1's profile)
        String xian = rows("list_findtour").get(rowWith("list_findtour", "西安古城两日游"));
        assertTrue(xian, xian.contains("设计师"));

        // The keyword 西安 keeps only matching titles; the empty search after it brings back the
        // full list.
        host.type("text_findtour_search", "西安");
        host.click("btn_findtour_search");
        assertTrue(rowWith("list_findtour", "西安古城两日游") >= 0);
        assertEquals(-1, rowWith("list_findtour", "带父母游桂林阳朔"));
        host.type("text_findtour_search", "");
        host.click("btn_findtour_search");

        host.click("ll_findtour_price");
        assertEquals(View.VISIBLE, host.find("ll_price").getVisibility());
        // A minimum above the maximum is refused before any filtering.
        host.type("text_findtour_min", "3000");
        host.type("text_findtour_max", "1000");
        host.click("btn_price_sub");
        assertEquals("最高价钱不能低于最低价钱", toast());
        host.type("text_findtour_max", "");
        // With only a minimum, the top is 99999, so 1600 keeps Guilin at 2000 to 4000.
        host.type("text_findtour_min", "1600");  // up to 99999
        host.click("btn_price_sub");
        assertTrue(rowWith("list_findtour", "带父母游桂林阳朔") >= 0);
        assertEquals(-1, rowWith("list_findtour", "西安古城两日游"));
        host.type("text_findtour_min", "");
        // With only a maximum, the bottom is 0.
        host.type("text_findtour_max", "1000");  // from 0
        host.click("btn_price_sub");
        assertTrue(rowWith("list_findtour", "西安古城两日游") >= 0);
        assertEquals(-1, rowWith("list_findtour", "带父母游桂林阳朔"));
    }

    @Test
    public void publishesANeedThatTheHallThenLists() throws Exception {
        openHall("13800000001", "abc123");
        host.click("add_need");
        assertTrue(host.click("send_need") instanceof SendNeedActivity);
        host.click("btn_need_send");
        assertEquals("发布需求内容不能为空", toast());

        host.type("et_need_title", "成都美食三日游");
        host.click("ll_space");
        // The place dialog's default comes back as three dash-separated parts.
        tapInDialog("确定");
        String place = text("et_need_rou");
        assertTrue(place, place.split("-").length == 3);
        host.click("et_need_stime");
        // An end day picked as 2 before a start day picked as 5 is refused; day 7 is accepted,
        // shown the way day(7) formats it, and yields the 3天 seen in the hall row.
        pickDay(5);
        host.click("et_need_etime");
        pickDay(2);
        host.type("et_need_persion", "2");
        host.type("et_need_minprice", "3000");
        host.type("et_need_maxprice", "2000");
        host.click("btn_need_send");
        assertEquals("出发时间必须小于结束时间", toast());
        host.click("et_need_etime");
        pickDay(7);
        assertEquals(day(7), text("et_need_etime"));
        host.click("btn_need_send");
        // The price check only comes after the dates are valid; a minimum of 3000 over a maximum
        // of 2000 is refused.
        assertEquals("路线最低价格不能大于最高价格", toast());
        host.type("et_need_maxprice", "5000");
        // These two services appear in the row as 包吃 and 车辆, and 包住 is absent.
        host.click("one_service");
        host.click("six_service");
        host.type("ed_need_content", "想吃火锅和串串");
        host.click("btn_need_send");
        assertEquals("发布成功", toast());
        assertTrue(host.top() instanceof FindTourActivity);

        // The hall shows the new need only after a refresh.
        pullToRefresh("list_findtour");
        String need = rows("list_findtour").get(rowWith("list_findtour", "成都美食三日游"));
        assertTrue(need, need.contains("3天") && need.contains("2人") && need.contains("包吃") && need.contains("车辆")
                && need.contains("￥3000~￥5000") && !need.contains("包住"));
        host.click("ll_findtour_time");
        // The within-a-week filter keeps the new need; the later-than-three-months filter drops
        // it.
        host.click("btn_time_one");  // within a week
        assertTrue(rowWith("list_findtour", "成都美食三日游") >= 0);
        host.click("btn_time_four");  // later than three months
        assertEquals(-1, rowWith("list_findtour", "成都美食三日游"));
    }

    @Test
    public void aGuideBidsOnANeedOnce() throws Exception {
        openHall("13800000002", "guide123");
        assertTrue(openNeed("带父母游桂林阳朔") instanceof NeedInfoActivity);
        // A guide sees the bid bar, and an empty price is refused.
        assertEquals(View.VISIBLE, host.find("ll_neddinfo_bottom").getVisibility());
        host.click("ll_bidding");
        assertEquals("请填写竞价的价格", toast());
        host.type("et_needinfo_money", "2800");
        host.click("ll_bidding");
        // After a bid, the bar hides and the bidder list shows names cut to three characters plus
        // dots, without prices.
        assertEquals(View.GONE, host.find("ll_neddinfo_bottom").getVisibility());
        assertTrue(rowWith("mgv_need_info", "导游老...") >= 0);  // names are cut to three characters
        assertTrue(rowWith("mgv_need_info", "导游阿...") >= 0);
        assertEquals(-1, rowWith("mgv_need_info", "2800"));  // only the owner sees the prices

        // Reopening after a refresh still hides the bar, so a guide can bid only once.
        host.click("btn_needinfo_back");
        pullToRefresh("list_findtour");
        openNeed("带父母游桂林阳朔");
        assertEquals(View.GONE, host.find("ll_neddinfo_bottom").getVisibility());
    }

    @Test
    public void nobodyBidsOnTheirOwnNeed() throws Exception {
        openHall("13800000001", "abc123");
        openNeed("西安古城两日游");
        host.type("et_needinfo_money", "500");
        host.click("ll_bidding");
        assertEquals("不能竞价自己的需求", toast());
    }

    @Test
    public void aTouristWhoIsNoGuideCannotBid() throws Exception {
        // User 31 is not a certified guide, so the bid is refused and the bar stays.
        openHall("13800000031", "abc123");
        openNeed("西安古城两日游");
        host.type("et_needinfo_money", "500");
        host.click("ll_bidding");
        assertEquals("请先认证优导", toast());
        assertEquals(View.VISIBLE, host.find("ll_neddinfo_bottom").getVisibility());
    }

    @Test
    public void aGuideSeesTheNeedsTheyBidOn() throws Exception {
        openHall("13800000003", "guide123");
        host.click("add_need");
        assertTrue(host.click("my_need") instanceof MyBiddingsActivity);
        // Guide 3 already bid on Guilin, so opening it from the bid list shows no bid bar.
        assertTrue(tapRow("list_mybid", rowWith("list_mybid", "带父母游桂林阳朔")) instanceof NeedInfoActivity);
        assertEquals(View.GONE, host.find("ll_neddinfo_bottom").getVisibility());
    }

    @Test
    public void onlyGuidesHaveABidList() throws Exception {
        openHall("13800000001", "abc123");
        host.click("add_need");
        // Without certification, my_need leaves the hall on screen and shows a toast.
        assertTrue(host.click("my_need") instanceof FindTourActivity);
        assertEquals("请先认证优导", toast());
    }

    @Test
    public void theAddMenuOpensAgainAfterTheOverlayClosedIt() throws Exception {
        openHall("13800000001", "abc123");
        host.click("add_need");
        // The overlay closes the add menu, and the next tap must open it again.
        host.click("rl_gone");
        host.click("add_need");
        assertEquals(View.VISIBLE, host.find("send_need").getVisibility());
    }

    /** Logs in as the owner of the Guilin need and opens it from "my needs". */
    private void openMyGuilinNeed() throws Exception {
        // User 40 owns the Guilin need.
        login("13800000040", "abc123");
        host.click("tab_my");
        assertTrue(host.click("rl_my_need") instanceof MySendActivity);
        assertTrue(tapRow("list_mysend", rowWith("list_mysend", "带父母游桂林阳朔")) instanceof MySendNeedInfoActivity);
    }

    @Test
    public void myPublishedNeedsShowTheirStateAndTheBackButtonLeaves() throws Exception {
        login("13800000040", "abc123");
        host.click("tab_my");
        assertTrue(host.click("rl_my_need") instanceof MySendActivity);
        int guilin = rowWith("list_mysend", "带父母游桂林阳朔");
        assertTrue(guilin >= 0);
        // The state icon is checked by the resource it was created from, need_ing.
        ImageView state = row("list_mysend", guilin).findViewById(R.id.text_findtour_bidding);
        assertEquals(R.drawable.need_ing, shadowOf(state.getDrawable()).getCreatedFromResId());
        // The back button is looked up inside the container, then clicking it returns to the main
        // activity.
        host.find("container").findViewById(R.id.btn_mysend_back).performClick();
        assertTrue(host.settle() instanceof MainActivity);
    }

    @Test
    public void theOwnerSeesTheBidsAndPicksAGuide() throws Exception {
        openMyGuilinNeed();
        Activity need = host.top();
        // The owner sees full names and prices, unlike a bidding guide.
        int amei = rowWith("mgv_need_info", "导游阿梅");
        assertTrue(rows("mgv_need_info").get(amei).contains("￥ 3200"));
        // Tapping the bidder's head opens that guide's page with sid "3"; text_success there
        // starts the bid order.
        Activity guide = tapInRow("mgv_need_info", amei, R.id.item_bidding_head);
        assertTrue(guide instanceof GtourActivity);
        assertEquals("3", guide.getIntent().getStringExtra("sid"));
        assertTrue(host.click("text_success") instanceof BiddingOrderActivity);

        // The order step reports success back along the way it came, and each screen closes.
        Activity order = host.top();
        order.setResult(Activity.RESULT_OK);
        order.finish();
        host.settle();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(need.isFinishing());
    }

    @Test
    public void ordersTheBidWithChosenTravellers() throws Exception {
        openMyGuilinNeed();
        tapInRow("mgv_need_info", rowWith("mgv_need_info", "导游阿梅"), R.id.item_bidding_head);
        assertTrue(host.click("text_success") instanceof BiddingOrderActivity);
        assertEquals("带父母游桂林阳朔", text("text_needoder_title"));
        assertEquals("￥3200", text("text_needoder_money"));
        // The order takes the title, the 3200 bid and one traveller, and it prefills the owner's
        // phone.
        assertEquals("1人", text("text_needoder_persion"));
        assertEquals("13800000040", text("text_needoder_phone"));

        // Submit checks run in this order: missing info, phone format, insurance needing enough
        // travellers, at least one traveller.
        host.click("text_needoder_submit");
        assertEquals("请完善订单信息后提交订单", toast());
        host.type("text_needoder_pname", "吴芳");
        host.type("text_needoder_phone", "123");
        host.click("text_needoder_submit");
        assertEquals("手机号码错误", toast());
        host.type("text_needoder_phone", "13800000040");
        host.click("btn_needorder_insurance");
        host.click("text_needoder_submit");
        assertEquals("请选择足够的出行人,以便我们为您购买保险", toast());
        host.click("btn_needorder_insurance");
        host.click("text_needoder_submit");
        assertEquals("请至少选择一个出行人", toast());

        // The add-traveller form rejects an empty name and then an ID of 12345; cancel leaves
        // without adding.
        host.click("text_add_persion");
        host.click("text_add_finish");
        assertEquals("姓名不允许为空", toast());
        host.type("et_name", "张三");
        host.type("et_idcard", "12345");
        host.click("text_add_finish");
        assertEquals("输入的身份证不合法", toast());
        host.click("text_add_cancel");

        host.click("ll_select_persion");
        assertEquals(View.VISIBLE, host.find("ll_select_bottom").getVisibility());
        // The trip takes one traveller, so a second selection is refused and only 吴芳 is kept.
        tapInRow("my_select_list", rowWith("my_select_list", "吴芳"), R.id.ll_check);
        tapInRow("my_select_list", rowWith("my_select_list", "吴建国"), R.id.ll_check);
        assertEquals("选择的出行人数量不能超过出行人数量", toast());
        host.click("text_select_finish");
        assertEquals(1, rows("rv_order").size());
        assertTrue(rows("rv_order").get(0).contains("吴芳"));
        // With the count reached, reopening the selection is refused.
        host.click("ll_select_persion");
        assertEquals("请增加出行人数量后,再继续选择出行人", toast());

        // The order is made of the chosen bid and traveller, and its payment opens.
        JsonObject need = stored("needs", "demandid", "1");
        try {
            assertTrue(toast(), host.click("text_needoder_submit") instanceof PayOrderActivity);
            JsonObject order = stored("orders", "orderno", host.top().getIntent().getStringExtra("orderno"));
            assertEquals("1", order.get("demandid").getAsString());
            assertEquals("40", order.get("userid").getAsString());
            assertEquals("3", order.get("sid").getAsString());
            assertEquals("吴芳", order.get("name").getAsString());
            // The traveller list is saved as JSON with her name and ID number.
            assertEquals("[{\"tripname\":\"吴芳\",\"idnumber\":\"110101199001011234\"}]", order.get("listTripMan").toString());
            assertTrue(waitFor(() -> "￥3200.00".equals(text("pay"))));
        } finally {
            // The need is open again, with no order or notices, for the tests that use it next.
            need.addProperty("demandtype", "0");
            for (JsonObject order : backend.store.table("orders").toArray(new JsonObject[0])) {
                if (!need.get("demandid").equals(order.get("demandid"))) continue;
                backend.store.table("orders").remove(order);
                backend.store.table("notices").removeIf(n -> order.get("orderno").equals(n.get("orderno")));
            }
        }
    }

    /** The row of the backend's table whose field holds the value. */
    private static JsonObject stored(String table, String field, String value) {
        // Rows without the field are skipped, and the first row whose value as a string equals
        // value is returned.
        for (JsonObject row : backend.store.table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) return row;
        }
        // No row matched, so the error names the value and the table.
        throw new AssertionError("no " + value + " in " + table);
    }
}
