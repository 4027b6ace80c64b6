/*
 * Stand-in for Android's part as the app's host, under Robolectric: it launches the activity the
 * manifest marks MAIN/LAUNCHER, starts the activities the app asks for, goes back when one
 * finishes (handing its result to the screen that started it for one), and passes a user's taps
 * and typing to the screen on top.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Host {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code of each screen that was started for a result. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** What the app asked of the system rather than of its own screens (a permission request, a share sheet). */
    public final List<Intent> system = new ArrayList<>();

    /** Launches the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        start(main);
        return settle();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.peek().get();
    }

    /** Runs the main thread for a while, then starts what the app asked for and drops finished screens. */
    public Activity settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    system.add(next);
                    continue;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                }
                // CLEAR_TOP: the open screen of that class and those above it finish, and (standard
                // launch mode) a new one takes its place.
                ComponentName target = next.getComponent();
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && stack.stream().anyMatch(open -> open.get().getComponentName().equals(target))) {
                    while (!stack.peek().get().getComponentName().equals(target)) stack.pop().pause().stop().destroy();
                    stack.pop().pause().stop().destroy();
                }
                ShadowActivity.IntentForResult forResult = null;
                if (!stack.isEmpty()) {
                    forResult = shadowOf(stack.peek().get()).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        shadowOf(stack.peek().get()).getNextStartedActivityForResult();
                    } else {
                        forResult = null;
                    }
                    stack.peek().pause().stop();
                }
                start(next);
                if (forResult != null) requestCodes.put(top(), forResult.requestCode);
            }
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                stack.peek().restart().start();
                // A screen started for a result hands it back before the one below resumes.
                Integer requestCode = requestCodes.remove(done);
                if (requestCode != null) {
                    shadowOf(top()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.peek().resume();
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                break;
            }
        }
        return top();
    }

    private void start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the top screen with the id of that name. */
    public View find(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        return view;
    }

    public Activity click(String idName) {
        find(idName).performClick();
        return settle();
    }

    public Activity type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return settle();
    }

    /** The texts the top screen shows, one line each. */
    public String texts() {
        StringBuilder out = new StringBuilder(top().getClass().getSimpleName()).append('\n');
        texts(top().getWindow().getDecorView(), out);
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                out.append("  [").append(name).append("] ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** Draws the top screen into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The media store as a device shows it to an app of this target SDK (28): it takes a picture
     * by its file path (_data), which the media store of newer targets refuses.
     */
    static class LegacyMediaStore extends ContentProvider {
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            int at = args == null ? -1 : paths.indexOf(args[0]);
            if (at >= 0) cursor.addRow(new Object[]{at + 1});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
