package com.elredex.youtu.companions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.view.impl.activitty.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import launcher.Host;

/**
 * Base of the companion and need tests: a user who logs in on the app's login screen and the
 * lists, dialogs and gestures of the screens they then use.
 */
public abstract class ScreenTest extends BackendTest {

    protected final Host host = new Host();

    /** Starts the app and logs in on its login screen; the user has granted what the app asks for. */
    protected void login(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.launch();
        host.type("et_login_phone", phone);
        host.type("et_login_pass", password);
        assertTrue(host.click("btn_login") instanceof MainActivity);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types without letting the screen run afterwards, as a user who taps the next button at once. */
    protected void typeNow(String idName, String text) {
        ((EditText) host.find(idName)).setText(text);
    }

    protected Adapter rowsOf(String listId) {
        Adapter adapter = ((AdapterView<?>) host.find(listId)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The row of a list or grid, drawn by its adapter. */
    protected View row(String listId, int index) {
        AdapterView<?> list = (AdapterView<?>) host.find(listId);
        return rowsOf(listId).getView(index, null, list);
    }

    /** The texts of each row of a list or grid, one string a row. */
    protected List<String> rows(String listId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rowsOf(listId).getCount(); i++) rows.add(texts(row(listId, i)));
        return rows;
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The index of the first row that shows the text, or -1. */
    protected int rowWith(String listId, String text) {
        List<String> rows = rows(listId);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return i;
        }
        return -1;
    }

    /** Taps a row of a list (below its header rows). */
    protected Activity tapRow(String listId, int index) {
        AdapterView<?> list = (AdapterView<?>) host.find(listId);
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        list.performItemClick(row(listId, index), index + headers, index);
        return host.settle();
    }

    /** Taps a view inside a row of a list or grid. */
    protected Activity tapInRow(String listId, int index, int viewId) {
        row(listId, index).findViewById(viewId).performClick();
        return host.settle();
    }

    /** Pulls a list down from its top and lets go. */
    protected Activity pullToRefresh(String listId) {
        View list = host.find(listId);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        return host.settle();
    }

    /** Taps the "查看更多" footer of a list. */
    protected Activity loadMore(String listId) {
        ListView list = (ListView) host.find(listId);
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        View more = find(footer, "查看更多");
        assertTrue("no more to load", more != null && more.getVisibility() == View.VISIBLE);
        more.performClick();
        return host.settle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view of the latest dialog that shows the text. */
    protected Activity tapInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        assertTrue("no " + text + " in the dialog", view != null);
        view.performClick();
        return host.settle();
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the day so many days from today in the date picker that is showing. */
    protected Activity pickDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        assertTrue(picker.isShowing());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return host.settle();
    }

    /** The day so many days from today, as yyyy-MM-dd. */
    protected static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return String.format("%1$tY-%1$tm-%1$td", day);
    }
}
