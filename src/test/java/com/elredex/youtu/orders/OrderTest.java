package com.elredex.youtu.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.R;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import launcher.Host;

/**
 * Base of the order, payment and refund tests: a logged-in start, the screens' lists, dialogs and
 * toasts, and the orders as the backend replacement holds them.
 */
public abstract class OrderTest extends BackendTest {

    protected final Host host = new Host();

    /** Starts the app and logs in with the seeded user's phone and password; the main screen shows. */
    protected Activity start(String phone, String password) throws Exception {
        host.launch();
        enter("et_login_phone", phone);
        enter("et_login_pass", password);
        tap("btn_login");
        return settleUntil(() -> host.top() instanceof MainActivity);
    }

    /** Opens the screen the way its caller does, from the screen on top. */
    protected Activity open(android.content.Intent intent) {
        host.top().startActivity(intent);
        return settleUntil(() -> host.top().getIntent() == intent || host.top().getClass().getName().equals(intent.getComponent().getClassName()));
    }

    /**
     * Lets the app run until the condition holds: answers arrive on the main thread, and the host
     * starts the screens the app asks for and drops the finished ones.
     */
    protected Activity settleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || host.top().isFinishing()) {
                host.settle();
            }
            if (condition.getAsBoolean()) return host.top();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("not reached; last toast: " + toast() + "\n" + host.texts());
        return host.top();
    }

    /** Taps the view of the screen on top. */
    protected Activity tap(String idName) {
        host.find(idName).performClick();
        return settleUntil(() -> true);
    }

    /** Types into the field of the screen on top. */
    protected void enter(String idName, String text) {
        ((TextView) host.find(idName)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button that shows the text on the last dialog that has one. */
    protected void dialogButton(String text) {
        tapInDialog(text);
        settleUntil(() -> true);
    }

    protected static void tapInDialog(String text) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && click(dialogs.get(i).getWindow().getDecorView(), text)) return;
        }
        throw new AssertionError("no dialog button " + text);
    }

    /** Taps the chat dialog's button and gives the account of the chat screen the app asks for. */
    protected static String chat() {
        tapInDialog("发消息");
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("account");
    }

    /** The row the list's adapter shows for the position. */
    protected static View row(android.widget.AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the row of the list that shows the text, or -1. */
    protected static int position(android.widget.AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(row(list, i), text)) return i;
        }
        return -1;
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the (first) view under the root that shows the text, or the clickable one holding it (a tab). */
    protected static boolean click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v.performClick();
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the view with the id name inside the root (a list row). */
    protected static void clickIn(View root, String idName) {
        root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName())).performClick();
    }

    /** The order list of the tab that shows (MyOrderActivity, GoodTourOrderActivity). */
    protected ListView tabList() {
        ViewPager pager = view("vr_myorder");
        Fragment tab = ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return tab == null || tab.getView() == null ? null : (ListView) tab.getView().findViewById(R.id.list_view);
    }

    /** Waits until the tab's list shows the order, and gives its row. */
    protected View orderRow(String orderno) {
        settleUntil(() -> tabList() != null && position(tabList(), orderno) >= 0);
        return row(tabList(), position(tabList(), orderno));
    }

    protected <T extends View> T view(String idName) {
        @SuppressWarnings("unchecked")
        T view = (T) host.find(idName);
        return view;
    }

    protected String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** The order as the backend replacement gives it to the user (tourist or guide). */
    protected static JsonObject order(String orderno, int userid) throws Exception {
        JsonObject answer = call("/order/getOrderInfo.action?userid=" + userid + "&orderno=" + orderno);
        return answer.get("code").getAsInt() == 0 ? answer.getAsJsonObject("data") : null;
    }

    protected static JsonObject call(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.origin() + pathAndQuery).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected static String encode(String text) throws Exception {
        return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
    }
}
