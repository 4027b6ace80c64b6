/*
 * Drives the travel companion board as logged-in seeded users, reaching it from the home tab and
 * finding posts by the destination text in their rows. Each test checks what the screens show and,
 * where the app writes, what the backend's store holds. Two helpers here read the store directly
 * to work out expected counts. Row lookup, typing, dialogs and pull-to-refresh come from
 * ScreenTest, and rowWith answers -1 when no row holds the text.
 */
package com.elredex.youtu.companions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.elredex.youtu.R;
import com.elredex.youtu.view.impl.activitty.ComSearchActivity;
import com.elredex.youtu.view.impl.activitty.CompanionInfoActivity;
import com.elredex.youtu.view.impl.activitty.HomeCompanionActivity;
import com.elredex.youtu.view.impl.activitty.MoreCommentariesActivity;
import com.elredex.youtu.view.impl.activitty.MyCompanion1Activity;
import com.elredex.youtu.view.impl.activitty.MySendActivity;
import com.elredex.youtu.view.impl.activitty.OtherUserActivity;
import com.elredex.youtu.view.impl.activitty.SendCompanionActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.Period;

/** The travel companion board: browse, search, view, join, comment, chat, confirm, publish, my lists. */
public class CompanionsTest extends ScreenTest {

    /** Logs in and opens the companion board from the home tab. */
    private void openBoard(String phone) throws Exception {
        // All the logins in this file use the same password.
        login(phone, "abc123");
        assertTrue(host.click("ll_home_friend") instanceof HomeCompanionActivity);
    }

    private Activity openPost(String destination) {
        int row = rowWith("list_com", destination);
        // The message names the destination, so a failed lookup says which seeded post was not
        // listed.
        assertTrue(destination + " is not on the board", row >= 0);
        return tapRow("list_com", row);
    }

    @Test
    public void browsesAndFiltersPostsAndARefreshKeepsTheSubmittedFilters() throws Exception {
        openBoard("13800000031");
        // Harbin's row shows the poster's nickname, the price with the yuan sign, and the date as
        // month and day.
        String harbin = rows("list_com").get(rowWith("list_com", "黑龙江哈尔滨"));
        assertTrue(harbin, harbin.contains("老赵去旅行") && harbin.contains("2500元") && harbin.contains("01月20日"));
        // the poster's profession and age come from the profile (seeded birthday 1991-06-23)
        int age = Period.between(LocalDate.of(1991, 6, 23), LocalDate.now()).getYears();
        // The age is worked out from today's date, so the check holds whenever it runs; Period
        // counts whole years, so the age goes up only on the birthday.
        assertTrue(harbin, harbin.contains("教师") && harbin.contains(String.valueOf(age)));
        assertTrue(rowWith("list_com", "云南大理") >= 0);

        host.click("image_filter");
        assertEquals(View.VISIBLE, host.find("ll_componion_filter").getVisibility());
        // Men only, with a minimum above the maximum: the submit is refused with a toast.
        host.click("btn_companion_boy");
        host.type("text_fcomponion_min", "2600");
        host.type("text_componion_max", "2000");
        host.click("btn_componion_sub");
        assertEquals("最高价钱不能低于最低价钱", toast());
        host.type("text_fcomponion_min", "2000");
        host.type("text_componion_max", "2600");
        // A 2000 to 2600 range keeps Harbin at 2500 and drops Dali at 3000, while the men-only
        // choice drops Ganzi.
        host.click("btn_componion_sub");
        assertTrue(rowWith("list_com", "黑龙江哈尔滨") >= 0);
        assertEquals(-1, rowWith("list_com", "云南大理"));  // 3000 yuan
        assertEquals(-1, rowWith("list_com", "四川甘孜"));  // posted by a woman

        // Resetting the panel without submitting it changes nothing until the next submit.
        host.click("image_filter");
        host.click("btn_componion_cancel");
        host.click("view_com");
        pullToRefresh("list_com");
        assertTrue(rowWith("list_com", "黑龙江哈尔滨") >= 0);
        // Dali still missing after the reload shows the earlier submit's price range still
        // applies.
        assertEquals(-1, rowWith("list_com", "云南大理"));

        host.click("image_filter");
        // This submit carries the reset panel plus the women-only choice, so Ganzi's post appears
        // and Harbin's does not.
        host.click("btn_companion_girl");
        host.click("btn_componion_sub");
        assertTrue(rowWith("list_com", "四川甘孜") >= 0);
        assertEquals(-1, rowWith("list_com", "黑龙江哈尔滨"));
    }

