/*
 * Drives an RtcEngineImpl through configuration, joining, leaving, peer events and audio controls,
 * and checks both what it returns and what it reports to an event handler. Each test gets a new
 * engine and disposes of it afterwards. The inner Handler writes join codes into joined and call
 * events into calls, and the assertions compare those lists with the expected sequences.
 */
package com.netease.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import com.netease.rtc.net.rtc_parameter;
import com.netease.rtc.sdk.IRtcEventHandler;
import com.netease.rtc.sdk.RtcConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's jobs on the stand-ins of its native layer; the build's empty librtc_network.so and
 * librtc_engine.so are on java.library.path for its loading code.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineTest {

    /**
     * JUnit gives each test its own empty directory and deletes it after the test; the engine gets
     * it as its log path.
     */
    @Rule
    public TemporaryFolder logDir = new TemporaryFolder();

    private RtcEngineImpl engine;
    /**
     * Codes passed to onJoinedChannel, in the order they arrive. JUnit makes a new test instance
     * per test, so each test starts with this list empty.
     */
    private final List<Integer> joined = new ArrayList<Integer>();
    /**
     * Call events as text, "established" or "joined <id>". The tests assert on the whole sequence,
     * so both order and count matter.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void createEngine() {
        // A fresh engine per test keeps the config and call state of one test out of the next.
        engine = new RtcEngineImpl(RuntimeEnvironment.getApplication(), logDir.getRoot().getPath());
        engine.setObserver(new Handler());
    }

    @After
    public void disposeEngine() {
        // JUnit runs @After even when a test fails, so every engine is disposed.
        engine.dispose();
    }

    /**
     * Builds a config that setRtcConfig accepts, with every server list non-empty; tests change
     * single fields of a copy to make it invalid.
     */
    private static RtcConfig config() {
        RtcConfig config = new RtcConfig();
        config.rtc_type = 1;
        config.user_id = "1001";
        config.user_type = 1;
        config.channel = 42;
        config.turn = Arrays.asList("turn.example.org:3478");
        config.stun = Arrays.asList("stun.example.org:3478");
        config.encrypt_token = new byte[16];
        return config;
    }

    @Test
    public void configureTakesValidAndRejectsInvalid() {
        engine.setRtcConfig(config());
        RtcConfig bad = config();
        bad.stun = new ArrayList<String>();
        // An empty stun list is rejected, and the message names the bad field in brackets, here
        // "[stun]".
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> engine.setRtcConfig(bad));
        assertEquals("RtcConfig invalid [stun]", e.getMessage());
    }

    @Test
    public void joinReportsTheLogin() {
        // Joining with no config set returns false; after setRtcConfig the same call returns true.
        assertFalse(engine.joinChannel());
        engine.setRtcConfig(config());
        assertTrue(engine.joinChannel());
        // Runs the tasks queued on the Robolectric main looper, so the join report has reached the
        // handler before the check; exactly one code, 200, is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(200), joined);
    }

    @Test
    public void leaveEndsTheCall() {
        engine.setRtcConfig(config());
        engine.joinChannel();
        // The statistic is null while the call runs and non-null after leaving. Joining again then
        // succeeds without setting the config a second time.
        assertNull(engine.getStatistic());
        engine.leaveChannel();
        assertNotNull(engine.getStatistic());
        assertTrue(engine.joinChannel());
    }

    @Test
    public void aSecondCallOnTheSameEngineConnectsAndMeetsThePeerAgain() {
        engine.setRtcConfig(config());
        // Two rounds of join, connect, peer join and leave on one engine. The expected list holds
        // one "established" and one "joined 2002" per round, so leaving must not stop the next
        // call's events.
        for (int call = 0; call < 2; call++) {
            engine.joinChannel();
            engine.onConnected(new rtc_parameter());
            engine.onUserJoin(2002);
            engine.leaveChannel();
        }
        assertEquals(Arrays.asList("established", "joined 2002", "established", "joined 2002"), calls);
    }

    @Test
    public void audioControlsChangeWhatTheyReport() {
        engine.setMute(true);
        assertTrue(engine.muteEnabled());
        engine.setSpeaker(true);
        assertTrue(engine.speakerEnabled());
        engine.setSpeaker(false);
        assertFalse(engine.speakerEnabled());
        engine.setAudioMode(AudioManager.MODE_IN_CALL);
        // Asking for MODE_IN_CALL reads back as MODE_IN_COMMUNICATION, so the mode reported is not
        // simply the one requested.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, engine.getAudioMode());
    }

    /**
     * Records only join codes, call establishment and peer joins; the other callbacks are left
     * empty.
     */
    private class Handler implements IRtcEventHandler {
        @Override
        public void onJoinedChannel(int code, String filePath, String fileName) {
            joined.add(code);
        }

        @Override
        public void onCallEstablished() {
            calls.add("established");
        }

        @Override
        public void onDeviceOpened(int bits) {
        }

        @Override
        public void onUserJoined(long userId) {
            calls.add("joined " + userId);
        }

        @Override
        public void onUserLeave(long userId, int timeout) {
        }

        @Override
        public void onNetworkQuality(int quality) {
        }

        @Override
        public void onProtocolIncompatible(int version) {
        }

        @Override
        public void onLeaveChannel() {
        }
    }
}
