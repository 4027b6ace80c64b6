package com.elredex.youtu.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elredex.youtu.BackendTest;
import com.elredex.youtu.modle.bean.User;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.fragment.MyFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import launcher.Host;

/**
 * Base of the route publishing tests: a guide of the seed data starts the app, and the helpers
 * do what a user does on the screens (rows of a list, dialogs, the picture picker and the crop).
 */
abstract class RouteTest extends BackendTest {

    protected final Host host = new Host();

    /**
     * Runs what the last taps left on the main thread: a ButterKnife click shuts clicks off until
     * its posted runnable turns them on again, which a later test would otherwise never see.
     */
    @After
    public void finishTaps() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The guide is logged in and the app starts at its main screen. */
    protected Activity startAs(int userid) throws Exception {
        SharedPreferencesUtil.putInt("userid", userid);
        User user = new User();
        user.userid = userid;
        user.usertype = "1";
        user.isInvite = "1";
        user.username = "导游" + userid;
        UserInfoManager.setUser(user);
        MyFragment.isGoodTour = true;
        return host.launch();
    }

    /** From the main screen: the "my" tab, then 我发布的行程. */
    protected Activity openMyRoutes() {
        host.click("tab_my");
        return host.click("ll_good_mysend");
    }

    /** The first step's fields, the type and city pickers, two services and the cropped cover. */
    protected void fillBasicInfo(String title, String content) throws Exception {
        host.type("et_route_title", title);
        host.type("et_route_rou", "杭州京杭大运河");
        host.type("et_route_days", "1");
        host.type("et_route_persion", "8");
        host.type("et_route_price", "128");
        host.type("text_departure", "杭州东站");
        host.click("ll_select_type");
        answerDialog("确定");
        assertTrue(((TextView) host.find("text_select_type")).getText().length() > 0);
        host.click("ll_select_city");
        answerDialog("确定");
        assertEquals("杭州市", ((TextView) host.find("text_city")).getText().toString());
        host.click("one_service");
        host.click("four_service");
        host.type("ed_send_content", content);
        pick("ivItemAdd", picture("cover.jpg"));
        crop();
    }

    /** One day with one spot and its picture. */
    protected void fillDay(String address, String spot, String introduction, String picture) throws Exception {
        type("srcoll_route_line", address);
        type("ed_space", spot);
        type("ed_content", introduction);
        pick("image_space", picture(picture));
        host.settle();
    }

    /** The row of a list on the top screen whose title is that text, or null; the lists scroll to find it. */
    protected View row(String title) {
        return scrolled(() -> shownRow(title));
    }

    /** The view with that id name on the top screen, scrolling its lists to it when it is a row's. */
    protected View view(String idName) {
        View found = scrolled(() -> {
            Activity top = host.top();
            return top.findViewById(top.getResources().getIdentifier(idName, "id", top.getPackageName()));
        });
        if (found == null) throw new AssertionError("no view " + idName + " on " + host.top().getClass().getSimpleName());
        return found;
    }

    private View scrolled(Supplier<View> finder) {
        View found = finder.get();
        for (RecyclerView list : lists(host.top().getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                found = finder.get();
            }
        }
        return found;
    }

    private View shownRow(String title) {
        for (TextView text : texts(host.top().getWindow().getDecorView(), new ArrayList<>())) {
            if (text.getText().toString().equals(title)) {
                View view = text;
                while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof RecyclerView) return view;
            }
        }
        return null;
    }

    /** The row's view with that id name. */
    protected View in(View row, String idName) {
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    /** Typing into the field with that id name, scrolling a list to it when it is a row's. */
    protected Activity type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return host.settle();
    }

    protected Activity tap(View view) {
        view.performClick();
        return host.settle();
    }

    /** Runs the host until the top screen is of that type (or ten seconds have passed). */
    protected Activity until(Class<? extends Activity> screen) {
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isInstance(host.settle()) && System.currentTimeMillis() < end) {
            // the backend is still answering
        }
        return host.top();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the dialog on top, then a tap on its button with that text. */
    protected String answerDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = null;
        for (TextView text : texts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            if (message == null) message = text.getText().toString();
            if (text.getText().toString().equals(button)) {
                text.performClick();
                host.settle();
                return message;
            }
        }
        throw new AssertionError("no " + button + " on the dialog");
    }

    /**
     * A tap on the view opens the system picture picker, which hands back these pictures. The
     * screen may ask for the system crop next (see crop()), so the host does not run yet.
     */
    protected void pick(String idName, File... pictures) {
        pick(view(idName), pictures);
    }

    protected void pick(View view, File... pictures) {
        view.performClick();
        Activity screen = host.top();
        ShadowActivity.IntentForResult request = takeRequest(screen);
        ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(pictures[0]));
        for (int i = 1; i < pictures.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system crop that the top screen opened writes a square picture where it was asked to. */
    protected Activity crop() throws IOException {
        Activity screen = host.top();
        ShadowActivity.IntentForResult request = takeRequest(screen);
        Uri output = request.intent.getParcelableExtra("output");
        writePicture(new File(output.getPath()), Color.BLUE);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return host.settle();
    }

    /** The request a screen made of an outside activity (the host starts only the app's own). */
    private static ShadowActivity.IntentForResult takeRequest(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        if (request == null) throw new AssertionError(screen.getClass().getSimpleName() + " asked for nothing");
        return request;
    }

    /** A picture file on this device, as a camera would leave it. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePicture(file, Color.GREEN);
        return file;
    }

    private static void writePicture(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** What the backend answers to a form request, as another client would ask it. */
    protected static JsonObject ask(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.origin() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The titles of a guide's routes in one status, as the backend lists them. */
    protected static List<String> titles(int userid, String routestruts) throws IOException {
        List<String> titles = new ArrayList<>();
        ask("/guide/getGuideRoute.action", "userid", "" + userid, "time", "0", "routestruts", routestruts)
                .getAsJsonArray("data").forEach(row -> titles.add(row.getAsJsonObject().get("title").getAsString()));
        return titles;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof RecyclerView) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
