/*
 * The start command's launcher (run by `bash build/start.sh`): it starts the backend replacement,
 * launches the app under Robolectric as Android would, prints what the screen shows and writes a
 * screenshot to target/screen.png. Lines on standard input act as a user: "type ID TEXT",
 * "click ID", "back"; after each one the screen is printed and drawn again.
 */
package launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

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
            if (words[0].equals("type") && words.length == 3) {
                host.type(words[1], words[2]);
            } else if (words[0].equals("click") && words.length == 2) {
                host.click(words[1]);
            } else if (words[0].equals("back")) {
                host.top().onBackPressed();
                host.settle();
            } else {
                System.out.println("type ID TEXT | click ID | back");
                continue;
            }
            show(host);
        }
        backend.stop();
    }

    private static void show(Host host) throws Exception {
        System.out.print(host.texts());
        File png = new File("target/screen.png");
        host.screenshot(png);
        System.out.println("screenshot: " + png.getPath());
    }
}
