package com.elredex.youtu.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.fragment.MyFragment;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import backend.Store;
import butterknife.internal.DebouncingOnClickListener;
import launcher.Host;

/**
 * What the wallet and "my" page tests do on the screens: start logged in, open the "my" tab, type
 * as a keyboard does, answer the pickers, and read what the backend then holds.
 */
public abstract class ScreenSteps extends BackendTest {

    protected final Host host = new Host();

    /** Starts the app as the backend's user, logged in, and opens the "my" tab. */
    protected Activity startAtMyTab(int userid) throws Exception {
        JsonObject row = row("users", "userid", String.valueOf(userid));
        User user = new User();
        user.userid = userid;
        user.username = row.get("username").getAsString();
        user.usertype = row.get("usertype").getAsString();
        user.isInvite = row.get("isInvite").getAsString();
        user.phone = row.get("phone").getAsString();
        user.userportrait = row.get("userportrait").getAsString();
        SharedPreferencesUtil.putInt("userid", userid);
        UserInfoManager.setUser(user);
        MyFragment.isGoodTour = true;
        // ButterKnife's clicks are let through again by a message on the main thread; a test that
        // ended before that message ran leaves them shut for the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The FileProvider keeps the storage roots it met first; each test has other directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        host.launch();
        return host.click("tab_my");
    }

    /** Types into the field key by key, through its filters, as a keyboard would. */
    protected Activity key(String id, String text) {
        EditText field = (EditText) host.find(id);
        field.getText().clear();
        field.getText().append(text);
        shadowOf(Looper.getMainLooper()).idle();
        return host.top();
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    protected boolean shown(String id) {
        return host.find(id).isShown();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row of a list, as AdapterView reports it. */
    protected Activity row(String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) host.find(listId);
        View view = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        return host.settle();
    }

    /** Taps the button with this text on the dialog shown last. */
    protected Activity dialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = withText(dialog.getWindow().getDecorView(), label);
        assertTrue("no " + label + " on the dialog", button != null);
        button.performClick();
        return host.settle();
    }

    protected static View withText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view that opens an outside app for a result; the intent that app is given. */
    protected Intent tapForResult(String id) {
        asking = host.top();
        host.find(id).performClick();
        return asked();
    }

    /** The intent the screen on top last gave an outside app, taken off the list of screens to start. */
    protected Intent asked() {
        asking = host.top();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(asking).getNextStartedActivityForResult().intent;
    }

    private Activity asking;

    /** The outside app asked last answers. */
    protected Activity answer(Intent asked, int resultCode, Intent data) {
        shadowOf(asking).receiveResult(asked, resultCode, data);
        return host.settle();
    }

    /** The picture picker hands back one picture file. */
    protected Activity pick(String id) throws Exception {
        return answer(tapForResult(id), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }

    protected static File picture() throws Exception {
        File file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Lets the screens run until the condition holds, for ten seconds at most. */
    protected boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            host.settle();
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    // ---- the backend's tables

    @SuppressWarnings("unchecked")
    protected static List<JsonObject> table(String name) throws Exception {
        Method table = Store.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        synchronized (backend.store) {
            return (List<JsonObject>) table.invoke(backend.store, name);
        }
    }

    protected static JsonObject row(String table, String field, String value) throws Exception {
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }
}
