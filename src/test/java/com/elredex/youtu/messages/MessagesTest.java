/*
 * Checks the message tab: the latest system and order titles, the two message lists, chats and the
 * avatars in them, and the counts that pushes put on the badges. Before each test the counters
 * Constants.SYSTEMNUM and ORDERNUM are set to 0 and MemoryMsgService is cleared, so every test
 * starts with no counts and no chats. Views are found by the exact text they show through shown,
 * which walks the window's view tree depth first. tap then climbs to the nearest clickable
 * ancestor or hands the tap to an enclosing ListView. Pushes are simulated by broadcasting to
 * MyRevicer with a type extra.
 */
package com.elredex.youtu.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.account.AccountTestBase;
import com.elredex.youtu.revicer.MyRevicer;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.OrderMessActivity;
import com.elredex.youtu.view.impl.activitty.OtherUserActivity;
import com.elredex.youtu.view.impl.activitty.SystemMessActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;
import com.elredex.youtu.view.impl.fragment.YxFragment;
import com.netease.nimlib.sdk.msg.MemoryMsgService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import launcher.Host;

/** The message tab: system messages, order notices, chats and the push badges. */
public class MessagesTest extends AccountTestBase {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Host.
     */
    private final Host host = new Host();

    @Before
    public void noMessagesYet() {
        Constants.SYSTEMNUM = 0;
        Constants.ORDERNUM = 0;
        MemoryMsgService.get().clear();
    }

    private void openMessageTab(int userid) throws Exception {
        // The login comes before launch, so MainActivity opens on this account.
        loggedIn(userid);
        // The chat screen asks for these once; here the user has granted them before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(host.launch() instanceof MainActivity);
        host.click("tab_message");
    }

