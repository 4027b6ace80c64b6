/*
 * Drives the call engine through one audio call under Robolectric: it builds an engine logging
 * under target/rtc-example, sets a handler that prints its callbacks, configures and joins a
 * channel, runs the main looper, leaves, runs it again, prints the statistics and disposes.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.rtc.RtcEngineImpl;
import com.netease.rtc.sdk.IRtcEventHandler;
import com.netease.rtc.sdk.RtcConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * Example of the call engine (run by `mvn -B test -Prtc-example`): creates the engine, configures
 * an audio call, joins, leaves and disposes, printing what the handler is told. Robolectric is the
 * Android host here; the network layer is the stand-in in stubs/lib, which takes the login and
 * finishes the logout.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcExample {

    @Test
    public void audioCall() {
        String logPath = new File("target/rtc-example").getAbsolutePath();
        RtcEngineImpl engine = new RtcEngineImpl(RuntimeEnvironment.getApplication(), logPath);
        engine.setObserver(new PrintingHandler());

        RtcConfig config = new RtcConfig();
        config.rtc_type = 1;
        config.user_id = "1001";
        config.user_type = 1;
        config.channel = 42;
        config.turn = Arrays.asList("turn.example.org:3478");
        config.stun = Arrays.asList("stun.example.org:3478");
        config.encrypt_token = new byte[16];
        engine.setRtcConfig(config);

        System.out.println("joinChannel: " + engine.joinChannel());
        shadowOf(Looper.getMainLooper()).idle();
        engine.leaveChannel();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("statistic: " + engine.getStatistic());
        engine.dispose();
        System.out.println("disposed; trace in " + logPath);
    }

    private static class PrintingHandler implements IRtcEventHandler {
        @Override
        public void onJoinedChannel(int code, String filePath, String fileName) {
            System.out.println("handler: onJoinedChannel code=" + code + " file=" + filePath + "/" + fileName);
        }

        @Override
        public void onCallEstablished() {
            System.out.println("handler: onCallEstablished");
        }

        @Override
        public void onDeviceOpened(int bits) {
            System.out.println("handler: onDeviceOpened bits=" + bits);
        }

        @Override
        public void onUserJoined(long userId) {
            System.out.println("handler: onUserJoined " + userId);
        }

        @Override
        public void onUserLeave(long userId, int timeout) {
            System.out.println("handler: onUserLeave " + userId + " timeout=" + timeout);
        }

        @Override
        public void onNetworkQuality(int quality) {
            System.out.println("handler: onNetworkQuality " + quality);
        }

        @Override
        public void onProtocolIncompatible(int version) {
            System.out.println("handler: onProtocolIncompatible " + version);
        }

        @Override
        public void onLeaveChannel() {
            System.out.println("handler: onLeaveChannel");
        }
    }
}
