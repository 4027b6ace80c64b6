package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import launcher.Host;

/** The home and guide pages' tests: a logged-in start and the taps on lists and dialogs. */
public abstract class AreaTest extends BackendTest {

    protected final Host host = new Host();

    /** Runs what the last tap left queued, such as ButterKnife allowing the next tap. */
    @After
    public void settleLastTap() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the seeded user (1 the tourist, 2 and 3 guides): the main screen's home tab. */
    protected Activity start(int userid, String usertype) throws Exception {
        User user = new User();
        user.userid = userid;
        user.usertype = usertype;
        user.nickid = "yt" + userid;
        user.username = "user" + userid;
        SharedPreferencesUtil.putInt("userid", userid);
        UserInfoManager.setUser(user);
        return host.launch();
    }

    /** The rows the backend replacement holds in the table whose field has the value. */
    protected static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : backend.store.table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    protected static JsonObject row(String table, String field, String value) {
        return rows(table, field, value).get(0);
    }

    protected static List<JsonObject> published() {
        return rows("routes", "routestruts", "0");
    }

    /** Rows numbered 1..n in order, each graded no higher than the one before. */
    protected static void assertRanked(List<MoreTourData> rows, int n) {
        assertEquals(n, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(String.valueOf(i + 1), rows.get(i).rownum);
            if (i > 0) assertTrue(Float.parseFloat(rows.get(i).grade) <= Float.parseFloat(rows.get(i - 1).grade));
        }
    }

    protected RecyclerView list(String idName) {
        return (RecyclerView) host.find(idName);
    }

    /** Taps the row of a list (the view of that id in it, or the row itself). */
    protected Activity tapRow(RecyclerView list, int position, String idName) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = idName == null ? row : row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
        target.performClick();
        return host.settle();
    }

    /** Scrolls the list to its end, which asks its refresh layout for the next page. */
    protected Activity loadMore(String idName) {
        list(idName).scrollBy(0, 100000);
        return host.settle();
    }

    /** Pulls the screen's list down to refresh it. */
    protected Activity refresh() {
        ((RecyclerRefreshLayout) host.find("rrl_more")).onRefresh();
        return host.settle();
    }

    /** A field of a screen or fragment, for what a list holds. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    protected Activity tapCell(AdapterView<?> grid, int position) {
        grid.performItemClick(null, position, position);
        return host.settle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the chat dialog's send button, which opens the chat. */
    protected Activity sendChat() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ChatDialog && dialog.isShowing()) {
                findText(dialog.getWindow().getDecorView(), "发消息").performClick();
                return host.settle();
            }
        }
        throw new AssertionError("no chat dialog");
    }

    /** Taps the text shown in that part of the screen (a chip). */
    protected Activity tapText(String idName, String text) {
        findText(host.find(idName), text).performClick();
        return host.settle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity the app asked for that the host cannot start itself (a system sheet). */
    protected Intent nextSystemIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