    @Test
    public void searchesPostsByKeywordOrHotKeyword() throws Exception {
        openBoard("13800000031");
        assertTrue(host.click("image_search") instanceof ComSearchActivity);
        // The button reads cancel while the field is empty and search once text is typed.
        assertEquals("取消", text("btn_search"));
        // The backend's count for the word is read before searching, so the check after can expect
        // exactly one more.
        int searched = searches("冰雪");
        host.type("ed_search", "冰雪");
        assertEquals("搜索", text("btn_search"));
        host.click("btn_search");
        // Only the Harbin post holds the word, so a single row comes back.
        assertEquals(1, rows("list_com").size());
        assertTrue(rows("list_com").get(0).contains("黑龙江哈尔滨"));
        assertEquals(searched + 1, searches("冰雪"));  // a companion search counts towards the hot words
        assertTrue(tapRow("list_com", 0) instanceof CompanionInfoActivity);
        host.click("btn_com_back");

        // Opening the screen again searches nothing until the user taps a hot word.
        host.type("ed_search", "");
        // With the field emptied the button acts as cancel and closes the search screen.
        assertTrue(host.click("btn_search") instanceof HomeCompanionActivity);
        host.click("image_search");
        assertEquals(0, rows("list_com").size());
        // The first hot word is the flexbox's first child. Tapping it fills the field and runs the
        // search, and the expected row count comes from the backend's open posts holding that
        // word.
        android.widget.TextView hot = (android.widget.TextView) ((android.view.ViewGroup) host.find("flexbox_layout_search")).getChildAt(0);
        String word = hot.getText().toString();
        hot.performClick();
        host.settle();
        assertEquals(word, text("ed_search"));
        assertEquals(View.VISIBLE, host.find("list_com").getVisibility());
        assertEquals(openPostsWith(word), rows("list_com").size());
    }

    private String text(String idName) {
        return ((android.widget.TextView) host.find(idName)).getText().toString();
    }

    /** How often the backend counted the companion search word. */
    private static int searches(String word) {
        // Scans the matesearches table in order; the first row whose keyword equals the word gives
        // its count, and a word never searched gives 0.
        for (JsonObject search : backend.store.table("matesearches")) {
            if (word.equals(search.get("keyword").getAsString())) return search.get("count").getAsInt();
        }
        return 0;
    }

    /** The open posts the backend holds whose departure, destination or remarks hold the word. */
    private static long openPostsWith(String word) {
        // String.valueOf on a JSON string gives its quoted form, so an open post is one whose
        // matetype is the string "0". The three text fields are joined the same way, quotes
        // included, before the word is looked for.
        return backend.store.table("mates").stream().filter(m -> "\"0\"".equals(String.valueOf(m.get("matetype")))
                && (String.valueOf(m.get("departure")) + m.get("destination") + m.get("materemarks")).contains(word)).count();
    }

