/*
 * The start command's launcher (run by `bash build/start.sh`): it starts the backend replacement,
 * launches the app under Robolectric as Android would, prints what the screen shows and writes a
 * screenshot to target/screen.png. Lines on standard input act as a user (see USAGE): taps on
 * views and texts, typing, and touches, swipes, long presses and the back key sent to the window as
 * a phone sends them. After each one the screen is printed and drawn again, with the dialog that
 * shows, the toasts shown since and what the app handed the system.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final String USAGE = "type ID|HINT TEXT | click ID [N] | tap TEXT | swipe ID [N] up|down|left|right | touch X Y | hold ID [N]"
            + " | date YYYY-MM-DD | pick FILE... | keyboard up|down | back";
    /** How many toasts and system requests were printed already. */
    private int toasts, asked;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("backend.port", 0));
        System.setProperty("youtu.server", backend.origin());
        System.out.println("backend on " + backend.origin());
        Host host = new Host();
        host.launch();
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                if (words[0].equals("type") && words.length == 3) {
                    host.type(words[1], words[2]);
                } else if (words[0].equals("click") && words.length >= 2) {
                    host.click(words[1], words.length == 3 ? Integer.parseInt(words[2]) : 1);
                } else if (words[0].equals("tap") && !rest.isEmpty()) {
                    host.tap(rest);
                } else if (words[0].equals("swipe") && words.length == 3) {
                    String[] swipe = rest.split("\\s+");
                    host.swipe(swipe[0], swipe.length == 3 ? Integer.parseInt(swipe[1]) : 1, swipe[swipe.length - 1]);
                } else if (words[0].equals("touch") && words.length == 3) {
                    host.touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                } else if (words[0].equals("hold") && words.length >= 2) {
                    host.hold(words[1], words.length == 3 ? Integer.parseInt(words[2]) : 1);
                } else if (words[0].equals("date") && words.length == 2) {
                    host.date(LocalDate.parse(words[1]));
                } else if (words[0].equals("pick") && words.length >= 2) {
                    host.pick(Arrays.stream(rest.split("\\s+")).map(File::new).toArray(File[]::new));
                } else if (words[0].equals("keyboard") && words.length == 2) {
                    host.keyboard(words[1].equals("up"));
                } else if (words[0].equals("back")) {
                    host.back();
                } else {
                    System.out.println(USAGE);
                    continue;
                }
            } catch (RuntimeException | IOException e) {
                System.out.println(e);
                continue;
            }
            show(host);
        }
        backend.stop();
    }

    private void show(Host host) throws Exception {
        System.out.print(host.texts());
        Dialog dialog = host.dialog();
        if (dialog != null) {
            StringBuilder texts = new StringBuilder("dialog\n");
            host.texts(dialog.getWindow().getDecorView(), texts);
            System.out.print(texts);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        for (; asked < host.system.size(); asked++) System.out.println("system: " + describe(host.system.get(asked)));
        File png = new File("target/screen.png");
        host.screenshot(png);
        System.out.println("screenshot: " + png.getPath());
    }

    /** An intent's action, data, type and extras (a chooser's intent among them), readable. */
    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) out.append(' ').append(intent.getData());
        if (intent.getType() != null) out.append(' ').append(intent.getType());
        if (intent.getExtras() == null) return out.toString();
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            out.append(' ').append(key.replace("android.intent.extra.", "")).append('=')
                    .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        return out.toString();
    }
}
