/*
 * Stand-in for Android's part as the app's host, under Robolectric: it launches the activity the
 * manifest marks MAIN/LAUNCHER, starts the activities the app asks for, goes back when one
 * finishes (handing its result to the screen that started it for one), and passes a user's taps
 * and typing to the screen on top or its dialog. Touches (a tap on a point, a swipe, a long press)
 * and the back key reach the window as the system sends them, and the clock moves on while it
 * waits, so the views' own scrolling, animations and timers run. It answers the system's part of a
 * request: the gallery's pictures, the crop app's output, the media store, the soft keyboard's resize.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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

    /** Runs the main thread for a while as the clock moves on, then starts what the app asked for and drops finished screens. */
    public Activity settle() {
        for (int i = 0; i < 25; i++) {
            pause(40);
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

    /** A tap on the nth (from 1) view with the id of that name on the top screen (or the row holding it). */
    public Activity click(String idName, int n) {
        press(find(idName, n));
        return settle();
    }

    /** The nth (from 1) shown view with the id of that name on the top screen. */
    private View find(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> views = collect(top().getWindow().getDecorView(), view -> view.getId() == id && id != 0);
        if (views.size() < n) throw new IllegalArgumentException("no view " + idName + " " + n + " on " + top().getClass().getSimpleName());
        return views.get(n - 1);
    }

    /** A finger drags across the nth view with that id, from one side to the other, up, down, left or right. */
    public Activity swipe(String idName, int n, String direction) {
        if (!direction.matches("up|down|left|right")) throw new IllegalArgumentException("no direction " + direction);
        Rect shown = inWindow(idName, n);
        boolean vertical = direction.equals("up") || direction.equals("down");
        // from 9/10 of the way across to 1/10 (up, left), or the other way round
        float from = direction.equals("up") || direction.equals("left") ? 0.9f : 0.1f;
        float[] path = new float[22];
        for (int i = 0; i <= 10; i++) {
            float along = from + (1 - 2 * from) * i / 10;
            path[2 * i] = vertical ? shown.exactCenterX() : shown.left + shown.width() * along;
            path[2 * i + 1] = vertical ? shown.top + shown.height() * along : shown.exactCenterY();
        }
        finger(top().getWindow().getDecorView(), 20, path);
        return settle();
    }

    /** A finger taps that point of the top screen (its decor view's pixels, as in the screenshot). */
    public Activity touch(float x, float y) {
        finger(top().getWindow().getDecorView(), 50, x, y, x, y);
        return settle();
    }

    /** A long press on the nth view with that id. */
    public Activity hold(String idName, int n) {
        Rect shown = inWindow(idName, n);
        finger(top().getWindow().getDecorView(), 2L * ViewConfiguration.getLongPressTimeout(),
                shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY());
        return settle();
    }

    /** The part of the nth view with that id that lies in the window, in the window's pixels. */
    private Rect inWindow(String idName, int n) {
        Rect shown = new Rect();
        if (!find(idName, n).getGlobalVisibleRect(shown)) throw new IllegalArgumentException(idName + " lies outside the window");
        return shown;
    }

    /** The back key, down and up, to the showing dialog or else the top screen. */
    public Activity back() {
        View window = (dialog() != null ? dialog().getWindow() : top().getWindow()).getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return settle();
    }

    /** A finger goes down on the window at the first point (x, y), moves through the others a step of ms apart, and lifts at the last. */
    private void finger(View window, long step, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xy[i], xy[i + 1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            if (i < xy.length - 2) pause(step);
        }
    }

    /**
     * The clock moves on by that many ms a frame (16 ms) at a time: the main thread runs what falls
     * due, and the top screen is drawn again where it changed, which moves its scrolling on.
     */
    private void pause(long ms) {
        for (long done = 0; done < ms; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - done)));
            if (top().getWindow().getDecorView().isDirty()) draw();
        }
    }

    /** Typing into the field with the id of that name or, where none has it, the field with that hint. */
    public Activity type(String idName, String text) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View field = id == 0 ? null : top().findViewById(id);
        if (field == null) {
            List<View> hinted = shown(view -> view instanceof EditText && idName.equals(String.valueOf(((EditText) view).getHint())));
            if (hinted.isEmpty()) throw new IllegalArgumentException("no field " + idName + " on " + top().getClass().getSimpleName());
            field = hinted.get(0);
        }
        ((EditText) field).setText(text);
        return settle();
    }

    /** A tap on the view showing that text, or its nearest clickable parent (a list's row), on the dialog first. */
    public Activity tap(String text) {
        for (View shown : shown(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            if (press(shown)) return settle();
        }
        throw new IllegalArgumentException("no " + text + " on " + top().getClass().getSimpleName());
    }

    /** A tap on the view or, where it takes none, on its nearest parent that does (a list's row). */
    private static boolean press(View shown) {
        for (View view = shown; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.isClickable()) {
                view.performClick();
                return true;
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return true;
            }
        }
        return false;
    }

    /** The showing date picker dialog is set to that day. */
    public Activity date(LocalDate day) {
        if (!(dialog() instanceof DatePickerDialog)) throw new IllegalStateException("no date picker is showing");
        ((DatePickerDialog) dialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        return settle();
    }

    /**
     * The system's gallery (or camera) answers the top screen's pending request with these pictures;
     * a crop the screen asks for next is answered as the system's crop app would: it writes the
     * picture it is given to the output it is told.
     */
    public Activity pick(File... pictures) throws IOException {
        for (File picture : pictures) {
            if (!picture.isFile()) throw new IllegalArgumentException("no picture " + picture);
        }
        Activity screen = top();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        if (request == null) throw new IllegalStateException(screen.getClass().getSimpleName() + " asks for no picture");
        // The gallery hands back the pictures' media store addresses.
        ContentResolver resolver = screen.getContentResolver();
        Intent data = new Intent();
        for (File picture : pictures) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, picture.getAbsolutePath());
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (data.getClipData() == null) data.setData(uri).setClipData(ClipData.newRawUri("pictures", uri));
            else data.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(screen).peekNextStartedActivityForResult();
        if (request != null && "com.android.camera.action.CROP".equals(request.intent.getAction())) {
            shadowOf(screen).getNextStartedActivityForResult();
            try (InputStream in = resolver.openInputStream(request.intent.getData());
                 OutputStream out = resolver.openOutputStream(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                in.transferTo(out);
            }
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        }
        return settle();
    }

    /** The soft keyboard opens (or closes): the window above it shrinks (or grows back), as adjustResize does. */
    public Activity keyboard(boolean up) {
        View content = top().findViewById(android.R.id.content);
        content.setPadding(0, 0, 0, up ? top().getWindow().getDecorView().getHeight() / 2 : 0);
        return settle();
    }

    /** The dialog the top screen shows last, or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialogs.get(i).isShowing() && owner == top()) return dialogs.get(i);
        }
        return null;
    }

    /** The shown views that pass the test, on the showing dialog first, then on the top screen. */
    private List<View> shown(Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (dialog() != null) found.addAll(collect(dialog().getWindow().getDecorView(), test));
        found.addAll(collect(top().getWindow().getDecorView(), test));
        return found;
    }

    /** The shown views under the root that pass the test, in the order they are drawn. */
    private static List<View> collect(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (test.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(collect(((ViewGroup) root).getChildAt(i), test));
        }
        return found;
    }

    /** The texts the top screen shows, one line each. */
    public String texts() {
        StringBuilder out = new StringBuilder(top().getClass().getSimpleName()).append('\n');
        texts(top().getWindow().getDecorView(), out);
        return out.toString();
    }

    void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                out.append("  [").append(name).append("] ").append(shown).append('\n');
            }
        } else if (view.getId() > 0 && (view instanceof ImageView && view.isClickable()
                || view.canScrollVertically(1) || view.canScrollVertically(-1) || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))) {
            // a picture that takes a tap, or a view that scrolls (a list, a pager), is named by its id
            out.append("  [").append(view.getResources().getResourceEntryName(view.getId())).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** Draws the top screen into a PNG file. */
    public void screenshot(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The top screen drawn into a picture, as the display draws a frame. */
    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The media store as a device shows it to an app of this target SDK (28): it takes a picture
     * by its file path (_data), which the media store of newer targets refuses, and opens it.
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
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(paths.get((int) ContentUris.parseId(uri) - 1)), ParcelFileDescriptor.parseMode(mode));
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