    @Test
    public void viewsAPostWithWhoJoinedAndTheLatestComments() throws Exception {
        openBoard("13800000032");
        assertTrue(openPost("云南大理") instanceof CompanionInfoActivity);
        String shown = host.texts();
        // The detail shows the poster, the destination, the start date, the number of days, the
        // price with the yuan sign, and the nickname of a user on the post.
        for (String text : new String[]{"背包客小周", "云南大理", "2027/03/12", "共计6天", "￥3000", "阿琳"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Three comments are listed here, and ll_more offers the rest; the full list runs past
        // ten.
        assertEquals(3, rows("list_companion").size());
        assertTrue(rows("list_companion").get(0).contains("可以顺路去丽江吗？"));
        assertEquals(View.VISIBLE, host.find("ll_more").getVisibility());
    }

    @Test
    public void joinsAPostOnce() throws Exception {
        openBoard("13800000032");
        openPost("四川甘孜");
        // The first join succeeds and puts the joiner's nickname on the page; a second click is
        // refused.
        host.click("image_add_friend");
        assertEquals("添加成功", toast());
        assertTrue(host.texts().contains("老赵去旅行"));
        host.click("image_add_friend");
        assertEquals("您已经参加过这个结伴", toast());
    }

    @Test
    public void thePosterCanNeitherJoinNorChatWithTheirOwnPost() throws Exception {
        // This login is the Dali post's poster, so the join and the chat are each refused with
        // their own toast.
        openBoard("13800000030");
        openPost("云南大理");
        host.click("image_add_friend");
        assertEquals("不能与自己结伴", toast());
        host.click("text_success_atline");
        assertEquals("不能和自己聊天", toast());
    }

    @Test
    public void commentsOnAPost() throws Exception {
        openBoard("13800000031");
        openPost("黑龙江哈尔滨");
        host.click("text_success");
        // Sending an empty comment adds no row.
        typeNow("ced_cominfo", "");
        host.click("text_cominfo_send");
        assertEquals(0, rows("list_companion").size());
        typeNow("ced_cominfo", "我也想去看冰雕");
        host.click("text_cominfo_send");
        assertEquals("评论成功", toast());
        // The new comment comes first in the list, with the commenter's nickname.
        assertTrue(rows("list_companion").get(0).contains("我也想去看冰雕"));
        assertTrue(rows("list_companion").get(0).contains("阿琳"));
    }

    @Test
    public void readsAllCommentsPageByPage() throws Exception {
        openBoard("13800000033");
        openPost("云南大理");
        assertTrue(host.click("text_cominfo_more") instanceof MoreCommentariesActivity);
        // The first page holds ten comments, and loading more appends at least two, the last being
        // a known seeded comment.
        assertEquals(10, rows("list_comm").size());
        loadMore("list_comm");
        assertTrue(rows("list_comm").size() >= 12);
        assertTrue(rows("list_comm").get(rows("list_comm").size() - 1).contains("我骑行过洱海，可以一起！"));
    }

    @Test
    public void chatsWithThePoster() throws Exception {
        openBoard("13800000031");
        openPost("云南大理");
        host.click("text_success_atline");
        // The chat choice in the dialog opens the chat with the poster's account, "yt" followed by
        // the user id, the same form as a nickname id.
        assertTrue(tapInDialog("发消息") instanceof YxChatActivity);
        assertEquals("yt30", host.top().getIntent().getStringExtra("account"));
    }

    @Test
    public void thePosterConfirmsAJoinedUserAsCompanion() throws Exception {
        openBoard("13800000030");
        openPost("海南三亚");
        RecyclerView joined = (RecyclerView) host.find("gvImage");
        // Clicks the first joined user's avatar inside its RecyclerView row, which opens that
        // user's profile.
        joined.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circle_tour).performClick();
        Activity profile = host.settle();
        assertTrue(profile instanceof OtherUserActivity);
        assertEquals("33", profile.getIntent().getStringExtra("userid"));
        // The profile shows ll_bottom to the post's poster, and its text_success confirms the
        // companion and returns to the post.
        assertEquals(View.VISIBLE, host.find("ll_bottom").getVisibility());
        assertTrue(host.click("text_success") instanceof CompanionInfoActivity);
        assertEquals("结伴成功", toast());

        host.click("btn_com_back");
        pullToRefresh("list_com");
        // A confirmed post leaves the open board, so after a refresh it is gone.
        assertEquals(-1, rowWith("list_com", "海南三亚"));
    }

    @Test
    public void publishesAPostWithPhotosThatTheBoardThenLists() throws Exception {
        openBoard("13800000030");
        host.click("add_need");
        Activity screen = host.click("send_need");
        assertTrue(screen instanceof SendCompanionActivity);
        // An empty form is refused before anything else is checked.
        host.click("btn_companion_send");
        assertEquals("发布结伴内容不能为空", toast());
        host.type("et_companion_title", "宁波出发去舟山");
        host.type("et_companion_rou", "浙江舟山");
        host.click("et_companion_time");
        // The date picked here is the one the within-a-week filter later keeps.
        pickDay(3);
        assertEquals(day(3), ((android.widget.TextView) host.find("et_companion_time")).getText().toString());
        host.type("et_companion_day", "2");
        host.type("et_companion_price", "900");
        host.type("ed_companion_content", "周末去海边看日出");
        host.click("btn_companion_send");
        // Every text field is filled, so the only thing still missing is a photo.
        assertEquals("请上传发布结伴的图片", toast());

        // Four pictures are handed back, one more than the grid keeps.
        pickPhotos(screen, 4);
        assertEquals(3, rowsOf("gvImage").getCount());  // three photos, no more add tile
        host.click("btn_companion_send");
        assertEquals("发布成功", toast());
        // Publishing closes the form and returns to the board.
        assertTrue(host.top() instanceof HomeCompanionActivity);

        // The new post shows only after a refresh, with its price, text, the poster's nickname,
        // and its three photos in the row's own grid.
        pullToRefresh("list_com");
        String post = rows("list_com").get(rowWith("list_com", "浙江舟山"));
        assertTrue(post, post.contains("900元") && post.contains("周末去海边看日出") && post.contains("背包客小周"));
        assertEquals(3, ((android.widget.GridView) row("list_com", rowWith("list_com", "浙江舟山"))
                .findViewById(R.id.mg_mysend_com)).getAdapter().getCount());

        host.click("image_filter");
        // Each submit replaces the time filter, so the post shows under the first choice and drops
        // out under the second.
        host.click("text_componion_one");  // within a week
        host.click("btn_componion_sub");
        assertTrue(rowWith("list_com", "浙江舟山") >= 0);
        host.click("image_filter");
        host.click("text_componion_four");  // later than three months
        host.click("btn_componion_sub");
        assertEquals(-1, rowWith("list_com", "浙江舟山"));
    }

    @Test
    public void leavingThePublishScreenAsksFirst() throws Exception {
        openBoard("13800000030");
        host.click("add_need");
        Activity screen = host.click("send_need");
        // The back key goes straight to onKeyDown, and the screen answers with a confirm dialog
        // instead of closing.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(find(dialog().getWindow().getDecorView(), "您是否确定要离开当前页面?") != null);
        assertTrue(tapInDialog("取消") instanceof SendCompanionActivity);
        // The screen's own back button asks the same question, and confirming it returns to the
        // board.
        host.click("btn_companion_back");
        assertTrue(tapInDialog("确定") instanceof HomeCompanionActivity);
    }

    /** Picks photos through the album: the picker hands back that many pictures. */
    private void pickPhotos(Activity screen, int count) throws Exception {
        // The last grid cell is the add tile; clicking its image starts a chooser for a result.
        row("gvImage", rowsOf("gvImage").getCount() - 1).findViewById(R.id.item_grid_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Three bytes per file, the last being its index, so no two files are equal.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first picture creates the ClipData with a JPEG type and the others are added to
            // it, which is how a multiple pick is handed back.
            if (clip == null) clip = new ClipData("photos", new String[]{"image/jpeg"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Answers the chooser request with RESULT_OK and the clip, which the screen takes as the
        // picked photos.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result);
        host.settle();
    }

    @Test
    public void myCompanionListsShowJoinedCommentedAndSucceededPosts() throws Exception {
        openBoard("13800000031");
        host.click("add_need");
        // The three tabs list the posts the user joined, commented on and succeeded in; with
        // nothing on the third, the empty-state image shows.
        assertTrue(host.click("my_need") instanceof MyCompanion1Activity);
        assertTrue(rowWith("list_companion", "云南大理") >= 0);  // joined
        host.click("text_mycom_two");
        assertTrue(rowWith("list_companion", "云南大理") >= 0);  // commented on
        host.click("text_mycom_three");
        assertEquals(View.VISIBLE, host.find("list_my_no").getVisibility());
        assertEquals(R.drawable.list_no_success, shadowOf(((ImageView) host.find("list_my_no")).getDrawable()).getCreatedFromResId());
        host.click("text_mycom_one");
        // Back on the first tab, tapping the Dali row opens its detail.
        assertTrue(tapRow("list_companion", rowWith("list_companion", "云南大理")) instanceof CompanionInfoActivity);
    }

    @Test
    public void myPublishedPostsShowWhetherTheyAreOngoing() throws Exception {
        login("13800000030", "abc123");
        host.click("tab_my");
        assertTrue(host.click("rl_my_companion") instanceof MySendActivity);
        // Both posts belong to this user: Dali carries the ongoing badge and Xiamen the finished
        // one.
        int dali = rowWith("list_companion", "云南大理");
        int xiamen = rowWith("list_companion", "福建厦门");
        assertTrue(dali >= 0 && xiamen >= 0);
        assertEquals(R.drawable.companion_ing, badge(dali));
        assertEquals(R.drawable.companion_finished, badge(xiamen));
        assertTrue(tapRow("list_companion", dali) instanceof CompanionInfoActivity);
        assertTrue(host.texts().contains("杭州") || host.texts().contains("云南大理"));
    }

    private int badge(int row) {
        // The badge is compared by the resource id its drawable was created from, read through the
        // drawable's shadow.
        ImageView badge = row("list_companion", row).findViewById(R.id.text_findtour_bidding);
        return shadowOf(badge.getDrawable()).getCreatedFromResId();
    }
}