    /** The view on the top screen that shows the text. */
    private View shown(String text) {
        // A miss fails with every text on the screen listed, so the message shows what was there
        // instead.
        View view = shown(host.top().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on\n" + host.texts());
        return view;
    }

    /** The field on the top screen that shows the hint. */
    private View shownHint(String hint) {
        // Unlike shown(String), this returns null rather than failing when no field has the hint.
        return shown(host.top().getWindow().getDecorView(), hint, true);
    }

    private static View shown(View view, String text) {
        return shown(view, text, false);
    }

    /**
     * Checks a view before its children, so the first match in tree order wins. A null text or
     * hint is skipped, and the match must be exact, not a substring.
     */
    private static View shown(View view, String text, boolean hint) {
        if (view instanceof TextView) {
            CharSequence shown = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (shown != null && shown.toString().equals(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the text: a clickable row, or an item of a list. */
    private Activity tap(String text) {
        View view = shown(text);
        // Climbs parents until one has a click listener. A ListView parent is handled apart,
        // because a list row is chosen through performItemClick at its position, not through a
        // listener on the row.
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            if (parent instanceof ListView) {
                ListView list = (ListView) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return host.settle();
            }
            view = (View) parent;
        }
        view.performClick();
        return host.settle();
    }

    @Test
    public void theMessageTabShowsTheLatestTitles() throws Exception {
        openMessageTab(1);
        String texts = host.texts();
        assertTrue(texts, texts.contains("暑期出行提示"));
        assertTrue(texts, texts.contains("订单已取消"));
        // With no pushes since the reset, both tab badges stay hidden.
        assertEquals(View.GONE, YxFragment.textSystemNum.getVisibility());
        assertEquals(View.GONE, YxFragment.textOrderNum.getVisibility());
    }

    @Test
    public void systemMessagesOldestFirstScrolledToTheLatest() throws Exception {
        openMessageTab(1);
        assertTrue(tap("系统消息") instanceof SystemMessActivity);
        ListView list = (ListView) host.find("list_system_mess");
        String texts = host.texts();
        // Positions in the joined screen text show the order: the oldest message comes first.
        assertTrue(texts, texts.indexOf("欢迎加入") < texts.indexOf("完善资料提醒"));
        assertTrue(texts, texts.indexOf("完善资料提醒") < texts.indexOf("暑期出行提示"));
        // The latest message is the last row before the list's footer.
        assertEquals(list.getCount() - list.getFooterViewsCount() - 1, list.getSelectedItemPosition());
        assertTrue(texts, texts.contains("暑期出行提示"));
    }

    @Test
    public void orderNoticesShowEachOrdersState() throws Exception {
        openMessageTab(1);
        assertTrue(tap("订单消息") instanceof OrderMessActivity);
        // list_order_message is the empty-state view. It is hidden because user 1 has order
        // notices, and it shows for user 7 below.
        assertEquals(View.GONE, host.find("list_order_message").getVisibility());
        String texts = host.texts();
        assertTrue(texts, texts.contains("订单名称：西湖一日游--断桥-苏堤-雷峰塔"));
        assertTrue(texts, texts.contains("订单编号：YT202406010001"));
        // A paid order's state is drawn in #ffe704, while the cancelled one below uses #ff6868.
        assertEquals(Color.parseColor("#ffe704"), ((TextView) shown("订单已付款，等待出行")).getCurrentTextColor());
        // The latest notice, a cancelled order in red, is the row selected.
        ListView list = (ListView) host.find("list_order_mess");
        int latest = list.getCount() - list.getFooterViewsCount() - 1;
        assertEquals(latest, list.getSelectedItemPosition());
        // The row is built straight from the adapter, so its views can be read whether or not that
        // row is laid out on screen.
        View row = list.getAdapter().getView(latest, null, list);
        TextView state = (TextView) row.findViewById(R.id.item_statue);
        assertEquals("订单已取消", state.getText().toString());
        assertEquals(Color.parseColor("#ff6868"), state.getCurrentTextColor());
        assertEquals("订单编号：YT202406030002", ((TextView) row.findViewById(R.id.item_ordernum)).getText().toString());
    }

    @Test
    public void noOrderNoticesShowsTheEmptyPicture() throws Exception {
        openMessageTab(7);
        assertTrue(tap("订单消息") instanceof OrderMessActivity);
        assertEquals(View.VISIBLE, host.find("list_order_message").getVisibility());
        assertEquals(View.GONE, host.find("list_order_mess").getVisibility());
    }

    @Test
    public void aChatFromTheTabAndAGuidesAvatarOpensTheGuidePage() throws Exception {
        // The message from yt1 is seeded before login, so the chat list on the tab already holds
        // it.
        MemoryMsgService.get().send("yt1", "明天九点在断桥见");
        openMessageTab(2);
        assertTrue(tap("yt1") instanceof YxChatActivity);
        assertTrue(host.texts().contains("明天九点在断桥见"));
        EditText input = (EditText) shownHint("输入消息");
        input.setText("记得带伞");
        // Tapping 发送 sends the typed text, which must then appear in the chat.
        tap("发送");
        assertTrue(host.texts().contains("记得带伞"));
        // The own avatar opens a profile page: for user 2 it is GtourActivity with sid 2 and
        // demandid 0. For user 1 the next test expects OtherUserActivity with userid 1 and mateid
        // 0.
        Activity page = tap("我");
        assertTrue(page instanceof GtourActivity);
        assertEquals("2", page.getIntent().getStringExtra("sid"));
        assertEquals("0", page.getIntent().getStringExtra("demandid"));
    }

    @Test
    public void aTouristsAvatarOpensTheUserPage() throws Exception {
        MemoryMsgService.get().send("yt2", "请问周末有空吗");
        openMessageTab(1);
        assertTrue(tap("yt2") instanceof YxChatActivity);
        Activity page = tap("我");
        assertTrue(page instanceof OtherUserActivity);
        assertEquals("1", page.getIntent().getStringExtra("userid"));
        assertEquals("0", page.getIntent().getStringExtra("mateid"));
    }

    @Test
    public void pushesCountOnTheBadges() throws Exception {
        loggedIn(1);
        host.launch();
        // The main badge is hidden before any push.
        assertEquals(View.GONE, MainActivity.messNum.getVisibility());
        // Before the message tab has been opened.
        push("order");
        push("order");
        push("system");
        // The main badge sums both kinds: two order pushes and one system push give 3.
        assertEquals("3", MainActivity.messNum.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.messNum.getVisibility());
        host.click("tab_message");
        // Opening the tab splits the total onto its own badges, 2 for orders and 1 for system.
        assertEquals("2", YxFragment.textOrderNum.getText().toString());
        assertEquals("1", YxFragment.textSystemNum.getText().toString());
        push("order");
        assertEquals("3", YxFragment.textOrderNum.getText().toString());
        // A further order push raises both the tab badge, to 3, and the main total, to 4.
        assertEquals("4", MainActivity.messNum.getText().toString());
        tap("订单消息");
        // Opening the order messages sets ORDERNUM to 0 and takes its 3 off the total, leaving the
        // 1 system push.
        assertEquals(0, Constants.ORDERNUM);
        assertEquals("1", MainActivity.messNum.getText().toString());
        host.click("btn_order_back");
        // After going back, the order badge is hidden while the system badge still shows.
        assertEquals(View.GONE, YxFragment.textOrderNum.getVisibility());
        assertEquals(View.VISIBLE, YxFragment.textSystemNum.getVisibility());
    }

    private void push(String type) {
        // The explicit intent goes to MyRevicer with the push type, and settle lets it run before
        // the badges are read.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(RuntimeEnvironment.getApplication(), MyRevicer.class).putExtra("type", type));
        host.settle();
    }
}
