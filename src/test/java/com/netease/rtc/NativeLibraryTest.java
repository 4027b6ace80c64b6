package com.netease.rtc;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On a plain JVM the engine's native libraries can not be loaded, so creating it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLibraryTest {

    @Test
    public void createFailsWithoutTheNativeLibraries() {
        UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class,
                () -> new RtcEngineImpl(RuntimeEnvironment.getApplication(), null));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Can not load rtc_network library."));
    }
}
